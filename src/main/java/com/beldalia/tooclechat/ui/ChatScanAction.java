/*
 * Runs either a chat text action or a scan action, both given a shared MutableState and a Context
 * along with two stored objects. The String-first constructor fixes variant 0 and feeds
 * ChatKt.onChatTextAction. The BoxScopeInstance constructor fixes variant 1 and feeds
 * ScanScreenKt.onScanAction.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.MutableState;

import x6.a_2;

public final class ChatScanAction implements a_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  /**
   * Holds a String for variant 0 and a BoxScopeInstance for variant 1; argument likewise switches
   * between a String and the launcher object.
   */
  public final Object subject;

  public final Object argument;

  public final MutableState state;

  public final Context context;

  public ChatScanAction(BoxScopeInstance boxScopeInstance, d.i launcher, MutableState mutableState,
      Context context) {
    this.variant = 1;
    this.subject = boxScopeInstance;
    this.argument = launcher;
    this.state = mutableState;
    this.context = context;
  }

  public ChatScanAction(String str, Context context, String str2, MutableState mutableState) {
    this.variant = 0;
    this.subject = str;
    this.context = context;
    this.argument = str2;
    this.state = mutableState;
  }

  @Override()
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        return ChatKt.onChatTextAction((String) this.subject, this.context, (String) this.argument, this.state);
      default:
        return ScanScreenKt.onScanAction((BoxScopeInstance) this.subject, (d.i) this.argument, this.state,
            this.context);
    }
  }
}
