package com.zentalix.android.alpharadio

import android.os.Looper
import com.zentalix.android.alpharadio.services.RadioManager
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Opens MainActivity as Android does and, after the test, stops playback and leaves it the same
 * way, so the player screen's listener and service binding (process-wide in the app) go with it.
 */
class ScreenRule : ExternalResource() {
    val controllers = mutableListOf<ActivityController<MainActivity>>()

    fun launch(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers += controller
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    override fun after() {
        RadioManager.getService()?.stop()
        controllers.forEach { it.pause().stop().destroy() }
    }
}
