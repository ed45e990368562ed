/*
 * Replays one of four FloatingActionButtonKt calls with arguments captured at construction. These
 * are a NullaryLambda, a modifier, a shape, two colors held as longs, an elevation, an interaction
 * source, a content slot and two int masks. The constructor's variant picks the target in invoke:
 * 0 calls c, 1 calls h, 2 calls d, and any other value calls a. All four share one argument order;
 * only the type the content slot is cast to differs.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import common.ListStateHolder;

import functions.BinaryLambda;
import functions.NullaryLambda;
import functions.TernaryLambda;

public final class u1_2 implements BinaryLambda {

    // Selects which lambda body invoke runs.
    public final int variant;

    public final NullaryLambda content;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Both colors are kept as raw long values and passed through without conversion.
     */
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    public final MutableInteractionSource interactionSource;
    /**
     * Declared as ListStateHolder, but cast to BinaryLambda for variants 0 to 2 and to
     * TernaryLambda otherwise. A stored object lacking the needed type throws ClassCastException
     * in invoke.
     */
    public final ListStateHolder contentSlot;
    public final int changedBits;
    public final int defaultBits;

    public u1_2(NullaryLambda content, Modifier modifier, Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation elevation, MutableInteractionSource interactionSource, ListStateHolder contentSlot, int changedBits, int defaultBits, int variant) {
        this.variant = variant;
        this.content = content;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.contentSlot = contentSlot;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer;
        int physical;
        int physical1;
        // physical holds the stored changedBits and physical1 the call-time int. Each call passes
        // physical before defaults and physical1 after the composer.
        switch (variant) {
            case 0: {
                composer = (Composer) p1;
                physical1 = ((Integer) p2).intValue();
                physical = this.changedBits;
                int defaults = this.defaultBits;
                return FloatingActionButtonKt.c(content, modifier, shape, containerColor, contentColor, elevation, interactionSource, (BinaryLambda) contentSlot, physical, defaults, composer, physical1);
            }
            case 1: {
                composer = (Composer) p1;
                physical1 = ((Integer) p2).intValue();
                physical = this.changedBits;
                int defaults = this.defaultBits;
                return FloatingActionButtonKt.h(content, modifier, shape, containerColor, contentColor, elevation, interactionSource, (BinaryLambda) contentSlot, physical, defaults, composer, physical1);
            }
            case 2: {
                composer = (Composer) p1;
                physical1 = ((Integer) p2).intValue();
                physical = this.changedBits;
                int defaults = this.defaultBits;
                return FloatingActionButtonKt.d(content, modifier, shape, containerColor, contentColor, elevation, interactionSource, (BinaryLambda) contentSlot, physical, defaults, composer, physical1);
            }
            default: {
                composer = (Composer) p1;
                physical1 = ((Integer) p2).intValue();
                physical = this.changedBits;
                int defaults = this.defaultBits;
                // Reached for variant 3 or any value other than 0, 1 and 2; here the content slot
                // must implement TernaryLambda.
                return FloatingActionButtonKt.a(content, modifier, shape, containerColor, contentColor, elevation, interactionSource, (TernaryLambda) contentSlot, physical, defaults, composer, physical1);
            }
        }
    }
}
