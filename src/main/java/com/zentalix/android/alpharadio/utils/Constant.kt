package com.zentalix.android.alpharadio.utils

object Constant {

    /**
     * The address of the album art last shown.
     */
    var albumArtUrl: String = ""
        private set

    fun setAlbumArt(url: String) {
        albumArtUrl = url
    }
}
