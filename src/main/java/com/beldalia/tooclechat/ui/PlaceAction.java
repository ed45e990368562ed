/*
 * Binds a callback to one Place, so a click with no arguments can forward both to
 * FilePickerScreenKt: variant 0 is the row click, 1 the icon click, and any other number the menu
 * click.
 */
package com.beldalia.tooclechat.ui;

import x6.a_2;
import x6.c_2;

public final class PlaceAction implements a_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final c_2 callback;

  public final Place place;

  public PlaceAction(c_2 callback, Place place, int i) {
    this.variant = i;
    this.callback = callback;
    this.place = place;
  }

  @Override()
  public final Object invoke() {
    int i = this.variant;
    Place place = this.place;
    switch (i) {
      case 0:
        return FilePickerScreenKt.onPlaceRowClick(this.callback, place);
      case 1:
        return FilePickerScreenKt.onPlaceIconClick(this.callback, place);
      default:
        return FilePickerScreenKt.onPlaceMenuClick(this.callback, place);
    }
  }
}
