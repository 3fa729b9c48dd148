package com.zentalix.android.alpharadio.services.parser

import java.net.HttpURLConnection
import java.net.URL

/**
 * Turns a playlist address into the stream address it lists. Network access blocks, so callers run
 * it off the main thread.
 */
object UrlParser {

    private const val TIMEOUT_MILLIS = 10000
    private val PLS_ENTRY = Regex("(?i)file\\d+=.+")

    /**
     * A .pls resolves to its first FileN= entry and a .m3u to its first line that is neither blank
     * nor a # comment. Any other address, .m3u8 included, comes back unchanged, and so does a
     * playlist that cannot be fetched or lists no entry.
     */
    fun getUrl(url: String): String {
        val path = url.substringBefore('?').lowercase()
        val entry = when {
            path.endsWith(".pls") -> fetchLines(url)
                .firstOrNull { it.matches(PLS_ENTRY) }
                ?.substringAfter('=')
            path.endsWith(".m3u") -> fetchLines(url)
                .firstOrNull { it.isNotEmpty() && !it.startsWith("#") }
            else -> null
        }
        return if (entry.isNullOrBlank()) url else entry.trim()
    }

    /**
     * The playlist's trimmed lines, or none when it cannot be fetched.
     */
    private fun fetchLines(url: String): List<String> {
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            try {
                connection.inputStream.bufferedReader().readLines().map { it.trim() }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
