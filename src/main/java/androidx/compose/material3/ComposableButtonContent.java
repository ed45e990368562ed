/*
 * Holds the arguments of one composable call so it can be replayed as a lambda taking a Composer
 * and an Integer. Two constructors fill the same fields for different targets: the first stores
 * icon button arguments and sets variant 0, and the second stores tooltip arguments and sets
 * variant 1. invoke reads the variant, casts the shared Object fields back to the types that
 * constructor stored, and forwards them with the composer and the integer argument.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlinx.coroutines.CoroutineScope;

import functions.BinaryLambda;
import functions.NullaryLambda;

/**
 * Recomposes either an icon button (variant 0) or a basic tooltip (variant 1);
 * the Object fields hold the arguments of whichever variant was constructed.
 */
public final class ComposableButtonContent implements BinaryLambda {
   /**
    * Shared slot holding a Modifier in variant 0 and a PopupPositionProvider in variant 1. The
    * fields second, third and fourth are reused the same way: Shape, IconButtonColors and
    * MutableInteractionSource against TooltipState, CoroutineScope and MutableState.
    */
   public final Object first;
   public final boolean flag;
   public final NullaryLambda callback;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final BinaryLambda content;
   /**
    * Forwarded unchanged next to the integer passed to invoke, so each replay passes both values.
    */
   public final int changed;
   /**
    * Set only by the constructors, never taken from a parameter, so it always matches the field
    * layout written by the same constructor.
    */
   public final int variant;

   public ComposableButtonContent(Modifier modifier, NullaryLambda callback, boolean flag, Shape shape, IconButtonColors colors, MutableInteractionSource interactionSource, BinaryLambda content, int changed) {
      super();
      this.variant = 0;
      this.first = modifier;
      this.callback = callback;
      this.flag = flag;
      this.second = shape;
      this.third = colors;
      this.fourth = interactionSource;
      this.content = content;
      this.changed = changed;
   }

   public ComposableButtonContent(PopupPositionProvider positionProvider, TooltipState tooltipState, NullaryLambda callback, CoroutineScope coroutineScope, boolean flag, MutableState mutableState, BinaryLambda content, int changed) {
      super();
      this.variant = 1;
      this.first = positionProvider;
      this.second = tooltipState;
      this.callback = callback;
      this.third = coroutineScope;
      this.flag = flag;
      this.fourth = mutableState;
      this.content = content;
      this.changed = changed;
   }

   /**
    * Each branch casts the Object fields back by variant, and only the matching constructor sets
    * that variant, so the casts line up.
    */
   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)composerObject;
            // Unboxing throws NullPointerException for a null second argument and
            // ClassCastException for a non-Integer one.
            int intValue = (Integer)flagsObject;
            BinaryLambda content = this.content;
            int changed = this.changed;
            return IconButtonKt.e((Modifier)this.first, this.callback, this.flag, (Shape)this.second, (IconButtonColors)this.third, (MutableInteractionSource)this.fourth, content, changed, composer, intValue);
         }
         default: {
            Composer composer = (Composer)composerObject;
            int intValue = (Integer)flagsObject;
            BinaryLambda content = this.content;
            int changed = this.changed;
            return BasicTooltipKt.b((PopupPositionProvider)this.first, (TooltipState)this.second, this.callback, (CoroutineScope)this.third, this.flag, (MutableState)this.fourth, content, changed, composer, intValue);
         }
      }
   }
}
