/*
 * Three-argument content callback that carries three untyped captured values and reinterprets them
 * by kind. It passes them, with the received scope, composer and int, to one of six composables on
 * the AI shop detail, business card editor and tag list screens. The constructor checks no types,
 * so the caller must supply what the chosen branch casts to, or invoke throws ClassCastException.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.beldalia.tooclechat.model.AiShopCompany;
import com.beldalia.tooclechat.model.AiShopDetail;

public final class ScopedContentLambda3 implements x6.f_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScopedContentLambda3(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            // Kinds 0 and 1 share one shape: a model object, a BoxScope and a Context, plus the
            // LazyItemScope of the list item.
            case 0:
                return AiShopDetailScreenKt.showTargetItem((AiShopDetail) this.first, (BoxScope) this.second, (Context) this.third, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return AiShopDetailScreenKt.showStoreItem((AiShopCompany) this.first, (BoxScope) this.second, (Context) this.third, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return EditBusinessCardViewKt.renderAvatarPickerContent((x6.a_2) this.first, (x6.a_2) this.second, (x6.a_2) this.third, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            // Kind 3 needs three MutableState values and a RowScope; kind 4 needs two x6.a_2
            // values and a MutableState in a ColumnScope.
            case 3:
                return TagListScreenKt.untagFriendBottomBar((MutableState) this.first, (MutableState) this.second, (MutableState) this.third, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                return TagListScreenKt.TagFriendListSheet((x6.a_2) this.first, (x6.a_2) this.second, (MutableState) this.third, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            // Any kind above 4 ends here and expects an x6.a_2, an x6.c_2 and a MutableState, with
            // a RowScope argument.
            default:
                return TagListScreenKt.tagPickerBottomBar((x6.a_2) this.first, (x6.c_2) this.second, (MutableState) this.third, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
