/*
 * Holds three strings and forwards them by kind: 0 calls InstantMessageDao_Impl.getMessage and 1
 * calls getLastMessageId, both with a connection, while any other kind calls
 * DiscoverViewModel.handleSearchMessage, where the call argument is a DiscoverViewModel.Message
 * instead.
 */
package com.beldalia.tooclechat.dao;

import androidx.sqlite.SQLiteConnection;

import com.beldalia.tooclechat.viewmodel.DiscoverViewModel;

import kotlin.jvm.functions.Function1;

public final class InstantMessageStringsFunction implements Function1 {
    // Selects which target invoke() forwards to
    public final int kind;
    public final String first;
    public final String second;
    public final String third;

    public InstantMessageStringsFunction(String first, String second, String third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The argument's type depends on kind, so an instance of kind 2 given a connection, or of kind
     * 0 given a message, fails its cast.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return InstantMessageDao_Impl.getMessage(this.first, this.second, this.third, (SQLiteConnection) obj);
            case 1:
                return InstantMessageDao_Impl.getLastMessageId(this.first, this.second, this.third, (SQLiteConnection) obj);
            default:
                return DiscoverViewModel.handleSearchMessage(this.first, this.second, this.third, (DiscoverViewModel.Message) obj);
        }
    }
}
