/*
 * Invoked with a MeasureScope, a Measurable and Constraints, it forwards them with the captured
 * object to EnterAlwaysSearchBarScrollBehavior.d for tag 0, or to AppBarKt.b for any other tag.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class m1_2 implements Function3 {
    // Selects which function invoke() forwards to.
    public final int a;
    public final Object b;

    public m1_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.a;
        // All three arguments are cast before the switch, so a wrong argument type fails the same
        // way for every tag, while b is cast only inside its branch.
        MeasureScope measureScope = (MeasureScope) obj;
        Measurable measurable = (Measurable) obj2;
        Constraints constraints = (Constraints) obj3;
        switch (i) {
            case 0:
                return EnterAlwaysSearchBarScrollBehavior.d((EnterAlwaysSearchBarScrollBehavior) this.b, measureScope, measurable, constraints);
            default:
                return AppBarKt.b((BottomAppBarScrollBehavior) this.b, measureScope, measurable, constraints);
        }
    }
}
