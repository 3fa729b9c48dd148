/*
 * Draws a string on a Compose Canvas with a framework Paint, optionally revealing it one letter at
 * a time as each glyph rises to its baseline and fades in. A table of per-character widths is
 * measured once. The layout uses it to size the view and the drawing uses it to place the moving
 * glyphs. A coroutine started in LaunchedEffect lowers two offset states each frame and advances
 * charIndex. The Canvas reads those states to draw the settled prefix, the rising letter and a
 * fainter preview of the letter after it.
 */
package com.zentalix.android.alpharadio.ui.components

import android.text.TextPaint
import androidx.compose.foundation.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.zentalix.android.alpharadio.R
import androidx.compose.ui.platform.LocalInspectionMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Builds the width table shared by measuring and drawing. Only the 52 ASCII letters and space get
 * entries, so callers treat digits, punctuation and any other character as zero width.
 */
private class FontWidthCalculator {

    fun calculate(paint: android.graphics.Paint): Map<Char, Float> {
        val fontWidthMap = mutableMapOf<Char, Float>()
        // Copying into a TextPaint measures with the caller's text size and typeface without
        // changing the caller's paint.
        val textPaint = TextPaint(paint)

        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz "
        for (char in chars) {
            val charWidth = textPaint.measureText(char.toString())
            fontWidthMap[char] = charWidth
        }

        return fontWidthMap
    }
}

@Composable
fun AnimatedText(
    modifier: Modifier = Modifier,
    text: String,
    useAnimation: Boolean = false,
    animationDelay: Long = 0L,
    style: TextStyle = MaterialTheme.typography.headlineMedium,
    textColor: Color = MaterialTheme.colorScheme.onSurface
) {

    val inInspectionMode = LocalInspectionMode.current

    val context = LocalContext.current
    val density = LocalDensity.current
    // Because remember has no keys, the paint is built once, and later changes to style, textColor
    // or density do not reach it. The custom typeface is not loaded in inspection mode.
    val paint = remember {
        Paint().asFrameworkPaint().also {
            it.isAntiAlias = true
            it.textSize = with(density) { style.fontSize.value.sp.toPx() }
            it.color = textColor.toArgb()
            it.textAlign = android.graphics.Paint.Align.LEFT
            if (!inInspectionMode) it.typeface =
                ResourcesCompat.getFont(context, R.font.abril_fatface)
        }
    }

    // This value is added to half the canvas height to set the baseline; for example, a 32 px text
    // size puts it 10 px below the centre.
    val targetOffset = remember { paint.textSize / 3.2f }
    val alphabet = remember { FontWidthCalculator().calculate(paint) }
    // initialOffset is how far below its baseline a glyph starts. animationStep is a quarter of
    // that, so a full rise takes four frames.
    val initialOffset = remember { with(density) { 12.sp.toPx() } }
    val animationStep = remember { initialOffset / 4f }

    var startOffset by remember { mutableStateOf(initialOffset) }
    var endOffset by remember { mutableStateOf(initialOffset) }
    var charIndex by remember { mutableStateOf(0) }

    if (!inInspectionMode && useAnimation) {
        // The Unit key never changes, so the loop runs once while this composable stays in
        // composition and does not restart when text changes.
        LaunchedEffect(Unit) {
            launch {
                delay(animationDelay)
                // Slides each non-space character into place, one after another.
                while (charIndex < text.length) {

                    // Spaces are skipped without animating, because their drawn glyph would be
                    // invisible anyway.
                    if (text[charIndex] == ' ') {
                        charIndex++
                        continue
                    }

                    // Each frame of about 16 ms lowers startOffset by one step and endOffset by
                    // half a step. After four frames startOffset is 0 and endOffset is half of
                    // initialOffset.
                    while (startOffset > 0f) {
                        delay(16)
                        startOffset = max(0f, startOffset - animationStep)
                        endOffset = max(0f, endOffset - animationStep * 0.5f)
                    }

                    // The next letter starts at the half-risen offset its preview had already
                    // reached, so it finishes in two frames instead of jumping. endOffset is then
                    // reset for the letter after it.
                    startOffset = endOffset
                    endOffset = initialOffset
                    charIndex++
                }
            }
        }
    }

    val measurePolicy = object : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            val textWidth = with(text) {
                // The width is the sum of the table widths, rounded, plus one pixel; for example,
                // 10.4 and 12.3 give 24.
                fold(0f) { width, c -> width + (alphabet[c] ?: 0f) }.roundToInt() + 1
            }
            // The height is 1.2 times the font size, converted from sp to pixels.
            val textHeight = (style.fontSize.value * 1.2f).sp.roundToPx()
            return layout(textWidth, textHeight) {
                // The only child, the Canvas, is forced to exactly this size.
                measurables.first().measure(
                    constraints.copy(
                        minWidth = textWidth,
                        maxWidth = textWidth,
                        minHeight = textHeight,
                        maxHeight = textHeight,
                    )
                ).placeRelative(0, 0)
            }
        }
    }
    Layout(
        content = {
            Canvas(modifier = modifier, onDraw = {
                val y = (size.height) / 2f + targetOffset
                if (!inInspectionMode && useAnimation) {
                    // This is the x position of the rising letter, measured as the table width of
                    // the settled prefix.
                    val lastLetterOffset = with(text) {
                        take(charIndex).fold(0f) { width, c -> width + (alphabet[c] ?: 0f) }
                    }
                    drawIntoCanvas {
                        if (charIndex > 0) {
                            paint.alpha = 255
                            it.nativeCanvas.drawText(
                                text,
                                0,
                                charIndex,
                                0f,
                                y,
                                paint
                            )
                        }

                        if (charIndex < text.length) {
                            // Opacity grows as the offset shrinks. At full initialOffset the
                            // letter is invisible, and at half of it alpha is 128.
                            val endAlpha =
                                if (startOffset == 0f) 1f else (1f - startOffset / initialOffset)
                            paint.alpha = (255 * endAlpha).roundToInt()
                            it.nativeCanvas.drawText(
                                text,
                                charIndex,
                                charIndex + 1,
                                lastLetterOffset,
                                y + startOffset,
                                paint
                            )
                        }

                        if (charIndex + 1 < text.length) {
                            // The preview glyph sits just after the rising letter, using that
                            // letter's table width.
                            val nextLetterOffset =
                                lastLetterOffset + (alphabet[text[charIndex]] ?: 0f)
                            val prevAlpha =
                                if (endOffset == 0f) 1f else (1f - endOffset / initialOffset)
                            paint.alpha = (255 * prevAlpha).roundToInt()
                            it.nativeCanvas.drawText(
                                text,
                                charIndex + 1,
                                charIndex + 2,
                                nextLetterOffset,
                                y + endOffset,
                                paint
                            )
                        }
                    }
                } else {
                    drawIntoCanvas {

                        // Without animation, the whole string is drawn in one call at full paint
                        // alpha.
                        it.nativeCanvas.drawText(
                            text,
                            0,
                            text.length,
                            0f,
                            y,
                            paint
                        )
                    }
                }

            })
        }, measurePolicy = measurePolicy, modifier = modifier
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewText() {
    CompositionLocalProvider(
        LocalInspectionMode provides true
    ) {
            Text(text = "HEllo , how are you ? ")
    }
}

@Preview
@Composable
private fun PreviewAnimatedText() {
    AnimatedText(text = "Animated TextHHFHF", useAnimation = true)
}
