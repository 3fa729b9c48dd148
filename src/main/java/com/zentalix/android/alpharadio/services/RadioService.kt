/*
 * Runs radio stream playback in an Android service that clients can bind to and start with
 * intents. Bound callers use LocalBinder to reach playOrPause, stopAndPlay, pause, resume and
 * stop. Start intents and media-session commands go through transportControls into
 * mediaSessionCallback, which calls those same methods. newPlay builds a fresh ExoPlayer for each
 * URL, choosing an HLS or progressive source from the URL text, and the service listens to that
 * player for state, metadata and errors. Playback state is kept as a status string that drives the
 * notification, Tools.onEvent and isPlaying, while audio focus, two broadcast receivers and a wifi
 * lock are taken for playback and given back in stop() and onDestroy().
 */
package com.zentalix.android.alpharadio.services

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory

import com.zentalix.android.alpharadio.R
import com.zentalix.android.alpharadio.utils.Tools

/**
 * The service is its own player listener and audio focus listener, so this one instance gets
 * events from whichever ExoPlayer newPlay built last and from the focus request made in
 * onStartCommand.
 */
class RadioService : Service(), Player.Listener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Returned by onBind; its service getter hands callers this running instance.
     */
    private val iBinder: IBinder = LocalBinder()

    private val NOTIFICATION_ID = 1
    private val NOTIFICATION_CHANNEL_ID = "com.zentalix.android.alpharadio"
    /**
     * Taken from the session's controller in onCreate, so start actions sent through it reach
     * mediaSessionCallback.
     */
    private var transportControls: MediaControllerCompat.TransportControls? = null
    /**
     * Null until the first newPlay and again after stop(); getAudioSessionId dereferences it with
     * !!, so it throws when no player exists.
     */
    var newExoPlayer: ExoPlayer? = null
    var newMediaSource: MediaSource? = null
    /**
     * Built once in onCreate with the bandwidth meter as transfer listener, then reused by every
     * player that newPlay builds.
     */
    var newMediaDataSourceFactory: DataSource.Factory? = null
    private var audioManager: AudioManager? = null
    var bandwidthMeter: DefaultBandwidthMeter? = null
    /**
     * Set by onBind and onRebind and cleared by onUnbind.
     */
    private var serviceInUse = false
    var streamUrl: String? = null
        private set
    /**
     * Created here but acquired only in newPlay, and released through wifiLockRelease in stop()
     * and onDestroy().
     */
    private var wifiLock: WifiManager.WifiLock? = null
    private var nowPlaying: String? = null
    /**
     * Set only when a transient focus loss paused a playing stream, so AUDIOFOCUS_GAIN resumes
     * that case and not a pause the user made.
     */
    private var pausedByFocusLoss = false
    /**
     * Lets newPlay register the two receivers again only after stop() has unregistered them, so
     * they are never registered twice.
     */
    private var receiversRegistered = false

    override fun onBind(intent: Intent): IBinder? {
        serviceInUse = true
        return iBinder
    }

    override fun onCreate() {
        super.onCreate()
        // Until getMetadata runs, the session shows the app name as artist and the now-playing
        // label as title.
        nowPlaying = this.resources.getString(R.string.now_playing)
        songName = this.resources.getString(R.string.app_name)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        notificationManager = MediaNotificationManager(this)
        wifiLock =
            (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager).createWifiLock(
                WifiManager.WIFI_MODE_FULL,
                "mcScPAmpLock"
            )
        // The session is active and takes media buttons from creation, before any stream has been
        // chosen.
        mediaSession = MediaSessionCompat(this, this.javaClass.simpleName)
        transportControls = mediaSession!!.controller.transportControls
        mediaSession!!.isActive = true
        mediaSession!!.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
        )
        mediaSession!!.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, songName)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, nowPlaying)
                .build()
        )
        mediaSession!!.setCallback(mediaSessionCallback)
        registerReceiver(onCallIncome, IntentFilter("android.intent.action.PHONE_STATE"))
        registerReceiver(
            onHeadPhoneDetect,
            IntentFilter("android.media.AUDIO_BECOMING_NOISY")
        )
        receiversRegistered = true
        // The meter must exist before the next line, which passes it into the HTTP factory as
        // transfer listener.
        bandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
        newMediaDataSourceFactory = buildDataSourceFactory(true)
    }

    /**
     * An intent without an action does nothing. Otherwise focus is requested first, and if it is
     * refused, stop() tears playback down and the action is skipped. Action names are compared
     * without case. Every path returns START_NOT_STICKY, so the system does not recreate the
     * service after killing it.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val action = intent.action
        if (TextUtils.isEmpty(action)) {
            return START_NOT_STICKY
        }
        val requestResult = audioManager!!.requestAudioFocus(
            this, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        if (requestResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            stop()
            return START_NOT_STICKY
        }
        if (action.equals(ACTION_PLAY, ignoreCase = true)) {
            transportControls!!.play()
        } else if (action.equals(ACTION_PAUSE, ignoreCase = true)) {
            transportControls!!.pause()
        } else if (action.equals(ACTION_STOP, ignoreCase = true)) {
            transportControls!!.stop()
        }
        return START_NOT_STICKY
    }

    override fun onUnbind(intent: Intent): Boolean {
        serviceInUse = false
        // With no client bound, only an idle status lets the service stop itself; a null or any
        // other status keeps it running.
        if (status != null && status == "PlaybackStatus_IDLE") {
            stopSelf()
        }
        return super.onUnbind(intent)
    }

    override fun onRebind(intent: Intent) {
        serviceInUse = true
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // Ducking drops the volume to 0.1. Regaining focus sets 0.8 and calls resume() only
            // when a transient loss paused playback.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> if (isPlaying) {
                if (newExoPlayer != null) newExoPlayer!!.volume = 0.1f
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> if (isPlaying) {
                pause()
                pausedByFocusLoss = true
            }
            // Permanent loss runs stop(), which nulls the player, so a later AUDIOFOCUS_GAIN only
            // sets flags and resume() finds nothing to resume.
            AudioManager.AUDIOFOCUS_LOSS -> stop()
            AudioManager.AUDIOFOCUS_GAIN -> {
                if (newExoPlayer != null) newExoPlayer!!.volume = 0.8f
                if (pausedByFocusLoss) resume()
                pausedByFocusLoss = false
            }
        }
    }

    /**
     * onPlay resumes the existing player and never builds one, so it has no effect before newPlay
     * has run.
     */
    private val mediaSessionCallback: MediaSessionCompat.Callback =
        object : MediaSessionCompat.Callback() {
            override fun onPause() {
                super.onPause()
                pause()
            }

            override fun onStop() {
                super.onStop()
                stop()
                notificationManager!!.cancelNotify()
            }

            override fun onPlay() {
                super.onPlay()
                resume()
            }
        }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onMediaMetadataChanged(mediaMetadata)
        val handler = Handler(Looper.getMainLooper())
        // Read the new metadata after a short delay
        handler.postDelayed({
            getMetadata(mediaMetadata)
        }, 100)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // STATE_READY counts as playing only while playWhenReady is set, so a ready player the
        // user paused reports paused. Example: buffering gives PlaybackStatus_LOADING, which is
        // shown in the notification and sent as an event. An idle state updates status and sends
        // the event but leaves the notification untouched.
        status = when (playbackState) {
            Player.STATE_BUFFERING -> "PlaybackStatus_LOADING"
            Player.STATE_READY -> if (newExoPlayer!!.playWhenReady) "PlaybackStatus_PLAYING" else "PlaybackStatus_PAUSED"
            Player.STATE_ENDED -> "PlaybackStatus_STOPPED"
            Player.STATE_IDLE -> "PlaybackStatus_IDLE"
            else -> "PlaybackStatus_IDLE"
        }
        if (status != "PlaybackStatus_IDLE") notificationManager!!.startNotify(status)
        Tools.onEvent(status)
    }

    /**
     * Only an event is raised here; the player and status are left to the state callbacks.
     */
    override fun onPlayerError(error: PlaybackException) {
        Tools.onEvent("PlaybackStatus_ERROR")
    }

    /**
     * Builds a platform-style user agent. For example, VM version 2.1.0, release 13, model X and
     * build ID ABC1 give "Dalvik/2.1.0 (Linux; U; Android 13; X Build/ABC1)". The model is added
     * only when the codename is REL, and an empty release falls back to 1.0.
     */
    private fun getUserAgent(): String {
        val userAgent = StringBuilder(64)
        userAgent.append("Dalvik/")
        userAgent.append(System.getProperty("java.vm.version"))
        userAgent.append(" (Linux; U; Android ")
        var version = Build.VERSION.RELEASE
        userAgent.append(if (version.isNotEmpty()) version else "1.0")
        if ("REL" == Build.VERSION.CODENAME) {
            val model = Build.MODEL
            if (model.isNotEmpty()) {
                userAgent.append("; ")
                userAgent.append(model)
            }
        }
        val id = Build.ID
        if (id.isNotEmpty()) {
            userAgent.append(" Build/")
            userAgent.append(id)
        }
        userAgent.append(")")
        return userAgent.toString()
    }

    /**
     * Each call builds a new ExoPlayer and releases the one before. The wifi lock is acquired only
     * if it is not already held, and the receivers that stop() unregistered are registered again.
     */
    private fun newPlay(streamUrl: String?) {
        // A null URL changes nothing, so the previous player, if any, keeps running.
        if (streamUrl == null) return
        this.streamUrl = streamUrl
        if (wifiLock != null) {
            if (!wifiLock!!.isHeld) {
                wifiLock!!.acquire()
            }
        }
        if (!receiversRegistered) {
            registerReceiver(onCallIncome, IntentFilter("android.intent.action.PHONE_STATE"))
            registerReceiver(onHeadPhoneDetect, IntentFilter("android.media.AUDIO_BECOMING_NOISY"))
            receiversRegistered = true
        }
        // The old player is released before the next is built, so two streams never play at once.
        // A paused player replaced here goes through release only, so focus, receivers and the
        // lock stay as they were.
        if (newExoPlayer != null) newExoPlayer!!.release()
        newExoPlayer =
            ExoPlayer.Builder(this).build()
        newExoPlayer!!.addListener(this)
        newExoPlayer!!.addAnalyticsListener(object : AnalyticsListener {
            override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
            }
        })
        val mediaItem = MediaItem.fromUri(Uri.parse(streamUrl))
        // The source type is chosen from the URL text alone. Only ".m3u8" in all lower or all
        // upper case selects HLS; any other URL is read progressively with the default extractors.
        if (streamUrl.contains(".m3u8") || streamUrl.contains(".M3U8")) {
            // With chunkless preparation off, HLS preparation loads segment data and does not rely
            // on the playlist alone. The TS reader flag makes it skip H.264 streams.
            newMediaSource = HlsMediaSource.Factory(newMediaDataSourceFactory!!)
                .setAllowChunklessPreparation(false)
                .setExtractorFactory(
                    DefaultHlsExtractorFactory(
                        DefaultTsPayloadReaderFactory.FLAG_IGNORE_H264_STREAM,
                        false
                    )
                ).createMediaSource(mediaItem)
        } else {
            newMediaSource =
                ProgressiveMediaSource.Factory(newMediaDataSourceFactory!!, DefaultExtractorsFactory())
                    .createMediaSource(mediaItem)
        }
        newExoPlayer!!.setMediaSource(newMediaSource!!)
        newExoPlayer!!.prepare()
        // Playback starts by itself once prepared. status turns to playing through
        // onPlaybackStateChanged when the player reaches STATE_READY.
        newExoPlayer!!.playWhenReady = true
    }

    /**
     * Passing false gives a factory with no transfer listener; here only onCreate calls it, with
     * true.
     */
    private fun buildDataSourceFactory(useBandwidthMeter: Boolean): DataSource.Factory {
        return buildNewDataSourceFactory(if (useBandwidthMeter) bandwidthMeter else null)
    }

    private fun buildNewDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter?): DataSource.Factory {
        return DefaultDataSource.Factory(this, buildHttpDataSourceFactory(bandwidthMeter))
    }

    /**
     * Every HTTP request carries the getUserAgent string and reports transferred bytes to the
     * meter when one is given.
     */
    private fun buildHttpDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter?): HttpDataSource.Factory {
        return DefaultHttpDataSource.Factory().setUserAgent(
            getUserAgent()
        ).setTransferListener(bandwidthMeter)
    }

    inner class LocalBinder : Binder() {
        val service: RadioService
            get() = this@RadioService
    }

    /**
     * Written by the state callback and by pause and resume. isPlaying and onUnbind compare
     * against these exact literal strings, so any new value must match them.
     */
    var status: String? = null
        private set

    fun getAudioSessionId(): Int {
        return newExoPlayer!!.audioSessionId
    }

    /**
     * Sets status at once instead of waiting for the state callback, so the notification and event
     * change immediately. With no player it does nothing.
     */
    fun resume() {
        if (newExoPlayer != null) {
            newExoPlayer!!.playWhenReady = true
            status = "PlaybackStatus_PLAYING"
            notificationManager!!.startNotify(status)
            Tools.onEvent(status)
        }
    }

    fun pause() {
        if (newExoPlayer != null) {
            newExoPlayer!!.playWhenReady = false
            status = "PlaybackStatus_PAUSED"
            notificationManager!!.startNotify(status)
            Tools.onEvent(status)
        }
    }

    /**
     * Unregistering receivers that are not registered throws, and the catch absorbs that. The flag
     * is cleared either way, so the next newPlay registers them again. status is not changed here,
     * but isPlaying reads false because the player is null.
     */
    fun stop() {
        if (newExoPlayer != null) {
            newExoPlayer!!.stop()
            newExoPlayer!!.release()
        }
        newExoPlayer = null
        notificationManager!!.cancelNotify()
        audioManager!!.abandonAudioFocus(this)
        try {
            unregisterReceiver(onCallIncome)
            unregisterReceiver(onHeadPhoneDetect)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        receiversRegistered = false
        wifiLockRelease()
    }

    /**
     * A null URL is ignored. When a player exists the URL is not used and only the current stream
     * is toggled, so switching stations needs stopAndPlay.
     */
    fun playOrPause(url: String?) {
        if (url != null) {
            if (newExoPlayer != null) {
                if (isPlaying) {
                    pause()
                } else {
                    resume()
                }
            } else {
                newPlay(url)
            }
        }
    }

    /**
     * In every branch a playing stream is stopped first, then a new player is built for the URL,
     * unless the URL is null.
     */
    fun stopAndPlay(url: String?) {
        if (url == null || url.isEmpty()) {
            if (isPlaying) {
                stop()
                newPlay(url)
            } else {
                newPlay(url)
            }
        } else {
            // A player that is not playing is not stopped here; newPlay releases it directly.
            if (!isPlaying) {
                newPlay(url)
            } else {
                stop()
                newPlay(url)
            }
        }
    }

    /**
     * Clears playWhenReady directly instead of calling pause(), so status, the notification and
     * the event are not set here. With no player, the !! throws inside the try and the catch
     * absorbs it.
     */
    var onCallIncome: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val state = intent.getStringExtra("state")
            try {
                if (newExoPlayer!!.playWhenReady && (state == TelephonyManager.EXTRA_STATE_OFFHOOK || state == TelephonyManager.EXTRA_STATE_RINGING)) {
                    newExoPlayer!!.playWhenReady = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * With no player, the !! throws inside the try, so the broadcast is ignored.
     */
    var onHeadPhoneDetect: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // On becoming noisy, for example headphones unplugged, a playing or buffering stream
                // is paused.
                if (newExoPlayer!!.playWhenReady && streamUrl != null) {
                    pause()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getArtWorkUrl(): String {
        return artWorkUrl
    }

    fun getMediaSession(): MediaSessionCompat? {
        return mediaSession
    }

    /**
     * Nothing is published unless isPlaying is true, so metadata that arrives while loading or
     * paused is dropped. A missing or empty title becomes the unknown-song string. The text sent
     * to Tools joins the raw title and artist with " - " and ignores that fallback.
     */
    private fun getMetadata(mediaMetadata: MediaMetadata) {
        val trackTitle = mediaMetadata.title
        Log.d("TAG", "getMetadata: "+mediaMetadata.artworkData)
        val titleAndArtist = mediaMetadata.title.toString() + " - " + mediaMetadata.artist
        var songTitle = ""
        if (trackTitle != null) songTitle = trackTitle.toString()
        if (songTitle == "") {
            songTitle = getString(R.string.unknown_song)
        }
        if (isPlaying) {
            nowPlaying = getString(R.string.now_playing)
            songName = songTitle
            if (songName.isEmpty()) {
                songName = getString(R.string.unknown_song)
            }
            Tools.onMetaDataReceived(titleAndArtist)
            // The song name goes under the artist key and the now-playing label under the title
            // key, the same layout onCreate sets.
            mediaSession!!.setMetadata(
                MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, songName)
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, nowPlaying)
                    .build()
            )
            notificationManager!!.changeRadio(songName, nowPlaying)
            notificationManager!!.startNotify(status)
        }
    }

    /**
     * True only with a player and status exactly PLAYING; a loading player, or a ready one that is
     * paused, counts as not playing.
     */
    val isPlaying: Boolean
        get() = if (newExoPlayer != null) {
            status == "PlaybackStatus_PLAYING"
        } else false

    /**
     * isHeld is checked first because releasing a reference-counted lock that is not held throws.
     */
    private fun wifiLockRelease() {
        if (wifiLock != null) if (wifiLock!!.isHeld) wifiLock!!.release()
    }

    /**
     * pause() runs first, so the notification and event show paused before teardown. The later
     * steps share one try, so a failing step skips the rest of that block, while the wifi lock is
     * released outside it in any case.
     */
    override fun onDestroy() {
        pause()
        try {
            notificationManager!!.cancelNotify()
            if (newExoPlayer != null) {
                newExoPlayer!!.release()
                newExoPlayer!!.removeListener(this)
            }
            mediaSession!!.release()
            unregisterReceiver(onCallIncome)
            unregisterReceiver(onHeadPhoneDetect)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        wifiLockRelease()
        super.onDestroy()
    }

    /**
     * These values live in the companion, so they are reachable without a bound instance and last
     * as long as the process. Each new service replaces them in onCreate.
     */
    companion object {
        /**
         * onStartCommand compares these values without case. They start with a dot and carry no
         * package prefix, so senders must use them as they stand.
         */
        const val ACTION_STOP = ".ACTION_STOP"
        const val ACTION_PLAY = ".ACTION_PLAY"
        const val ACTION_PAUSE = ".ACTION_PAUSE"
        var songName: String = ""
        var artWorkUrl: String = ""
        var notificationManager: MediaNotificationManager? = null
        var mediaSession: MediaSessionCompat? = null
    }
}
