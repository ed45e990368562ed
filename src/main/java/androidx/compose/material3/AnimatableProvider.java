/*
 * Captures one Animatable and passes it to one of two SearchBarKt helpers on each invoke; only
 * variant 0 picks the first. Nothing is cached, so every call reaches the helper again.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.Animatable;

import functions.NullaryLambda;

/** Reads a search bar value from the animatable, with the reading chosen by the variant. */
public final class AnimatableProvider implements NullaryLambda {
   public final Animatable animatable;
   public final int variant;

   public AnimatableProvider(Animatable animatable, int variant) {
      this.variant = variant;
      this.animatable = animatable;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return SearchBarKt.t(this.animatable);
         default:
            return SearchBarKt.d(this.animatable);
      }
   }
}
