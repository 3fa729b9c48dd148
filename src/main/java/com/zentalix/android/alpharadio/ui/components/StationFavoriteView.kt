/*
 * Draws a filled heart icon; the null description marks it decorative for accessibility services.
 */
package com.zentalix.android.alpharadio.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun StationFavoriteView() {
    Icon(Icons.Filled.Favorite, contentDescription = null)
}
