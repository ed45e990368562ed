/*
 * Holds six loosely typed captured objects plus an int and forwards them on a two-argument invoke
 * to one of four targets chosen by a: BottomSheetScaffoldKt.f, TimePickerKt.h,
 * WideNavigationRail_androidKt.a or ComposableLambdaImpl.g. Each branch casts the stored objects
 * to the types its target expects, so the variant given at construction must match what was
 * stored; otherwise a ClassCastException is thrown when invoke runs. The second constructor fixes
 * the variant at 2 and lays the rail arguments into the slots that branch reads.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;

import x6.c_2;
import x6.e_2;

public final class O_2 implements e_2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final int b;

    /**
     * In this general constructor, first to sixth land in c through h in order, and every branch
     * except 2 reads them back in that same order.
     */
    public O_2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int flags, int variant) {
        this.a = variant;
        this.c = first;
        this.d = second;
        this.e = third;
        this.f = fourth;
        this.g = fifth;
        this.h = sixth;
        this.b = flags;
    }

    /**
     * Stores firstAction in g and content in c because branch 2 reads g first and c last. Traced
     * through, the call receives firstAction, properties, callback, secondAction,
     * predictiveBackState, content and then flags, which matches this constructor's parameter
     * order.
     */
    public O_2(x6.a_2 firstAction, ModalWideNavigationRailProperties properties, c_2 callback, x6.a_2 secondAction, RailPredictiveBackState predictiveBackState, e_2 content, int flags) {
        this.a = 2;
        this.g = firstAction;
        this.d = properties;
        this.e = callback;
        this.f = secondAction;
        this.h = predictiveBackState;
        this.c = content;
        this.b = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) composerObject;
                // Unboxing throws NullPointerException if flagsObject is null, and a value that is
                // not an Integer fails the cast.
                int intValue = (Integer) flagsObject;
                SheetState sheetState = (SheetState) this.h;
                int flags = this.b;
                return BottomSheetScaffoldKt.f((e_2) this.c, (e_2) this.d, (e_2) this.e, (e_2) this.f, (x6.a_2) this.g, sheetState, flags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) composerObject;
                int intValue2 = (Integer) flagsObject;
                Shape shape = (Shape) this.h;
                int flags2 = this.b;
                return TimePickerKt.h((Modifier) this.c, (TimePickerState) this.d, (TimePickerColors) this.e, (MeasurePolicy) this.f, (Shape) this.g, shape, flags2, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) composerObject;
                int intValue3 = (Integer) flagsObject;
                e_2 content = (e_2) this.c;
                int flags3 = this.b;
                return WideNavigationRail_androidKt.a((x6.a_2) this.g, (ModalWideNavigationRailProperties) this.d, (c_2) this.e, (x6.a_2) this.f, (RailPredictiveBackState) this.h, content, flags3, composer3, intValue3);
            // Every variant other than 0, 1 and 2 ends here. The five objects after the instance
            // in c go to ComposableLambdaImpl.g without any cast.
            default:
                Composer composer4 = (Composer) composerObject;
                int intValue4 = (Integer) flagsObject;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.c;
                Object last = this.h;
                int flags4 = this.b;
                return ComposableLambdaImpl.g(composableLambdaImpl, this.d, this.e, this.f, this.g, last, flags4, composer4, intValue4);
        }
    }
}
