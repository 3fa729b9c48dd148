package com.zentalix.android.alpharadio.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun FontWidthCalculatorLambda1() {
    // Preview with animation enabled, so the animated path renders instead of static text.
    AnimatedText(text = "Animated TextHHFHF", useAnimation = true)
}
