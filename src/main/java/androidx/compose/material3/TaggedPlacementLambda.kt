/*
 * Lets three different callbacks share one class, so each call site can pass a single-argument
 * function object that carries its own captured values. Each secondary constructor stores its
 * arguments in the shared slots and fixes kind. Later, invoke reads kind, casts each slot back to
 * the type that constructor stored, and forwards the slots with the call argument to a static
 * helper. Slot order differs between constructors, so the casts in each invoke branch must match
 * that constructor's assignments exactly.
 */
package androidx.compose.material3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable

import java.util.ArrayList

import kotlin.jvm.internal.J_2

import functions.UnaryLambda

/**
 * Single-argument lambda shared by several call sites. The constructor used sets [kind], which
 * selects the body run by [invoke].
 */
class TaggedPlacementLambda : UnaryLambda {

  /**
   * Only the constructors assign it, so it is always 0, 1 or 2, and the else branch in invoke is
   * reached only for 2.
   */
  val kind: Int
  val firstArg: Any?
  val secondArg: Any?
  val thirdArg: Any?
  val fourthArg: Any?
  val count: Int

  // TabRow placement: three lists, a ref and an int
  constructor(
    indices: ArrayList<*>,
    divider: ArrayList<*>,
    indicator: ArrayList<*>,
    scrollState: J_2,
    layoutSize: Int,
  ) {
    kind = 0
    firstArg = indices
    secondArg = divider
    thirdArg = indicator
    fourthArg = scrollState
    count = layoutSize
  }

  // DatePicker content transition: four animation specs and an int
  constructor(
    slideIn: FiniteAnimationSpec<*>,
    slideOut: FiniteAnimationSpec<*>,
    fadeIn: FiniteAnimationSpec<*>,
    size: Int,
    sizeOut: FiniteAnimationSpec<*>,
  ) {
    kind = 1
    firstArg = slideIn
    secondArg = slideOut
    thirdArg = fadeIn
    count = size
    // Here the int goes to count and the last spec to fourthArg, and the kind 1 branch passes
    // count before fourthArg to keep the helper's parameter order.
    fourthArg = sizeOut
  }

  // ExposedDropdownMenu positioning: bounds calculator, an int and three states
  constructor(
    textFieldCoords: WindowBoundsCalculator,
    menuWidth: Int,
    menuHeight: MutableState<*>,
    menuOffsetX: MutableIntState,
    menuOffsetY: MutableIntState,
  ) {
    kind = 2
    firstArg = textFieldCoords
    count = menuWidth
    secondArg = menuHeight
    thirdArg = menuOffsetX
    fourthArg = menuOffsetY
  }

  /**
   * A slot or argument of the wrong type is not caught at construction; it fails with
   * ClassCastException only when invoke runs that branch.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 ->
        `TabRowKt$TabRowImpl$1$2$1`.a(
            firstArg as ArrayList<*>,
            secondArg as ArrayList<*>,
            thirdArg as ArrayList<*>,
            fourthArg as J_2,
            count,
            p1 as Placeable.PlacementScope,
        )
      1 ->
        DatePickerKt.h(
            firstArg as FiniteAnimationSpec<*>,
            secondArg as FiniteAnimationSpec<*>,
            thirdArg as FiniteAnimationSpec<*>,
            count,
            fourthArg as FiniteAnimationSpec<*>,
            p1 as AnimatedContentTransitionScope<*>,
        )
      else ->
        ExposedDropdownMenuKt.a(
            firstArg as WindowBoundsCalculator,
            count,
            secondArg as MutableState<*>,
            thirdArg as MutableIntState,
            fourthArg as MutableIntState,
            p1 as LayoutCoordinates,
        )
    }
  }
}
