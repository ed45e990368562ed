/*
 * Forwards one incoming value to a screen function together with four values captured when the
 * object was built. Each constructor records a case index and places its captured values into the
 * four untyped slots, each in its own order. invoke switches on that index, casts each slot and
 * the argument back to the types the chosen target expects, and returns the target's result. The
 * constructor that writes the slots and the case that reads them have to agree on the layout. When
 * they do not, the error appears only when invoke runs.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import androidx.camera.view.PreviewView;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.beldalia.tooclechat.model.FriendTag;
import com.beldalia.tooclechat.viewmodel.LanguageListViewModel;
import com.beldalia.tooclechat.viewmodel.ReceivedFile;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * One-argument Kotlin lambdas that forward captured values to screen functions and Compose scopes.
 */
public final class ScreenScopeFunctionDispatch implements x6.c_2 {
    /**
     * Chooses the target in invoke. The four fixed-signature constructors set it to 6, 5, 8 or 1.
     * The others take it as a parameter. Any value outside 0 to 9 runs the default branch.
     */
    public final int caseIndex;
    /**
     * The slots named first through fourth hold whatever each constructor puts in them. Their
     * meaning depends on caseIndex, so a slot can hold a state in one case and a context or list
     * in another.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Creates the keyboard action lambda of the contact view.
     *
     * @param keyboardController software keyboard captured by the lambda
     * @param focusManager       focus manager captured by the lambda
     * @param callback           callback captured by the lambda
     * @param state              Compose state captured by the lambda
     */
    public ScreenScopeFunctionDispatch(SoftwareKeyboardController keyboardController, FocusManager focusManager, x6.c_2 callback, MutableState state) {
        // For case 6 the keyboard controller goes into fourth and the focus manager into second.
        // Case 6 of invoke reads fourth as SoftwareKeyboardController and second as FocusManager,
        // so moving either assignment breaks that cast.
        this.caseIndex = 6;
        this.fourth = keyboardController;
        this.second = focusManager;
        this.third = callback;
        this.first = state;
    }

    /**
     * Creates the grid content lambda of the album picker.
     *
     * @param handler     value captured by the lambda
     * @param state       Compose state captured by the lambda
     * @param callback    callback captured by the lambda
     * @param secondState second Compose state captured by the lambda
     */
    public ScreenScopeFunctionDispatch(d.i handler, MutableState state, x6.c_2 callback, MutableState secondState) {
        // This layout (first a state, second a state, third a callback, fourth the handler) is the
        // one case 5 reads back when it builds the grid with its LazyGridScope argument.
        this.caseIndex = 5;
        this.fourth = handler;
        this.first = state;
        this.third = callback;
        this.second = secondState;
    }

    /**
     * Creates a lambda capturing one value and three Compose states.
     *
     * @param value       value captured by the lambda
     * @param state       first Compose state captured by the lambda
     * @param secondState second Compose state captured by the lambda
     * @param thirdState  third Compose state captured by the lambda
     * @param caseIndex   local discriminator identifying the Kotlin call site
     */
    public ScreenScopeFunctionDispatch(Object value, MutableState state, MutableState secondState, MutableState thirdState, int caseIndex) {
        // The layout puts the value in third and the states in first, second and fourth. That
        // matches case 3, which reads third as Context and fourth as MutableIntState. It also
        // matches the default case, which reads third as x6.e_2.
        this.caseIndex = caseIndex;
        this.third = value;
        this.first = state;
        this.second = secondState;
        this.fourth = thirdState;
    }

    /**
     * Creates a lambda capturing three values and one Compose state.
     *
     * @param firstValue  first value captured by the lambda
     * @param secondValue second value captured by the lambda
     * @param thirdValue  third value captured by the lambda
     * @param state       Compose state captured by the lambda
     * @param caseIndex   local discriminator identifying the Kotlin call site
     */
    public ScreenScopeFunctionDispatch(Object firstValue, Object secondValue, Object thirdValue, State state, int caseIndex) {
        // The layout puts the values in third, fourth and first and the state in second. That
        // matches cases 0, 4 and 9. Case 4 casts second to MutableIntState, so the State given for
        // that index must be one. Case 9 casts first to PreviewView.
        this.caseIndex = caseIndex;
        this.third = firstValue;
        this.fourth = secondValue;
        this.first = thirdValue;
        this.second = state;
    }

    /**
     * Creates a list content lambda.
     *
     * @param items          list items captured by the lambda
     * @param selected       selected item captured by the lambda
     * @param callback       first callback captured by the lambda
     * @param secondCallback second callback captured by the lambda
     * @param caseIndex      local discriminator identifying the Kotlin call site
     */
    public ScreenScopeFunctionDispatch(List items, Object selected, x6.c_2 callback, x6.c_2 secondCallback, int caseIndex) {
        // The items go to first and the selected value to second. That matches cases 2 and 7,
        // which differ in how they cast second: PickerEntry in case 2, ReceivedFile in case 7.
        this.caseIndex = caseIndex;
        this.first = items;
        this.second = selected;
        this.third = callback;
        this.fourth = secondCallback;
    }

    /**
     * Creates the list content lambda of the language list.
     *
     * @param items     list items captured by the lambda
     * @param scope     coroutine scope captured by the lambda
     * @param viewModel view model captured by the lambda
     * @param state     Compose state captured by the lambda
     */
    public ScreenScopeFunctionDispatch(List items, CoroutineScope scope, LanguageListViewModel viewModel, MutableState state) {
        // The items go to third, the scope to fourth, the view model to second and the state to
        // first. That is the exact order case 8 casts them back in for buildLanguageItems.
        this.caseIndex = 8;
        this.third = items;
        this.fourth = scope;
        this.second = viewModel;
        this.first = state;
    }

    /**
     * Creates the entry lambda of the file picker that opens an entry.
     *
     * @param scope       coroutine scope captured by the lambda
     * @param state       Compose state captured by the lambda
     * @param context     Android context captured by the lambda
     * @param secondState second Compose state captured by the lambda
     */
    public ScreenScopeFunctionDispatch(CoroutineScope scope, MutableState state, Context context, MutableState secondState) {
        // The scope goes to third and the context to fourth. Case 1 reads them back in those slots
        // and passes the clicked PickerEntry argument as the last parameter of openEntry.
        this.caseIndex = 1;
        this.third = scope;
        this.first = state;
        this.fourth = context;
        this.second = secondState;
    }

    /**
     * Invokes the captured Kotlin lambda.
     *
     * @param argument Kotlin argument supplied by the calling class or Compose runtime
     * @return result of the target function
     */
    @Override
    public Object invoke(Object argument) {
        // The casts are checked only here. A slot or argument of the wrong type throws
        // ClassCastException on the first invocation rather than at construction. The argument's
        // type depends on the case, for example a LazyListScope in cases 2, 7 and 8 and a
        // permission Map in case 3.
        switch (caseIndex) {
            case 0:
                return FilePickerScreenKt.entryClicked((x6.c_2) third, (x6.c_2) fourth, (MutableState) first, (MutableState) second, (PickerEntry) argument);
            case 1:
                return FilePickerScreenKt.openEntry((CoroutineScope) third, (MutableState) first, (Context) fourth, (MutableState) second, (PickerEntry) argument);
            case 2:
                return FilePickerScreenKt.recentPaneItems((List) first, (PickerEntry) second, (x6.c_2) third, (x6.c_2) fourth, (LazyListScope) argument);
            case 3:
                return AlbumPickerScreenKt.onPermissionResult((Context) third, (MutableState) first, (MutableState) second, (MutableIntState) fourth, (Map) argument);
            case 4:
                return AlbumPickerScreenKt.registerResumeObserver((androidx.lifecycle.x) third, (Context) fourth, (MutableState) first, (MutableIntState) second, (DisposableEffectScope) argument);
            case 5:
                return AlbumPickerScreenKt.buildGridWithAddMore((d.i) fourth, (MutableState) first, (x6.c_2) third, (MutableState) second, (LazyGridScope) argument);
            case 6:
                return ContactViewKt.addFriendKeyboardSubmit((SoftwareKeyboardController) fourth, (FocusManager) second, (x6.c_2) third, (MutableState) first, (KeyboardActionScope) argument);
            case 7:
                return FileSourceScreenKt.populateReceivedFiles((List) first, (ReceivedFile) second, (x6.c_2) third, (x6.c_2) fourth, (LazyListScope) argument);
            case 8:
                return LanguageListViewKt.buildLanguageItems((List) third, (CoroutineScope) fourth, (LanguageListViewModel) second, (MutableState) first, (LazyListScope) argument);
            case 9:
                return ScanScreenKt.createCameraDisposableEffect((Context) third, (androidx.lifecycle.x) fourth, (PreviewView) first, (State) second, (DisposableEffectScope) argument);
            default:
                // Index 10 and any other unlisted index end up here. A wrong index is therefore
                // not rejected; it is run as the untag toggle with whatever the slots hold.
                return TagListScreenKt.onUntagFriendToggle((x6.e_2) third, (MutableState) first, (MutableState) second, (MutableState) fourth, (FriendTag) argument);
        }
    }
}
