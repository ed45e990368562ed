/*
 * Runs one of two zero-argument tag-list actions, both given the same captured action and state.
 * caseIndex 0 confirms and closes, and any other value cancels and closes.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;

/**
 * Zero-argument TagList callback dispatch.
 */
public final class NullaryTagListDispatch implements x6.a_2 {
    public final int caseIndex;
    public final x6.a_2 action;
    public final MutableState state;

    /**
     * Creates a Kotlin lambda adaptor.
     *
     * @param action      callback action captured by the Kotlin lambda
     * @param state       Compose state captured by the Kotlin lambda
     * @param caseIndex   local discriminator identifying the Kotlin call site
     */
    public NullaryTagListDispatch(x6.a_2 action, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.state = state;
    }

    /**
     * Invokes the captured Kotlin lambda.
     *
     * @return result of the target function
     */
    @Override
    public Object invoke() {
        // Only 0 selects confirmAndClose. Every other index, negative ones included, goes to
        // cancelAndClose, so no value is rejected.
        if (caseIndex == 0) {
            return TagListScreenKt.confirmAndClose(action, state);
        }
        return TagListScreenKt.cancelAndClose(action, state);
    }
}
