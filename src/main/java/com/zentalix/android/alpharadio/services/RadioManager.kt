package com.zentalix.android.alpharadio.services

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

/**
 * One process-wide client of RadioService. It binds through the application context, so a binding
 * outlives the activity that asked for it, and it forwards play and pause to the bound service.
 */
class RadioManager private constructor() {

    private var context: Context? = null
    private var serviceBound = false

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            radioService = (binder as? RadioService.LocalBinder)?.service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            radioService = null
        }
    }

    /**
     * False while no service is bound.
     */
    val isPlaying: Boolean
        get() = radioService?.isPlaying ?: false

    /**
     * The service is also started (an intent with no action does nothing else), so a playing or
     * paused stream outlives unbind. The service itself decides between play, pause and resume.
     */
    fun playOrPause(streamUrl: String?) {
        context?.let { it.startService(Intent(it, RadioService::class.java)) }
        radioService?.playOrPause(streamUrl)
    }

    fun bind(context: Context) {
        if (serviceBound) return
        val appContext = context.applicationContext
        this.context = appContext
        serviceBound = appContext.bindService(
            Intent(appContext, RadioService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    fun unbind(context: Context) {
        if (!serviceBound) return
        context.applicationContext.unbindService(serviceConnection)
        serviceBound = false
        radioService = null
    }

    companion object {
        private var instance: RadioManager? = null
        private var radioService: RadioService? = null

        fun with(): RadioManager? {
            if (instance == null) {
                instance = RadioManager()
            }
            return instance
        }

        fun getService(): RadioService? {
            return radioService
        }
    }
}
