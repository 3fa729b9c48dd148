/*
 * Holds a top and bottom inset as one wrapped DpSize, so the inline class has a single underlying
 * value.
 */
package com.zentalix.android.alpharadio.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

@JvmInline
value class DpInsets private constructor(private val dpSize: DpSize) {
    /**
     * Width stores the top inset, as from() writes it.
     */
    val topInset: Dp
        get() = this.dpSize.width
    val bottomInset: Dp
        get() = this.dpSize.height
    companion object {
        fun from(topInset: Dp, bottomInset: Dp): DpInsets {
            return DpInsets(DpSize(topInset, bottomInset))
        }

        val zero: DpInsets
            get() = DpInsets(DpSize.Zero)
    }
}
