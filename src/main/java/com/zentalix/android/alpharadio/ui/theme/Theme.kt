/*
 * Wraps content in Material 3: light mode overrides only primary and tertiary, and dark mode keeps
 * the default dark scheme.
 */
package com.zentalix.android.alpharadio.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.zentalix.android.alpharadio.R

/**
 * Colour literals are ARGB; the leading FF makes them fully opaque.
 */
val primaryLight = Color(0xFF3F51B5)
val tertiaryLight = Color(0xFFE91E63)

val bodyFontFamily = FontFamily(Font(R.font.abril_fatface))
val displayFontFamily = FontFamily(Font(R.font.abril_fatface))

/**
 * darkTheme has no default, so each caller picks the scheme explicitly.
 */
@Composable
fun AlphaRadioTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(primary = primaryLight, tertiary = tertiaryLight),
        content = content
    )
}
