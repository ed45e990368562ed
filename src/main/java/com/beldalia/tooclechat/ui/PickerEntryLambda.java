/*
 * Reruns one of two FilePickerScreenKt entry views from a stored PickerEntry, its selected flag,
 * an action and an integer, plus the Composer and int passed to invoke. Variant 0 draws the row
 * form and any other value draws the tile form.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import x6.a_2;
import x6.e_2;

public final class PickerEntryLambda implements e_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final PickerEntry entry;

  public final boolean selected;

  public final a_2 action;

  public final int changed;

  /**
   * The fourth parameter is stored as changed and the fifth picks the variant; swapping them
   * selects the wrong view.
   */
  public PickerEntryLambda(PickerEntry pickerEntry, boolean z, a_2 action, int i, int i2) {
    this.variant = i2;
    this.entry = pickerEntry;
    this.selected = z;
    this.action = action;
    this.changed = i;
  }

  @Override()
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0: {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return FilePickerScreenKt.pickerEntryRowRecompose(this.entry, this.selected, this.action, this.changed,
            composer, intValue);
      }
      default: {
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        return FilePickerScreenKt.pickerEntryTileRecompose(this.entry, this.selected, this.action, this.changed,
            composer2, intValue2);
      }
    }
  }
}
