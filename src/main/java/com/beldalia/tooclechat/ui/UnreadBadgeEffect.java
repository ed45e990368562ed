/*
 * Holds the values for one of two single-argument callbacks, reusing five untyped slots between
 * them. In variant 0 the argument is a cropped Bitmap, handed to the image handler with the scope,
 * a state, a sheet, text and the business card view model. In variant 1 it is a
 * DisposableEffectScope, handed to the unread sync starter with the context, lifecycle owner,
 * scope, callback and sync object. The target's result is returned unchanged.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import com.beldalia.tooclechat.repository.PushUnreadMessageSync;
import com.beldalia.tooclechat.viewmodel.EditBusinessCardViewModel;

import kotlinx.coroutines.CoroutineScope;

import x6.a_2;
import x6.c_2;

/** Business card image handler or unread badge sync effect; {@code variant} picks the target. */
public final class UnreadBadgeEffect implements c_2 {

    public final int variant;

    /**
     * A state in variant 0, the Context in variant 1.
     */
    public final Object host;

    /**
     * The bottom sheet state in variant 0, the lifecycle owner in variant 1.
     */
    public final Object owner;

    public final CoroutineScope scope;

    /**
     * The text in variant 0, the synced callback in variant 1.
     */
    public final Object payload;

    /**
     * The business card view model in variant 0, the unread message sync in variant 1.
     */
    public final Object receiver;

    public UnreadBadgeEffect(CoroutineScope scope, MutableState state, BottomSheetScaffoldState sheetState, String text, EditBusinessCardViewModel viewModel) {
        this.variant = 0;
        this.scope = scope;
        this.host = state;
        this.owner = sheetState;
        this.payload = text;
        this.receiver = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0: {
                EditBusinessCardViewModel viewModel = (EditBusinessCardViewModel) this.receiver;
                Bitmap bitmap = (Bitmap) value;
                BottomSheetScaffoldState sheetState = (BottomSheetScaffoldState) this.owner;
                String text = (String) this.payload;
                // The bitmap from invoke goes last, after every captured value.
                return EditBusinessCardViewKt.onImageCropped(this.scope, (MutableState) this.host, sheetState, text, viewModel, bitmap);
            }
            default: {
                PushUnreadMessageSync sync = (PushUnreadMessageSync) this.receiver;
                DisposableEffectScope effectScope = (DisposableEffectScope) value;
                CoroutineScope coroutineScope = this.scope;
                a_2 onSynced = (a_2) this.payload;
                // The effect scope from invoke goes last, after the captured context, owner,
                // scope, callback and sync.
                return UnreadBadgeSyncKt.startUnreadSync((Context) this.host, (androidx.lifecycle.x) this.owner, coroutineScope, onSynced, sync, effectScope);
            }
        }
    }

    public UnreadBadgeEffect(Context context, androidx.lifecycle.x lifecycleOwner, CoroutineScope scope, a_2 onSynced, PushUnreadMessageSync sync) {
        this.variant = 1;
        this.host = context;
        this.owner = lifecycleOwner;
        this.scope = scope;
        this.payload = onSynced;
        this.receiver = sync;
    }
}
