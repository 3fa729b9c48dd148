package com.zentalix.android.alpharadio.ui.components

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.zentalix.android.alpharadio.R

@Preview
@Composable
private fun TopMenuLambda1() {
    // A surface background under onSurface content keeps the title readable in the
    // preview.
    TopMenu(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface),
        title = "Now Playing", titleColor = MaterialTheme.colorScheme.onSurface,
        startIconResId = R.drawable.ic_play,
    )
}
