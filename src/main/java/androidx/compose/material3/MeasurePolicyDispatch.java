/*
 * Holds no state apart from its variant. invoke casts its three Object arguments to MeasureScope,
 * Measurable and Constraints, passes them to a BadgeKt helper for variant 0 or a SliderDefaults
 * helper for any other value, and returns that result.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import functions.TernaryLambda;

/** Measures a badge (variant 0) or a slider part (any other variant). */
public final class MeasurePolicyDispatch implements TernaryLambda {
   public final int variant;

   public MeasurePolicyDispatch(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object scopeObject, Object measurableObject, Object constraintsObject) {
      int variant = this.variant;
      MeasureScope scope = (MeasureScope)scopeObject;
      Measurable measurable = (Measurable)measurableObject;
      // All three casts happen before the switch, so mismatched arguments throw ClassCastException
      // whichever variant is set.
      Constraints constraints = (Constraints)constraintsObject;
      switch (variant) {
         case 0:
            return BadgeKt.c(scope, measurable, constraints);
         default:
            return SliderDefaults.b(scope, measurable, constraints);
      }
   }
}
