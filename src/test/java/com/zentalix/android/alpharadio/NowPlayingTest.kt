/*
 * Robolectric tests of the player screen's now-playing data, each against a local station started
 * when the test instance is built. The first plays the stream and polls the view model faster than
 * its own schedule. It waits until the album art URL is set and Glide has finished loading it,
 * then checks that the URL belongs to a song the station could have on air. The second checks that
 * a failed poll keeps the previous answer. @After stops the station unless the test has already
 * stopped it and cleared the field.
 */
package com.zentalix.android.alpharadio

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.request.Request
import com.zentalix.android.alpharadio.api.NetworkModule
import com.zentalix.android.alpharadio.fragment.viewModel.AlphaRadioViewModel
import com.zentalix.android.alpharadio.utils.Constant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import station.RadioStation

@RunWith(RobolectricTestRunner::class)
class NowPlayingTest {

    @get:Rule
    val screen = ScreenRule()

    private var station: RadioStation? = StationHost.startStation()

    @After
    fun stopStation() {
        station?.stop()
    }

    /**
     * The player fragment is the nav host's primary navigation fragment. Taking the view model
     * from it gives the screen's own instance rather than a new one.
     */
    private fun playerScreen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Art URLs in an answer are the station host followed by the song's art path, so this rebuilds
     * what Constant.albumArtUrl should hold.
     */
    private fun artUrl(song: station.OnAir.Song) = "https://controlpanel.station.example" + song.artPath()

    @Test
    fun whilePlayingThePolledSongsArtShowsInTheAlbumArtView() {
        StationHost.installAacDecoder()
        val service = StationHost.bindRadioService()
        val activity = screen.launch()
        val viewModel = ViewModelProvider(playerScreen(activity))[AlphaRadioViewModel::class.java]
        StationHost.waitUntil { viewModel.radio.value != null }
        // The art URL is still empty even after the first answer has arrived; playback has not
        // started yet.
        assertEquals("", Constant.albumArtUrl)

        StationHost.waitUntil { activity.findViewById<View>(R.id.progressBar).visibility == View.INVISIBLE }
        activity.findViewById<View>(R.id.btn_play_pause).performClick()
        StationHost.waitUntil { service.isPlaying }
        val albumArt = activity.findViewById<ImageView>(R.id.albumArt)
        // Glide keeps its request for the view on the view; complete means the art is in it.
        val glideRequest = { albumArt.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request }
        var polledAt = 0L
        StationHost.waitUntil {
            // The view model's poll, each second rather than each 30: an answer within the same
            // second as the last equals it, and the flow passes on only a changed one.
            if (System.currentTimeMillis() - polledAt >= 1000) {
                polledAt = System.currentTimeMillis()
                viewModel.fetchLiveStreamData()
            }
            Constant.albumArtUrl != "" && glideRequest()?.isComplete == true
        }
        // songAt is sampled 20 s before, at and 20 s after now, so an answer polled in a
        // neighbouring slot still matches.
        val onAir = (-1..1).map { artUrl(station!!.songAt(System.currentTimeMillis() + it * 20_000L)) }
        assertEquals(true, Constant.albumArtUrl in onAir)
        // The global URL must equal the art in the view model's current answer, not just some song
        // the station plays.
        assertEquals(viewModel.radio.value!!.nowPlaying.song.art, Constant.albumArtUrl)
    }

    @Test
    fun aFailedPollLeavesTheLastAnswer() {
        // This view model is built with no screen; as the wait shows, it fetches an answer by
        // itself.
        val viewModel = AlphaRadioViewModel(NetworkModule.provideRestClient())
        StationHost.waitUntil { viewModel.radio.value != null }
        val answer = viewModel.radio.value
        assertNotNull(answer!!.nowPlaying.song.title)
        // The station is stopped and the field cleared, so the next poll fails and @After has
        // nothing left to stop.
        station!!.stop()
        station = null
        viewModel.fetchLiveStreamData()
        StationHost.waitUntil(3) { true }
        // assertSame requires the very same object, so a re-fetched copy that is merely equal
        // would fail.
        assertSame(answer, viewModel.radio.value)
    }
}
