/*
 * Defers InstantMessageDao_Impl.updateRow until a connection is supplied to invoke.
 */
package com.beldalia.tooclechat.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class InstantMessageLongFunction implements Function1 {
    public final long firstValue;
    public final String text;
    public final long secondValue;

    public InstantMessageLongFunction(String text, long firstValue, long secondValue) {
        this.firstValue = firstValue;
        this.text = text;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object obj) {
        // The constructor takes text first, but updateRow receives firstValue, text, secondValue
        // in that order.
        return InstantMessageDao_Impl.updateRow(this.firstValue, this.text, this.secondValue, (SQLiteConnection) obj);
    }
}
