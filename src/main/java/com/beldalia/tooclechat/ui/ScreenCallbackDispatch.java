/*
 * Routes one incoming value to one of ten screen functions and passes three captured values with
 * it. Two constructors fill the three untyped slots in different orders. invoke switches on
 * caseIndex, casts the slots and the argument to the types each target needs, and returns its
 * result. A constructor's slot order must match the case it is created for, because a mismatch is
 * caught only when invoke casts.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;

import com.beldalia.tooclechat.model.AiShopDetail;
import com.beldalia.tooclechat.model.FriendTag;
import com.beldalia.tooclechat.viewmodel.TagViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One-argument Kotlin lambdas shared by Compose screens.
 */
public final class ScreenCallbackDispatch implements x6.c_2 {
    /**
     * Indexes 0 to 8 pick a named case. Any other value, 9 included, takes the default branch and
     * renames a tag.
     */
    public final int caseIndex;
    /**
     * The slots named first through third take their type from caseIndex. For example, first is an
     * AiShopDetail in case 0 and a TextMeasurer in case 7.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Creates a Kotlin lambda adaptor capturing a context and two Compose states.
     *
     * @param context     Android context captured by the lambda
     * @param state       first Compose state captured by the lambda
     * @param secondState second Compose state captured by the lambda
     * @param caseIndex   local discriminator identifying the Kotlin call site
     */
    public ScreenCallbackDispatch(Context context, MutableState state, MutableState secondState, int caseIndex) {
        // The context goes to third and the states to first and second. That matches cases 2 and
        // 6. Case 6 casts second to MutableIntState, so the state given for that index has to be
        // one.
        this.caseIndex = caseIndex;
        this.third = context;
        this.first = state;
        this.second = secondState;
    }

    /**
     * Creates a Kotlin lambda adaptor.
     *
     * @param firstValue  first Kotlin value captured by the lambda
     * @param secondValue second Kotlin value captured by the lambda
     * @param thirdValue  third Kotlin value captured by the lambda
     * @param caseIndex   local discriminator identifying the Kotlin call site
     */
    public ScreenCallbackDispatch(Object firstValue, Object secondValue, Object thirdValue, int caseIndex) {
        // The values are stored in the order given. The caller has to pass them as the chosen case
        // reads them back; for case 7 that is the measurer, then the annotated text, then the
        // style.
        this.caseIndex = caseIndex;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
    }

    /**
     * Invokes the captured Kotlin lambda.
     *
     * @param argument Kotlin argument supplied by the calling class or Compose runtime
     * @return result of the target function
     */
    @Override
    public Object invoke(Object argument) {
        // The argument's type depends on the case. It is a list or draw scope for content
        // builders, a permission Map or Uri for result callbacks, a ChatBottomPanel in case 3 and
        // a String in the default case. It is cast without checks.
        switch (caseIndex) {
            case 0:
                return AiShopDetailScreenKt.detailListItems((AiShopDetail) first, (BoxScopeInstance) second, (Context) third, (LazyListScope) argument);
            case 1:
                return AiShopLangConfigScreenKt.languageConfigItems((ArrayList) first, (Set) second, (MutableState) third, (LazyListScope) argument);
            case 2:
                return CameraScreenKt.onCameraPermissionResult((Context) third, (MutableState) first, (MutableState) second, (Map) argument);
            case 3:
                // In this case the focus manager and keyboard controller sit in first and second
                // and the state in third. That is the reverse of the context layout used by cases
                // 2 and 6.
                return ChatKt.switchBottomPanel((FocusManager) first, (SoftwareKeyboardController) second, (MutableState) third, (ChatBottomPanel) argument);
            case 4:
                return DiscoverScreenKt.discoverListItems((List) first, (x6.c_2) second, (x6.c_2) third, (LazyListScope) argument);
            case 5:
                return EditBusinessCardViewKt.businessCardOptionItems((List) first, (x6.c_2) second, (String) third, (LazyListScope) argument);
            case 6:
                return FilePickerScreenKt.onFilePicked((Context) third, (MutableState) first, (MutableIntState) second, (Uri) argument);
            case 7:
                return LoginViewKt.drawMeasuredText((TextMeasurer) first, (AnnotatedString) second, (TextStyle) third, (ContentDrawScope) argument);
            case 8:
                return SearchScreenKt.onSearchKeyboardAction((FocusManager) first, (x6.c_2) second, (MutableState) third, (KeyboardActionScope) argument);
            default:
                // The argument here is the new name as a String. The view model and the tag come
                // from the first two slots.
                return TagListScreenKt.renameTag((TagViewModel) first, (FriendTag) second, (MutableState) third, (String) argument);
        }
    }
}
