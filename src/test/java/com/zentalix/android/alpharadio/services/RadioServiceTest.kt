/*
 * Tests of a RadioService created by Robolectric with no screen. The SessionTransportControls
 * shadow passes transport controls on to the service's media session callback. Each test gives the
 * service a player, either by setting newExoPlayer or through playOrPause. It then drives the
 * service with notification action intents, player state callbacks, audio focus changes, noisy and
 * phone broadcasts, and station switches. The checks cover status strings, the player, the
 * notification and the Wi-Fi lock. Notifications are read through the shadow NotificationManager.
 */
package com.zentalix.android.alpharadio.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionTransportControls::class])
class RadioServiceTest {

    /**
     * JUnit builds a new instance for each test, so each test starts with a fresh service.
     */
    private val service = Robolectric.buildService(RadioService::class.java).create().get()
    private val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * This reads the intent saved in an action's PendingIntent. single() requires exactly one
     * notification; action 0 is play/pause and action 1 is stop, as asserted below.
     */
    private fun actionIntent(index: Int) =
        shadowOf(notifications.allNotifications.single().actions[index].actionIntent).savedIntent

    @Test
    fun notificationActionsPlayPauseAndStopThroughTheSessionAndARefusedFocusStops() {
        // The player is assigned directly so resume() has something to play.
        service.newExoPlayer = ExoPlayer.Builder(service).build()
        service.resume()
        assertEquals(RadioService.ACTION_PAUSE, actionIntent(0).action)
        // The action's intent is delivered to onStartCommand, as the system does when the action
        // is tapped.
        service.onStartCommand(actionIntent(0), 0, 1)
        assertEquals("PlaybackStatus_PAUSED", service.status)
        assertEquals(RadioService.ACTION_PLAY, actionIntent(0).action)
        service.onStartCommand(actionIntent(0), 0, 2)
        assertTrue(service.isPlaying)
        assertEquals(RadioService.ACTION_STOP, actionIntent(1).action)
        // The player is kept so the test can check it is released after the stop action.
        val stopped = service.newExoPlayer!!
        service.onStartCommand(actionIntent(1), 0, 3)
        assertNull(service.newExoPlayer)
        assertTrue(stopped.isReleased)
        // Stopping also removes the notification.
        assertTrue(notifications.allNotifications.isEmpty())

        service.newExoPlayer = ExoPlayer.Builder(service).build()
        // With the next focus request refused, a play intent ends with no player at all.
        shadowOf(service.getSystemService(AudioManager::class.java)).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        service.onStartCommand(Intent(RadioService.ACTION_PLAY), 0, 4)
        assertNull(service.newExoPlayer)
    }

    @Test
    fun playerStatesMapToStatusesAndIdleLeavesTheNotification() {
        val player = ExoPlayer.Builder(service).build()
        service.newExoPlayer = player
        service.onPlaybackStateChanged(Player.STATE_BUFFERING)
        assertEquals("PlaybackStatus_LOADING", service.status)
        // playWhenReady decides whether READY maps to PLAYING or PAUSED.
        player.playWhenReady = true
        service.onPlaybackStateChanged(Player.STATE_READY)
        assertEquals("PlaybackStatus_PLAYING", service.status)
        player.playWhenReady = false
        service.onPlaybackStateChanged(Player.STATE_READY)
        assertEquals("PlaybackStatus_PAUSED", service.status)
        service.onPlaybackStateChanged(Player.STATE_ENDED)
        assertEquals("PlaybackStatus_STOPPED", service.status)
        // This is the notification shown for the states above; IDLE keeps this same one.
        val shown = notifications.allNotifications.single()
        service.onPlaybackStateChanged(Player.STATE_IDLE)
        assertEquals("PlaybackStatus_IDLE", service.status)
        assertEquals(shown, notifications.allNotifications.single())
    }

    @Test
    fun audioFocusDucksPausesResumesAndStops() {
        val player = ExoPlayer.Builder(service).build()
        service.newExoPlayer = player
        // Paused before a transient loss, regaining focus does not restart playback.
        service.pause()
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals("PlaybackStatus_PAUSED", service.status)

        service.resume()
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        // Ducking lowers the volume to 0.1. Regaining focus after the transient loss sets 0.8 and
        // resumes playback.
        assertEquals(0.1f, player.volume)
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertEquals("PlaybackStatus_PAUSED", service.status)
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(0.8f, player.volume)
        assertTrue(service.isPlaying)
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        // A permanent loss releases the player.
        assertNull(service.newExoPlayer)
    }

    private fun playHeldStill() {
        service.playOrPause(STREAM)
        // Held still, the player sends no state change that could race the broadcasts.
        service.newExoPlayer!!.stop()
        idle()
        // After the player is stopped and the looper drained, playback is resumed for the
        // broadcasts to act on.
        service.resume()
    }

    @Test
    fun headphonesUnpluggedPauseAndARingingPhoneHoldsPlaybackAlsoAfterAStop() {
        val app = RuntimeEnvironment.getApplication()
        playHeldStill()
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        idle()
        assertEquals("PlaybackStatus_PAUSED", service.status)
        // Becoming noisy pauses playback by clearing playWhenReady.
        assertFalse(service.newExoPlayer!!.playWhenReady)

        service.resume()
        // A ringing phone also holds playback.
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING))
        idle()
        assertFalse(service.newExoPlayer!!.playWhenReady)

        // After a stop and a fresh play, a noisy broadcast still pauses, so the service still
        // receives it.
        service.stop()
        playHeldStill()
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        idle()
        assertEquals("PlaybackStatus_PAUSED", service.status)
    }

    @Test
    fun switchingStationsReleasesThePlayerBeforeAndDestroyReleasesTheWifiLock() {
        service.playOrPause(STREAM)
        val first = service.newExoPlayer!!
        service.pause()
        // Switching to a stream releases the previous player before a new one is made.
        service.stopAndPlay(STREAM)
        assertTrue(first.isReleased)
        val second = service.newExoPlayer!!
        // A null URL keeps the current player.
        service.stopAndPlay(null)
        assertSame(second, service.newExoPlayer)

        // The private wifiLock is read by reflection. It is held while a player exists and
        // released by onDestroy.
        val wifiLock = RadioService::class.java.getDeclaredField("wifiLock").apply { isAccessible = true }.get(service) as WifiManager.WifiLock
        assertTrue(wifiLock.isHeld)
        service.onDestroy()
        assertFalse(wifiLock.isHeld)
    }

    private companion object {
        /**
         * The stream URL on the station host used by playOrPause and stopAndPlay above.
         */
        const val STREAM = "https://controlpanel.station.example/stream/live.wav"
    }
}
