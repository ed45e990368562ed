/*
 * Captures two values and applies them to a DiscoverViewModel.Message passed to invoke(). The
 * selector decides which static method runs and how payload and extra are cast.
 */
package com.beldalia.tooclechat.viewmodel;

import com.beldalia.tooclechat.repository.DiscoverSearchResult;

import java.util.Map;

import x6.c_2;

/** Transforms a discover message with two captured values, chosen by the selector. */
public final class DiscoverMessageHandler implements c_2 {
   public final int selector;
   public final Object extra;
   public final Object payload;

   /**
    * The constructor takes payload before extra and checks neither. A wrong type surfaces only as
    * a ClassCastException when invoke() runs, while null values pass the casts unchanged.
    */
   public DiscoverMessageHandler(Object payload, Object extra, int selector) {
      this.selector = selector;
      this.payload = payload;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object message) {
      // Case 0 expects a DiscoverSearchResult and a Map, case 1 two Strings, and the default a
      // SearchBlock and a Map.
      switch(this.selector) {
      case 0:
         return DiscoverViewModel$fetchProducts$2.applyResultMessage((DiscoverSearchResult)this.payload, (Map)this.extra, (DiscoverViewModel.Message)message);
      case 1:
         return DiscoverViewModel.toggleFilterMessage((String)this.payload, (String)this.extra, (DiscoverViewModel.Message)message);
      default:
         return DiscoverViewModel.fetchProductsMessage((DiscoverViewModel.SearchBlock)this.payload, (Map)this.extra, (DiscoverViewModel.Message)message);
      }
   }
}
