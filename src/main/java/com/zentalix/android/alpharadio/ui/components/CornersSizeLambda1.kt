package com.zentalix.android.alpharadio.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Empty surface content
@Composable
fun BoxScope.CornersSizeLambda1() {

}
