/*
 * Runs one of two zero-argument tag-list actions, each given the captured action and two states.
 * caseIndex 0 confirms and resets, and any other value cancels and resets.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;

/**
 * Zero-argument action with two captured Compose states.
 */
public final class TagListNullaryDispatch implements x6.a_2 {
    public final int caseIndex;
    public final x6.a_2 action;
    public final MutableState state;
    public final MutableState secondState;

    /**
     * Creates a Kotlin lambda adaptor.
     *
     * @param action      callback action captured by the Kotlin lambda
     * @param state       Compose state captured by the Kotlin lambda
     * @param secondState second Compose state captured by the lambda
     * @param caseIndex   local discriminator identifying the Kotlin call site
     */
    public TagListNullaryDispatch(x6.a_2 action, MutableState state, MutableState secondState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.state = state;
        this.secondState = secondState;
    }

    /**
     * Invokes the captured Kotlin lambda.
     *
     * @return result of the target function
     */
    @Override
    public Object invoke() {
        // Only 0 selects confirmAndReset. Every other index goes to cancelAndReset, and both
        // receive the two states in the same order.
        if (caseIndex == 0) {
            return TagListScreenKt.confirmAndReset(action, state, secondState);
        }
        return TagListScreenKt.cancelAndReset(action, state, secondState);
    }
}
