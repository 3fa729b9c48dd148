package com.zentalix.android.alpharadio.fragment

import android.content.ComponentName
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import com.zentalix.android.alpharadio.MainActivity
import com.zentalix.android.alpharadio.R
import com.zentalix.android.alpharadio.services.RadioManager
import com.zentalix.android.alpharadio.services.RadioService
import com.zentalix.android.alpharadio.utils.Tools
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VolumeAndSleepTimerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    private val controller = Robolectric.buildService(RadioService::class.java).create()
    private val service = controller.get()

    private fun launch(): MainActivity {
        RadioManager.with()!!.unbind(app) // the manager is process-wide: bind it afresh to this test's service
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RadioService::class.java), service.onBind(Intent()))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        return activity
    }

    @After
    fun tearDown() {
        RadioManager.with()!!.unbind(app)
        controller.destroy()
    }

    @Test
    fun volumeBarAtItsTopSetsMusicStreamToMax() {
        val audio = app.getSystemService(AudioManager::class.java)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        launch().findViewById<View>(R.id.img_volume).performClick()
        val bar = shadowOf(app).latestPopupWindow.contentView.findViewById<SeekBar>(R.id.seek_bar_volume)
        assertEquals(3, bar.progress)
        bar.progress = bar.max
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun dialogDurationTextCountsHoursThenMinutes() {
        val tools = Tools(app)
        assertEquals(60_000L, tools.convertToMilliSeconds("00:01"))
        assertEquals(7_200_000L, tools.convertToMilliSeconds("02:00"))
    }
}
