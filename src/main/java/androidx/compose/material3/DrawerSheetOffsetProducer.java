/*
 * Wraps a DrawerState and a variant number as a FloatProducer, so the sheet value can be requested
 * later; each invoke passes the same stored DrawerState to one of two static helpers.
 */
package androidx.compose.material3;

import androidx.compose.material3.internal.FloatProducer;

/** Produces a drawer sheet value; variant 0 is the dismissible sheet, any other the modal sheet. */
public final class DrawerSheetOffsetProducer implements FloatProducer {
   public final DrawerState drawerState;
   public final int variant;

   public DrawerSheetOffsetProducer(DrawerState drawerState, int variant) {
      this.variant = variant;
      this.drawerState = drawerState;
   }

   @Override
   public final float invoke() {
      // Only 0 selects the first helper; every other value, negative ones included, takes the
      // default branch.
      switch (this.variant) {
         case 0:
            return NavigationDrawerKt$DismissibleDrawerSheet$2.a(this.drawerState);
         default:
            return NavigationDrawerKt$ModalDrawerSheet$2.a(this.drawerState);
      }
   }
}
