/*
 * Small Compose helpers for pixel and Dp conversion, interpolation and system-bar padding; the
 * forms without a Density argument read LocalDensity.current, so they must be called from a
 * composable.
 */
package com.zentalix.android.alpharadio.ui

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Int.toDp(density: Density)         : Dp    = with(density) { this@toDp.toDp() }
@Composable
fun Int.toDp()                         : Dp    = toDp(LocalDensity.current)

@Composable
fun Float.toDp(density: Density)       : Dp    = with(density) { this@toDp.toDp() }
@Composable
fun Float.toDp()                       : Dp    = toDp(LocalDensity.current)


/**
 * Rounds to whole pixels: at density 2.0, 10.3.dp gives 21, while toPxf keeps 20.6f.
 */
fun Dp.toPx(density: Density)          : Int   = with(density) { this@toPx.roundToPx() }
@Composable
fun Dp.toPx()                          : Int   = toPx(LocalDensity.current)

@Composable
fun Dp.toPxf(density: Density)         : Float = with(density) { this@toPxf.toPx() }
@Composable
fun Dp.toPxf()                         : Float = toPxf(LocalDensity.current)

/**
 * An empty collection gives -1.
 */
inline val <E> Collection<out E>.lastIndex: Int
    get() = size - 1

fun lerp(start: Dp, stop: Dp, fraction: Float): Dp = androidx.compose.ui.unit.lerp(start, stop, fraction)
fun lerp(start: Color, stop: Color, fraction: Float): Color = androidx.compose.ui.graphics.lerp(start, stop, fraction)


val defaultStatusBarPadding = 24.dp
/**
 * Applies the fixed top offset, then the status bar inset, so the two paddings add up; the default
 * offset is 24 dp.
 */
fun Modifier.statusBarsPaddingWithOffset(
    additionalOffset: Dp = defaultStatusBarPadding,
): Modifier = this
    .padding(top = additionalOffset)
    .statusBarsPadding()

fun Modifier.navigationBarsPaddingWithOffset(
    additionalOffset: Dp = 0.dp,
): Modifier = this
    .padding(bottom = additionalOffset)
    .navigationBarsPadding()

/**
 * Linear blend: fraction 0 gives start, 1 gives stop, and 0.25 between 0 and 8 gives 2; fractions
 * outside 0..1 extrapolate.
 */
fun lerpF(start: Float, stop: Float, fraction: Float): Float = (1 - fraction) * start + fraction * stop
