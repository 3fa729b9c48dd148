package com.zentalix.android.interfaces

interface ClickListenerCallback {
    fun onClick(p: Int)
    fun onItemZero()
}
