/*
 * Handles a single incoming value that needs two pieces of screen state, such as a picked place, a
 * typed shop name, a permission result or a picked image. invoke passes both captured states in
 * the same order to every target and casts the value to the type that target expects.
 */
package com.beldalia.tooclechat.ui;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

/**
 * One-argument callbacks capturing two Compose states.
 */
public final class PlaceStateSetterDispatch implements x6.c_2 {
    public final int caseIndex;
    public final MutableState state;
    public final MutableState secondState;

    /**
     * Creates a callback capturing two Compose states.
     *
     * @param state       first Compose state captured by the lambda
     * @param secondState second Compose state captured by the lambda
     * @param caseIndex   local discriminator identifying the Kotlin call site
     */
    public PlaceStateSetterDispatch(MutableState state, MutableState secondState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.secondState = secondState;
    }

    /**
     * Passes both states and the callback argument to the target function.
     *
     * @param argument typed Kotlin callback argument
     * @return result of the target function
     */
    @Override
    public Object invoke(Object argument) {
        // Index 4 and any other unlisted value take the scan-permission branch. Cases 2 and 4 read
        // a Boolean and cases 0, 1 and 3 read a Place, a String or a Uri.
        switch (caseIndex) {
            case 0:
                return FilePickerScreenKt.selectPlace(state, secondState, (Place) argument);
            case 1:
                return AiShopCreateScreenKt.updateShopName(state, secondState, (String) argument);
            case 2:
                // booleanValue() unboxes the result, so a null argument throws
                // NullPointerException. The default branch unboxes the same way.
                return EditBusinessCardViewKt.setPermissionGranted(state, secondState, ((Boolean) argument).booleanValue());
            case 3:
                return EditBusinessCardViewKt.onImagePicked(state, secondState, (Uri) argument);
            default:
                return ScanScreenKt.onScanPermissionResult(state, secondState, ((Boolean) argument).booleanValue());
        }
    }
}
