/*
 * Holds the app's composable lambdas as top-level values: a screen chain (Surface, then
 * JindongProvider, then HapticPatternListScreen), a "Start" label, and haptic pattern bodies built
 * from Haptic and Delay calls with millisecond durations and optional intensity effects. Several
 * bodies reference others, nesting Repeat around Sequence around a named inner body.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import intensity.Heavy
import intensity.Light
import intensity.Medium
import intensity.Strong
import jindong.HapticScope
import jindong.JindongProvider
import kotlin.time.Duration.Companion.milliseconds
import pattern.Delay
import pattern.Haptic
import pattern.Repeat
import pattern.Sequence

internal val `patternListScreenContent`: @Composable() () -> Unit = @Composable {
  HapticPatternListScreen()
}

/**
 * The list screen lambda is passed as the provider's content, so HapticPatternListScreen composes
 * inside JindongProvider.
 */
internal val `jindongProviderContent`: @Composable() () -> Unit = @Composable {
  JindongProvider(patternListScreenContent)
}

/**
 * Outermost screen lambda: fills the available size with the theme background and nests the
 * provider content inside.
 */
internal val `surfaceScreenContent`: @Composable() () -> Unit = @Composable {
  Surface(
    modifier = Modifier.fillMaxSize(),
    color = MaterialTheme.colorScheme.background,
    content = jindongProviderContent
  )
}

/**
 * The RowScope receiver lets this serve as content for a Row-based slot such as a button.
 */
internal val `startButtonTextContent`: @Composable RowScope.() -> Unit = @Composable {
  Text("Start")
}

internal val `hapticPulseContent`: @Composable HapticScope.() -> Unit = @Composable {
  Haptic(
    duration = 50.milliseconds
  )
}

/**
 * sequenceOnceContent is declared further down; it is read only when this lambda runs, after every
 * top-level value is initialized, so the forward reference is fine.
 */
internal val `hapticSequenceContent`: @Composable HapticScope.() -> Unit = @Composable {
  Repeat(times = 2, content = sequenceOnceContent)
}

/**
 * Listed durations total 30 + 50 + 30 = 110 ms.
 */
internal val `hapticWithDelaysContent`: @Composable HapticScope.() -> Unit = @Composable {
  Haptic(
    duration = 30.milliseconds
  )
  Delay(
    duration = 50.milliseconds
  )
  Haptic(
    duration = 30.milliseconds
  )
}

internal val `sequenceOnceContent`: @Composable HapticScope.() -> Unit = @Composable {
  Sequence(content = sequenceHapticsContent)
}

internal val `singleHapticContent`: @Composable HapticScope.() -> Unit = @Composable {
  Haptic(
    duration = 80.milliseconds,
    effect = Strong
  )
}

/**
 * delayedSequenceContent's inner body lists 25 + 40 = 65 ms per pass.
 */
internal val `threeSequenceContent`: @Composable HapticScope.() -> Unit = @Composable {
  Repeat(times = 3, content = delayedSequenceContent)
}

/**
 * Listed durations sum to 60 + 80 + 40 + 400 = 580 ms. The 400 ms delay is the longest step and
 * ends the body.
 */
internal val `sequenceHapticsContent`: @Composable HapticScope.() -> Unit = @Composable {
  Haptic(
    duration = 60.milliseconds,
    effect = Strong
  )
  Delay(
    duration = 80.milliseconds
  )
  Haptic(
    duration = 40.milliseconds,
    effect = Medium
  )
  Delay(
    duration = 400.milliseconds
  )
}

internal val `briefHapticContent`: @Composable HapticScope.() -> Unit = @Composable {
  Haptic(
    duration = 40.milliseconds,
    effect = Light
  )
}

/**
 * Ends on a Delay, so the 40 ms gap comes after the 25 ms haptic.
 */
internal val `delayedHapticContent`: @Composable HapticScope.() -> Unit = @Composable {
  Haptic(
    duration = 25.milliseconds
  )
  Delay(
    duration = 40.milliseconds
  )
}

internal val `delayedSequenceContent`: @Composable HapticScope.() -> Unit = @Composable {
  Sequence(content = delayedHapticContent)
}

internal val `shortSequenceContent`: @Composable HapticScope.() -> Unit = @Composable {
  Haptic(
    duration = 100.milliseconds,
    effect = Heavy
  )
  Delay(
    duration = 100.milliseconds
  )
}

internal val `shortRepeatContent`: @Composable HapticScope.() -> Unit = @Composable {
  Sequence(content = shortSequenceContent)
}

/**
 * Effects rise Light, Medium, Strong, Heavy at equal 50 ms, with 30 ms gaps: 4 × 50 + 3 × 30 = 290
 * ms.
 */
internal val `fourStepHapticsContent`: @Composable HapticScope.() -> Unit = @Composable {
  Haptic(
    duration = 50.milliseconds,
    effect = Light
  )
  Delay(
    duration = 30.milliseconds
  )
  Haptic(
    duration = 50.milliseconds,
    effect = Medium
  )
  Delay(
    duration = 30.milliseconds
  )
  Haptic(
    duration = 50.milliseconds,
    effect = Strong
  )
  Delay(
    duration = 30.milliseconds
  )
  Haptic(
    duration = 50.milliseconds,
    effect = Heavy
  )
}

/**
 * Durations grow 30, 60, 100 ms as effects rise from Light to Strong, 240 ms in total.
 */
internal val `extendedSequenceContent`: @Composable HapticScope.() -> Unit = @Composable {
  Haptic(
    duration = 30.milliseconds,
    effect = Light
  )
  Delay(
    duration = 50.milliseconds
  )
  Haptic(
    duration = 60.milliseconds,
    effect = Medium
  )
  Delay(
    duration = 50.milliseconds
  )
  Haptic(
    duration = 100.milliseconds,
    effect = Strong
  )
}

/**
 * Listed durations total 50 + 100 + 100 = 250 ms.
 */
internal val `twoStepHapticsContent`: @Composable HapticScope.() -> Unit = @Composable {
  Haptic(
    duration = 50.milliseconds,
    effect = Medium
  )
  Delay(
    duration = 100.milliseconds
  )
  Haptic(
    duration = 100.milliseconds,
    effect = Strong
  )
}

/**
 * shortRepeatContent's inner body lists 100 ms of Heavy haptic and 100 ms of delay, 200 ms per
 * pass.
 */
internal val `tripleRepeatContent`: @Composable HapticScope.() -> Unit = @Composable {
  Repeat(times = 3, content = shortRepeatContent)
}
