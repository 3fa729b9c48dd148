/*
 * Draws a bottom bar of player controls in Compose: a panel with rounded top corners holding a
 * timer button, a round play/pause toggle in the centre and a volume button. The first overload
 * keeps its own playing flag and passes it, with a toggling callback, to the second overload,
 * which only draws what it is given. The side buttons do nothing on click. Two previews show the
 * bar inside the app theme and at a fixed height.
 */
package com.zentalix.android.alpharadio.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zentalix.android.alpharadio.R
import com.zentalix.android.alpharadio.ui.theme.AlphaRadioTheme

@Composable
fun BottomPlayerControls(
    modifier: Modifier = Modifier,
    bottomPadding: Dp = 0.dp
) {
    // The flag survives recomposition but starts as false each time this call enters composition.
    var isPlaying by remember { mutableStateOf(false) }
    // Remembering the lambda keeps the same instance across recompositions. It still flips the
    // current flag because it writes through the delegated state: false becomes true and shows
    // pause, and true becomes false and shows play.
    val onPlayClick = remember { { isPlaying = !isPlaying } }

    BottomPlayerControls(
        modifier = modifier,
        bottomPadding = bottomPadding,
        isPlaying = isPlaying,
        onPlayClick = onPlayClick
    )
}

@Composable
fun BottomPlayerControls(
    modifier: Modifier,
    bottomPadding: Dp,
    isPlaying: Boolean,
    onPlayClick: () -> Unit = {}
) {
    // The secondary colour is drawn across the full bounds before the bottom padding, and the
    // primary Surface draws only inside the padded area. A bottomPadding of 24.dp therefore leaves
    // a 24.dp secondary strip below the primary panel.
    val backgroundModifier = modifier
        .background(
            color = MaterialTheme.colorScheme.secondary,
            shape = RoundedCornerShape(
                topStart = 48.dp,
                topEnd = 48.dp
            )
        )
        .padding(bottom = bottomPadding)

    Surface(
        modifier = backgroundModifier,
        shape = RoundedCornerShape(
            topStart = 48.dp,
            topEnd = 48.dp
        ),
        color = MaterialTheme.colorScheme.primary,
        tonalElevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 48.dp, top = 12.dp, end = 48.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SmallButton(
                iconResId = R.drawable.ic_timer
            )
            // The clip comes before the background, so the background is drawn as a circle.
            IconButton(
                onClick = onPlayClick,
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.background)
            ) {
                Icon(
                    painter = painterResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            SmallButton(
                iconResId = R.drawable.ic_volume_max
            )
        }
    }
}

@Composable
private fun SmallButton(
    iconResId: Int,
    contentDescription: String = ""
) {
    // The click handler is empty, so these buttons never change state.
    IconButton(
        onClick = {},
        modifier = Modifier.size(32.dp)
    ) {
        Icon(
            painter = painterResource(iconResId),
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreviewBottomPlayerControls() {
    AlphaRadioTheme(false) {
        // The stateful overload is used here, so clicking the centre button in an interactive
        // preview toggles the icon.
        BottomPlayerControls()
    }
}

@Preview
@Composable
private fun PreviewBottomPlayerControlsWithHeight() {
    // Without AlphaRadioTheme, the colours come from MaterialTheme defaults, and the 90.dp height
    // bounds both colour layers.
    BottomPlayerControls(
        modifier = Modifier.height(90.dp),
    )
}
