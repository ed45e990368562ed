/*
 * Runs a captured zero-argument action that submits a value or saves a remark for a picker or tag
 * screen. Each target takes the same captured state and one-argument callback. caseIndex picks
 * among eight submit and save functions.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;

/**
 * Zero-argument callbacks passing a captured Compose state and callback to screen functions.
 */
public final class NullaryPickerCallbackDispatch implements x6.a_2 {
    public final int caseIndex;
    public final MutableState state;
    public final x6.c_2 callback;

    /**
     * Creates a Kotlin lambda adaptor.
     *
     * @param firstValue  Compose state captured by the lambda
     * @param secondValue callback captured by the lambda
     * @param caseIndex   local discriminator identifying the Kotlin call site
     */
    public NullaryPickerCallbackDispatch(MutableState firstValue, x6.c_2 secondValue, int caseIndex) {
        // This constructor and the one after it store to the same fields, so the order of the
        // arguments at the call site does not change what invoke passes on. They differ only in
        // which overload a caller's static types select.
        this.caseIndex = caseIndex;
        this.state = firstValue;
        this.callback = secondValue;
    }

    /**
     * Creates a Kotlin lambda adaptor.
     *
     * @param firstValue  callback captured by the lambda
     * @param secondValue Compose state captured by the lambda
     * @param caseIndex   local discriminator identifying the Kotlin call site
     */
    public NullaryPickerCallbackDispatch(x6.c_2 firstValue, MutableState secondValue, int caseIndex) {
        // A callback first and a state second give the same stored fields as the other
        // constructor.
        this.caseIndex = caseIndex;
        this.callback = firstValue;
        this.state = secondValue;
    }

    /**
     * Invokes the captured Kotlin lambda.
     *
     * @return result of the target function
     */
    @Override
    public Object invoke() {
        // Every case calls its target as (state, callback), so any index runs with the same
        // captured pair. Only the function that receives it differs.
        switch (caseIndex) {
            case 0:
                return FilePickerScreenKt.submitSelectedEntries(state, callback);
            case 1:
                return FilePickerScreenKt.submitSelectedPlace(state, callback);
            case 2:
                return FileSourceScreenKt.submitReceivedFile(state, callback);
            case 3:
                return SearchScreenKt.submitSearch(state, callback);
            case 4:
                return TagListScreenKt.submitTagName(state, callback);
            case 5:
                return TagListScreenKt.submitTagRemark(state, callback);
            case 6:
                return TagListScreenKt.submitTagSelection(state, callback);
            default:
                // Index 7 and any index not listed above save the remark. An unexpected value is
                // not an error.
                return TagRemarkViewKt.saveRemark(state, callback);
        }
    }
}
