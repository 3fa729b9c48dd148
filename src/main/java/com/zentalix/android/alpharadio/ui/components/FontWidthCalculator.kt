package com.zentalix.android.alpharadio.ui.components

import android.graphics.Paint
import android.text.TextPaint

private class FontWidthCalculator {

    fun calculate(paint: Paint): Map<Char, Float> {
        val fontWidthMap = mutableMapOf<Char, Float>()
        val textPaint = TextPaint(paint)

        // Only ASCII letters and space are measured; lookups for any other character return null.
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz "
        for (char in chars) {
            val charWidth = textPaint.measureText(char.toString())
            fontWidthMap[char] = charWidth
        }

        return fontWidthMap
    }
}
