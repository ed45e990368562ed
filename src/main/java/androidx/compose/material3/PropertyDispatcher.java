/*
 * Collects thirty one-argument bodies behind one UnaryLambda, picked by the variant stored at
 * construction. Most cases cast the argument to SemanticsPropertyReceiver. Cases 1, 10 and 23 take
 * a Placeable.PlacementScope, case 28 takes a RulerScope, and case 0 and the default take a List.
 * invoke does no checking of its own, so the variant and the argument's runtime type must match or
 * the cast throws ClassCastException. Each case returns its target's result unchanged.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RulerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.List;

import functions.UnaryLambda;

/** One-argument lambda whose body (semantics, placement, restoring) is chosen by the variant. */
public final class PropertyDispatcher implements UnaryLambda {
   /**
    * Numbers 0 through 28 map to their own cases; 29 and every other value, negatives included,
    * fall through to the default List branch.
    */
   public final int variant;

   public PropertyDispatcher(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.variant) {
         case 0:
            // Case 0 and the default are the only List cases, and each passes the list to a
            // different class's helper.
            return AppBarOverflowStateImpl.b((List)argument);
         case 1:
            return CenteredContentMeasurePolicy.b((Placeable.PlacementScope)argument);
         case 2:
            return DateInputKt$DateInputContent$3.a((SemanticsPropertyReceiver)argument);
         case 3:
            return DatePickerKt$Day$2.a((SemanticsPropertyReceiver)argument);
         case 4:
            return DatePickerKt$HorizontalMonthsList$1.a((SemanticsPropertyReceiver)argument);
         case 5:
            return DatePickerKt$Year$2.a((SemanticsPropertyReceiver)argument);
         case 6:
            return DateRangeInputKt$DateRangeInputContent$2$3.a((SemanticsPropertyReceiver)argument);
         case 7:
            return DateRangeInputKt$DateRangeInputContent$2$6.a((SemanticsPropertyReceiver)argument);
         case 8:
            return DateRangePickerKt$VerticalMonthsList$1.a((SemanticsPropertyReceiver)argument);
         case 9:
            return DefaultNavigationRailOverride$NavigationRail$1.a((SemanticsPropertyReceiver)argument);
         case 10:
            return EqualWeightContentMeasurePolicy.a((Placeable.PlacementScope)argument);
         case 11:
            return FloatingActionButtonKt$ExtendedFloatingActionButton$3$1$1.a((SemanticsPropertyReceiver)argument);
         case 12:
            // Case 12 calls d rather than a on its holder. Neighbouring cases are told apart by
            // the variant, not by the method name.
            return FloatingActionButtonKt$ExtendedFloatingActionButton$5.d((SemanticsPropertyReceiver)argument);
         case 13:
            return ModalBottomSheetKt$ModalBottomSheet$4.a((SemanticsPropertyReceiver)argument);
         case 14:
            return ModalBottomSheet_androidKt$ModalBottomSheetDialog$dialog$1$1$1.a((SemanticsPropertyReceiver)argument);
         case 15:
            return NavigationBarKt$NavigationBarItem$styledIcon$1.a((SemanticsPropertyReceiver)argument);
         case 16:
            return NavigationRailKt$NavigationRailItem$styledIcon$1.a((SemanticsPropertyReceiver)argument);
         case 17:
            return OutlinedTextFieldKt$OutlinedTextField$1.a((SemanticsPropertyReceiver)argument);
         case 18:
            return OutlinedTextFieldKt$OutlinedTextField$3.a((SemanticsPropertyReceiver)argument);
         case 19:
            return OutlinedTextFieldKt$OutlinedTextField$5.a((SemanticsPropertyReceiver)argument);
         case 20:
            return SecureTextFieldKt$OutlinedSecureTextField$1.a((SemanticsPropertyReceiver)argument);
         case 21:
            return SurfaceKt$Surface$1.a((SemanticsPropertyReceiver)argument);
         case 22:
            return TimePickerKt$ClockFace$1.a((SemanticsPropertyReceiver)argument);
         case 23:
            return VisibleModifier.a((Placeable.PlacementScope)argument);
         case 24:
            return WideNavigationRailKt$WideNavigationRailLayout$1.a((SemanticsPropertyReceiver)argument);
         case 25:
            return WideNavigationRail_androidKt$ModalWideNavigationRailDialog$dialog$1$1$1.a((SemanticsPropertyReceiver)argument);
         case 26:
            // Cases 26 and 27 call two different AppBarKt methods with the same argument type, so
            // their numbers must not be swapped.
            return AppBarKt.E((SemanticsPropertyReceiver)argument);
         case 27:
            return AppBarKt.v((SemanticsPropertyReceiver)argument);
         case 28:
            // This is the only RulerScope case; any other scope fails the cast here.
            return BadgeKt.e((RulerScope)argument);
         default:
            // Reached by 29 and by any unexpected variant, and in both cases the argument must be
            // a List.
            return BottomAppBarState.Companion.b((List)argument);
      }
   }
}
