package com.zentalix.android.alpharadio.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun CornersSizeLambda2() {
    // Empty content leaves only the 148 dp surface and its 48 dp corners visible.
    RoundedCornersSurface(
        modifier = Modifier
            .height(148.dp)
            .fillMaxWidth(),
    ) {
        CornersSizeLambda1()
    }
}
