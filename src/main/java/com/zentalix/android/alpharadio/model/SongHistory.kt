/*
 * Models one past play parsed by Gson from JSON; it has the now-playing fields except elapsed and
 * remaining, with the song nested as a Song.
 */
package com.zentalix.android.alpharadio.model

import com.google.gson.annotations.SerializedName

data class SongHistory(
        @SerializedName("sh_id")
        val shId: Int,
        @SerializedName("played_at")
        val playedAt: Long,
        @SerializedName("duration")
        val duration: Int,
        @SerializedName("playlist")
        val playlist: String,
        @SerializedName("streamer")
        val streamer: String,
        @SerializedName("is_request")
        val isRequest: Boolean,
        @SerializedName("song")
        val song: Song)
