package com.zentalix.android.alpharadio

/**
 * Build-time settings only: each value is a const val, which the compiler inlines into every
 * caller, so a change takes effect only after a rebuild and nothing here can change at runtime.
 * The stream URL points to an HLS playlist (.m3u8), so the player has to support HLS.
 */
object AlphaRadioConfig {
    /*************************************************************************************************************************************
     * REQUIRED: Enter below the stream URL of your radio station                                                                        *
     *************************************************************************************************************************************/
    /**The stream url of the radio to be set up if not using the admin panel. */
    const val RADIO_STREAM_URL: String = "https://stream.example/hls/106_5fm/live.m3u8"

    /*************************************************************************************************************************************
     * OPTIONAL: Alter the following values                                                                                              *
     *************************************************************************************************************************************/
    /**Duration of the splash screen shown when the app launches. */
    const val SPLASH_SCREEN_DURATION = 2000
    /**Enable controls for album art. */
    const val ENABLE_ALBUM_ART = true
    /**Display the album art as a circular image. */
    const val ENABLE_CIRCULAR_IMAGE_ALBUM_ART = true
    /**Corner radius of the album art.*/
    const val ALBUM_ART_CORNER_RADIUS = 30
    /**Border width of the album art.*/
    const val ALBUM_ART_BORDER_WIDTH = 8
    /**Enables or disables the social menu.*/
    const val ENABLE_SOCIAL_MENU = true
    /**Enables or disables AdMob banner ads.*/
    const val ENABLE_ADMOB_BANNER_ADS = true
    /**Enables or disables AdMob interstitial ads on play.*/
    const val ENABLE_ADMOB_INTERSTITIAL_ON_PLAY = false
    /**The interval in which interstitial ads are shown on play when play events happen.
     */
    const val ADMOB_INTERSTITIAL_ON_PLAY_INTERVAL = 3

    /**Enables or disables a native ad on the close app dialog.*/
    const val ENABLE_ADMOB_NATIVE_AD_ON_CLOSE_DIALOG = true
    /**Enables or disables playing the radio stream as soon as the app is opened*/
    const val ENABLE_AUTO_PLAY = false

    /**Enables or disables support of admin panel*/
    const val ENABLE_ADMIN_PANEL = false

    /**Enables or disables AdMob interstitial ads on drawer selection.*/
    const val ENABLE_ADMOB_INTERSTITIAL_ADS_ON_DRAWER_SELECTION = true

    /**Enables or disables radio connection timeout*/
    const val ENABLE_RADIO_TIMEOUT = true

    /**Radio connection timeout*/
    const val RADIO_TIMEOUT_CONNECTION = 30000

    /*************************************************************************************************************************************
     * OPTIONAL: Don't change unless you absolutely understand what you are doing                                                        *
     *************************************************************************************************************************************/
    const val ADMIN_PANEL_URL: String = ""
}
