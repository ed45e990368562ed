/*
 * Packs many zero-argument composable entry points into one Function2 object, so a caller can hand
 * any of them to code expecting a (Composer, Integer) function. The constructor fixes which target
 * runs, through variant, and which int it receives, through argument. Both fields are final, so
 * one instance always calls the same target. On each invoke the switch unboxes the Integer and
 * picks a private forwarder by variant. That forwarder calls a top-level function in a ui or
 * widget file with argument first, then the composer and the unboxed int.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.widget.AppUpdateDialogKt;
import com.beldalia.tooclechat.widget.ButtonViewKt;
import com.beldalia.tooclechat.widget.ChatGlobalDialogKt;
import com.beldalia.tooclechat.widget.CountryListViewKt;
import com.beldalia.tooclechat.widget.CustomBottomBarKt;
import com.beldalia.tooclechat.widget.FormFieldKt;
import com.beldalia.tooclechat.widget.LoadingIndicatorKt;

import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2, so the two inputs are type-checked only by the casts in invoke, at
 * call time.
 */
public final class ScreenRouteLambda implements Function2 {
    /**
     * Selects the target in invoke; 0 through 28 each have their own case, and any other value,
     * including negatives, falls to the loading indicator.
     */
    public final int variant;

    /**
     * Passed unchanged as the first parameter of whichever target variant selects.
     */
    public final int argument;

    /**
     * The first parameter is the argument and the second is the variant, the reverse of field
     * order; for example new ScreenRouteLambda(5, 14) stores variant 14 and argument 5, so invoke
     * calls LoginViewKt.recomposeLoginView(5, composer, i).
     */
    public ScreenRouteLambda(int i, int i2) {
        variant = i2;
        argument = i;
    }

    /**
     * Each private forwarder below has the same shape: it puts the stored argument in front of the
     * composer and int and returns whatever the target returns, so invoke's result is exactly that
     * target's return value.
     */
    private Object aiShopGuide(Composer composer, int i) {
        return AiShopScreenKt.aiShopGuide(argument, composer, i);
    }

    private Object recomposeCenteredLoading(Composer composer, int i) {
        return AttachmentPreviewKt.recomposeCenteredLoading(argument, composer, i);
    }

    private Object previewRecompose(Composer composer, int i) {
        return CameraScreenKt.previewRecompose(argument, composer, i);
    }

    private Object invokeModifyPasswordPreview(Composer composer, int i) {
        return ChangePasswordKt.invokeModifyPasswordPreview(argument, composer, i);
    }

    private Object switchPlaceholder(Composer composer, int i) {
        return ChatDetailScreenKt.switchPlaceholder(argument, composer, i);
    }

    private Object recomposeChatScreen(Composer composer, int i) {
        return ChatKt.recomposeChatScreen(argument, composer, i);
    }

    private Object renderChatContent(Composer composer, int i) {
        return ChatKt.renderChatContent(argument, composer, i);
    }

    private Object actionViewPreviewUpdate(Composer composer, int i) {
        return ContactViewKt.actionViewPreviewUpdate(argument, composer, i);
    }

    private Object recomposePreview(Composer composer, int i) {
        return EditBusinessCardViewKt.recomposePreview(argument, composer, i);
    }

    /**
     * Variants 9 and 10 both go to FilePickerScreenKt but to different functions, so the two
     * numbers are not interchangeable.
     */
    private Object drawerDivider(Composer composer, int i) {
        return FilePickerScreenKt.drawerDivider(argument, composer, i);
    }

    private Object centeredProgressContent(Composer composer, int i) {
        return FilePickerScreenKt.centeredProgressContent(argument, composer, i);
    }

    private Object friendViewPreviewRecompose(Composer composer, int i) {
        return FriendViewKt.friendViewPreviewRecompose(argument, composer, i);
    }

    /**
     * Variants 12 and 13 both target JindongAppKt, one calling recomposeJindongApp and the other
     * recomposeJindongAppContent.
     */
    private Object recomposeJindongApp(Composer composer, int i) {
        return JindongAppKt.recomposeJindongApp(argument, composer, i);
    }

    private Object recomposeJindongAppContent(Composer composer, int i) {
        return JindongAppKt.recomposeJindongAppContent(argument, composer, i);
    }

    private Object recomposeLoginView(Composer composer, int i) {
        return LoginViewKt.recomposeLoginView(argument, composer, i);
    }

    private Object emptyMessageScreenScope(Composer composer, int i) {
        return MessageViewKt.emptyMessageScreenScope(argument, composer, i);
    }

    private Object badgePreviewScope(Composer composer, int i) {
        return MessageViewKt.badgePreviewScope(argument, composer, i);
    }

    private Object recomposeMineView(Composer composer, int i) {
        return MineViewKt.recomposeMineView(argument, composer, i);
    }

    private Object recomposePreviewScreen(Composer composer, int i) {
        return PrivacyScreenKt.recomposePreviewScreen(argument, composer, i);
    }

    private Object recomposeRegisterView(Composer composer, int i) {
        return RegisterViewKt.recomposeRegisterView(argument, composer, i);
    }

    private Object scannerMaskWithFlags(Composer composer, int i) {
        return ScanScreenKt.scannerMaskWithFlags(argument, composer, i);
    }

    /**
     * Variants 21, 22 and 23 all target AppUpdateDialogKt; they differ only in which of its three
     * functions receives the argument.
     */
    private Object recomposeUpdateDialog(Composer composer, int i) {
        return AppUpdateDialogKt.recomposeUpdateDialog(argument, composer, i);
    }

    private Object recomposeUpdateDialogContent(Composer composer, int i) {
        return AppUpdateDialogKt.recomposeUpdateDialogContent(argument, composer, i);
    }

    private Object recomposeUpdateDialogActions(Composer composer, int i) {
        return AppUpdateDialogKt.recomposeUpdateDialogActions(argument, composer, i);
    }

    private Object recomposeButtonView(Composer composer, int i) {
        return ButtonViewKt.recomposeButtonView(argument, composer, i);
    }

    private Object recomposeChatGlobalDialog(Composer composer, int i) {
        return ChatGlobalDialogKt.recomposeChatGlobalDialog(argument, composer, i);
    }

    private Object recomposeCountryListView(Composer composer, int i) {
        return CountryListViewKt.recomposeCountryListView(argument, composer, i);
    }

    private Object recomposeCustomBottomBar(Composer composer, int i) {
        return CustomBottomBarKt.recomposeCustomBottomBar(argument, composer, i);
    }

    private Object formFieldRowPreviewAdapter(Composer composer, int i) {
        return FormFieldKt.formFieldRowPreviewAdapter(argument, composer, i);
    }

    private Object recomposeLoadingIndicator(Composer composer, int i) {
        return LoadingIndicatorKt.recomposeLoadingIndicator(argument, composer, i);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first input is cast to Composer and the second unboxed from Integer before dispatch;
        // a non-Composer first input throws ClassCastException and a null second input throws
        // NullPointerException during unboxing, in every case including default.
        switch (variant) {
            case 0: return aiShopGuide((Composer) obj, ((Integer) obj2).intValue());
            case 1: return recomposeCenteredLoading((Composer) obj, ((Integer) obj2).intValue());
            case 2: return previewRecompose((Composer) obj, ((Integer) obj2).intValue());
            case 3: return invokeModifyPasswordPreview((Composer) obj, ((Integer) obj2).intValue());
            case 4: return switchPlaceholder((Composer) obj, ((Integer) obj2).intValue());
            case 5: return recomposeChatScreen((Composer) obj, ((Integer) obj2).intValue());
            case 6: return renderChatContent((Composer) obj, ((Integer) obj2).intValue());
            case 7: return actionViewPreviewUpdate((Composer) obj, ((Integer) obj2).intValue());
            case 8: return recomposePreview((Composer) obj, ((Integer) obj2).intValue());
            case 9: return drawerDivider((Composer) obj, ((Integer) obj2).intValue());
            case 10: return centeredProgressContent((Composer) obj, ((Integer) obj2).intValue());
            case 11: return friendViewPreviewRecompose((Composer) obj, ((Integer) obj2).intValue());
            case 12: return recomposeJindongApp((Composer) obj, ((Integer) obj2).intValue());
            case 13: return recomposeJindongAppContent((Composer) obj, ((Integer) obj2).intValue());
            case 14: return recomposeLoginView((Composer) obj, ((Integer) obj2).intValue());
            case 15: return emptyMessageScreenScope((Composer) obj, ((Integer) obj2).intValue());
            case 16: return badgePreviewScope((Composer) obj, ((Integer) obj2).intValue());
            case 17: return recomposeMineView((Composer) obj, ((Integer) obj2).intValue());
            case 18: return recomposePreviewScreen((Composer) obj, ((Integer) obj2).intValue());
            case 19: return recomposeRegisterView((Composer) obj, ((Integer) obj2).intValue());
            case 20: return scannerMaskWithFlags((Composer) obj, ((Integer) obj2).intValue());
            case 21: return recomposeUpdateDialog((Composer) obj, ((Integer) obj2).intValue());
            case 22: return recomposeUpdateDialogContent((Composer) obj, ((Integer) obj2).intValue());
            case 23: return recomposeUpdateDialogActions((Composer) obj, ((Integer) obj2).intValue());
            case 24: return recomposeButtonView((Composer) obj, ((Integer) obj2).intValue());
            case 25: return recomposeChatGlobalDialog((Composer) obj, ((Integer) obj2).intValue());
            case 26: return recomposeCountryListView((Composer) obj, ((Integer) obj2).intValue());
            case 27: return recomposeCustomBottomBar((Composer) obj, ((Integer) obj2).intValue());
            case 28: return formFieldRowPreviewAdapter((Composer) obj, ((Integer) obj2).intValue());
            // Reached for variant 29 and for every unlisted value, so a mistyped variant silently
            // shows the loading indicator rather than failing.
            default: return recomposeLoadingIndicator((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
