package com.zentalix.android.alpharadio

import android.content.Context
import androidx.annotation.RequiresApi

/**
 * Reads the system's navigation mode resource by name.
 */
@get:RequiresApi(31)
val Context.systemNavigationMode: SystemNavigationMode
    get() {
        // getIdentifier returns 0 when the resource does not exist.
        val resourceId = resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
        // A missing resource is read as 0, which maps to THREE_BUTTONS.
        val mode = SystemNavigationMode.values().find { it.integer == (resourceId.takeIf { it > 0 }?.let { resources.getInteger(resourceId) } ?: 0) }
        // A value matching no constant also falls back to THREE_BUTTONS.
        return mode ?: SystemNavigationMode.THREE_BUTTONS
    }
