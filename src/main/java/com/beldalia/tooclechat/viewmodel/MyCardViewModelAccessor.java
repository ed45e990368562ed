/*
 * Reads one MyCardViewModel value on each invoke(): the card, the loading flag, the failure flag
 * or the shop URL, chosen by the selector captured in the constructor.
 */
package com.beldalia.tooclechat.viewmodel;

import x6.a_2;

/** Reads one of the view model's state values, chosen by the selector. */
public final class MyCardViewModelAccessor implements a_2 {
   public final int selector;
   public final MyCardViewModel viewModel;

   public MyCardViewModelAccessor(MyCardViewModel viewModel, int selector) {
      this.selector = selector;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.selector) {
      case 0:
         return MyCardViewModel.cardOf(this.viewModel);
      case 1:
         return MyCardViewModel.loadingOf(this.viewModel);
      case 2:
         return MyCardViewModel.failedOf(this.viewModel);
      // Selector 3, and any value other than 0 to 2, reads shopUrlOf.
      default:
         return MyCardViewModel.shopUrlOf(this.viewModel);
      }
   }
}
