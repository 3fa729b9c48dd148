/*
 * Changes only smoothScrollToPosition: each call builds a fresh scroller whose speed is set in
 * milliseconds per inch, so a scroll takes the same physical time at any screen density.
 */
package com.zentalix.android.alpharadio.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Smooth scrolls four times slower than LinearLayoutManager's default of 25 ms per inch.
 */
class SlowlyLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // This is the time per pixel: at 440 dpi, 100 / 440 ≈ 0.23 ms, so one inch takes
                // 100 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }
        smoothScroller.targetPosition = position
        // Starting a new smooth scroll stops any that is still running.
        startSmoothScroll(smoothScroller)
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 100f
    }
}
