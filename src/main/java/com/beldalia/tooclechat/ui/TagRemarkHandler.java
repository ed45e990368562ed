/*
 * Routes a text change to one field-specific handler, each given the same stored MutableState and
 * the new String. Variant 0 edits the tag name on the tag list screen. Variants 1 to 7 edit
 * remark, alias, description, phone, email, company and address on the remark view.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;

import x6.c_2;

public final class TagRemarkHandler implements c_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final MutableState state;

  public TagRemarkHandler(MutableState mutableState, int i) {
    this.variant = i;
    this.state = mutableState;
  }

  @Override()
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0:
        return TagListScreenKt.onTagNameChange(this.state, (String) obj);
      case 1:
        return TagRemarkViewKt.onRemarkChange(this.state, (String) obj);
      case 2:
        return TagRemarkViewKt.onAliasChange(this.state, (String) obj);
      case 3:
        return TagRemarkViewKt.onDescriptionChange(this.state, (String) obj);
      case 4:
        return TagRemarkViewKt.onPhoneChange(this.state, (String) obj);
      case 5:
        return TagRemarkViewKt.onEmailChange(this.state, (String) obj);
      case 6:
        return TagRemarkViewKt.onCompanyChange(this.state, (String) obj);
      case 7:
        return TagRemarkViewKt.onAddressChange(this.state, (String) obj);
      // Any other variant, for example 8 or -1, updates the note.
      default:
        return TagRemarkViewKt.onNoteChange(this.state, (String) obj);
    }
  }
}
