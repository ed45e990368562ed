/*
 * Reads one DiscoverViewModel value per invoke(): messages for selector 0, the sending flag for 1,
 * and the history list otherwise, always from the captured view model.
 */
package com.beldalia.tooclechat.viewmodel;

import x6.a_2;

/** Reads one of the view model's state values, chosen by the selector. */
public final class DiscoverViewModelAccessor implements a_2 {
   public final int selector;
   public final DiscoverViewModel viewModel;

   public DiscoverViewModelAccessor(DiscoverViewModel viewModel, int selector) {
      this.selector = selector;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.selector) {
      case 0:
         return DiscoverViewModel.messagesOf(this.viewModel);
      case 1:
         return DiscoverViewModel.isSendingOf(this.viewModel);
      // Selector 2, and any value other than 0 or 1, reads historyListOf.
      default:
         return DiscoverViewModel.historyListOf(this.viewModel);
      }
   }
}
