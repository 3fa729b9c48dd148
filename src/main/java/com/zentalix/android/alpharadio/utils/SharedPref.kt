package com.zentalix.android.alpharadio.utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color

/**
 * The app's stored settings: the in-app review launch counter and the sleep timer, plus the two
 * colours of the volume and timer widgets.
 */
class SharedPref(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val inAppReviewToken: Int
        get() = sharedPreferences.getInt(IN_APP_REVIEW_TOKEN, 0)

    fun updateInAppReviewToken(value: Int) {
        sharedPreferences.edit().putInt(IN_APP_REVIEW_TOKEN, value).apply()
    }

    fun getIsSleepTimeOn(): Boolean {
        return sharedPreferences.getBoolean(IS_SLEEP_TIME_ON, false)
    }

    /**
     * The end of the sleep time, in epoch millis.
     */
    val sleepTime: Long
        get() = sharedPreferences.getLong(SLEEP_TIME, 0)

    /**
     * The request code of the sleep alarm's broadcast.
     */
    val sleepID: Int
        get() = sharedPreferences.getInt(SLEEP_ID, 0)

    fun setSleepTime(isOn: Boolean, time: Long, id: Int) {
        sharedPreferences.edit()
            .putBoolean(IS_SLEEP_TIME_ON, isOn)
            .putLong(SLEEP_TIME, time)
            .putInt(SLEEP_ID, id)
            .apply()
    }

    val firstColor: Int
        get() = Color.parseColor("#6200EE")

    val secondColor: Int
        get() = Color.parseColor("#03DAC5")

    companion object {
        private const val PREFS_NAME = "alpha_radio"
        private const val IN_APP_REVIEW_TOKEN = "in_app_review_token"
        private const val IS_SLEEP_TIME_ON = "is_sleep_time_on"
        private const val SLEEP_TIME = "sleep_time"
        private const val SLEEP_ID = "sleep_id"
    }
}
