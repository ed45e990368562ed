/*
 * Routes six two-argument callbacks through one class. The captured target and the tag are fixed
 * at construction. Then invoke casts target and both arguments to the types the tagged helper
 * expects and returns that helper's result. Any tag above 4 selects the last branch.
 */
package androidx.compose.material3

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

import kotlin.jvm.internal.I_2

import functions.BinaryLambda

/**
 * Two-argument lambda shared by several call sites. Holds one captured value; [tag] selects the
 * body run by [invoke].
 */
class TaggedBiLambda(
  val target: Any?,
  val tag: Int,
) : BinaryLambda {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (tag) {
      0 -> return `ClockDialNode$pointerInputDragNode$1`.b(target as ClockDialNode, p1 as PointerInputChange, p2 as Offset)
      // Both arguments are cast to nullable Long, so null passes the casts and reaches the helper.
      1 -> return `DateRangePickerKt$DateRangePicker$6`.a(target as DateRangePickerState, p1 as Long?, p2 as Long?)
      2 -> return `NavigationDrawerKt$DrawerPredictiveBackHandler$2$1$2`.a(
        target as DrawerPredictiveBackState, p1 as Float, p2 as Float,
      )
      3 -> {
        return DatePickerKt.j(target as FiniteAnimationSpec<*>, p1 as IntSize, p2 as IntSize)
      }
      4 -> {
        return ModalBottomSheetKt.j(target as SheetState, p1 as IntSize, p2 as Constraints)
      }
      else -> return SliderKt.p(target as I_2, p1 as PointerInputChange, p2 as Float)
    }
  }
}
