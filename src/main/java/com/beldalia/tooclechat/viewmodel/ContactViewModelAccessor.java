/*
 * Reads a ContactViewModel value on each invoke(). The selector chosen at construction decides
 * between contactsSnapshot and friendCountFor.
 */
package com.beldalia.tooclechat.viewmodel;

import x6.a_2;

/** Reads one of the view model's state values, chosen by the selector. */
public final class ContactViewModelAccessor implements a_2 {
   public final int selector;
   public final ContactViewModel viewModel;

   public ContactViewModelAccessor(ContactViewModel viewModel, int selector) {
      this.selector = selector;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.selector) {
      case 0:
         return ContactViewModel.contactsSnapshot(this.viewModel);
      // Every selector except 0 goes to friendCountFor, so 1, 2 or -1 all give the same result.
      default:
         return ContactViewModel.friendCountFor(this.viewModel);
      }
   }
}
