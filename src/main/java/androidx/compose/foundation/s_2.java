/*
 * Packs one of nineteen call sites into a single two-argument lambda object. The constructor
 * captures three objects, an int and a selector, and invoke later forwards them to the static
 * function the selector picks, together with the Composer and Integer it receives. Each branch
 * casts the captured objects to the types its target expects, so the selector and the captured
 * values must be paired correctly at construction. A mismatch shows up only when invoke runs, as a
 * ClassCastException. The captured int b is passed unchanged as the fourth argument in every
 * branch.
 */
package androidx.compose.foundation;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.beldalia.tooclechat.model.FriendDetail;
import com.beldalia.tooclechat.repository.ChatRepository;
import com.beldalia.tooclechat.repository.PushUnreadMessageSync;
import com.beldalia.tooclechat.ui.AvatarCropScreenKt;
import com.beldalia.tooclechat.ui.CameraScreenKt;
import com.beldalia.tooclechat.ui.ChatDetailScreenKt;
import com.beldalia.tooclechat.ui.ChatKt;
import com.beldalia.tooclechat.ui.RegisterViewKt;
import com.beldalia.tooclechat.ui.TagListScreenKt;
import com.beldalia.tooclechat.ui.TagRemarkViewKt;
import com.beldalia.tooclechat.ui.UnreadBadgeSyncKt;
import com.beldalia.tooclechat.viewmodel.ChatDetailViewModel;
import com.beldalia.tooclechat.viewmodel.ChatViewModel;
import com.beldalia.tooclechat.viewmodel.RegisterViewModel;

import java.util.List;

import functions.BinaryLambda;
import functions.ContentLambda;
import functions.NullaryLambda;
import functions.TernaryLambda;
import functions.UnaryLambda;

public final class s_2 implements BinaryLambda {
  // Selects which lambda body invoke runs.
  public final int a;
  /**
   * First captured object; it is forwarded first by every branch except case 15, which passes it
   * second as the NullaryLambda.
   */
  public final Object c;
  /**
   * Second captured object, forwarded second in most branches; case 15 forwards it first and the
   * default branch forwards it third.
   */
  public final Object d;
  /**
   * Third captured object, forwarded third everywhere except the default branch, which passes it
   * second as the PushUnreadMessageSync.
   */
  public final Object e;
  /**
   * Captured int forwarded unchanged as the fourth argument of every branch; nothing in this class
   * reads or alters it.
   */
  public final int b;

  /**
   * Fixes the selector to 18, which invoke handles in its default branch; repository goes to c,
   * unreadSync to e and text to d, matching the order the default branch reads them, so changing
   * one side requires changing the other.
   */
  public s_2(ChatRepository repository, PushUnreadMessageSync unreadSync, String text, int changed) {
    this.a = 18;
    this.c = repository;
    this.e = unreadSync;
    this.d = text;
    this.b = changed;
  }

  /**
   * The caller supplies the selector, so id must match a case below and first, second and third
   * must have the types that case casts c, d and e to. An id outside 0 to 17 falls into the
   * default branch and then needs a ChatRepository, a String and a PushUnreadMessageSync, in that
   * order.
   */
  public s_2(Object first, Object second, Object third, int changed, int id) {
    this.a = id;
    this.c = first;
    this.d = second;
    this.e = third;
    this.b = changed;
  }

  /**
   * Fixes the selector to 15; text lands in d and action in c, and case 15 reads them back in that
   * swapped order.
   */
  public s_2(String text, NullaryLambda action, UnaryLambda callback, int changed) {
    this.a = 15;
    this.d = text;
    this.c = action;
    this.e = callback;
    this.b = changed;
  }

  /**
   * The first argument must be the Composer and the second an Integer in every branch; the return
   * value is whatever the selected target returns.
   */
  @Override
  public final Object invoke(Object firstObject, Object secondObject) {
    // The selector is final, so a given instance reaches the same target on every call.
    switch (a) {
      case 0:
        // Example: new s_2(modifier, text, callback, changed, 0).invoke(composer, 1) forwards
        // modifier, text, callback, changed, composer and 1 in that order.
        return CanvasKt.a(
            (Modifier) c,
            (String) d,
            (UnaryLambda) e,
            b,
            (Composer) firstObject,
            (Integer) secondObject);
      case 1:
        return DefaultTextContextMenuDropdownProvider_androidKt.d(
            (TextContextMenuSession) c,
            (TextContextMenuDataProvider) d,
            (NullaryLambda) e,
            b,
            (Composer) firstObject,
            (Integer) secondObject);
      case 2:
        return BasicTextContextMenuProviderKt.f(
            (ProvidableCompositionLocal) c,
            (ContentLambda) d,
            (BinaryLambda) e,
            b,
            (Composer) firstObject,
            (Integer) secondObject);
      case 3:
        return AndroidSelectionHandles_androidKt.c(
            (OffsetProvider) c,
            (Alignment) d,
            (BinaryLambda) e,
            b,
            (Composer) firstObject,
            (Integer) secondObject);
      case 4:
        return ExposedDropdownMenu_androidKt.a(
            (View) c,
            (Density) d,
            (NullaryLambda) e,
            b,
            (Composer) firstObject,
            (Integer) secondObject);
      case 5:
        return SegmentedButtonKt.i(
            (BinaryLambda) c,
            (BinaryLambda) d,
            (PaddingValues) e,
            b,
            (Composer) firstObject,
            (Integer) secondObject);
      case 6:
        return TimePickerDialogKt.c(
            (BinaryLambda) c,
            (BinaryLambda) d,
            (TernaryLambda) e,
            b,
            (Composer) firstObject,
            (Integer) secondObject);
      case 7:
        // d and e are passed without a cast, so any object types are accepted here; only c must be
        // a ComposableLambdaImpl.
        return ComposableLambdaImpl.l(
            (ComposableLambdaImpl) c,
            d,
            e,
            b,
            (Composer) firstObject,
            (Integer) secondObject);
      case 8:
        // d is passed without a cast, while e must be a BinaryLambda.
        return RetainedValuesStoreRegistry.b(
            (RetainedValuesStoreRegistry) c,
            d,
            (BinaryLambda) e,
            b,
            (Composer) firstObject,
            (Integer) secondObject);
      case 9:
        return NavBackStackEntryProviderKt.c(
            (NavBackStackEntry) c,
            (SaveableStateHolder) d,
            (BinaryLambda) e,
            b,
            (Composer) firstObject,
            (Integer) secondObject);
      case 10:
        return AvatarCropScreenKt.recomposeAvatarCropScreen(
            (Uri) c,
            (NullaryLambda) d,
            (UnaryLambda) e,
            b,
            (Composer) firstObject,
            (Integer) secondObject);
      case 11:
        return CameraScreenKt.imagePreviewRecompose(
            (Bitmap) c,
            (NullaryLambda) d,
            (NullaryLambda) e,
            b,
            (Composer) firstObject,
            (Integer) secondObject);
      case 12:
        return ChatDetailScreenKt.chatHistorySearchPane(
            (ChatDetailViewModel) c,
            (NullaryLambda) d,
            (UnaryLambda) e,
            b,
            (Composer) firstObject,
            (Integer) secondObject);
      case 13:
        return ChatKt.topBarContent(
            (ChatViewModel) c,
            (NullaryLambda) d,
            (NullaryLambda) e,
            b,
            (Composer) firstObject,
            (Integer) secondObject);
      case 14:
        return RegisterViewKt.updateHandleViewModelEvents(
            (RegisterViewModel) c,
            (BottomSheetScaffoldState) d,
            (NavHostController) e,
            b,
            (Composer) firstObject,
            (Integer) secondObject);
      case 15:
        // Reads d before c, the reverse of the other branches, to line up with the constructor
        // that stores the text in d and the action in c.
        return TagListScreenKt.tagNameBottomSheet((String) d, (NullaryLambda) c, (UnaryLambda) e, b, (Composer) firstObject, (Integer) secondObject);
      case 16:
        return TagListScreenKt.tagPickerPage((List) c, (NullaryLambda) d, (UnaryLambda) e, b, (Composer) firstObject, (Integer) secondObject);
      case 17:
        return TagRemarkViewKt.recomposeFriendEditView((FriendDetail) c, (NullaryLambda) d, (UnaryLambda) e, b, (Composer) firstObject, (Integer) secondObject);
      // Handles selector 18 as well as any value without its own case; it reads c, e, d in that
      // order, mirroring the fields set by the repository constructor.
      default:
        return UnreadBadgeSyncKt.recomposeUnreadBadgeSync((ChatRepository) c, (PushUnreadMessageSync) e, (String) d, b, (Composer) firstObject, (Integer) secondObject);
    }
  }
}
