/*
 * Packs the arguments of one of two calls into an object that implements BinaryLambda, so the call
 * can be replayed later with a Composer and an int. Each constructor fixes variant and fills the
 * shared fields. invoke reads variant to pick the target, then forwards the stored values followed
 * by the two call-time arguments.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beldalia.tooclechat.ui.AiShopScreenKt;

import functions.BinaryLambda;

public final class s5_2 implements BinaryLambda {

    // Selects which lambda body invoke runs.
    public final int variant;

    public final Object primary;
    public final Object secondary;

    public final int changedBits;
    public final int defaultBits;
    public final float size;

    /**
     * Variant 0 stores a Modifier in primary and a BinaryLambda in secondary. invoke casts them
     * back to exactly these types, so each constructor's field types and its branch's casts must
     * stay paired.
     */
    public s5_2(Modifier primary, float size, BinaryLambda secondary, int changedBits, int defaultBits) {
        this.variant = 0;
        this.primary = primary;
        this.size = size;
        this.secondary = secondary;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Variant 1 stores two Strings in primary and secondary. size, changedBits and defaultBits
     * play the same role as in variant 0.
     */
    public s5_2(String primary, String secondary, float size, int changedBits, int defaultBits) {
        this.variant = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.size = size;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {

        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // p2 must be a non-null Integer: null throws NullPointerException on unboxing, and
                // any other type throws ClassCastException before the target is reached.
                int flag = ((Integer) p2).intValue();
                int changed = this.changedBits;
                int defaults = this.defaultBits;
                return TimePickerKt.w((Modifier) primary, size, (BinaryLambda) this.secondary, changed, defaults, composer, flag);
            }
            // Only the two constructors set variant, to 0 or 1, so this branch serves variant 1.
            default: {
                Composer composer = (Composer) p1;
                int flag = ((Integer) p2).intValue();
                int changed = this.changedBits;
                int defaults = this.defaultBits;
                return AiShopScreenKt.recomposeTextItem((String) primary, (String) secondary, size, changed, defaults, composer, flag);
            }
        }
    }
}
