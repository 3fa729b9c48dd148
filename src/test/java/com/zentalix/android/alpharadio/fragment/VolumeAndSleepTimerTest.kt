/*
 * Tests of the volume popup and the sleep timer on the main screen. A RadioService is bound as
 * each test instance is built, before the rule launches the activity. play() starts a local WAV
 * file, so no network or decoder is needed. click opens a dialog from a screen icon and returns
 * it, and press taps one of its buttons; both drain the main looper. The timer tests check that an
 * alarm is set and cancelled, and that firing it stops playback only while a sleep time is on. The
 * last test checks Tools' duration parsing.
 */
package com.zentalix.android.alpharadio.fragment

import android.app.AlarmManager
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zentalix.android.alpharadio.MainActivity
import com.zentalix.android.alpharadio.R
import com.zentalix.android.alpharadio.ScreenRule
import com.zentalix.android.alpharadio.StationHost
import com.zentalix.android.alpharadio.utils.SharedPref
import com.zentalix.android.alpharadio.utils.SleepTimeReceiver
import com.zentalix.android.alpharadio.utils.Tools
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VolumeAndSleepTimerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * Created when the instance is built, before the rule's launch, so the screen's bindService is
     * answered by this service.
     */
    private val service = StationHost.bindRadioService()

    @get:Rule
    val screen = ScreenRule()

    /** Plays ten minutes of a sparse A-law WAV file (no decoder here, so nothing is rendered). */
    private fun play() {
        val wav = File.createTempFile("silence", ".wav").apply { deleteOnExit() }
        // Format 6 is A-law: one channel, 8000 Hz, 8000 bytes per second, block align 1, 8 bits
        // per sample. 4 800 000 data bytes at 8000 bytes/s is 600 s, or ten minutes, and the RIFF
        // size 4 800 036 is the data size plus 36.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(4_800_036)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(6).putShort(1).putInt(8000).putInt(8000)
            .putShort(1).putShort(8).put("data".toByteArray()).putInt(4_800_000)
        // setLength grows the file to 44 + 4 800 000 bytes without writing the samples.
        RandomAccessFile(wav, "rw").use { it.write(header.array()); it.setLength(4_800_044) }
        service.playOrPause(wav.toURI().toString())
        // This polls up to 500 times, 10 ms apart, and stops idling once playback has started.
        repeat(500) { if (!service.isPlaying) { looper.idleFor(Duration.ofMillis(10)); Thread.sleep(10) } }
        assertTrue(service.isPlaying)
    }

    private fun click(activity: MainActivity, id: Int): AlertDialog {
        activity.findViewById<View>(id).performClick()
        looper.idle()
        // The cast fails if the click showed something other than an AlertDialog.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun press(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        looper.idle()
    }

    @Test
    fun volumeBarAtItsTopSetsMusicStreamToMax() {
        val audio = app.getSystemService(AudioManager::class.java)
        // Volume 3 is set before launch so the bar starts at 3.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        screen.launch().findViewById<View>(R.id.img_volume).performClick()
        val bar = shadowOf(app).latestPopupWindow.contentView.findViewById<SeekBar>(R.id.seek_bar_volume)
        assertEquals(3, bar.progress)
        // Changing the progress in code, not only by dragging, sets the music stream volume.
        bar.progress = bar.max
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun sleepTimeStopsPlaybackAtItsEndUnlessStopped() {
        val activity = screen.launch()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        play()
        // The first click shows the set dialog; with a timer running, the second shows one whose
        // positive button stops it. Afterwards no alarm remains and playback goes on.
        press(click(activity, R.id.img_timer), DialogInterface.BUTTON_POSITIVE) // Set
        press(click(activity, R.id.img_timer), DialogInterface.BUTTON_POSITIVE) // Stop
        assertNull(alarms.peekNextScheduledAlarm())
        assertTrue(service.isPlaying)

        val set = click(activity, R.id.img_timer)
        // The set dialog starts at one minute.
        assertEquals("1 min", set.findViewById<TextView>(R.id.txt_minutes)!!.text.toString())
        press(set, DialogInterface.BUTTON_POSITIVE)
        val alarm = alarms.peekNextScheduledAlarm()!!
        // One minute ahead, with up to 10 s allowed for time spent since it was set.
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in 50_000..60_000)
        val countdown = click(activity, R.id.img_timer)
        // The countdown reads 00:01:00 or 00:00:5x, depending on how many seconds have passed.
        assertTrue(countdown.findViewById<TextView>(R.id.txt_time)!!.text.matches(Regex("00:01:00|00:00:5\\d")))
        press(countdown, DialogInterface.BUTTON_NEGATIVE)
        // The alarm's PendingIntent is sent by hand, as AlarmManager would send it at the trigger
        // time.
        alarm.operation!!.send()
        looper.idle()
        assertFalse(service.isPlaying)
        // Firing the alarm also turns off the stored sleep-time flag.
        assertFalse(SharedPref(app).getIsSleepTimeOn())
    }

    @Test
    fun sleepAlarmWithNoSleepTimeOnLeavesPlaybackGoing() {
        screen.launch()
        play()
        // With no sleep time on, an explicit broadcast to the receiver leaves playback running.
        app.sendBroadcast(Intent(app, SleepTimeReceiver::class.java))
        looper.idle()
        assertTrue(service.isPlaying)
    }

    @Test
    fun dialogDurationTextCountsHoursThenMinutes() {
        val tools = Tools(app)
        // The first field is hours and the second minutes: "00:01" gives 60 000 ms and "02:00"
        // gives 7 200 000 ms.
        assertEquals(60_000L, tools.convertToMilliSeconds("00:01"))
        assertEquals(7_200_000L, tools.convertToMilliSeconds("02:00"))
    }
}
