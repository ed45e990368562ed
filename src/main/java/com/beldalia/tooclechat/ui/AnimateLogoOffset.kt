/*
 * Bobs a logo up and down forever by animating a vertical offset through a repeating keyframe
 * cycle. The call never completes on its own and ends only when its coroutine is cancelled.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes

suspend fun animateLogoOffset(offsetY: Animatable<Float, AnimationVector1D>) {
    offsetY.animateTo(
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 2000
                // In each 2000 ms cycle the offset goes 0 to -20 at 1000 ms, then back to 0 at
                // 2000 ms.
                0f at 0
                -20f at 1000 using LinearOutSlowInEasing
                0f at 2000 using FastOutSlowInEasing
            }
        )
    )
}
