/*
 * Selects among ten no-argument calls by the variant stored at construction and returns the chosen
 * call's result. No value is cached, so every invoke calls the target again.
 */
package androidx.compose.material3;

import functions.NullaryLambda;

/** Supplies one of several default values, chosen by the variant. */
public final class DefaultsProvider implements NullaryLambda {
   public final int variant;

   public DefaultsProvider(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      // Variants 0 to 8 have their own cases; 9 and any other number, negatives included, reach
      // the default.
      switch (this.variant) {
         case 0:
            return SurfaceKt.a();
         case 1:
            return TextKt.c();
         case 2:
            return TopAppBarDefaults.d();
         case 3:
            return TopAppBarDefaults.a();
         case 4:
            return TopAppBarDefaults.c();
         case 5:
            return TopAppBarDefaults.b();
         case 6:
            return TypographyKt.a();
         case 7:
            return WideNavigationRailKt.f();
         case 8:
            return WideNavigationRailKt.b();
         default:
            return WideNavigationRail_androidKt.c();
      }
   }
}
