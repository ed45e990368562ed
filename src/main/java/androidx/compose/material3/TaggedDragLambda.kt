/*
 * Adapts three animateTo bodies to a two-argument function. Both arguments are unboxed to Float,
 * and the floats are forwarded with the captured scope and ref to the helper chosen by tag.
 */
package androidx.compose.material3

import androidx.compose.material3.internal.AnchoredDragScope

import kotlin.jvm.internal.I_2

import functions.BinaryLambda

/**
 * Two-float lambda shared by the animateTo implementations; [tag] selects the body. Tag 2 runs on
 * the foundation AnchoredDragScope, the others on the material3 internal one.
 */
class TaggedDragLambda(
  val dragScope: Any?,
  val ref: I_2,
  val tag: Int,
) : BinaryLambda {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val thresholdOpen = (p1 as Float)
    val thresholdClosed = (p2 as Float)

    // Any tag other than 0 or 1 reaches the last branch, so for those tags dragScope must hold the
    // foundation type or the cast fails.
    return when (tag) {
      0 -> `ModalWideNavigationRailState$animateTo$2`.a(dragScope as AnchoredDragScope, ref, thresholdOpen, thresholdClosed)
      1 -> `SheetState$animateTo$2`.a(dragScope as AnchoredDragScope, ref, thresholdOpen, thresholdClosed)
      else -> `DrawerState$animateTo$3`.a(
        dragScope as androidx.compose.foundation.gestures.AnchoredDragScope, ref, thresholdOpen, thresholdClosed,
      )
    }
  }
}
