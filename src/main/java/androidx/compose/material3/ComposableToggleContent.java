/*
 * Holds the arguments of one composable call so it can be replayed later as a lambda taking a
 * Composer and an Integer. The first constructor stores icon toggle button arguments and sets
 * variant 0, and the second stores wide navigation rail arguments and sets variant 1. Several
 * Object fields are shared slots whose runtime type depends on which constructor ran. invoke casts
 * them back by variant and forwards them, with the stored changed value and its own arguments, to
 * IconButtonKt or WideNavigationRailKt.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import functions.BinaryLambda;
import functions.UnaryLambda;

/**
 * Recomposes either an icon toggle button (variant 0) or a wide navigation rail (variant 1);
 * the Object fields hold the arguments of whichever variant was constructed.
 */
public final class ComposableToggleContent implements BinaryLambda {
   /**
    * Read as checked in variant 0 and passed as the first rail flag in variant 1.
    */
   public final boolean firstFlag;
   public final Modifier modifier;
   public final boolean secondFlag;
   public final Shape shape;
   /**
    * Holds the UnaryLambda change handler in variant 0 and the WideNavigationRailColors in variant
    * 1.
    */
   public final Object handlerOrColors;
   /**
    * Holds the MutableInteractionSource in variant 0 and the rail's final BinaryLambda content in
    * variant 1.
    */
   public final Object sourceOrContent;
   /**
    * Holds a BorderStroke in variant 0 and an Arrangement.Vertical in variant 1.
    */
   public final Object borderOrArrangement;
   /**
    * Holds IconToggleButtonColors in variant 0 and WindowInsets in variant 1.
    */
   public final Object colorsOrInsets;
   /**
    * Holds the content lambda in variant 0. In variant 1 it holds the slot lambda passed before
    * the window insets, while the final content is kept in sourceOrContent.
    */
   public final BinaryLambda slotContent;
   public final int changed;
   public final int variant;

   /**
    * Colors come before border and interaction source here, which matches the IconButtonKt call
    * order rather than the field order.
    */
   public ComposableToggleContent(boolean firstFlag, UnaryLambda onChange, Modifier modifier, boolean secondFlag, Shape shape, IconToggleButtonColors colors, BorderStroke border, MutableInteractionSource interactionSource, BinaryLambda content, int changed) {
      super();
      this.variant = 0;
      this.firstFlag = firstFlag;
      this.handlerOrColors = onChange;
      this.modifier = modifier;
      this.secondFlag = secondFlag;
      this.shape = shape;
      this.colorsOrInsets = colors;
      this.borderOrArrangement = border;
      this.sourceOrContent = interactionSource;
      this.slotContent = content;
      this.changed = changed;
   }

   /**
    * Two BinaryLambda parameters arrive here: slotContent is stored in slotContent and content in
    * sourceOrContent. invoke passes them back in that same order, so swapping the assignments
    * would swap which lambda reaches each parameter.
    */
   public ComposableToggleContent(Modifier modifier, boolean firstFlag, boolean secondFlag, WideNavigationRailColors colors, Shape shape, BinaryLambda slotContent, WindowInsets windowInsets, Arrangement.Vertical arrangement, BinaryLambda content, int changed) {
      super();
      this.variant = 1;
      this.modifier = modifier;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.handlerOrColors = colors;
      this.shape = shape;
      this.slotContent = slotContent;
      this.colorsOrInsets = windowInsets;
      this.borderOrArrangement = arrangement;
      this.sourceOrContent = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)composerObject;
            int intValue = (Integer)flagsObject;
            boolean checked = this.firstFlag;
            UnaryLambda onChange = (UnaryLambda)this.handlerOrColors;
            Modifier modifier = this.modifier;
            boolean enabled = this.secondFlag;
            Shape shape = this.shape;
            IconToggleButtonColors colors = (IconToggleButtonColors)this.colorsOrInsets;
            BorderStroke border = (BorderStroke)this.borderOrArrangement;
            MutableInteractionSource interactionSource = (MutableInteractionSource)this.sourceOrContent;
            BinaryLambda content = this.slotContent;
            int changed = this.changed;
            return IconButtonKt.r(checked, onChange, modifier, enabled, shape, colors, border, interactionSource, content, changed, composer, intValue);
         }
         default: {
            Composer composer = (Composer)composerObject;
            int intValue = (Integer)flagsObject;
            // The final content lambda is read from sourceOrContent, not slotContent, because the
            // variant 1 constructor stored it there.
            BinaryLambda content = (BinaryLambda)this.sourceOrContent;
            int changed = this.changed;
            return WideNavigationRailKt.c(this.modifier, this.firstFlag, this.secondFlag, (WideNavigationRailColors)this.handlerOrColors, this.shape, this.slotContent, (WindowInsets)this.colorsOrInsets, (Arrangement.Vertical)this.borderOrArrangement, content, changed, composer, intValue);
         }
      }
   }
}
