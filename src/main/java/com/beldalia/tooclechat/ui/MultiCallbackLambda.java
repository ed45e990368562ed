/*
 * Single-argument callback that pairs one captured object with a kind; on invoke it casts both to
 * the types the chosen target expects and returns that target's result. The targets span the chat
 * input, chat, add friend, camera, discover, app list and scan screens. Each reads the captured
 * object differently: a FaceCell, FocusManager, view model, CameraXManager, List, PreviewView or
 * State.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import androidx.camera.view.PreviewView;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;

import com.beldalia.tooclechat.viewmodel.AddFriendViewModel;
import com.beldalia.tooclechat.viewmodel.DiscoverViewModel;
import com.beldalia.tooclechat.widget.CameraXManager;

import java.util.List;

public final class MultiCallbackLambda implements x6.c_2 {
    public final int kind;

    public final Object target;

    public MultiCallbackLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        int kind = this.kind;
        switch (kind) {
            case 0:
                result = ChatInputFieldKt.faceCellOffset((FaceCell) this.target, (Density) p1);
                break;
            case 1:
                // For kind 1 the argument must be an Offset and the target a FocusManager.
                result = ChatKt$ChatScreen$13$15$5$1.clearFocusOnTap((FocusManager) this.target, (Offset) p1);
                break;
            case 2:
                result = AddFriendScreenKt.onKeyboardSubmit((AddFriendViewModel) this.target, (KeyboardActionScope) p1);
                break;
            case 3:
                result = CameraScreenKt.createPreviewView((CameraXManager) this.target, (Context) p1);
                break;
            case 4:
                // Kind 4 unboxes p1 as a long, so the caller must pass a Long; an Integer would
                // fail the cast.
                long longValue = ((Long) p1).longValue();
                result = DiscoverScreenKt.indexOfMessageId((List) this.target, longValue);
                break;
            case 5:
                result = DiscoverScreenKt.deleteHistoryItem((DiscoverViewModel) this.target, (String) p1);
                break;
            case 6:
                result = JindongAppKt.addListItems((p6.a_2) this.target, (LazyListScope) p1);
                break;
            case 7:
                result = ScanScreenKt.returnPreviewView((PreviewView) this.target, (Context) p1);
                break;
            // Every kind above 7 lands here and expects a State target and a String argument.
            default:
                result = ScanScreenKt.forwardScannedText((State) this.target, (String) p1);
                break;
        }
        return result;
    }
}
