/*
 * Models the now-playing entry Gson fills from JSON, mapping snake_case keys such as sh_id to
 * camelCase properties and nesting a Song.
 */
package com.zentalix.android.alpharadio.model

import com.google.gson.annotations.SerializedName

/**
 * Elapsed and remaining are taken as given, not computed from duration.
 */
data class NowPlaying(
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
        val song: Song,
        @SerializedName("elapsed")
        val elapsed: Int,
        @SerializedName("remaining")
        val remaining: Int)
