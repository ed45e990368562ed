/*
 * Applies the captured query string to a DiscoverViewModel.Message, choosing between two static
 * methods by the selector.
 */
package com.beldalia.tooclechat.viewmodel;

import x6.c_2;

/** Applies the captured query text to a discover message, chosen by the selector. */
public final class DiscoverSendHandler implements c_2 {
   public final int selector;
   public final String query;

   public DiscoverSendHandler(String query, int selector) {
      this.selector = selector;
      this.query = query;
   }

   @Override
   public final Object invoke(Object message) {
      switch(this.selector) {
      case 0:
         return DiscoverViewModel$send$1.setMessageText(this.query, (DiscoverViewModel.Message)message);
      // Every selector except 0 goes to applyStreamTextMessage. The query is passed unchanged,
      // even when null.
      default:
         return DiscoverViewModel$send$1$result$1.applyStreamTextMessage(this.query, (DiscoverViewModel.Message)message);
      }
   }
}
