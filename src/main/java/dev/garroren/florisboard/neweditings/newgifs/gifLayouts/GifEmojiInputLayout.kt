/*
 * Shows a GIF palette inside a transparent box of fixed keyboard height, fed by a single emoji GIF
 * fetch started when the composable first enters composition. Two remembered state values drive
 * the output: the fetched list goes to GifsPaletteView, and any error message replaces the palette
 * with an error icon.
 */
package dev.garroren.florisboard.neweditings.newgifs.gifLayouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dev.garroren.florisboard.R
import dev.garroren.florisboard.ime.keyboard.FlorisImeSizing
import dev.garroren.florisboard.lib.compose.stringRes
import dev.garroren.florisboard.neweditings.newgifs.GifsPaletteView
import dev.garroren.florisboard.neweditings.newgifs.gifapiservice.fetchEmoji
import dev.garroren.florisboard.neweditings.newgifs.gifapiservice.GifData

@Composable
fun GifEmojiInputLayout(
    modifier: Modifier = Modifier,
    gifCategory: String
) {
    // Starts as an empty list, so the palette renders with no items until fetchEmoji reports
    // success.
    var gifs by remember { mutableStateOf(emptyList<GifData>()) }
    // Only whether this is null matters below; the message text itself is never shown.
    var errorMessage by remember { mutableStateOf<String?>(null) }

    // Load emoji GIFs once on first composition
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, not gifCategory, so a new category does not trigger another
        // fetch.
        fetchEmoji(
            onSuccess = { results ->
                gifs = results
                errorMessage = null  // Reset error if successful
            },
            onError = { message ->
                errorMessage = message
            }
        )
    }

    Box(modifier = modifier.background(Color.Transparent)) {
        // The height comes from FlorisImeSizing.gifUiHeight(), which bounds the column so
        // weight(1f) below has a finite space to fill.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(FlorisImeSizing.gifUiHeight())
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (errorMessage != null) {
                // Fills the whole column, so an error hides any GIFs that an earlier success
                // loaded.
                Icon(
                    imageVector = Icons.Default.Error,
                    contentDescription = stringRes(R.string.error_loading),
                    modifier = Modifier
                        .fillMaxSize(),
                    tint = Color.Red
                )
            } else {
                // The palette gets the full fetched list and the category, and weight(1f) lets it
                // take the column's remaining height.
                GifsPaletteView(
                    gifs = gifs,
                    modifier = Modifier.weight(1f),
                    gifCategory = gifCategory
                ) {

                }
            }
        }
    }
}
