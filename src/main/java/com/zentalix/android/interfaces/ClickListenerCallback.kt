/*
 * Callback with two events: onClick with a position, and onItemZero.
 */
package com.zentalix.android.interfaces

interface ClickListenerCallback {
    fun onClick(position: Int)
    fun onItemZero()
}
