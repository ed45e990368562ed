/*
 * Packs fourteen callbacks that each capture two values into one class. The constructor stores
 * both values and a tag. Then invoke uses the tag to cast the values and its argument to the types
 * one helper expects, and delegates to that helper. The tag must match the types stored in first
 * and second, because a mismatch fails with ClassCastException only when invoke runs. Any tag
 * above 12, not just 13, falls through to the last branch.
 */
package androidx.compose.material3

import android.view.View

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import java.util.ArrayList
import java.util.List

import kotlin.jvm.internal.J_2

import kotlinx.coroutines.CoroutineScope

import functions.NullaryLambda
import functions.BinaryLambda
import functions.UnaryLambda

/**
 * Single-argument lambda shared by several call sites. Holds two captured values; [tag] selects
 * the body run by [invoke].
 */
class TaggedMultiLambda(
  val first: Any?,
  val second: Any?,
  val tag: Int,
) : UnaryLambda {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    // Each branch returns the helper's result unchanged, so callers receive whatever that helper
    // returns.
    return when (tag) {
      0 ->
        CenteredContentMeasurePolicy.a(
          first as J_2, second as ArrayList<*>, p1 as Placeable.PlacementScope,
        )

      1 ->
        `SliderKt$rangeSliderPressDragModifier$1$1$1`.a(
          first as RangeSliderState, second as kotlin.jvm.internal.H_2, p1 as PointerInputChange,
        )

      // The argument is cast to Float here and in tag 4, so the caller must pass a boxed Float,
      // and an Int or Double fails.
      2 ->
        BottomSheetScaffoldKt.i(
          first as CoroutineScope, second as SheetState, p1 as Float,
        )

      3 ->
        DatePickerKt.A(
          first as SelectedRangeInfo, second as DatePickerColors, p1 as ContentDrawScope,
        )

      4 ->
        DefaultModalWideNavigationRailOverride.c(
          first as CoroutineScope, second as Animatable<*, *>, p1 as Float,
        )

      5 ->
        ExposedDropdownMenu_androidKt.b(
          first as View, second as NullaryLambda, p1 as DisposableEffectScope,
        )

      6 ->
        IndicatorLineNode.b(
          first as Path, second as IndicatorLineNode, p1 as ContentDrawScope,
        )

      7 ->
        ModalBottomSheetKt.r(
          first as SheetState, second as Animatable<*, *>, p1 as GraphicsLayerScope,
        )

      8 ->
        RadioButtonKt.a(
          first as State<*>, second as State<*>, p1 as DrawScope,
        )

      9 ->
        SearchBarDefaults.d(
          first as UnaryLambda, second as String, p1 as KeyboardActionScope,
        )

      // Unlike the other branches, the argument here is a java.util.List rather than a scope or
      // receiver object.
      10 ->
        SearchBarState.Companion.b(
          first as AnimationSpec<*>, second as AnimationSpec<*>, p1 as List<*>,
        )

      11 ->
        TimePickerKt.G(
          first as AnalogTimePickerState, second as TimePickerColors, p1 as ContentDrawScope,
        )

      12 ->
        TooltipScopeImpl.a(
          first as BinaryLambda, second as TooltipScopeImpl, p1 as CacheDrawScope,
        )

      else ->
        WideNavigationRailKt.a(
          first as String, second as MutableState<*>, p1 as SemanticsPropertyReceiver,
        )
    }
  }
}
