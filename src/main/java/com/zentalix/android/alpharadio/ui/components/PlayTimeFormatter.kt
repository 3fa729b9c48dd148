/*
 * Turns a count of seconds into a zero-padded minutes:seconds string.
 */
package com.zentalix.android.alpharadio.ui.components

import java.util.concurrent.TimeUnit

class PlayTimeFormatter() {

    fun format(playbackTimeSeconds: Long): String {
        var playbackTime = playbackTimeSeconds
        val minutes: Long = TimeUnit.SECONDS.toMinutes(playbackTime)
        if (playbackTime >= 60) {
            playbackTime -= TimeUnit.MINUTES.toSeconds(minutes)
        }

        val sb = StringBuilder()
        // Minutes are not capped at 60, so 3725 seconds gives "62:05".
        if (minutes < 10) {
            sb.append(0)
        }
        sb.append(minutes)
        sb.append(":")
        if (playbackTime < 10) {
            sb.append(0)
        }
        sb.append(playbackTime)

        return sb.toString()
    }
}
