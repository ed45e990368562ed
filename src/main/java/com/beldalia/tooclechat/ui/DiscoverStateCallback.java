/*
 * Pairs a DiscoverViewModel with a MutableState and exposes four discover-screen actions as
 * no-argument callbacks that use both. The constructor's int picks the action: 0 calls
 * confirmNewChat, 1 calls onRefreshHistory, 2 calls startNewChat, and any other value calls
 * sendPendingQuery. Each call passes the view model first and the state second.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;

import com.beldalia.tooclechat.viewmodel.DiscoverViewModel;

import kotlin.jvm.functions.Function0;

public final class DiscoverStateCallback implements Function0 {
    public final int $r8$classId;
    public final MutableState $inputModel;
    public final DiscoverViewModel $viewModel;

    public DiscoverStateCallback(DiscoverViewModel discoverViewModel, MutableState mutableState, int i2) {
        this.$r8$classId = i2;
        this.$viewModel = discoverViewModel;
        this.$inputModel = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return DiscoverScreenKt.confirmNewChat(this.$viewModel, this.$inputModel);
            case 1:
                return DiscoverScreenKt.onRefreshHistory(this.$viewModel, this.$inputModel);
            case 2:
                return DiscoverScreenKt.startNewChat(this.$viewModel, this.$inputModel);
            default:
                return DiscoverScreenKt.sendPendingQuery(this.$viewModel, this.$inputModel);
        }
    }
}
