/*
 * Holds every argument of a rich tooltip call, including three integers named changed, changed1
 * and defaults, and replays them as a lambda taking a Composer and an Integer. A single
 * constructor takes the variant as its last parameter, so the same fields serve both targets.
 * invoke forwards all fields in constructor order, then the composer and the unboxed Integer, to
 * TooltipKt.c for variant 0 or Tooltip_androidKt.c for any other value.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import functions.BinaryLambda;

/** Recomposes a rich tooltip, through the common (variant 0) or the Android entry point. */
public final class RichTooltipComposable implements BinaryLambda {
   public final TooltipScope tooltipScope;
   public final Modifier modifier;
   public final BinaryLambda firstContent;
   public final BinaryLambda secondContent;
   /**
    * Passed through untouched; invoke gives it to the target in the position after secondContent.
    */
   public final long packedValue;
   public final float firstDimension;
   public final Shape shape;
   public final RichTooltipColors colors;
   public final float secondDimension;
   public final float thirdDimension;
   public final BinaryLambda lastContent;
   /**
    * changed, changed1 and defaults are forwarded in this order after lastContent. All three are
    * int, so reordering them here or at construction shifts the values without any compile error.
    */
   public final int changed;
   public final int changed1;
   public final int defaults;
   public final int variant;

   /**
    * Takes fifteen parameters with the variant last. The three ints before it are easy to
    * transpose because the compiler cannot tell them apart.
    */
   public RichTooltipComposable(TooltipScope tooltipScope, Modifier modifier, BinaryLambda firstContent, BinaryLambda secondContent, long packedValue, float firstDimension, Shape shape, RichTooltipColors colors, float secondDimension, float thirdDimension, BinaryLambda lastContent, int changed, int changed1, int defaults, int variant) {
      this.variant = variant;
      this.tooltipScope = tooltipScope;
      this.modifier = modifier;
      this.firstContent = firstContent;
      this.secondContent = secondContent;
      this.packedValue = packedValue;
      this.firstDimension = firstDimension;
      this.shape = shape;
      this.colors = colors;
      this.secondDimension = secondDimension;
      this.thirdDimension = thirdDimension;
      this.lastContent = lastContent;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      int variant = this.variant;
      // The Composer is cast once before the switch, while each branch unboxes its own Integer.
      Composer composer = (Composer)composerObject;
      switch (variant) {
         case 0: {
            // A null second argument throws NullPointerException when unboxed.
            int intValue = (Integer)flagsObject;
            int changed1 = this.changed1;
            int defaults = this.defaults;
            return TooltipKt.c(this.tooltipScope, this.modifier, this.firstContent, this.secondContent, this.packedValue, this.firstDimension, this.shape, this.colors, this.secondDimension, this.thirdDimension, this.lastContent, this.changed, changed1, defaults, composer, intValue);
         }
         default: {
            int intValue = (Integer)flagsObject;
            int changed1 = this.changed1;
            int defaults = this.defaults;
            return Tooltip_androidKt.c(this.tooltipScope, this.modifier, this.firstContent, this.secondContent, this.packedValue, this.firstDimension, this.shape, this.colors, this.secondDimension, this.thirdDimension, this.lastContent, this.changed, changed1, defaults, composer, intValue);
         }
      }
   }
}
