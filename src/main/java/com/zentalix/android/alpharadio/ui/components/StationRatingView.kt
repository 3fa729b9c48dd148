/*
 * Draws a filled star icon with no content description, so screen readers treat it as decorative.
 */
package com.zentalix.android.alpharadio.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun StationRatingView() {
    Icon(Icons.Filled.Star, contentDescription = null)
}
