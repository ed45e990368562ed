/*
 * Forwards a single argument, plus a stored DiscoverViewModel and MutableState, to one of two
 * discover-screen handlers. With id 0 the argument is a query String passed to sendQuery; any
 * other id treats it as a DiscoverHistoryStore.Record and opens it through openHistoryRecord.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;

import com.beldalia.tooclechat.repository.DiscoverHistoryStore;
import com.beldalia.tooclechat.viewmodel.DiscoverViewModel;

import kotlin.jvm.functions.Function1;

public final class DiscoverRecordHandler implements Function1 {
    public final int $r8$classId;
    public final DiscoverViewModel $viewModel;
    public final MutableState $inputModel;

    public DiscoverRecordHandler(DiscoverViewModel discoverViewModel, MutableState mutableState, int i2) {
        this.$r8$classId = i2;
        this.$viewModel = discoverViewModel;
        this.$inputModel = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                String str = (String) obj;
                return DiscoverScreenKt.sendQuery(this.$viewModel, this.$inputModel, str);
            default:
                // A String arriving here, or a Record arriving in the id 0 branch, throws
                // ClassCastException.
                DiscoverHistoryStore.Record record = (DiscoverHistoryStore.Record) obj;
                return DiscoverScreenKt.openHistoryRecord(this.$viewModel, this.$inputModel, record);
        }
    }
}
