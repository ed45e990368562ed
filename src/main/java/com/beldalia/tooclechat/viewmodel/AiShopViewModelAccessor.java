/*
 * Exposes sixteen AiShopViewModel readers through one no-argument invoke(). The selector, fixed in
 * the constructor, picks which static read method runs against the captured view model. The
 * accessor keeps no copy of the result, so each call reads again.
 */
package com.beldalia.tooclechat.viewmodel;

import x6.a_2;

/** Reads one of the view model's state values, chosen by the selector. */
public final class AiShopViewModelAccessor implements a_2 {
   public final int selector;
   public final AiShopViewModel viewModel;

   public AiShopViewModelAccessor(AiShopViewModel viewModel, int selector) {
      this.selector = selector;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Selectors 0 to 14 map one-to-one to the cases below, so renumbering a case changes what
      // every existing selector value reads.
      switch(this.selector) {
      case 0:
         return AiShopViewModel.readCompany(this.viewModel);
      case 1:
         return AiShopViewModel.readDetail(this.viewModel);
      case 2:
         return AiShopViewModel.readDetailLoading(this.viewModel);
      case 3:
         return AiShopViewModel.readDetailLoaded(this.viewModel);
      case 4:
         return AiShopViewModel.readDetailLoadFailed(this.viewModel);
      case 5:
         return AiShopViewModel.readSubmitting(this.viewModel);
      case 6:
         return AiShopViewModel.readTransDetail(this.viewModel);
      case 7:
         return AiShopViewModel.readTransLoading(this.viewModel);
      case 8:
         return AiShopViewModel.readTransLoaded(this.viewModel);
      case 9:
         return AiShopViewModel.readTransLoadFailed(this.viewModel);
      case 10:
         return AiShopViewModel.readNoActiveShop(this.viewModel);
      case 11:
         return AiShopViewModel.readUploading(this.viewModel);
      case 12:
         return AiShopViewModel.readUploadedLocalFile(this.viewModel);
      case 13:
         return AiShopViewModel.readList(this.viewModel);
      case 14:
         return AiShopViewModel.readLoading(this.viewModel);
      // Selector 15, and any value outside 0 to 14 including negatives, falls through to
      // readLoaded.
      default:
         return AiShopViewModel.readLoaded(this.viewModel);
      }
   }
}
