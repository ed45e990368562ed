/*
 * Defers InstantMessageDao_Impl.updateStateRows until invoke receives a connection.
 */
package com.beldalia.tooclechat.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class InstantMessageTimeRangeFunction implements Function1 {
    public final long first;
    public final long second;
    public final int value;

    public InstantMessageTimeRangeFunction(long first, long second, int value) {
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // value goes first here although the constructor takes it last; first and second keep
        // their order.
        return InstantMessageDao_Impl.updateStateRows(this.value, this.first, this.second, (SQLiteConnection) obj);
    }
}
