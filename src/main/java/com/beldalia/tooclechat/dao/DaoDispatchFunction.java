/*
 * Holds two values and forwards them, with the single call argument, to one of five targets chosen
 * by kind: 0 upserts an InstantMessageEntity through InstantMessageDao_Impl, 1 inserts a language
 * list through LanguageDao_Impl, 2 builds the product detail content in a LazyListScope, 3 calls
 * HandlerContext.y with a Throwable, and any other kind calls FutureKt.b.
 */
package com.beldalia.tooclechat.dao;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.sqlite.SQLiteConnection;

import com.beldalia.tooclechat.model.InstantMessageEntity;
import com.beldalia.tooclechat.ui.discover.DiscoverProductDetailKt;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.future.FutureKt;

public final class DaoDispatchFunction implements Function1 {
    // Selects which target invoke() forwards to
    public final int kind;
    /**
     * Typed as Object because its meaning depends on kind: a DAO for 0 and 1, a list for 2, a
     * HandlerContext for 3, a CompletableFuture otherwise.
     */
    public final Object first;
    public final Object second;

    public DaoDispatchFunction(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Nothing checks the types until invoke runs, so a kind paired with the wrong values fails
     * here with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return InstantMessageDao_Impl.upsertRow((InstantMessageDao_Impl) this.first, (InstantMessageEntity) this.second, (SQLiteConnection) obj);
            case 1:
                return LanguageDao_Impl.insertAllRows((LanguageDao_Impl) this.first, (List) this.second, (SQLiteConnection) obj);
            case 2:
                return DiscoverProductDetailKt.productDetailContent((List) this.first, (MutableIntState) this.second, (LazyListScope) obj);
            case 3:
                return HandlerContext.y((HandlerContext) this.first, (K2.e_2) this.second, (Throwable) obj);
            default:
                return FutureKt.b((CompletableFuture) this.first, (Deferred) this.second, (Throwable) obj);
        }
    }
}
