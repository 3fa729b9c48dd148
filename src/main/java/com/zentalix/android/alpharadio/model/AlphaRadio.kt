/*
 * Now-playing response root; Gson fills nowPlaying from JSON key now_playing.
 */
package com.zentalix.android.alpharadio.model

import com.google.gson.annotations.SerializedName

data class AlphaRadio(
        @SerializedName("now_playing")
        val nowPlaying: NowPlaying)
