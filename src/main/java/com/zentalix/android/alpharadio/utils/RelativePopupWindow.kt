package com.zentalix.android.alpharadio.utils

import android.content.Context
import android.view.View
import android.widget.PopupWindow

/**
 * A popup placed relative to an anchor view: above it and centred on it. Other positions fall
 * back to the drop-down default, below the anchor and aligned to its left edge.
 */
class RelativePopupWindow(context: Context) : PopupWindow(context) {

    fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int) {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        contentView.measure(unspecified, unspecified)
        val xOff = if (horizPos == HORIZONTAL_CENTER) (anchor.width - contentView.measuredWidth) / 2 else 0
        // The drop-down offset counts from the anchor's bottom edge.
        val yOff = if (vertPos == VERTICAL_ABOVE) -(anchor.height + contentView.measuredHeight) else 0
        showAsDropDown(anchor, xOff, yOff)
    }

    companion object {
        const val VERTICAL_ABOVE = 1
        const val HORIZONTAL_CENTER = 0
    }
}
