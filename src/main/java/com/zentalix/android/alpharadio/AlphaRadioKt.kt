@file:JvmName("AlphaRadioKt")

package com.zentalix.android.alpharadio

/**
 * Read by AlphaRadio.onCreate to initialise OneSignal; the JvmName annotation makes this file
 * compile to the class AlphaRadioKt.
 */
const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
