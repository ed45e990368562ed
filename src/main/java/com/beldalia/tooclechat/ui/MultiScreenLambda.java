/*
 * Reruns one of six item views from the file picker, file source, chat and tag screens. Each is
 * drawn from a stored item, a flag, two object arguments and an integer, plus the Composer and int
 * passed to invoke. All variants share these fields, so the meaning of item, firstArgument and
 * secondArgument changes with the variant. Each branch casts them to what its target needs.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.beldalia.tooclechat.model.Friend;
import com.beldalia.tooclechat.model.InstantMessage;
import com.beldalia.tooclechat.viewmodel.ReceivedFile;

import java.util.List;

import k6.f_2;
import x6.a_2;
import x6.c_2;
import x6.e_2;

public final class MultiScreenLambda implements e_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final Object item;

  public final Object firstArgument;

  public final boolean flag;

  public final Object secondArgument;

  public final int changed;

  /**
   * Fixes variant 1: an InstantMessage, a String and a callback for
   * ChatKt.instantMessageRecompose.
   */
  public MultiScreenLambda(InstantMessage item, String firstArgument, boolean flag, c_2 secondArgument,
      int changed) {
    this.variant = 1;
    this.item = item;
    this.firstArgument = firstArgument;
    this.flag = flag;
    this.secondArgument = secondArgument;
    this.changed = changed;
  }

  /**
   * Stores obj2 in secondArgument and the action in firstArgument. This layout fits variant 2,
   * which reads item and obj2 as an ImageVector and a String label, and variant 4, which reads
   * them as a Friend and a Boolean.
   */
  public MultiScreenLambda(Object obj, Object obj2, boolean z, a_2 action, int i, int i2) {
    this.variant = i2;
    this.item = obj;
    this.secondArgument = obj2;
    this.flag = z;
    this.firstArgument = action;
    this.changed = i;
  }

  /**
   * The fourth parameter lands in secondArgument. Variants 0 and 3 cast it to an action and
   * variant 5 casts it to a callback, so the object passed must have the type the chosen variant
   * expects.
   */
  public MultiScreenLambda(Object obj, boolean z, a_2 action, f_2 function, int i, int i2) {
    this.variant = i2;
    this.item = obj;
    this.flag = z;
    this.firstArgument = action;
    this.secondArgument = function;
    this.changed = i;
  }

  @Override()
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0: {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return FilePickerScreenKt.pickerEntryCardRecompose((PickerEntry) this.item, this.flag,
            (a_2) this.firstArgument, (a_2) this.secondArgument, this.changed, composer, intValue);
      }
      case 1: {
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        return ChatKt.instantMessageRecompose((InstantMessage) this.item, (String) this.firstArgument, this.flag,
            (c_2) this.secondArgument, this.changed, composer2, intValue2);
      }
      case 2: {
        Composer composer3 = (Composer) obj;
        int intValue3 = ((Integer) obj2).intValue();
        return FilePickerScreenKt.pickerSourceOptionRecompose((ImageVector) this.item, (String) this.secondArgument,
            this.flag, (a_2) this.firstArgument, this.changed, composer3, intValue3);
      }
      case 3: {
        Composer composer4 = (Composer) obj;
        int intValue4 = ((Integer) obj2).intValue();
        return FileSourceScreenKt.receivedFileItemRecompose((ReceivedFile) this.item, this.flag,
            (a_2) this.firstArgument, (a_2) this.secondArgument, this.changed, composer4, intValue4);
      }
      case 4: {
        Composer composer5 = (Composer) obj;
        int intValue5 = ((Integer) obj2).intValue();
        return TagListScreenKt.tagFriendItemRecompose((Friend) this.item, (Boolean) this.secondArgument, this.flag,
            (a_2) this.firstArgument, this.changed, composer5, intValue5);
      }
      default: {
        Composer composer6 = (Composer) obj;
        int intValue6 = ((Integer) obj2).intValue();
        return TagListScreenKt.tagFriendListRecompose((List) this.item, this.flag, (a_2) this.firstArgument,
            (c_2) this.secondArgument, this.changed, composer6, intValue6);
      }
    }
  }
}
