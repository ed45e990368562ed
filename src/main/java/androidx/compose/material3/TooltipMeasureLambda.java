/*
 * Captures a TooltipScope and, when invoked with a MeasureScope, passes both to one of two
 * TooltipKt helpers. Variant 0 picks the first helper and every other value picks the second.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.MeasureScope;

import functions.UnaryLambda;

/** Computes a tooltip value within a measure scope, with the computation chosen by the variant. */
public final class TooltipMeasureLambda implements UnaryLambda {
   public final TooltipScope tooltipScope;
   public final int variant;

   public TooltipMeasureLambda(TooltipScope tooltipScope, int variant) {
      this.variant = variant;
      this.tooltipScope = tooltipScope;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.variant) {
         case 0:
            // An argument that is not a MeasureScope fails the cast with ClassCastException.
            return TooltipKt.e(this.tooltipScope, (MeasureScope)argument);
         default:
            return TooltipKt.b(this.tooltipScope, (MeasureScope)argument);
      }
   }
}
