/*
 * Pairs one captured value with the argument of invoke() and forwards both to a static method
 * picked by the selector. Most cases operate on a DiscoverViewModel.Message.
 */
package com.beldalia.tooclechat.viewmodel;

import com.beldalia.tooclechat.repository.DiscoverHistoryStore;
import com.beldalia.tooclechat.repository.DiscoverSearchResult;

import java.util.List;
import java.util.Map;

import x6.c_2;

/** Applies one of several callbacks with one captured value, chosen by the selector. */
public final class ViewModelMessageHandler implements c_2 {
   public final int selector;
   /**
    * Its type depends on the selector: a Map, DiscoverSearchResult, LanguageListViewModel,
    * DiscoverHistoryStore.Record or DiscoverViewModel.Tab for cases 0 to 4 in turn.
    */
   public final Object state;

   public ViewModelMessageHandler(Object state, int selector) {
      this.selector = selector;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.selector) {
      case 0:
         return DiscoverViewModel$hydrateBriefs$1.applyBriefsMessage((Map)this.state, (DiscoverViewModel.Message)arg);
      case 1:
         return DiscoverViewModel$openHistory$2.applySearchResultMessage((DiscoverSearchResult)this.state, (DiscoverViewModel.Message)arg);
      case 2:
         // Here the argument is a List rather than a Message, and the captured state is the view
         // model itself.
         return LanguageListViewModel$loadLanguageList$1.onLanguageListLoaded((LanguageListViewModel)this.state, (List)arg);
      case 3:
         return DiscoverViewModel.openHistoryMessage((DiscoverHistoryStore.Record)this.state, (DiscoverViewModel.Message)arg);
      // Selector 4 and all values outside 0 to 3 cast state to Tab, so a mismatched selector
      // throws ClassCastException.
      default:
         return DiscoverViewModel.switchTabMessage((DiscoverViewModel.Tab)this.state, (DiscoverViewModel.Message)arg);
      }
   }
}
