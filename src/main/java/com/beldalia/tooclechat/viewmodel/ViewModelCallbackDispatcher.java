/*
 * Routes a single argument to one of six static callbacks. It holds no captured state, so
 * instances differ only by selector.
 */
package com.beldalia.tooclechat.viewmodel;

import kotlinx.serialization.json.JsonBuilder;

import x6.c_2;

/** Applies one of several single-argument callbacks, chosen by the selector. */
public final class ViewModelCallbackDispatcher implements c_2 {
   public final int selector;

   public ViewModelCallbackDispatcher(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke(Object arg) {
      // The argument's expected type depends on the case: a Message for 0, 1 and 4, a String for
      // 2, a BaseViewEvent for 3, and otherwise a JsonBuilder.
      switch(this.selector) {
      case 0:
         return DiscoverViewModel$fetchProducts$2.clearResultMessage((DiscoverViewModel.Message)arg);
      case 1:
         return DiscoverViewModel$send$1.markFailed((DiscoverViewModel.Message)arg);
      case 2:
         return RegisterViewModel$register$1.consumeString((String)arg);
      case 3:
         return BaseViewModel.onUndeliveredEvent((BaseViewEvent)arg);
      case 4:
         return DiscoverViewModel.clearFilterMessage((DiscoverViewModel.Message)arg);
      // Selector 5 and any unlisted value, such as 9, reach configureListJson.
      default:
         return MessageViewModel.configureListJson((JsonBuilder)arg);
      }
   }
}
