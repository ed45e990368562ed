/*
 * Packs a Modifier, two actions and two integers so that a later call with a Composer and an int
 * can rerun one of two ChatKt functions. The constructor chosen fixes which one: the
 * Modifier-first constructor leads to loginDialogRecompose, and the action-first one leads to
 * attachPanel. Both targets receive the stored values in the same order, followed by the Composer
 * and the unboxed int.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import x6.a_2;
import x6.e_2;

public final class ChatPanelLambda implements e_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final Modifier modifier;

  public final a_2 firstAction;

  public final a_2 secondAction;

  public final int changed;

  public final int defaults;

  public ChatPanelLambda(Modifier modifier, a_2 firstAction, a_2 secondAction, int changed, int defaults) {
    this.variant = 1;
    this.modifier = modifier;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.changed = changed;
    this.defaults = defaults;
  }

  public ChatPanelLambda(a_2 firstAction, a_2 secondAction, Modifier modifier, int changed, int defaults) {
    this.variant = 0;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.modifier = modifier;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override()
  public final Object invoke(Object obj, Object obj2) {
    switch (variant) {
      case 0: {
        Composer composer = (Composer) obj;
        // obj2 must be a non-null Integer; unboxing null throws NullPointerException.
        int intValue = ((Integer) obj2).intValue();
        return ChatKt.attachPanel(modifier, firstAction, secondAction, changed, defaults, composer, intValue);
      }
      default: {
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        return ChatKt.loginDialogRecompose(modifier, firstAction, secondAction, changed, defaults, composer2,
            intValue2);
      }
    }
  }
}
