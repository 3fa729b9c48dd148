/*
 * Mutable holder for one artwork address, empty by default.
 */
package com.zentalix.android.alpharadio.model

data class AlbumArt(
   var artworkUrl100: String = ""
)
