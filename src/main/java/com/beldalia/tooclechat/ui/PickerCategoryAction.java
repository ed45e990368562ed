/*
 * Binds a callback to one PickerCategory, so a no-argument call can pass both to
 * FilePickerScreenKt: variant 0 goes to selectPickerCategory and any other value to
 * openPickerCategory.
 */
package com.beldalia.tooclechat.ui;

import x6.a_2;
import x6.c_2;

public final class PickerCategoryAction implements a_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final c_2 callback;

  public final PickerCategory category;

  public PickerCategoryAction(c_2 callback, PickerCategory pickerCategory, int i) {
    this.variant = i;
    this.callback = callback;
    this.category = pickerCategory;
  }

  @Override()
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        return FilePickerScreenKt.selectPickerCategory(this.callback, this.category);
      default:
        return FilePickerScreenKt.openPickerCategory(this.callback, this.category);
    }
  }
}
