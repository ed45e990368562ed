/*
 * Reruns one of three screens that take only a Modifier, an action and two integers, plus the
 * Composer and int passed to invoke. Variant 0 shows the no-active-shop guide, 1 the language
 * config guide, and any other value the token error screen from MessageViewKt.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import x6.a_2;
import x6.e_2;

public final class MessageContentLambda implements e_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final Modifier modifier;

  public final a_2 action;

  public final int changed;

  public final int defaults;

  /**
   * Argument order is modifier, action, changed, defaults, variant; for example (m, a, 0, 1, 2)
   * stores defaults 1 and routes to tokenErrorScreenScope.
   */
  public MessageContentLambda(Modifier modifier, a_2 action, int i, int i2, int i3) {
    this.variant = i3;
    this.modifier = modifier;
    this.action = action;
    this.changed = i;
    this.defaults = i2;
  }

  @Override()
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0: {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return AiShopLangConfigScreenKt.noActiveShopGuideRefresh(this.modifier, this.action, this.changed,
            this.defaults, composer, intValue);
      }
      case 1: {
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        return AiShopLangConfigScreenKt.langConfigGuideRefresh(this.modifier, this.action, this.changed,
            this.defaults, composer2, intValue2);
      }
      default: {
        Composer composer3 = (Composer) obj;
        int intValue3 = ((Integer) obj2).intValue();
        return MessageViewKt.tokenErrorScreenScope(this.modifier, this.action, this.changed, this.defaults,
            composer3, intValue3);
      }
    }
  }
}
