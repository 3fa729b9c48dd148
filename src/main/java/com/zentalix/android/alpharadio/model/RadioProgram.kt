package com.zentalix.android.alpharadio.model

/**
 * Built with the schedule's names and read with the screens' names: the `time` argument holds the
 * days ("Tuesdays - Fridays") and `timeRange` the hours, which are read back as `time` ("7 - 9am").
 */
class RadioProgram(
    val id: Int,
    name: String,
    val language: String,
    val duration: String,
    time: String,
    timeRange: String,
    description: String,
    audience: String,
    host: String
) {
    val title = name
    val days = time
    val time = timeRange
    val targetAudience = audience
    val presenter = host
    val brief = description
}
