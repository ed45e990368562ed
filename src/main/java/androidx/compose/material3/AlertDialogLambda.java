/*
 * Holds a dialog's dismiss callback, modifier, properties, content and two captured masks. When
 * invoked with a Composer and a mask, it forwards them to AlertDialogKt.a if kind is 0, or to
 * AlertDialogKt.c for any other kind. Both targets receive identical arguments, so kind alone
 * picks the function.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import functions.BinaryLambda;
import functions.NullaryLambda;

public final class AlertDialogLambda implements BinaryLambda {
    public final NullaryLambda onDismiss;
    public final Modifier modifier;
    public final DialogProperties properties;
    public final BinaryLambda content;
    public final int changedFlags;
    public final int changedFlags2;
    public final int kind;

    // Kind 0 calls AlertDialogKt.a, any other kind AlertDialogKt.c
    public AlertDialogLambda(NullaryLambda onDismiss, Modifier modifier,
                              DialogProperties properties, BinaryLambda content,
                              int changedFlags, int changedFlags2,
                              int kindOverride) {
        // kindOverride is stored without a check, so any nonzero value, negative ones included,
        // takes the AlertDialogKt.c path.
        this.kind = kindOverride;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.properties = properties;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0: {
                Composer composerObj = (Composer) composer;
                // The runtime's mask must unbox to a non-null Integer; it goes last, after the two
                // stored masks and the Composer.
                int changed = (Integer) flags;
                return AlertDialogKt.a(
                        onDismiss, modifier, properties, content,
                        changedFlags, changedFlags2, composerObj, changed
                );
            }
            default: {
                Composer composerObj = (Composer) composer;
                int changed = (Integer) flags;
                // Same arguments and order as the kind 0 branch; only the called function differs.
                return AlertDialogKt.c(
                        onDismiss, modifier, properties, content,
                        changedFlags, changedFlags2, composerObj, changed
                );
            }
        }
    }
}
