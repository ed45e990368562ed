/*
 * Turns a kind number into a one-argument function over many different argument types. These
 * include camera exceptions, picker entries, keyframe and navigation option builders, AI shop
 * records, chat and discover records, bitmaps, booleans, strings and received files. Only the kind
 * is captured, so the result depends solely on the kind and the argument passed to invoke. Each
 * branch casts the argument to the type its helper expects and returns whatever that helper
 * returns.
 */
package com.beldalia.tooclechat.ui;

import android.graphics.Bitmap;

import androidx.compose.animation.core.KeyframesSpec;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import com.beldalia.tooclechat.model.AiShopLanguage;
import com.beldalia.tooclechat.model.AiShopTask;
import com.beldalia.tooclechat.model.AiShopTransApply;
import com.beldalia.tooclechat.model.InstantMessageEntity;
import com.beldalia.tooclechat.model.LanguageItem;
import com.beldalia.tooclechat.repository.DiscoverHistoryStore;
import com.beldalia.tooclechat.viewmodel.DiscoverViewModel;
import com.beldalia.tooclechat.viewmodel.ReceivedFile;

/**
 * One-argument callback that passes its argument to the helper selected by {@code kind}.
 */
public final class ValueMapperDispatcher implements functions.UnaryLambda {

    /**
     * Selects which extracted helper function this dispatcher delegates to.
     */
    public final int kind;

    /**
     * Only the kind is stored, so two instances with the same kind behave interchangeably.
     */
    public ValueMapperDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // The cast runs only in the branch taken. An argument of another type throws
        // ClassCastException, while null passes the cast unchanged to the helper.
        switch (kind) {
            case 0:
                return CameraScreenKt$CameraScreen$9$1$2$1$1$1.onError((Exception) arg);
            case 1:
                return FilePickerScreenKt.browseEntryKey((PickerEntry) arg);
            case 2:
                return FilePickerScreenKt.recentEntryKey((PickerEntry) arg);
            case 3:
                return FilePickerScreenKt.uriKey((PickerEntry) arg);
            case 4:
                // Cases 4 to 9 call six distinct PickerCategory helpers with the same PickerEntry
                // argument. The kind alone decides which of them sees the entry.
                return PickerCategory.acceptsEntry((PickerEntry) arg);
            case 5:
                return PickerCategory.matchesEntry((PickerEntry) arg);
            case 6:
                return PickerCategory.includesEntry((PickerEntry) arg);
            case 7:
                return PickerCategory.admitsEntry((PickerEntry) arg);
            case 8:
                return PickerCategory.selectsEntry((PickerEntry) arg);
            case 9:
                return PickerCategory.coversEntry((PickerEntry) arg);
            case 10:
                return RegisterViewKt$rememberLogoAnimationOffset$1$1.configureOffsetKeyframes((KeyframesSpec.KeyframesSpecConfig) arg);
            case 11:
                return ScanScreenKt$ScanScreen$3$1.navOptionsPopUpToScan((NavOptionsBuilder) arg);
            case 12:
                // Kind 12 expects a PopUpToBuilder rather than the NavOptionsBuilder of kind 11.
                // The two kinds cannot be swapped even though both use the same helper class.
                return ScanScreenKt$ScanScreen$3$1.setPopUpInclusive((PopUpToBuilder) arg);
            case 13:
                return AiShopLangConfigScreenKt.languageCode((AiShopLanguage) arg);
            case 14:
                return AiShopLangConfigScreenKt.applyId((AiShopTransApply) arg);
            case 15:
                return AiShopScreenKt.taskKey((AiShopTask) arg);
            case 16:
                return AlbumPickerScreenKt.photoKey((AlbumPhoto) arg);
            case 17:
                return AlbumPickerScreenKt.photoKeyForGrid((AlbumPhoto) arg);
            case 18:
                // Kinds 18 and 19 both take a Bitmap but call different camera helpers.
                return CameraScreenKt.onBitmapCleared((Bitmap) arg);
            case 19:
                return CameraScreenKt.onBitmapIgnored((Bitmap) arg);
            case 20:
                return ChatDetailScreenKt.messageKey((InstantMessageEntity) arg);
            case 21:
                // Kinds 21, 23 and 24 take a Boolean argument. An autoboxed true or false is
                // accepted, and anything else fails the cast.
                return ChatInputFieldKt.ignoreFocusChange((Boolean) arg);
            case 22:
                return ChatKt.bottomPreviewAction((String) arg);
            case 23:
                return ChatKt.bottomPreView((Boolean) arg);
            case 24:
                return ChatKt.bottomBarSwitch((Boolean) arg);
            case 25:
                return DiscoverScreenKt.messageKey((DiscoverViewModel.Message) arg);
            case 26:
                return DiscoverScreenKt.historyRecordKey((DiscoverHistoryStore.Record) arg);
            case 27:
                return EditBusinessCardViewKt.languageKey((LanguageItem) arg);
            case 28:
                return FileSourceScreenKt.receivedFileKey((ReceivedFile) arg);
            // There is no case 29. Kind 29 and every value outside 0 to 28 reach this branch, and
            // the argument must then be a ReceivedFile.
            default:
                return FileSourceScreenKt.ignoreFile((ReceivedFile) arg);
        }
    }
}
