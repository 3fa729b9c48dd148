/*
 * Models an upcoming queued track that Gson fills from JSON; unlike the played entries it has
 * cued_at and no sh_id, streamer, elapsed or remaining.
 */
package com.zentalix.android.alpharadio.model

import com.google.gson.annotations.SerializedName

data class PlayingNext(
        @SerializedName("cued_at")
        val cuedAt: Long,
        @SerializedName("played_at")
        val playedAt: Long,
        @SerializedName("duration")
        val duration: Int,
        @SerializedName("playlist")
        val playlist: String,
        @SerializedName("is_request")
        val isRequest: Boolean,
        @SerializedName("song")
        val song: Song)
