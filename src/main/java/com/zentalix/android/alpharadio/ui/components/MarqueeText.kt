/*
 * Draws one line of text on a Canvas. When isPlaying is false the text sits still and centred;
 * when it is true the text scrolls left in an endless loop. The layout callback records the
 * container width and the draw pass measures the text width. Both widths are held in state that
 * sets the animation's start, target and duration, so the scroll only settles after the first
 * layout and draw.
 */
package com.zentalix.android.alpharadio.ui.components

import android.graphics.Paint
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MarqueeText(
    text: String,
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal
    )
) {
    // Measured in pixels during drawing; it stays zero until the first draw pass, which picks the
    // 3000 ms fallback duration.
    var textWidth by remember { mutableStateOf(0f) }
    var containerWidth by remember { mutableStateOf(0f) }
    // Offset the scroll starts from; it is written both when isPlaying changes and on every layout
    // pass, and the later write wins.
    var startPosition by remember { mutableStateOf(0f) }

    val infiniteTransition = rememberInfiniteTransition(label = "")

    // Example: with a 400 px container and 200 px text, the offset runs from 400 to -300 over 4000
    // ms (200 / 50 = 4 seconds), moving x from 500 to -200; text narrower than 50 px still gets
    // 1000 ms.
    val offset by infiniteTransition.animateFloat(
        initialValue = startPosition,
        targetValue = -(containerWidth + textWidth) / 2f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = if (textWidth > 0) (textWidth / 50).toInt().coerceAtLeast(1) * 1000 else 3000,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    LaunchedEffect(isPlaying) {
        startPosition = if (isPlaying) containerWidth else 0f
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = 10.dp)
            .onGloballyPositioned { layoutCoordinates ->
                containerWidth = layoutCoordinates.size.width.toFloat()
                // Width inside the horizontal padding, in pixels; resetting the start here makes
                // each scroll begin at the right edge.
                startPosition = containerWidth
            },
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            // Created on every draw; the text size is the style's sp font size converted to
            // pixels.
            val paint = Paint().apply {
                this.textSize = textStyle.fontSize.toPx()
                color = textStyle.color.toArgb()
                isAntiAlias = true
            }

            // Writing this state from the draw pass feeds the new width back into the animation's
            // target and duration.
            textWidth = paint.measureText(text)

            // drawText places text by its baseline, so the baseline is pushed textSize / 3.2
            // pixels below the vertical centre.
            val y = this.center.y + (paint.textSize / 3.2f)

            drawIntoCanvas { canvas ->
                if (isPlaying) {
                    // Offset runs from startPosition down to -(containerWidth + textWidth) / 2; at
                    // offset 0 the text sits centred, so it scrolls in from the right and leaves
                    // past the left edge.
                    val x = offset + (containerWidth / 2f) - (textWidth / 2f)
                    canvas.nativeCanvas.drawText(text, x, y, paint)
                } else {
                    // Paused text ignores the offset and stays centred.
                    val x = (containerWidth / 2f) - (textWidth / 2f)
                    canvas.nativeCanvas.drawText(text, x, y, paint)
                }
            }
        }
    }
}
