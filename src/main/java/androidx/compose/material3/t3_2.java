/*
 * Wraps one of two deferred two-argument calls. Variant 0 runs with a SubcomposeMeasureScope and
 * Constraints and passes them to ScaffoldKt.e. Variant 1 runs with a Composer and an Integer and
 * passes them to ComposableLambdaImpl.c. Both constructors fill the same seven Object slots with
 * different types, and invoke casts each slot back to the type its constructor stored; changedBits
 * is forwarded unchanged in both cases.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import functions.BinaryLambda;

public final class t3_2 implements BinaryLambda {

    // Selects which lambda body invoke runs.
    public final int variant;

    public final int changedBits;
    public final Object senary;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    public final Object septenary;

    /**
     * senary must hold the _ScaffoldLayout$contentPadding$1$1 instance, because invoke casts it to
     * that type and passes it just before septenary.
     */
    public t3_2(WindowInsets primary, BinaryLambda secondary, BinaryLambda tertiary, BinaryLambda quaternary, int changedBits, BinaryLambda quinary, _ScaffoldLayout$contentPadding$1$1 senary, BinaryLambda septenary) {
        this.variant = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.changedBits = changedBits;
        this.quinary = quinary;
        this.senary = senary;
        this.septenary = septenary;
    }

    /**
     * The parameters arrive as quinary, septenary, senary, and invoke forwards them in that same
     * order. secondary through senary reach ComposableLambdaImpl.c uncast, as plain Objects.
     */
    public t3_2(ComposableLambdaImpl primary, Object secondary, Object tertiary, Object quaternary, Object quinary, Object septenary, Object senary, int changedBits) {
        this.variant = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.septenary = septenary;
        this.senary = senary;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                SubcomposeMeasureScope scope = (SubcomposeMeasureScope) p1;
                Constraints constraints = (Constraints) p2;
                _ScaffoldLayout$contentPadding$1$1 contentPadding = (_ScaffoldLayout$contentPadding$1$1) this.senary;
                BinaryLambda septenarySlot = (BinaryLambda) this.septenary;
                // The call-time scope and constraints go last, after all the stored values and
                // changedBits.
                return ScaffoldKt.e((WindowInsets) this.primary, (BinaryLambda) this.secondary, (BinaryLambda) this.tertiary, (BinaryLambda) this.quaternary, this.changedBits, (BinaryLambda) this.quinary, contentPadding, septenarySlot, scope, constraints);
            }
            default: {
                Composer composer = (Composer) p1;
                int flag = ((Integer) p2).intValue();
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.primary;
                Object senaryArg = this.senary;
                int changed = this.changedBits;
                // The call-time composer and int are appended after changedBits. A null p2 throws
                // NullPointerException on unboxing before this call is made.
                return ComposableLambdaImpl.c(lambda, this.secondary, this.tertiary, this.quaternary, this.quinary, this.septenary, senaryArg, changed, composer, flag);
            }
        }
    }
}
