/*
 * Stores three untyped objects and forwards them, with the Composer and the unboxed Integer, to
 * one of eight screen functions. The targets are spread across the attachment preview, friend,
 * login, message, mine and tag list views. Each branch casts the fields to different types, so the
 * names file, callback and context fit only some branches, and the object must be built with
 * values that match its branch. The three-argument constructor fixes branch 1, while the general
 * one accepts any branch.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.utils.AttachmentStore;
import com.beldalia.tooclechat.viewmodel.FriendViewModel;
import com.beldalia.tooclechat.viewmodel.MineViewModel;
import com.beldalia.tooclechat.viewmodel.TagViewModel;

import java.io.File;
import java.util.List;

public final class AttachmentViewModelContent implements x6.e_2 {
    // Selects which lambda body invoke runs; the field types depend on it.
    public final int branch;
    public final Object context;
    public final Object file;
    public final Object callback;

    /**
     * Sets branch 1 and stores the AttachmentStore.Kind in context. Case 1 casts it back before
     * calling attachmentPreviewDialogContent.
     */
    public AttachmentViewModelContent(AttachmentStore.Kind kind, File file, x6.a_2 callback) {
        this.branch = 1;
        this.context = kind;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Argument order differs per target. Case 0 passes file, callback, context, while case 1
        // passes context first.
        switch (branch) {
            case 0:
                return AttachmentPreviewKt.unsupportedAttachmentDialogContent((File) this.file, (x6.a_2) this.callback, (Context) this.context, composer, intValue);
            case 1:
                File file = (File) this.file;
                x6.a_2 callback = (x6.a_2) this.callback;
                return AttachmentPreviewKt.attachmentPreviewDialogContent((AttachmentStore.Kind) this.context, file, callback, composer, intValue);
            case 2:
                // Cases 2 to 7 always pass the fields in file, callback, context order, casting
                // each to that target's view model, state or list type. Any mismatch throws
                // ClassCastException.
                return FriendViewKt.deleteDialogContent((FriendViewModel) this.file, (MutableState) this.callback, (MutableState) this.context, composer, intValue);
            case 3:
                return LoginViewKt.agreementDialogContent((String[]) this.file, (x6.a_2) this.callback, (x6.a_2) this.context, composer, intValue);
            case 4:
                return MessageViewKt.renderTopBarActions((State) this.file, (NavHostController) this.callback, (MutableState) this.context, composer, intValue);
            case 5:
                return MineViewKt.deleteAccountButton((MineViewModel) this.file, (MutableState) this.callback, (MutableState) this.context, composer, intValue);
            case 6:
                return TagListScreenKt.TagListContent((MutableState) this.file, (TagViewModel) this.callback, (MutableState) this.context, composer, intValue);
            // Any value outside 0 to 6 reaches untagFriendListView, which expects a List in file
            // and a MutableState in both callback and context.
            default:
                return TagListScreenKt.untagFriendListView((List) this.file, (MutableState) this.callback, (MutableState) this.context, composer, intValue);
        }
    }

    /**
     * Parameters come in file, callback, context order, unlike the order the fields are declared
     * in. Nothing checks that their types suit branch.
     */
    public AttachmentViewModelContent(Object file, Object callback, Object context, int branch) {
        this.branch = branch;
        this.file = file;
        this.callback = callback;
        this.context = context;
    }
}
