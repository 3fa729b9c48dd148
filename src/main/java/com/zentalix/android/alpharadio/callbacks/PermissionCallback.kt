/*
 * Declares one hook for a granted permission and one for a denied one.
 */
package com.zentalix.android.alpharadio.callbacks

interface  PermissionCallback{
    fun onPermissionGranted()
    fun onPermissionDenied()
}
