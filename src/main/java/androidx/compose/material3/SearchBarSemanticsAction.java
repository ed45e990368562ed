/*
 * Adapts a semantics block that needs two strings and a flag to the one-argument UnaryLambda
 * shape. The constructor captures the strings and the flag, and invoke casts its argument to
 * SemanticsPropertyReceiver and forwards everything to one of two SearchBarDefaults helpers.
 */
package androidx.compose.material3;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import functions.UnaryLambda;

/** Applies one of two search bar semantics blocks, chosen by the variant. */
public final class SearchBarSemanticsAction implements UnaryLambda {
   public final String primaryText;
   public final boolean toggled;
   public final String secondaryText;
   public final int variant;

   /**
    * The parameter order differs from the field order, with secondaryText before variant and
    * toggled last, so callers must follow this signature rather than the field list.
    */
   public SearchBarSemanticsAction(String primaryText, String secondaryText, int variant, boolean toggled) {
      this.variant = variant;
      this.primaryText = primaryText;
      this.toggled = toggled;
      this.secondaryText = secondaryText;
   }

   @Override
   public final Object invoke(Object argument) {
      int variant = this.variant;
      // The cast comes before the switch, so a non-receiver argument throws ClassCastException
      // whichever variant is set.
      SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)argument;
      switch (variant) {
         case 0:
            return SearchBarDefaults.c(this.primaryText, this.toggled, this.secondaryText, receiver);
         default:
            return SearchBarDefaults.g(this.primaryText, this.toggled, this.secondaryText, receiver);
      }
   }
}
