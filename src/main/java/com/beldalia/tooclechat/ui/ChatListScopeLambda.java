/*
 * Bundles up to six captured values behind one Function1 and sends its single input to one of
 * three targets by variant: a LazyListScope to ChatKt.populateMessageList, a Map to
 * EditBusinessCardViewKt.onCameraPermissionResult, or a String to ScanScreenKt.scanScreenOnText.
 * The args fields are untyped slots that each forwarder casts, so they must be filled in the order
 * its variant expects.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.beldalia.tooclechat.viewmodel.ChatViewModel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ChatListScopeLambda implements Function1 {
    public final int variant;

    /**
     * The meaning of args1 through args6 depends on variant; for variant 2, args1 is the
     * HapticFeedback and args3 the String.
     */
    public final Object args1;

    public final Object args2;

    public final Object args3;

    public final Object args4;

    public final Object args5;

    public final Object args6;

    public ChatListScopeLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        variant = i;
        this.args1 = obj;
        this.args2 = obj2;
        this.args3 = obj3;
        this.args4 = obj4;
        this.args5 = obj5;
        this.args6 = obj6;
    }

    /**
     * Always builds variant 2 and puts the string in args3 and the feedback in args1, matching the
     * order scanScreenOnText reads them back.
     */
    public ChatListScopeLambda(String str, HapticFeedback hapticFeedback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        variant = 2;
        this.args3 = str;
        this.args1 = hapticFeedback;
        this.args2 = mutableState;
        this.args4 = mutableState2;
        this.args5 = mutableState3;
        this.args6 = mutableState4;
    }

    /**
     * Requires args1 to be a List, args2 a ChatViewModel, args3 through args5 Strings and args6 a
     * Function1; any mismatch throws ClassCastException here, not at construction.
     */
    private Object populateMessageList(LazyListScope lazyListScope) {
        List dateDividers = (List) args1;
        return ChatKt.populateMessageList(dateDividers, (ChatViewModel) args2, (String) args3, (String) args4, (String) args5, (Function1) args6, lazyListScope);
    }

    public Object onCameraPermissionResult(Map map) {
        c.n_2 pageTitle = (c.n_2) args1;
        return EditBusinessCardViewKt.onCameraPermissionResult(pageTitle, (MutableState) args2, (MutableState) args3, (Context) args4, (d.i) args5, (MutableState) args6, map);
    }

    public Object scanScreenOnText(String str) {
        String it = str;
        return ScanScreenKt.scanScreenOnText((String) args3, (HapticFeedback) args1, (MutableState) args2, (MutableState) args4, (MutableState) args5, (MutableState) args6, it);
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.variant) {
            case 0: return populateMessageList((LazyListScope) obj);
            case 1: return onCameraPermissionResult((Map) obj);
            // Any variant other than 0 or 1 treats the input as a String, so the general
            // constructor given a wrong variant also ends here.
            default: return scanScreenOnText((String) obj);
        }
    }
}
