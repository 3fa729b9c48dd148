package com.zentalix.android.alpharadio.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zentalix.android.alpharadio.services.RadioManager

/**
 * Fired by the sleep alarm. While a sleep time is set it stops playback, tells the listeners and
 * clears the stored sleep time; otherwise it does nothing.
 */
class SleepTimeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val sharedPref = SharedPref(context)
        if (sharedPref.getIsSleepTimeOn()) {
            RadioManager.getService()?.stop()
            Tools.onEvent("PlaybackStatus_STOPPED")
            sharedPref.setSleepTime(false, 0, 0)
        }
    }
}
