/*
 * Packs one of five three-argument call sites into a single lambda object. A boolean and three
 * objects are captured, and invoke forwards them with its own three arguments to the target picked
 * by selector a. The first invoke argument is cast to Modifier for selectors 0 to 2, PaddingValues
 * for 3, and ColumnScope for 4 or any other value. The second argument is always cast to Composer
 * and the third to Integer.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.state.ToggleableState;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.MainActivity;
import com.beldalia.tooclechat.ui.TagListScreenKt;

import functions.NullaryLambda;
import functions.TernaryLambda;
import functions.UnaryLambda;

public final class v_2 implements TernaryLambda {
  // Selects which lambda body invoke runs.
  public final int a;
  public final Object e;
  public final boolean b;
  public final Object c;
  public final Object d;

  /**
   * The caller supplies the selector; first goes to e, second to c and third to d. For id 0, for
   * example, they must be a String, a Role and a NullaryLambda.
   */
  public v_2(Object first, boolean flag, Object second, Object third, int id) {
    this.a = id;
    this.e = first;
    this.b = flag;
    this.c = second;
    this.d = third;
  }

  /**
   * Fixes selector 4 and stores action in d and state in e. The default branch reads d, e, b, c,
   * so the callback is forwarded fourth.
   */
  public v_2(NullaryLambda action, MutableState state, boolean flag, UnaryLambda callback) {
    this.a = 4;
    this.d = action;
    this.e = state;
    this.b = flag;
    this.c = callback;
  }

  /**
   * Assigns the same fields as the other general constructor, with the boolean moved first, so
   * either form builds an identical instance for the same arguments and id.
   */
  public v_2(boolean flag, Object first, Object second, Object third, int id) {
    this.a = id;
    this.b = flag;
    this.e = first;
    this.c = second;
    this.d = third;
  }

  @Override
  public final Object invoke(Object first, Object second, Object third) {
    switch (a) {
      case 0:
        return ClickableKt.b(
          (boolean) b,
          (String) this.e,
          (Role) this.c,
          (NullaryLambda) this.d,
          (Modifier) first,
          (Composer) second,
          (Integer) third);
      // Cases 1 and 2 forward e before the flag, while cases 0 and 3 put the flag first.
      case 1:
        return ToggleableKt.a(
          (ToggleableState) this.e,
          (boolean) b,
          (Role) this.c,
          (NullaryLambda) this.d,
          (Modifier) first,
          (Composer) second,
          (Integer) third);
      case 2:
        return TextFieldScrollKt.b(
          (TextFieldScrollerPosition) this.e,
          (boolean) b,
          (OverscrollEffect) this.c,
          (MutableInteractionSource) this.d,
          (Modifier) first,
          (Composer) second,
          (Integer) third);
      // Here the first invoke argument is PaddingValues, and c must hold the MainActivity
      // instance.
      case 3:
        return MainActivity.mainAppNavHost(
          (boolean) b,
          (NavHostController) this.e,
          (MainActivity) this.c,
          (BottomSheetScaffoldState) this.d,
          (PaddingValues) first,
          (Composer) second,
          (Integer) third);
      // Selector 4, and any id without its own case, lands here and needs d to be a NullaryLambda
      // and e a MutableState.
      default:
        return TagListScreenKt.TagNameBottomSheetContent(
          (NullaryLambda) this.d,
          (MutableState) this.e,
          (boolean) b,
          (UnaryLambda) this.c,
          (ColumnScope) first,
          (Composer) second,
          (Integer) third);
    }
  }
}
