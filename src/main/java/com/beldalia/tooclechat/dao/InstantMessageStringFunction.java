/*
 * Holds two strings for a later call on a connection: kind 0 calls
 * InstantMessageDao_Impl.deleteConversation and any other kind calls getConversationSnapshotOnce,
 * both with the strings in constructor order.
 */
package com.beldalia.tooclechat.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class InstantMessageStringFunction implements Function1 {
    // Selects which query invoke() runs
    public final int kind;
    public final String first;
    public final String second;

    public InstantMessageStringFunction(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument is cast to SQLiteConnection before the switch, so both branches fail alike
        // when given another type.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (kind) {
            case 0:
                return InstantMessageDao_Impl.deleteConversation(this.first, this.second, connection);
            default:
                return InstantMessageDao_Impl.getConversationSnapshotOnce(this.first, this.second, connection);
        }
    }
}
