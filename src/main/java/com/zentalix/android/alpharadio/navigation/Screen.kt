/*
 * Closed set of navigation routes; settings is the only one.
 */
package com.zentalix.android.alpharadio.navigation

sealed class Screen(val route: String) {
    object Settings : Screen("settings")
}
