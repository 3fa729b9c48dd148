package com.zentalix.android.alpharadio.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Preview only; the fixed 90 dp height gives the controls a bounded size.
 */
@Preview
@Composable
private fun BottomPlayerControlsLambda1() {
    BottomPlayerControls(
        modifier = Modifier.height(90.dp),
    )
}
