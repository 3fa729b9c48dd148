/*
 * Draws a Compose box whose bottom corners are rounded, with an optional shadow, background colour
 * and top inset, and previews it filled and empty. The caller's modifier comes first, then shadow,
 * background and padding.
 */
package com.zentalix.android.alpharadio.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zentalix.android.alpharadio.ui.theme.AlphaRadioTheme

/**
 * Radius in dp for both bottom corners, so 48 becomes 48.dp.
 */
const val CORNERS_SIZE = 48

/**
 * Because the shadow clips to the shape before the background is drawn, the colour follows the
 * rounded corners. The padding comes after the background, so the top inset is also filled with
 * the colour.
 */
@Composable
fun RoundedCornersSurface(
    modifier: Modifier = Modifier,
    topPadding: Dp = 0.dp,
    elevation: Dp = 0.dp,
    color: Color = MaterialTheme.colorScheme.inverseOnSurface,
    content: @Composable BoxScope.() -> Unit
) = Box(
    modifier = modifier
        .shadow(
            elevation,
            // Only the bottom corners are rounded
            RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomEnd = CORNERS_SIZE.dp,
                bottomStart = CORNERS_SIZE.dp
            ),
            clip = true
        )
        .background(color)
        .padding(top = topPadding),
    contentAlignment = Alignment.TopStart,
    content = content
)

@Preview
@Composable
private fun PreviewRoundedCornersSurface() = AlphaRadioTheme(false) {
    RoundedCornersSurface(
        color = MaterialTheme.colorScheme.surfaceContainer,
        topPadding = 12.dp
    ) {
        Row(Modifier.padding(12.dp)) {
            // A two-space text gives the circular border something to size around.
            Text(text = "  ", modifier = Modifier.border(1.dp, MaterialTheme.colorScheme.secondary, CircleShape))
            StationRatingView()
            StationFavoriteView()
        }
    }
}

// Empty surface content
@Composable
fun BoxScope.EmptySurfaceContent() {

}

/**
 * Without content to measure, the surface is given a fixed 148 dp height and full width so the
 * preview has a visible area.
 */
@Preview
@Composable
fun PreviewEmptyRoundedCornersSurface() {
    RoundedCornersSurface(
        modifier = Modifier
            .height(148.dp)
            .fillMaxWidth(),
    ) {
        // Draws nothing, so only the shape and colour show.
        EmptySurfaceContent()
    }
}
