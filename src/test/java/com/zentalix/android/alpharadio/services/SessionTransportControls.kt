package com.zentalix.android.alpharadio.services

import android.media.session.MediaController
import android.support.v4.media.session.MediaSessionCompat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTransportControls

/**
 * The device side of the media session: Robolectric records a transport control without handing it
 * on; as Android does, this also hands it to the callback of the service's media session.
 */
@Implements(MediaController.TransportControls::class)
class SessionTransportControls : ShadowTransportControls() {
    private fun callback(): MediaSessionCompat.Callback {
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }
            .get(RadioService.mediaSession)
        val getCallback = impl.javaClass.getMethod("getCallback").apply { isAccessible = true }
        return getCallback.invoke(impl) as MediaSessionCompat.Callback
    }

    @Implementation
    override fun play() {
        super.play()
        callback().onPlay()
    }

    @Implementation
    override fun pause() {
        super.pause()
        callback().onPause()
    }

    @Implementation
    override fun stop() {
        super.stop()
        callback().onStop()
    }
}
