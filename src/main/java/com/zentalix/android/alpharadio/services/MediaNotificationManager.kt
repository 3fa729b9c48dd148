package com.zentalix.android.alpharadio.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.zentalix.android.alpharadio.R

/**
 * The service's media notification: the station, the song and the status, with a play or pause
 * action and a stop action, each of which starts RadioService with its ACTION_ intent.
 */
class MediaNotificationManager(private val service: RadioService) {

    private var songName: String? = RadioService.songName
    private var nowPlaying: String? = service.getString(R.string.now_playing)

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                service.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW
            )
            (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
    }

    /**
     * Shows the notification for the status and keeps the service in the foreground. While
     * playing it offers pause, otherwise play.
     */
    fun startNotify(status: String?) {
        val isPlaying = status == "PlaybackStatus_PLAYING"
        val playPauseAction = if (isPlaying) {
            NotificationCompat.Action(R.drawable.ic_pause, "Pause", actionIntent(RadioService.ACTION_PAUSE, 1))
        } else {
            NotificationCompat.Action(R.drawable.ic_play, "Play", actionIntent(RadioService.ACTION_PLAY, 0))
        }
        val stopAction = NotificationCompat.Action(
            android.R.drawable.ic_menu_close_clear_cancel, "Stop", actionIntent(RadioService.ACTION_STOP, 2)
        )
        // "PlaybackStatus_PAUSED" is shown as "Paused".
        val statusText = if (isPlaying) nowPlaying else
            status?.substringAfter("PlaybackStatus_")?.lowercase()?.replaceFirstChar { it.uppercase() }
        val notification = NotificationCompat.Builder(service, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_play)
            .setContentTitle(service.getString(R.string.app_name))
            .setContentText(songName)
            .setSubText(statusText)
            .setOngoing(isPlaying)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .addAction(playPauseAction)
            .addAction(stopAction)
            .setStyle(
                MediaStyle()
                    .setMediaSession(RadioService.mediaSession?.sessionToken)
                    .setShowActionsInCompactView(0, 1)
            )
            .build()
        service.startForeground(NOTIFICATION_ID, notification)
    }

    fun cancelNotify() {
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
        NotificationManagerCompat.from(service).cancel(NOTIFICATION_ID)
    }

    /**
     * Only records the texts; the next startNotify shows them.
     */
    fun changeRadio(songName: String?, nowPlaying: String?) {
        this.songName = songName
        this.nowPlaying = nowPlaying
    }

    private fun actionIntent(action: String, requestCode: Int): PendingIntent {
        return PendingIntent.getService(
            service,
            requestCode,
            Intent(service, RadioService::class.java).setAction(action),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        // The same values as RadioService's own, which are private there.
        private const val NOTIFICATION_ID = 1
        private const val NOTIFICATION_CHANNEL_ID = "com.zentalix.android.alpharadio"
    }
}
