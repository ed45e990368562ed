/*
 * Binds a CombinedClickableNode to one of three static functions that take an Offset. invoke casts
 * its single argument to Offset and forwards it with the node. Selectors 0 and 1 map to b and c,
 * and any other value maps to a.
 */
package androidx.compose.foundation;

import androidx.compose.ui.geometry.Offset;

import functions.UnaryLambda;

public final class y_2 implements UnaryLambda {
  // Selects which lambda body invoke runs.
  public final int a;
  public final CombinedClickableNode b;

  public y_2(CombinedClickableNode node, int id) {
    this.a = id;
    this.b = node;
  }

  @Override
  public final Object invoke(Object offset) {
    switch (a) {
      case 0:
        return CombinedClickableNode$createPointerInputNodeIfNeeded$1.b(b, (Offset) offset);
      case 1:
        return CombinedClickableNode$createPointerInputNodeIfNeeded$1.c(b, (Offset) offset);
      default:
        return CombinedClickableNode$createPointerInputNodeIfNeeded$1.a(b, (Offset) offset);
    }
  }
}
