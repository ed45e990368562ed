/*
 * Captures one subject value, two longs and two int flag words. invoke forwards them, with the
 * supplied Composer and int, either to ProgressIndicatorKt.A or to
 * AiShopDetailScreenKt.coloredLabel, depending on elm.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beldalia.tooclechat.ui.AiShopDetailScreenKt;

import functions.BinaryLambda;

public final class h3_2 implements BinaryLambda {
    // A Modifier for the progress indicator, a String for the label.
    public final Object subject;
    /**
     * firstColor and secondColor are passed in this same order to both targets.
     */
    public final long firstColor;
    public final long secondColor;
    public final int changed;
    public final int defaults;
    // Selects which function invoke forwards to.
    public final int elm;

    /**
     * Nothing here checks that subject matches kind: a String with kind 0, or a Modifier with any
     * non-zero kind, throws ClassCastException only once invoke runs.
     */
    public h3_2(Object obj, long j, long j2, int changed, int defaults, int kind) {
        this.elm = kind;
        this.subject = obj;
        this.firstColor = j;
        this.secondColor = j2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (this.elm) {
            case 0:
                return ProgressIndicatorKt.A((Modifier) this.subject, this.firstColor, this.secondColor, this.changed, this.defaults, (Composer) obj, intValue);
            default:
                return AiShopDetailScreenKt.coloredLabel((String) this.subject, this.firstColor, this.secondColor, this.changed, this.defaults, (Composer) obj, intValue);
        }
    }
}
