/*
 * Reruns a title bar for the chat, message or privacy screen from a stored text, action and
 * integer, plus the Composer and int passed to invoke.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import x6.a_2;
import x6.e_2;

public final class StringContentLambda implements e_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final String text;

  public final a_2 action;

  public final int changed;

  public StringContentLambda(String str, a_2 action, int i, int i2) {
    this.variant = i2;
    this.text = str;
    this.action = action;
    this.changed = i;
  }

  @Override()
  public final Object invoke(Object obj, Object obj2) {
    int variant = this.variant;
    // Both casts run before the switch, so a non-Composer first argument or a null second argument
    // fails for every variant, not only one.
    Composer composer = (Composer) obj;
    int intValue = ((Integer) obj2).intValue();
    switch (variant) {
      case 0:
        return ChatKt.chatTitleBarRecompose(this.text, this.action, this.changed, composer, intValue);
      case 1:
        return MessageViewKt.messageTitleBarRecompose(this.text, this.action, this.changed, composer, intValue);
      default:
        return PrivacyScreenKt.privacyTitleBarRecompose(this.text, this.action, this.changed, composer, intValue);
    }
  }
}
