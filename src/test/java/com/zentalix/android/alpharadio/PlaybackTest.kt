/*
 * Robolectric tests of playback from the main screen, sharing one station started once for the
 * whole class. The first presses play and checks the low-volume snackbar, the loading indicators,
 * the now-playing text, the notification and the equalizer, then presses again to pause. The
 * second removes the network. The third destroys the activity while its address resolution waits
 * on AsyncTask's queue, collecting any uncaught exceptions. The last calls UrlParser directly.
 * ScreenRule tears down every activity a test launched.
 */
package com.zentalix.android.alpharadio

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zentalix.android.alpharadio.services.RadioService
import com.zentalix.android.alpharadio.services.parser.UrlParser
import com.zentalix.android.alpharadio.utils.Tools
import eu.gsottbauer.equalizerview.EqualizerView
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import station.RadioStation

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {

    @get:Rule
    val screen = ScreenRule()

    companion object {
        // This is set in @BeforeClass and stopped in @AfterClass, so all tests share one station
        // and one song schedule.
        private lateinit var station: RadioStation

        @BeforeClass @JvmStatic
        fun startStation() {
            station = StationHost.startStation()
        }

        @AfterClass @JvmStatic
        fun stopStation() = station.stop()
    }

    /**
     * Robolectric's shadow drawable records the resource id it was inflated from, so the button's
     * icon can be compared with R.drawable ids.
     */
    private fun icon(button: FloatingActionButton) = shadowOf(button.drawable).createdFromResId

    @Test
    fun playShowsTheOnAirSongThenPressingAgainPauses() {
        StationHost.installAacDecoder()
        val service = StationHost.bindRadioService()
        val activity = screen.launch()
        val button = activity.findViewById<FloatingActionButton>(R.id.btn_play_pause)
        val nowPlaying = activity.findViewById<TextView>(R.id.now_playing)
        val equalizer = activity.findViewById<EqualizerView>(R.id.equalizer_view)
        StationHost.waitUntil { activity.findViewById<View>(R.id.progressBar).visibility == View.INVISIBLE }

        // This is filled only when a LOADING event arrives. If none comes it stays empty, and the
        // check against two VISIBLE values fails.
        var indicatorsWhileLoading = emptyList<Int>()
        // The listener is registered before the click so the LOADING event is not missed.
        Tools.registerAsListener(object : Tools.EventListener {
            override fun onEvent(status: String?) {
                if (status == "PlaybackStatus_LOADING") indicatorsWhileLoading =
                    listOf(R.id.progressBar, R.id.progressBarPlay).map { activity.findViewById<View>(it).visibility }
            }
            override fun onMetaDataReceived(title: String?) {}
        })
        // Music volume is set to 1, so pressing play shows the volume_low snackbar checked below.
        activity.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0)
        button.performClick()
        // Draining the main looper lets the snackbar posted by the click appear before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.volume_low), activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text)

        // For it = 0..3 the offsets are −20 000, 0, 20 000 and 40 000 ms, so whichever song is on
        // air when the text appears is in the list.
        val songs = (0..3).map { station.songAt(System.currentTimeMillis() + it * 20_000L - 20_000L).onAirText() }
        StationHost.waitUntil { nowPlaying.text in songs }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), indicatorsWhileLoading)
        assertEquals(R.drawable.ic_pause, icon(button))
        assertTrue(equalizer.isAnimating)
        // single() fails if there is no notification or more than one.
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(RadioService.songName, NotificationCompat.getContentText(notification).toString())
        assertTrue(nowPlaying.text.startsWith(RadioService.songName))

        // A second click on the same button pauses playback.
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(service.isPlaying)
        assertEquals(R.drawable.ic_play, icon(button))
        assertFalse(equalizer.isAnimating)
    }

    @Test
    fun offlineTheScreenSaysSoAndTheButtonOnlyShowsTheMessage() {
        val app = RuntimeEnvironment.getApplication()
        // With no active network info, the app sees no connection from its first start.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val service = StationHost.bindRadioService()
        val activity = screen.launch()
        val offline = app.getString(R.string.internet_not_connected)
        assertEquals(offline, activity.findViewById<TextView>(R.id.now_playing).text)

        activity.findViewById<View>(R.id.btn_play_pause).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(offline, activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text)
        // No player was created: offline, the click only shows the message.
        assertNull(service.newExoPlayer)
    }

    @Test
    fun leavingTheScreenBeforeTheAddressIsResolvedLeavesNoCrash() {
        // Exceptions from any thread are collected here instead of ending the run. The old handler
        // is put back before the assertion, so a failure leaves it in place.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // A slow network: the screen's address resolution waits behind this on AsyncTask's queue.
        val network = CountDownLatch(1)
        // AsyncTask.execute uses the serial executor, so every later AsyncTask waits until this
        // latch is released.
        AsyncTask.execute { network.await() }
        StationHost.bindRadioService()
        screen.launch()
        // The controller is removed from the rule's list before it is destroyed, so ScreenRule's
        // after() does not destroy it a second time.
        screen.controllers.removeAt(0).pause().stop().destroy()
        network.countDown()
        val resolved = CountDownLatch(1)
        // The serial executor runs one task at a time, so when this marker has run, the resolution
        // queued before it has finished.
        AsyncTask.execute { resolved.countDown() }
        assertTrue(resolved.await(10, TimeUnit.SECONDS))
        // This gives failures that surface after the resolution half a second to reach the
        // handler.
        Thread.sleep(500)
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun urlParserResolvesPlaylistsAndLeavesStreamsAndFailuresAsGiven() {
        val host = "https://controlpanel.station.example"
        // Both playlist formats resolve to the station's WAV stream path.
        val stream = host + RadioStation.WAV_PATH
        assertEquals(stream, UrlParser.getUrl("$host/radio.pls"))
        assertEquals(stream, UrlParser.getUrl("$host/radio.m3u"))
        // An HLS URL is returned unchanged instead of being parsed as a playlist.
        assertEquals(host + RadioStation.HLS_PATH, UrlParser.getUrl(host + RadioStation.HLS_PATH))
        // A playlist that cannot be fetched leaves the URL exactly as given.
        assertEquals("$host/missing.pls", UrlParser.getUrl("$host/missing.pls"))
    }
}
