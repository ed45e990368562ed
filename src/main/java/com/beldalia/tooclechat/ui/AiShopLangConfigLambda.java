/*
 * Reruns one of two AiShopLangConfigScreenKt list functions from a stored Modifier, item list,
 * value map and two integers, followed by the Composer and int passed to invoke. Variant 0 calls
 * langHistoryListRecompose, and every other value calls langHistoryListRefresh with the same
 * arguments.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Map;

import x6.e_2;

public final class AiShopLangConfigLambda implements e_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final Modifier modifier;

  public final List items;

  public final Map values;

  public final int changed;

  public final int defaults;

  /**
   * The last parameter is the variant, and the two before it become changed and defaults in that
   * order; for example (m, list, map, 5, 0, 1) stores changed 5 and defaults 0, and routes to
   * langHistoryListRefresh.
   */
  public AiShopLangConfigLambda(Modifier modifier, List list, Map map, int i, int i2, int i3) {
    this.variant = i3;
    this.modifier = modifier;
    this.items = list;
    this.values = map;
    this.changed = i;
    this.defaults = i2;
  }

  @Override()
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0: {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return AiShopLangConfigScreenKt.langHistoryListRecompose(this.modifier, this.items, this.values, this.changed,
            this.defaults, composer, intValue);
      }
      default: {
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        return AiShopLangConfigScreenKt.langHistoryListRefresh(this.modifier, this.items, this.values, this.changed,
            this.defaults, composer2, intValue2);
      }
    }
  }
}
