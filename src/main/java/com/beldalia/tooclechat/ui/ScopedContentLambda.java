/*
 * Adapts one captured object into a three-argument callback whose arguments are a scope or list
 * item, a Composer and an int. The variant decides both how the captured object is cast and which
 * screen function receives it. A caller must therefore pair each variant with the right captured
 * type.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.model.ChatMessage;
import com.beldalia.tooclechat.model.Friend;

import x6.a_2;
import x6.c_2;
import x6.e_2;
import x6.f_2;

public final class ScopedContentLambda implements f_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  /**
   * Typed as Object because its real type differs by variant; a mismatch surfaces as
   * ClassCastException only when invoke runs, not at construction.
   */
  public final Object captured;

  public ScopedContentLambda(Object obj, int i) {
    this.variant = i;
    this.captured = obj;
  }

  @Override()
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    int i = this.variant;
    Object obj5 = this.captured;
    switch (i) {
      case 0:
        return AiShopLangConfigScreenKt.langConfigBoxContent((a_2) obj5, (BoxWithConstraintsScope) obj,
            (Composer) obj2, ((Integer) obj3).intValue());
      case 1:
        return AlbumPickerScreenKt.albumGridItem((d.i) obj5, (LazyGridItemScope) obj, (Composer) obj2,
            ((Integer) obj3).intValue());
      case 2:
        return ContactViewKt.contactFriendItem((c_2) obj5, (Friend) obj, (Composer) obj2,
            ((Integer) obj3).intValue());
      case 3:
        return MessageViewKt.messageListItem((NavHostController) obj5, (ChatMessage) obj, (Composer) obj2,
            ((Integer) obj3).intValue());
      default:
        return MessageViewKt.messageLazyItem((e_2) obj5, (LazyItemScope) obj, (Composer) obj2,
            ((Integer) obj3).intValue());
    }
  }
}
