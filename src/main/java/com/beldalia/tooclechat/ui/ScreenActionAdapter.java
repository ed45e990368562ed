/*
 * Packs the values a screen's click handler needs and, on a no-argument invoke, forwards them to
 * one of five screen functions. These are AI shop option selection, camera capture, business card
 * back press, file picker drawer action and opening the message sheet. The owner, target and extra
 * slots are untyped, so each branch reads them by the types its constructor call stored, and the
 * argument order differs per target.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.viewmodel.AiShopViewModel;
import com.beldalia.tooclechat.widget.CameraXManager;

import k6.f_2;

import kotlinx.coroutines.CoroutineScope;

import x6.a_2;
import x6.c_2;

/** Click actions of several screens; {@code variant} picks the target and how the captured values are read. */
public final class ScreenActionAdapter implements a_2 {

    /**
     * Given by callers of the two general constructors; the sheet constructor always sets 4, which
     * the default branch handles.
     */
    public final int variant;

    /**
     * Holds the view model, coroutine scope, sheet state or drawer state, depending on variant.
     */
    public final Object owner;

    /**
     * Holds the option number, camera manager, navigation controller, coroutine scope or sheet
     * state, depending on variant.
     */
    public final Object target;

    public final MutableState firstState;

    public final MutableState secondState;

    /**
     * Holds a third state, a callback or the sheet text, depending on which constructor filled it.
     */
    public final Object extra;

    /**
     * Used where three states are captured; the option selection and back press branches read
     * extra back as a MutableState.
     */
    public ScreenActionAdapter(Object owner, Object target, MutableState firstState, MutableState secondState, MutableState thirdState, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.target = target;
        this.firstState = firstState;
        this.secondState = secondState;
        this.extra = thirdState;
    }

    /**
     * Fixes variant 4, putting the sheet state in target and the text in extra, where the default
     * branch reads them back.
     */
    public ScreenActionAdapter(CoroutineScope scope, MutableState firstState, MutableState secondState, BottomSheetScaffoldState sheetState, String text) {
        this.variant = 4;
        this.owner = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.target = sheetState;
        this.extra = text;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Integer option = (Integer) this.target;
                MutableState firstState = this.firstState;
                // The option is passed as the boxed Integer read from the untyped target, not
                // unboxed.
                return AiShopCreateScreenKt.onOptionSelected((AiShopViewModel) this.owner, option, firstState, this.secondState, (MutableState) this.extra);
            }
            case 1: {
                CameraXManager cameraManager = (CameraXManager) this.target;
                c_2 callback = (c_2) this.extra;
                return CameraScreenKt.onCaptureClick((CoroutineScope) this.owner, cameraManager, callback, this.firstState, this.secondState);
            }
            case 2:
                // Here owner is the sheet state and target the navigation controller, the reverse
                // of the slots used for the sheet in variant 4.
                return EditBusinessCardViewKt.onBackPressed((BottomSheetScaffoldState) this.owner, (NavHostController) this.target, this.firstState, this.secondState, (MutableState) this.extra);
            case 3: {
                a_2 callback = (a_2) this.extra;
                return FilePickerScreenKt.onDrawerAction((DrawerState) this.owner, (CoroutineScope) this.target, callback, this.firstState, this.secondState);
            }
            default: {
                BottomSheetScaffoldState sheetState = (BottomSheetScaffoldState) this.target;
                MutableState firstState = this.firstState;
                MutableState secondState = this.secondState;
                return MessageViewKt.openMessageSheet((CoroutineScope) this.owner, firstState, secondState, sheetState, (String) this.extra);
            }
        }
    }

    /**
     * Used where a callback and two states are captured; the callback goes into extra, which the
     * camera and drawer branches read.
     */
    public ScreenActionAdapter(Object owner, Object target, f_2 callback, MutableState firstState, MutableState secondState, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.target = target;
        this.extra = callback;
        this.firstState = firstState;
        this.secondState = secondState;
    }
}
