/*
 * Builds the radio home screen, which shows station artwork, the current song title, a track
 * progress bar and the player controls. Playback state is read from the view model as LiveData,
 * and radio data is read from it as a Flow. A coroutine ticks once a second: it reads the wall
 * clock in epoch seconds and the now-playing start time and duration, then stores the elapsed
 * seconds. Those values feed derived states, which give the fraction shown by ProgressBar, and
 * formatTime turns seconds into mm:ss labels. getWidthDp is a separate helper that converts a
 * pixel width to Dp using the current density.
 */
package com.zentalix.android.alpharadio.ui

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.zentalix.android.alpharadio.R
import com.zentalix.android.alpharadio.navigation.Screen
import com.zentalix.android.alpharadio.ui.components.BottomPlayerControls
import com.zentalix.android.alpharadio.ui.components.MarqueeText
import com.zentalix.android.alpharadio.ui.theme.bodyFontFamily
import com.zentalix.android.alpharadio.ui.theme.displayFontFamily
import com.zentalix.android.alpharadio.ui.theme.primaryLight
import com.zentalix.android.alpharadio.ui.theme.tertiaryLight
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun HomeScreen(
    alphaRadioViewModel: AlphaRadioViewModel,
    navController: NavController
) {

    val systemUiController = rememberSystemUiController()
    val density = LocalDensity.current
    val insets = WindowInsets.navigationBars
    // Navigation-bar bottom inset converted from pixels to Dp. It is recomputed only when the
    // insets object changes, and it is read when its state is observed.
    val bottomInset by remember(insets) {
        derivedStateOf {
            insets.getBottom(density).toDp(density)
        }
    }

    // Height reserved for the bottom controls: a fixed 90dp plus the navigation-bar inset. For
    // example, a 24dp inset gives 114dp, so the controls sit above the system bar.
    val bottomControlsHeight by remember(insets) {
        derivedStateOf {
            90.dp + insets.getBottom(density).toDp(density)
        }
    }

    val isPlaying by alphaRadioViewModel.isRadioPlaying.observeAsState(false)
    val radio by alphaRadioViewModel.radio.collectAsState(null)
    // Wall-clock time in whole epoch seconds. It is the reference that playedAt is subtracted
    // from, so elapsed time is only meaningful when playedAt uses the same unit.
    var currentTime by remember { mutableLongStateOf(System.currentTimeMillis() / 1000) }
    var currentTrackElapsed by remember {
        mutableLongStateOf(0L)
    }
    // This is a plain local rather than Compose state. It is recomputed from radio on each
    // recomposition, and the loop below also overwrites it.
    var currentTrackPlayedAt = radio?.nowPlaying?.playedAt ?: 0L

    // Set again from the current radio value on each tick of the loop below.
    var currentTrackDuration by remember {
        mutableStateOf(radio?.nowPlaying?.duration ?: 0L)
    }

    val imageUrl = radio?.nowPlaying?.song?.art

    // Both currentTime and currentTrackPlayedAt are keys, and the loop writes currentTime. Each
    // tick therefore recomposes and restarts this effect, and the new coroutine waits a second
    // before its first update, so refreshes stay about one second apart.
    LaunchedEffect(currentTime, currentTrackPlayedAt) {
        // Launch a coroutine to update the current time every second; a restart of this effect
        // cancels it.
        launch {
            delay(1000)
            while (true) {
                currentTime = System.currentTimeMillis() / 1000
                currentTrackPlayedAt = radio?.nowPlaying?.playedAt ?: 0L
                currentTrackDuration = radio?.nowPlaying?.duration ?: 0L
                currentTrackPlayedAt.let {
                    // A start time later than the clock would give a negative value, so it is
                    // clamped to 0. For example, a clock of 1000 with playedAt 940 gives 60
                    // seconds elapsed.
                    currentTrackElapsed = (currentTime - it).coerceAtLeast(0)
                }

                // Delay for 1 second
                delay(1000)
            }
        }
    }

    LaunchedEffect(Unit) {
        // Runs only on first composition, so it logs whatever art URL is known then. It is not
        // repeated when the song changes.
        Log.d("TAG", "Image: $imageUrl")
    }

    // Fraction for the progress bar, between 0 and 1. A zero duration gives 0 so there is no
    // division by zero. Elapsed time past the duration is pinned at 1. Otherwise the value is
    // elapsed divided by duration, so 90 of 180 seconds gives 0.5.
    val currentTrackPercent by derivedStateOf {
        if (currentTrackDuration.toLong() == 0L) {
            0F
        } else if (currentTrackElapsed > currentTrackDuration.toInt()) {
            1F
        } else {
            currentTrackElapsed / currentTrackDuration.toFloat()
        }
    }

    // Label for elapsed time, or null when the duration is not positive. A null label means no
    // known track length.
    val currentTrackElapsedDisplay by derivedStateOf {
        if (currentTrackDuration.toInt() > 0) {
            formatTime(currentTrackElapsed.toInt())
        } else null
    }

    SideEffect { }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.sound_wave_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Opens the settings destination through the navigation route held by Screen.Settings.
            IconButton(
                onClick = { navController.navigate(Screen.Settings.route) },
                modifier = Modifier
                    .padding(18.dp)
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.1f))
                    .align(Alignment.End)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_person),
                    contentDescription = null,
                    modifier = Modifier.padding(2.dp),
                    tint = Color.White
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // A 175dp frame with a 3dp gradient border between two color resources. It centres
                // the artwork inside.
                Box(
                    modifier = Modifier
                        .border(
                            width = 3.dp,
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    colorResource(id = R.color.color_radio_image_border),
                                    colorResource(id = R.color.color_radio_image_border2)
                                )
                            ),
                            shape = RoundedCornerShape(10)
                        )
                        .background(MaterialTheme.colorScheme.background)
                        .size(175.dp)
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The 160dp image leaves a 7.5dp margin on each side within the 175dp frame.
                    // The same logo drawable is used for both loading and error, so the logo
                    // stands in for missing or failed artwork.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = "Devotion Image",
                        modifier = Modifier
                            .size(160.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        placeholder = painterResource(id = R.drawable.alpha_logo),
                        error = painterResource(id = R.drawable.alpha_logo),
                        contentScale = ContentScale.FillBounds
                    )
                }

                Spacer(modifier = Modifier.height(3.dp))

                Row(
                    modifier = Modifier
                        .height(35.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.equalizer),
                        contentDescription = null,
                        modifier = Modifier
                            .size(25.dp),
                        colorFilter = ColorFilter.tint(primaryLight)
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = "106.5 FM",
                        color = tertiaryLight,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = bodyFontFamily
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = "Now Playing:",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    color = primaryLight,
                    fontWeight = FontWeight.Bold,
                    fontFamily = displayFontFamily,
                    textAlign = TextAlign.Center
                )

                // Scrolls the song title, and receives the playing flag. An empty string is shown
                // until radio data with a title arrives.
                MarqueeText(
                    text = radio?.nowPlaying?.song?.title ?: "",
                    isPlaying = isPlaying,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(tertiaryLight)
                        .padding(horizontal = 10.dp, vertical = 20.dp)
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The elapsed label comes from the ticking counter. The total comes straight from
                // the radio's duration, and a missing value shows as 00:00.
                ProgressBar(
                    progress = currentTrackPercent,
                    time = formatTime(currentTrackElapsed.toInt()),
                    duration = formatTime(radio?.nowPlaying?.duration ?: 0)
                )
            }
            // The controls get the inset-adjusted height, and their content is pinned to the
            // bottom centre. This keeps them clear of the navigation bar.
            BottomPlayerControls(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(bottomControlsHeight)
                    .wrapContentSize(Alignment.BottomCenter)
            )
        }

    }
}

/**
 * Converts seconds to a zero-padded minutes:seconds string. Minutes are not wrapped into hours, so
 * 125 gives 02:05 and 3725 gives 62:05.
 */
fun formatTime(seconds: Int): String {
    val minutes = seconds / 60
    val remainingSeconds = seconds % 60
    return "%02d:%02d".format(minutes, remainingSeconds)
}

/**
 * Lays out the elapsed label, a rounded linear bar and the total label in one row. The weights are
 * 0.6, 5 and 0.6, so the bar takes about 5/6.2 of the width left after the 10dp gaps. The time
 * label is kept to a single line.
 */
@Composable
fun ProgressBar(progress: Float, time: String, duration: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = time,
            modifier = Modifier.weight(.6f),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            fontSize = 12.sp,
            maxLines = 1
        )
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .weight(5f)
                .size(6.dp)
                .height(4.dp),
            strokeCap = StrokeCap.Round,
        )
        Text(
            text = duration,
            modifier = Modifier.weight(.6f),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            fontSize = 12.sp
        )
    }

}

/**
 * Converts a pixel width to Dp with the current composition density. For example, 540 px at
 * density 3.0 gives 180dp, which is why this must run inside a composable.
 */
@Composable
fun getWidthDp(size: IntSize): Dp {
    val density = LocalDensity.current
    return with(density)
    {
        size.width.toDp()
    }
}
