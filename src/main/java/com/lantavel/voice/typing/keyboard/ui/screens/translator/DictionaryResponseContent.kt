/*
 * Picks what the dictionary result area shows from two states. The when branches are checked top
 * down: the offline flag wins even while a lookup is loading or has failed, loading wins over an
 * error, and an error wins over word data. When none of these holds and wordData is null, the
 * centred box stays empty.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.database.DictionaryUiState
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.WordDetails

/**
 * The dictionary's result area: the no-internet image when offline, a spinner while the word is
 * looked up, the error text when the lookup failed, otherwise the word's details.
 */
@Composable
fun DictionaryResponseContent(
    dictionaryResponse: State<DictionaryUiState>,
    showNoInternetImage: State<Boolean>
) {
    // Reading .value here subscribes this composable to the state, so each new lookup result
    // recomposes it.
    val state = dictionaryResponse.value
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        when {
            // The image has a fixed 253×130 dp size, whatever the width of the area.
            showNoInternetImage.value -> Image(
                painter = painterResource(id = R.drawable.ic_no_internet),
                contentDescription = "",
                modifier = Modifier
                    .height(130.dp)
                    .width(253.dp)
            )
            state.isLoading -> CircularProgressIndicator(color = primaryColor)
            // Only the error text is shown, even if the state also carries word data.
            state.error != null -> Text(
                text = state.error,
                color = textColor,
                fontSize = 14.sp,
                fontFamily = robotoRegular
            )
            else -> state.wordData?.let { WordDetails(it) }
        }
    }
}
