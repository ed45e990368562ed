/*
 * Routes eighteen callbacks that each capture one value through a single class. The constructor
 * fixes the captured target and a tag. Then invoke casts target and its argument to the types that
 * tag's helper expects and returns the helper's result. Both fields are vals, so an instance
 * always calls the same helper with the same target. A tag that does not match the stored target's
 * type fails with ClassCastException only when invoke runs, and every tag above 16 reaches the
 * last branch.
 */
package androidx.compose.material3

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.unit.Density

import java.util.ArrayList
import java.util.List

import kotlin.jvm.internal.L

import util.IndexCountPair
import functions.UnaryLambda

/**
 * Single-argument lambda shared by several call sites. Holds one captured value; [tag] selects
 * the body run by [invoke].
 */
class TaggedUnaryLambda(
  val target: Any?,
  val tag: Int,
) : UnaryLambda {

  override fun invoke(p1: Any?): Any? {
    // Every branch returns directly, so the when serves as a statement and nothing follows it.
    when (tag) {
      0 -> return `ClockDialNode$pointerInputTapNode$1`.a(target as ClockDialNode, p1 as Offset)

      1 -> return `DateRangePickerKt$VerticalMonthsList$1$2$1$1$1$1`.a(target as List<*>, p1 as SemanticsPropertyReceiver)

      2 -> {
        return EqualWeightContentMeasurePolicy.b(target as ArrayList<*>, p1 as Placeable.PlacementScope)
      }

      3 -> {
        return `LabelKt$Label$wrappedContent$1`.a(target as L, p1 as LayoutCoordinates)
      }

      4 -> {
        return ModalBottomSheet_androidKt.e(target as ModalBottomSheetDialogWrapper, p1 as DisposableEffectScope)
      }

      5 -> return `SnackbarHostKt$FadeInFadeOutWithScale$1$1`.c(target as SnackbarData, p1 as FadeInFadeOutAnimationItem)

      // Tags 6, 9, 10 and 15 take a Float argument, and the cast needs a boxed Float, so an Int or
      // Double argument fails.
      6 -> {
        return AppBarKt.r(target as BottomAppBarScrollBehavior, p1 as Float)
      }

      7 -> return AppBarKt.o(target as BottomAppBarState, p1 as AnimationScope<*, *>)

      // Like tag 1, this branch fills a SemanticsPropertyReceiver, but its target is an
      // IndexCountPair instead of a list.
      8 -> return DatePickerKt.v(target as IndexCountPair, p1 as SemanticsPropertyReceiver)

      9 -> {
        return DefaultSingleRowTopAppBarOverride.b(
          target as SingleRowTopAppBarOverrideScope, p1 as Float
        )
      }

      10 -> {
        return DefaultTwoRowsTopAppBarOverride.a(
          target as TwoRowsTopAppBarOverrideScope, p1 as Float
        )
      }

      11 -> return IconKt.a(target as ColorProducer, p1 as CacheDrawScope)

      12 -> return IconKt.c(target as GraphicsLayer, p1 as ContentDrawScope)

      13 -> {
        return IndicatorLineNode.a(target as IndicatorLineNode, p1 as CacheDrawScope)
      }

      14 -> return NavigationDrawerKt.B(target as DrawerState, p1 as Density)

      15 -> {
        return SwipeToDismissBoxDefaults.a(target as Density, p1 as Float)
      }

      16 -> return TextKt.g(target as TextLinkStyles, p1 as AnnotatedString.Range<*>)

      else -> {
        return WideNavigationRailStateImpl.Companion.b(
          target as AnimationSpec<*>, p1 as WideNavigationRailValue
        )
      }
    }
  }
}
