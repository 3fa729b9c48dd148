/*
 * Holds an album-art result count, -1 by default, and its list of AlbumArt entries.
 */
package com.zentalix.android.alpharadio.callbacks

import com.zentalix.android.alpharadio.model.AlbumArt

data class CallbackAlbumArt(
   var resultCount: Int = -1,
   var results: ArrayList<AlbumArt> = ArrayList()
)
