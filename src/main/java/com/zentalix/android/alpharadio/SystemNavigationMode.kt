/*
 * Maps the three system navigation modes to their platform integer codes.
 */
package com.zentalix.android.alpharadio

enum class SystemNavigationMode(val integer: Int) {
    THREE_BUTTONS(0), TWO_BUTTONS(1), GESTURE(2)
}
