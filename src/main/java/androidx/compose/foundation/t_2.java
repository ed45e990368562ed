/*
 * Captures eight settings for a clickable modifier and, when invoked with a Modifier, a Composer
 * and an Integer, forwards all of them to one static function in ClickableKt, returning its
 * result.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import functions.NullaryLambda;
import functions.TernaryLambda;

public final class t_2 implements TernaryLambda {
  public final boolean a;
  public final String b;
  public final Role c;
  public final String d;
  public final NullaryLambda e;
  public final NullaryLambda f;
  public final boolean g;
  public final NullaryLambda h;

  /**
   * Parameter order differs from field order: description is the seventh parameter but is stored
   * in d, and onDoubleClick is sixth but stored in h. The forwarded order is therefore enabled,
   * label, role, description, onClick, onLongClick, hasLongClick, onDoubleClick.
   */
  public t_2(
      boolean enabled,
      String label,
      Role role,
      NullaryLambda onClick,
      NullaryLambda onLongClick,
      NullaryLambda onDoubleClick,
      String description,
      boolean hasLongClick) {
    this.a = enabled;
    this.b = label;
    this.c = role;
    this.d = description;
    this.e = onClick;
    this.f = onLongClick;
    this.g = hasLongClick;
    this.h = onDoubleClick;
  }

  @Override
  public final Object invoke(Object modifier, Object composer, Object flags) {
    return ClickableKt.c(
        a,
        b,
        c,
        d,
        e,
        f,
        g,
        h,
        (Modifier) modifier,
        (Composer) composer,
        (Integer) flags);
  }
}
