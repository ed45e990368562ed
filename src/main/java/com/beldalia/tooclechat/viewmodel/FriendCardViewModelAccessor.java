/*
 * Reads one FriendCardViewModel state value per invoke(), chosen among five static readers by the
 * selector fixed at construction; nothing is cached by the accessor.
 */
package com.beldalia.tooclechat.viewmodel;

import x6.a_2;

/** Reads one of the view model's state values, chosen by the selector. */
public final class FriendCardViewModelAccessor implements a_2 {
   public final int selector;
   public final FriendCardViewModel viewModel;

   public FriendCardViewModelAccessor(FriendCardViewModel viewModel, int selector) {
      this.selector = selector;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Cases 0 to 3 read the card, loading, failed and adding values in that order.
      switch(this.selector) {
      case 0:
         return FriendCardViewModel.cardOf(this.viewModel);
      case 1:
         return FriendCardViewModel.loadingOf(this.viewModel);
      case 2:
         return FriendCardViewModel.failedOf(this.viewModel);
      case 3:
         return FriendCardViewModel.addingOf(this.viewModel);
      // Selector 4, and any other unlisted value, reads isFriendOf.
      default:
         return FriendCardViewModel.isFriendOf(this.viewModel);
      }
   }
}
