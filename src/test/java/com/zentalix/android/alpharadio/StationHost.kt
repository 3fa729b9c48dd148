package com.zentalix.android.alpharadio

import android.content.ComponentName
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.zentalix.android.alpharadio.services.RadioService
import java.nio.file.Paths
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import station.RadioStation

/**
 * The device side of the playback tests: the stand-in station on this machine's port 443 (the
 * hosts file and trust store come from the pom's JVM settings), an AAC decoder in Robolectric's
 * codec list, and bindService answered by a RadioService that Robolectric creates.
 */
object StationHost {
    fun startStation(): RadioStation = RadioStation.start(443, -1, Paths.get("target/station"))

    fun installAacDecoder() {
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("test.aac.decoder").setIsEncoder(false)
                .setCapabilities(
                    MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(MimeTypes.AUDIO_AAC, 48000, 1))
                        .setIsEncoder(false).build()
                ).build()
        )
        // Each AAC frame becomes 1024 silent 16-bit samples.
        ShadowMediaCodec.addDecoder("test.aac.decoder", ShadowMediaCodec.CodecConfig(4096, 2048) { input, output ->
            input.position(input.limit())
            output.put(ByteArray(output.remaining()))
        })
        MediaCodecUtil.clearDecoderInfoCache()
    }

    fun bindRadioService(): RadioService {
        val service = Robolectric.buildService(RadioService::class.java).create().get()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RadioService::class.java), service.onBind(Intent())
        )
        return service
    }

    /** Runs the main looper alongside real time until the condition holds. */
    fun waitUntil(seconds: Long = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue("condition not met in $seconds s", condition())
    }
}
