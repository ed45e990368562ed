/*
 * Maps one argument to a result through a branch chosen by kind. The branches cover character
 * predicates, serializer construction from a list, and conversions between values and animation
 * vectors. Every branch casts p1 to the type its callee takes, so a mismatched argument throws
 * ClassCastException.
 */
package app.bridge

import androidx.compose.animation.core.AnimationKt
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.savedstate.serialization.serializers.p_2
import collections.ListFunctions
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.InstantComponentSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * One-argument function whose body is selected by [kind]: character tests,
 * serializer factories and animation vector conversions.
 */
class ConverterFunction(val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (kind) {
    // Kind 0 reports whether the argument is null; kinds 1 to 6 return a Boolean test on a Char.
    0 -> p1 == null
    1 -> (p1 as Char) == '-'
    2 -> (p1 as Char) == '-'
    3 -> {
        val charValue = p1 as Char
        charValue == 'T' || charValue == 't'
      }
    4 -> (p1 as Char) == ':'
    5 -> (p1 as Char) == ':'
    // Digit test: ':' directly follows '9' in ASCII, so the range from '0' up to, but not
    // including, ':' is exactly '0' to '9'.
    6 -> {
        val charValue = p1 as Char
        '0' <= charValue && charValue < ':'
      }
    7 -> InstantComponentSerializer.a(p1 as ClassSerialDescriptorBuilder)
    // Kinds 8 and 9 take a serializer from the list through ListFunctions.elementOf and differ
    // only in the second argument, 1 or 0.
    8 -> p_2(ListFunctions.elementOf(p1 as List<*>) as KSerializer<*>, 1)
    9 -> p_2(ListFunctions.elementOf(p1 as List<*>) as KSerializer<*>, 0)
    10 -> AnimationKt.b(p1 as AnimationVector)
    11 -> AnimationKt.a(p1 as AnimationVector)
    12 -> SuspendAnimationKt.f(p1 as AnimationScope<*, *>)
    13 -> SuspendAnimationKt.i(p1 as AnimationScope<*, *>)
    14 -> SuspendAnimationKt.b(p1 as AnimationScope<*, *>)
    15 -> TransitionKt.d(p1 as SeekableTransitionState<*>)
    16 -> TransitionKt.c(p1 as Function0<*>)
    // From kind 17 on, the branches convert between plain values and animation vectors. Any kind
    // above 27 or below 0 treats p1 as an IntOffset.
    17 -> VectorConvertersKt.e(p1 as Float)
    18 -> VectorConvertersKt.l(p1 as Int)
    19 -> VectorConvertersKt.f(p1 as AnimationVector1D)
    20 -> VectorConvertersKt.b(p1 as Dp)
    21 -> VectorConvertersKt.d(p1 as AnimationVector1D)
    22 -> VectorConvertersKt.g(p1 as DpOffset)
    23 -> VectorConvertersKt.i(p1 as AnimationVector2D)
    24 -> VectorConvertersKt.c(p1 as Size)
    25 -> VectorConvertersKt.o(p1 as AnimationVector2D)
    26 -> VectorConvertersKt.p(p1 as Offset)
    27 -> VectorConvertersKt.n(p1 as AnimationVector2D)
    else -> VectorConvertersKt.k(p1 as IntOffset)
  }

}
