/*
 * Starts app-wide services when the process launches: Firebase Analytics, then OneSignal with
 * ONESIGNAL_APP_ID and a notification permission request, after attachBaseContext has installed
 * MultiDex.
 */
package com.zentalix.android.alpharadio

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Read by AlphaRadio.onCreate to initialise OneSignal.
 */
const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

@HiltAndroidApp(Application::class)
class AlphaRadio : Hilt_AlphaRadio() {

    override fun onCreate() {
        super.onCreate()
        
        FirebaseAnalytics.getInstance(this)
        
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID)
        // OneSignal must be initialised on the previous line first; the suspend request runs in a
        // coroutine on Dispatchers.IO, so onCreate does not wait for it.
        CoroutineScope(Dispatchers.IO).launch { OneSignal.Notifications.requestPermission(false) }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext so the base context exists, and before onCreate.
        MultiDex.install(this)
    }
}
