/*
 * Reads one TagViewModel state value per invoke(): the tag list for selector 0, the target tag for
 * 1, otherwise the loading flag for all friends.
 */
package com.beldalia.tooclechat.viewmodel;

import x6.a_2;

/** Reads one of the view model's state values, chosen by the selector. */
public final class TagViewModelAccessor implements a_2 {
   public final int selector;
   public final TagViewModel viewModel;

   public TagViewModelAccessor(TagViewModel viewModel, int selector) {
      this.selector = selector;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.selector) {
      case 0:
         return TagViewModel.readTagList(this.viewModel);
      case 1:
         return TagViewModel.readTargetTag(this.viewModel);
      // Selector 2 and every value outside 0 and 1 land here, so an unknown selector never throws.
      default:
         return TagViewModel.readLoadingAllFriends(this.viewModel);
      }
   }
}
