/*
 * Wraps one of two three-argument call sites behind a single lambda object. Selector 0 forwards
 * seven captured click settings plus a Modifier to ClickableKt. Selector 1 forwards a callback, a
 * list, a flag, an action and three MutableState objects plus a RowScope to the tag list screen's
 * bottom bar. Each constructor fixes its own selector, so the casts in invoke match the stored
 * types.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import com.beldalia.tooclechat.ui.TagListScreenKt;

import java.util.List;

import functions.NullaryLambda;
import functions.TernaryLambda;
import functions.UnaryLambda;

public final class u_2 implements TernaryLambda {
  // Selects which lambda body invoke runs.
  public final int a;
  public final Object d;
  public final Object e;
  public final boolean b;
  public final NullaryLambda c;
  public final Object f;
  public final Object g;
  public final Object h;

  /**
   * Selector 1: the three states are kept in f, g and h and forwarded in that order after the
   * action.
   */
  public u_2(UnaryLambda callback, List items, boolean flag, NullaryLambda onClick, MutableState firstState, MutableState secondState, MutableState thirdState) {
    this.a = 1;
    this.d = callback;
    this.e = items;
    this.b = flag;
    this.c = onClick;
    this.f = firstState;
    this.g = secondState;
    this.h = thirdState;
  }

  /**
   * Selector 0: description is stored in e and the two extra actions in g and h. That gives the
   * forwarded order flag, label, role, description, onClick, firstAction, secondAction.
   */
  public u_2(boolean flag, String label, Role role, NullaryLambda onClick, NullaryLambda firstAction, NullaryLambda secondAction, String description) {
    this.a = 0;
    this.b = flag;
    this.d = label;
    this.f = role;
    this.e = description;
    this.c = onClick;
    this.g = firstAction;
    this.h = secondAction;
  }

  @Override
  public final Object invoke(Object first, Object second, Object third) {
    switch (a) {
      case 0:
        return ClickableKt.d(
          (boolean) b,
          (String) this.d,
          (Role) f,
          (String) this.e,
          (NullaryLambda) c,
          (NullaryLambda) g,
          (NullaryLambda) h,
          (Modifier) first,
          (Composer) second,
          (Integer) third);
      // Selector 1 ends here; the first invoke argument must be a RowScope rather than a Modifier.
      default:
        return TagListScreenKt.tagFriendBottomBarContent(
          (UnaryLambda) this.d,
          (List) this.e,
          (boolean) b,
          (NullaryLambda) c,
          (MutableState) f,
          (MutableState) g,
          (MutableState) h,
          (RowScope) first,
          (Composer) second,
          (Integer) third);
    }
  }
}
