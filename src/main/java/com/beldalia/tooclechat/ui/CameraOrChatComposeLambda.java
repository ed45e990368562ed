/*
 * Serves two unrelated content functions through one shape: a camera preview and a transformable
 * chat view, each taking six captured values plus the Composer and int from the call. The two
 * constructors fix kind and fill the generic primary, secondary and tertiary slots differently.
 * invoke reads the slots back with the casts that match its branch.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import androidx.compose.foundation.gestures.TransformableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.beldalia.tooclechat.widget.CameraXManager;

import kotlinx.coroutines.CoroutineScope;

public final class CameraOrChatComposeLambda implements x6.e_2 {
    public final int kind;
    public final x6.a_2 action;
    public final Object primary;
    public final Object secondary;
    public final MutableState state;
    public final MutableState state1;
    public final Object tertiary;

    /**
     * Sets kind 0 and stores the camera manager, coroutine scope and callback in primary,
     * secondary and tertiary, the order in which cameraPreviewContent receives them.
     */
    public CameraOrChatComposeLambda(CameraXManager cameraXManager, x6.a_2 action, CoroutineScope coroutineScope, x6.c_2 callback, MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.primary = cameraXManager;
        this.action = action;
        this.secondary = coroutineScope;
        this.tertiary = callback;
        this.state = mutableState;
        this.state1 = mutableState2;
    }

    /**
     * Sets kind 1 and stores the string, context and transformable state in primary, secondary and
     * tertiary for the chat branch.
     */
    public CameraOrChatComposeLambda(String str, Context context, TransformableState transformableState, x6.a_2 action, MutableState mutableState, MutableState mutableState2) {
        this.kind = 1;
        this.primary = str;
        this.secondary = context;
        this.tertiary = transformableState;
        this.action = action;
        this.state = mutableState;
        this.state1 = mutableState2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Both branches pass the two states last and in constructor order, so they are read once
        // before the switch.
        MutableState mutableState = this.state;
        MutableState mutableState2 = this.state1;
        switch (this.kind) {
            case 0:
                return CameraScreenKt.cameraPreviewContent((CameraXManager) this.primary, this.action, (CoroutineScope) this.secondary, (x6.c_2) this.tertiary, mutableState, mutableState2, (Composer) first, ((Integer) second).intValue());
            // Reached only for kind 1, since kind is final and the two constructors set nothing
            // but 0 or 1.
            default:
                return ChatKt.chatTransformableContent((String) this.primary, (Context) this.secondary, (TransformableState) this.tertiary, this.action, mutableState, mutableState2, (Composer) first, ((Integer) second).intValue());
        }
    }
}
