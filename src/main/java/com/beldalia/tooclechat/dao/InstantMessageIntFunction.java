/*
 * Holds two strings and an int for a call run on a connection: kind 0 calls
 * InstantMessageDao_Impl.receivedAttachments and any other kind calls getAll.
 */
package com.beldalia.tooclechat.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class InstantMessageIntFunction implements Function1 {
    // Selects which query invoke() runs
    public final int kind;
    public final int value;
    public final String first;
    public final String second;

    /**
     * The constructor takes value and kind before the strings, while both targets take first,
     * second, then value.
     */
    public InstantMessageIntFunction(int value, int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (kind) {
            case 0:
                return InstantMessageDao_Impl.receivedAttachments(this.first, this.second, this.value, connection);
            default:
                return InstantMessageDao_Impl.getAll(this.first, this.second, this.value, connection);
        }
    }
}
