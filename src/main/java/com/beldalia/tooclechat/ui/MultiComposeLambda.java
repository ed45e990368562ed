/*
 * Keeps one captured value and a selector, and on invoke casts the value to the type the chosen
 * function needs and passes the two call arguments after it.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.model.InstantMessage;
import com.beldalia.tooclechat.utils.AttachmentStore;
import com.beldalia.tooclechat.viewmodel.AppUpdateViewModel;
import com.beldalia.tooclechat.viewmodel.ChatViewModel;
import com.beldalia.tooclechat.viewmodel.TagViewModel;

import java.util.List;

public final class MultiComposeLambda implements x6.e_2 {
    public final int kind;
    public final Object value;

    public MultiComposeLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Cases 0 to 3 read the arguments as a Composer and an int, while the default case reads
        // them as an Integer index and a List, so one instance fits only one of those call shapes.
        switch (this.kind) {
            case 0:
                return AboutScreenKt.aboutUpdateContent((AppUpdateViewModel) this.value, (Composer) first, ((Integer) second).intValue());
            case 1:
                return AttachmentPreviewKt.textPreviewContent((AttachmentStore.TextPreview) this.value, (Composer) first, ((Integer) second).intValue());
            case 2:
                return ChatKt.chatViewModelContent((ChatViewModel) this.value, (Composer) first, ((Integer) second).intValue());
            case 3:
                return ChatKt.chatMessageContent((InstantMessage) this.value, (Composer) first, ((Integer) second).intValue());
            default:
                // Reached by any kind other than 0 to 3, with the captured value cast to
                // TagViewModel.
                return TagListScreenKt.tagListIndexedAction((TagViewModel) this.value, ((Integer) first).intValue(), (List) second);
        }
    }
}
