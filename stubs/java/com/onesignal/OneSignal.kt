// Stand-in for the OneSignal push SDK, a push service that needs an account: it keeps the app id and answers the permission request from the system's own grant.
package com.onesignal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object OneSignal {
    var appId: String? = null
        private set
    private var context: Context? = null

    fun initWithContext(context: Context, appId: String) {
        this.context = context.applicationContext
        this.appId = appId
    }

    object Notifications {
        suspend fun requestPermission(fallbackToSettings: Boolean): Boolean {
            val context = context ?: return false
            return Build.VERSION.SDK_INT < 33 ||
                context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        }
    }
}
