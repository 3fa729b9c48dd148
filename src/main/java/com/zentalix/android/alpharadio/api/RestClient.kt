package com.zentalix.android.alpharadio.api

import com.zentalix.android.alpharadio.model.AlphaRadio
import retrofit2.http.GET

/**
 * The station's own now-playing endpoint, on the host that also serves the stream.
 */
interface RestClient {

    @GET("api/nowplaying/106_5fm")
    suspend fun getNowPlaying(): AlphaRadio
}
