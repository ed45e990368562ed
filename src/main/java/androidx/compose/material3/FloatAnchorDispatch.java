/*
 * Captures one float and applies it to whatever invoke receives. Variant 0 treats the argument as
 * the foundation DraggableAnchorsConfig, variant 1 as a GraphicsLayerScope, and any other variant
 * as the material3 internal DraggableAnchorsConfig. Each branch passes the float first, then the
 * cast argument.
 */
package androidx.compose.material3;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import functions.UnaryLambda;

/** Applies a float to anchors or a graphics layer, depending on the variant. */
public final class FloatAnchorDispatch implements UnaryLambda {
   public final float value;
   public final int variant;

   public FloatAnchorDispatch(float value, int variant) {
      this.variant = variant;
      this.value = value;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.variant) {
         case 0:
            float anchorValue = this.value;
            return NavigationDrawerKt$DismissibleNavigationDrawer$2$2$1.a(anchorValue, (DraggableAnchorsConfig)argument);
         case 1:
            return NavigationItemKt.a(this.value, (GraphicsLayerScope)argument);
         default:
            float railValue = this.value;
            // Two classes share the simple name DraggableAnchorsConfig, and the import refers to
            // the foundation one. This branch names the internal class in full, so a foundation
            // config passed here fails the cast.
            androidx.compose.material3.internal.DraggableAnchorsConfig config = (androidx.compose.material3.internal.DraggableAnchorsConfig)argument;
            return WideNavigationRailKt.d(railValue, config);
      }
   }
}
