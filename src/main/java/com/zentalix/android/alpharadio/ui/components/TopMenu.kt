/*
 * Draws a top bar in Compose as one row on the primary colour. It has a start slot, a title slot
 * and an end slot. The slot overload places whatever composables it gets. The second overload
 * builds those slots from drawable ids and a title string, then passes them to the first. Preview
 * functions render the bar at design time.
 */
package com.zentalix.android.alpharadio.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zentalix.android.alpharadio.R
import com.zentalix.android.alpharadio.ui.theme.AlphaRadioTheme

/**
 * Each slot is a RowScope lambda, so a slot can use row-only modifiers such as weight. A null slot
 * is replaced by filler, not left out.
 */
@Composable
fun TopMenu(
    modifier: Modifier = Modifier,
    startIcon: (@Composable RowScope.() -> Unit)? = null,
    title: (@Composable RowScope.() -> Unit)? = null,
    endIcon: (@Composable RowScope.() -> Unit)? = null,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier.background(color = MaterialTheme.colorScheme.primary)
    ) {
        // A missing start icon becomes an empty 60dp Box. This keeps an item at the row's start,
        // so SpaceBetween still puts the title between two ends.
        if (startIcon != null) startIcon() else Box(modifier = Modifier.width(60.dp))
        // With no title, a Spacer with weight 1 takes all the free width. That pushes the end item
        // to the right edge.
        if (title == null) Spacer(modifier = Modifier.weight(1f)) else title()
        if (endIcon != null)
            endIcon()
        else
            Box(modifier = Modifier.width(60.dp))
    }
}

/**
 * Uses the sentinels -1 for "no icon" and an empty string for "no title". With every default, the
 * bar is a 60dp box, a spacer and another 60dp box.
 */
@Composable
fun TopMenu(
    modifier: Modifier = Modifier,
    title: String = "",
    titleColor: Color = MaterialTheme.colorScheme.onPrimary,
    iconsTint: Color = MaterialTheme.colorScheme.onPrimary,
    @DrawableRes startIconResId: Int = -1,
    @DrawableRes endIconResId: Int = -1,
    onStartIconClick: () -> Unit = {},
    onEndIconClick: () -> Unit = {},
) {
    // fillMaxWidth is added here so that SpaceBetween has the full width to spread the three items
    // across.
    TopMenu(
        modifier = modifier.fillMaxWidth(),
        startIcon = if (startIconResId != -1) {
            {
                // Tinting with ColorFilter recolours the drawable to iconsTint, whatever colours
                // the drawable itself has.
                IconButton(onClick = onStartIconClick) {
                    Image(
                        painter = painterResource(startIconResId),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(iconsTint)
                    )
                }
            }
        } else null,
        title = if (title.isNotEmpty()) {
            {
                Text(
                    text = title,
                    color = titleColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        } else null,
        endIcon = if (endIconResId != -1) {
            {
                IconButton(
                    onClick = onEndIconClick,
                ) {
                    // Only the end icon has a fixed 24dp width. The start icon keeps the
                    // drawable's own size.
                    Image(
                        painter = painterResource(endIconResId),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(iconsTint),
                        modifier = Modifier.width(24.dp)
                    )
                }
            }
        } else null
    )
}

@Preview
@Composable
private fun PreviewTopMenu() {

    AlphaRadioTheme(false) {
    }
}

@Preview
@Composable
private fun PreviewTopMenuWithTitle() {
    // A surface background under onSurface content keeps the title readable in the
    // preview.
    TopMenu(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface),
        title = "Now Playing", titleColor = MaterialTheme.colorScheme.onSurface,
        startIconResId = R.drawable.ic_play,
    )
}
