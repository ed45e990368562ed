/*
 * Reruns either a tag screen list (variants 0 and 1) or the picker category list (variant 2), plus
 * the Composer and int passed to invoke. The data comes from a stored item list, a selection, a
 * callback, a handler, an action and an integer. selection and handler change type with the
 * variant, so each branch casts them before the call.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import k6.f_2;
import x6.a_2;
import x6.c_2;
import x6.e_2;

public final class ListContentLambda implements e_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final List items;

  public final Object selection;

  public final c_2 callback;

  public final f_2 handler;

  public final a_2 action;

  public final int changed;

  /**
   * Fixes variant 2: selection holds the PickerCategory and handler the second callback. invoke
   * passes them on in the order items, category, callback, handler, action.
   */
  public ListContentLambda(List items, PickerCategory category, c_2 callback, c_2 handler, a_2 action,
      int changed) {
    this.variant = 2;
    this.items = items;
    this.selection = category;
    this.callback = callback;
    this.handler = handler;
    this.action = action;
    this.changed = changed;
  }

  /**
   * Used for variants 0 and 1, where selection is a second List and handler is the content
   * function; i is stored as changed and i2 is the variant.
   */
  public ListContentLambda(List list, List list2, a_2 action, c_2 callback, e_2 content, int i, int i2) {
    this.variant = i2;
    this.items = list;
    this.selection = list2;
    this.action = action;
    this.callback = callback;
    this.handler = content;
    this.changed = i;
  }

  @Override()
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0: {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return TagListScreenKt.tagSelectionRecompose(this.items, (List) this.selection, this.action, this.callback,
            (e_2) this.handler, this.changed, composer, intValue);
      }
      case 1: {
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        return TagListScreenKt.tagEditorRecompose(this.items, (List) this.selection, this.action, this.callback,
            (e_2) this.handler, this.changed, composer2, intValue2);
      }
      default: {
        Composer composer3 = (Composer) obj;
        int intValue3 = ((Integer) obj2).intValue();
        return FilePickerScreenKt.pickerCategoryListRecompose(this.items, (PickerCategory) this.selection,
            this.callback, (c_2) this.handler, this.action, this.changed, composer3, intValue3);
      }
    }
  }
}
