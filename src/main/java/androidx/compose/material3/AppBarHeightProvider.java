/*
 * Holds three floats and defers an AppBarKt computation until invoke. invoke passes the floats in
 * their stored order to one of two static helpers, chosen by the variant, and returns that
 * helper's result as is.
 */
package androidx.compose.material3;

import functions.NullaryLambda;

/** Computes an app bar value from three floats, with the computation chosen by the variant. */
public final class AppBarHeightProvider implements NullaryLambda {
   public final float firstValue;
   public final float secondValue;
   public final float thirdValue;
   public final int variant;

   /**
    * The variant sits between the second and third float, so new AppBarHeightProvider(a, b, 1, c)
    * stores c as thirdValue.
    */
   public AppBarHeightProvider(float firstValue, float secondValue, int variant, float thirdValue) {
      this.variant = variant;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            float third = this.thirdValue;
            return AppBarKt.m(this.firstValue, this.secondValue, third);
         default:
            float lastValue = this.thirdValue;
            return AppBarKt.w(this.firstValue, this.secondValue, lastValue);
      }
   }
}
