/*
 * Forwards one selection to a picker screen handler, together with two stored callbacks and a
 * shared MutableState. Variant 0 treats the argument as a PickerEntry for FilePickerScreenKt, and
 * every other value treats it as a Uri for AlbumPickerScreenKt. The argument type must therefore
 * match the variant, or the cast throws ClassCastException.
 */
package com.beldalia.tooclechat.ui;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import x6.c_2;

public final class PickerSelectLambda implements c_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final c_2 primaryCallback;

  public final c_2 secondaryCallback;

  public final MutableState state;

  public PickerSelectLambda(c_2 primaryCallback, c_2 secondaryCallback, MutableState state, int variant) {
    this.variant = variant;
    this.primaryCallback = primaryCallback;
    this.secondaryCallback = secondaryCallback;
    this.state = state;
  }

  @Override()
  public final Object invoke(Object obj) {
    switch (variant) {
      case 0:
        return FilePickerScreenKt.onPickerEntrySelected(primaryCallback, secondaryCallback, state, (PickerEntry) obj);
      default:
        return AlbumPickerScreenKt.onAlbumUriSelected(primaryCallback, secondaryCallback, state, (Uri) obj);
    }
  }
}
