/*
 * Holds the track data nested in the now-playing, upcoming and history entries, with each JSON key
 * bound to a property by SerializedName.
 */
package com.zentalix.android.alpharadio.model

import com.google.gson.annotations.SerializedName

/**
 * Because customFields is typed List<Any>, Gson fills it with its untyped forms, such as maps,
 * strings or doubles.
 */
data class Song(
        @SerializedName("id")
        val id: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("artist")
        val artist: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("album")
        val album: String,
        @SerializedName("genre")
        val genre: String,
        @SerializedName("isrc")
        val isrc: String,
        @SerializedName("lyrics")
        val lyrics: String,
        @SerializedName("art")
        val art: String,
        @SerializedName("custom_fields")
        val customFields: List<Any>)
