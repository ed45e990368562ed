/*
 * Adds picker entries to a lazy container from a stored list, one PickerEntry and a callback.
 * Variant 0 expects a LazyGridScope and calls pickerEntryGridItems. Any other value expects a
 * LazyListScope and calls pickerEntryListItems, so the scope passed must match the variant.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import java.util.List;

import x6.c_2;

public final class PickerListBuilder implements c_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final List entries;

  public final PickerEntry entry;

  public final c_2 callback;

  public PickerListBuilder(List list, PickerEntry pickerEntry, c_2 callback, int i) {
    this.variant = i;
    this.entries = list;
    this.entry = pickerEntry;
    this.callback = callback;
  }

  @Override()
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0:
        return FilePickerScreenKt.pickerEntryGridItems(this.entries, this.entry, this.callback, (LazyGridScope) obj);
      default:
        return FilePickerScreenKt.pickerEntryListItems(this.entries, this.entry, this.callback, (LazyListScope) obj);
    }
  }
}
