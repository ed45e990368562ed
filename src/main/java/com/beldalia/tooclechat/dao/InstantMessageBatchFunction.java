/*
 * Carries a DAO and a message list to run later on a connection: invoke calls
 * InstantMessageDao_Impl.insertAllRows when kind is 0 and updateAllRows for any other value.
 */
package com.beldalia.tooclechat.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InstantMessageBatchFunction implements Function1 {
    // Selects which batch operation invoke() runs
    public final int kind;
    public final List messages;
    public final InstantMessageDao_Impl dao;

    public InstantMessageBatchFunction(InstantMessageDao_Impl dao, List messages, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.messages = messages;
    }

    /**
     * The argument must be a SQLiteConnection; any other object fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return InstantMessageDao_Impl.insertAllRows(this.dao, this.messages, (SQLiteConnection) obj);
            default:
                return InstantMessageDao_Impl.updateAllRows(this.dao, this.messages, (SQLiteConnection) obj);
        }
    }
}
