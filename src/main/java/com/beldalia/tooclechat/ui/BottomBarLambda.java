/*
 * Reruns either the chat indicator or a bottom bar item from two stored integers, one object
 * argument and a flags value, plus the Composer and int passed to invoke. The constructor used
 * decides the variant, and with it the type held in argument.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beldalia.tooclechat.widget.CustomBottomBarKt;

import x6.a_2;
import x6.e_2;

public final class BottomBarLambda implements e_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final int value;

  /**
   * Holds a Modifier when variant is 1 and an action when variant is 0. invoke casts it by
   * variant, and the two stay consistent because each constructor sets both.
   */
  public final Object argument;

  public final int extraValue;

  public final int changedFlags;

  public BottomBarLambda(int value, int extraValue, int changedFlags, Modifier modifier) {
    this.variant = 1;
    this.value = value;
    this.argument = modifier;
    this.extraValue = extraValue;
    this.changedFlags = changedFlags;
  }

  public BottomBarLambda(int value, int extraValue, a_2 action, int changedFlags) {
    this.variant = 0;
    this.value = value;
    this.extraValue = extraValue;
    this.argument = action;
    this.changedFlags = changedFlags;
  }

  @Override()
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0: {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return ChatKt.chatIndicatorRecompose(this.value, this.extraValue, (a_2) this.argument, this.changedFlags,
            composer, intValue);
      }
      default: {
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        return CustomBottomBarKt.bottomBarItemRecompose(this.value, (Modifier) this.argument, this.extraValue,
            this.changedFlags, composer2, intValue2);
      }
    }
  }
}
