/*
 * Defers a call on a captured modifier node: invoke passes node b to one of three static functions
 * chosen by selector a. The node must be of the class that branch casts to, or invoke throws
 * ClassCastException.
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import functions.NullaryLambda;

public final class x implements NullaryLambda {
  // Selects which lambda body invoke runs.
  public final int a;
  public final Modifier.Node b;

  public x(int id, Modifier.Node node) {
    this.a = id;
    this.b = node;
  }

  @Override
  public final Object invoke() {
    switch (a) {
      case 0:
        return CombinedClickableNode.d((CombinedClickableNode) b);
      case 1:
        return MarqueeModifierNode$runAnimation$2.a((MarqueeModifierNode) b);
      default:
        return ScrollableAreaNode.a((ScrollableAreaNode) b);
    }
  }
}
