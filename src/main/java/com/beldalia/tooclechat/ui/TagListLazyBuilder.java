/*
 * Fills a LazyListScope with tag screen rows from a stored list, a callback and two MutableState
 * values. Variant 0 builds tag rows through tagListItems, and any other value builds friend rows
 * through tagFriendListItems. The scope is cast before the switch, so an argument that is not a
 * LazyListScope fails for every variant.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

import x6.c_2;

public final class TagListLazyBuilder implements c_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final List items;

  public final c_2 callback;

  public final MutableState selectionState;

  public final MutableState dialogState;

  public TagListLazyBuilder(List list, c_2 callback, MutableState mutableState, MutableState mutableState2, int i) {
    this.variant = i;
    this.items = list;
    this.callback = callback;
    this.selectionState = mutableState;
    this.dialogState = mutableState2;
  }

  @Override()
  public final Object invoke(Object obj) {
    int i = this.variant;
    LazyListScope lazyListScope = (LazyListScope) obj;
    switch (i) {
      case 0:
        return TagListScreenKt.tagListItems(this.items, this.callback, this.selectionState, this.dialogState,
            lazyListScope);
      default:
        return TagListScreenKt.tagFriendListItems(this.items, this.callback, this.selectionState, this.dialogState,
            lazyListScope);
    }
  }
}
