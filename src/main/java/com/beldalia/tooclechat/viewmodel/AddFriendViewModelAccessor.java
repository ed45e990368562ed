/*
 * Returns one state value of the captured AddFriendViewModel each time invoke() runs, picking the
 * static reader by the selector fixed at construction.
 */
package com.beldalia.tooclechat.viewmodel;

import x6.a_2;

/** Reads one of the view model's state values, chosen by the selector. */
public final class AddFriendViewModelAccessor implements a_2 {
   public final int selector;
   public final AddFriendViewModel viewModel;

   public AddFriendViewModelAccessor(AddFriendViewModel viewModel, int selector) {
      this.selector = selector;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.selector) {
      case 0:
         return AddFriendViewModel.readAccount(this.viewModel);
      // Any selector other than 0, such as 1 or 7, reads readSubmitting.
      default:
         return AddFriendViewModel.readSubmitting(this.viewModel);
      }
   }
}
