/*
 * Sets a single piece of screen state from an incoming value by forwarding the captured state and
 * that value to one of thirty screen functions. caseIndex picks the function and the cast applied
 * to the value, such as a String for text fields, a Boolean for flags, or a domain object for
 * selections.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.IntSize;

import com.beldalia.tooclechat.model.Friend;
import com.beldalia.tooclechat.model.TagFriend;
import com.beldalia.tooclechat.viewmodel.ReceivedFile;

/**
 * One-argument callbacks passing a captured Compose state and the argument to screen functions.
 */
public final class UnitStateSetterDispatch implements x6.c_2 {
    /**
     * Values 0 to 28 are named cases. Any other value, 29 included, updates the tag-list filter
     * text.
     */
    public final int caseIndex;
    public final MutableState state;

    /**
     * Creates a callback adaptor for a view-owned Compose state.
     *
     * @param state     Compose state captured by the lambda
     * @param caseIndex local discriminator identifying the Kotlin call site
     */
    public UnitStateSetterDispatch(MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    /**
     * Passes the captured state and the callback value to the target function.
     *
     * @param value typed Kotlin callback argument
     * @return result of the target function
     */
    @Override
    public Object invoke(Object value) {
        // The value is cast to the target's type only here. A value of another type throws
        // ClassCastException, so the index must match the value the caller sends.
        switch (caseIndex) {
            case 0:
                return FilePickerScreenKt.setPickerCategory(state, (PickerCategory) value);
            case 1:
                return FilePickerScreenKt.setPlace(state, (Place) value);
            case 2:
                return AiShopCreateScreenKt.setAttachmentPreview(state, (AttachmentPreviewState) value);
            case 3:
                return AvatarCropScreenKt.setCropAreaSize(state, (IntSize) value);
            case 4:
                return ChatInputFieldKt.setTextLayout(state, (TextLayoutResult) value);
            case 5:
                return ChatKt.setChatText(state, (String) value);
            case 6:
                return ChatKt.setInputValue(state, (TextFieldValue) value);
            case 7:
                // Boolean cases unbox with booleanValue(), so a null value throws
                // NullPointerException here. Cases 8 and 20 unbox the same way.
                return ChatKt.setMenuExpanded(state, ((Boolean) value).booleanValue());
            case 8:
                return ChatKt.setDialogVisible(state, ((Boolean) value).booleanValue());
            case 9:
                return ChatKt.setChatAttachmentPreview(state, (AttachmentPreviewState) value);
            case 10:
                return ContactViewKt.setFriendQuery(state, (String) value);
            case 11:
                return DiscoverScreenKt.setDiscoverQuery(state, (String) value);
            case 12:
                return FilePickerScreenKt.setFileQuery(state, (String) value);
            case 13:
                return FileSourceScreenKt.setFileSourcePreview(state, (AttachmentPreviewState) value);
            case 14:
                return FileSourceScreenKt.setSelectedFile(state, (ReceivedFile) value);
            case 15:
                return LoginViewKt.setAccount(state, (String) value);
            case 16:
                return LoginViewKt.setPassword(state, (String) value);
            case 17:
                return RegisterViewKt.setPhone(state, (String) value);
            case 18:
                return RegisterViewKt.setCode(state, (String) value);
            case 19:
                return RegisterViewKt.setPassword(state, (String) value);
            case 20:
                return RegisterViewKt.setAgreed(state, ((Boolean) value).booleanValue());
            case 21:
                return RegisterViewKt.setConfirmPassword(state, (String) value);
            case 22:
                return TagListScreenKt.setTagName(state, (String) value);
            case 23:
                return TagListScreenKt.setSelectedTagFriend(state, (TagFriend) value);
            case 24:
                return TagListScreenKt.setSearchText(state, (String) value);
            case 25:
                return TagListScreenKt.setRemark(state, (String) value);
            case 26:
                return TagListScreenKt.setNewTagName(state, (String) value);
            case 27:
                return TagListScreenKt.setSelectedFriend(state, (Friend) value);
            case 28:
                return TagListScreenKt.setRemovedFriend(state, (Friend) value);
            // The filter-text setter also receives any unlisted index, with the value cast to
            // String.
            default:
                return TagListScreenKt.setFilterText(state, (String) value);
        }
    }
}
