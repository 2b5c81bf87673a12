package dev.garroren.florisboard.neweditings.newgifs.gifLayouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dev.garroren.florisboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.keyboard.FlorisImeSizing
import dev.garroren.florisboard.lib.compose.stringRes
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.neweditings.editingdata.GifKeywordsDataKt.getGifKeywords
import dev.garroren.florisboard.neweditings.newgifs.GifsPaletteView
import dev.garroren.florisboard.neweditings.newgifs.gifapiservice.GifData
import dev.garroren.florisboard.neweditings.newgifs.gifapiservice.fetchTrendingStickers
import dev.garroren.florisboard.neweditings.newgifs.gifapiservice.searchStickers

@Composable
fun StickerInputLayout(
    modifier: Modifier = Modifier,
    prefs: AppPrefs,
    gifCategory: String,
    textColor: Color,
) {

    var gifs by remember { mutableStateOf(emptyList<GifData>()) } // Initialize gifs
    var errorMessage by remember { mutableStateOf<String?>(null) } // Error from the last fetch, if any
    var gifsFromSearch by remember { mutableStateOf(false) } // Whether gifs holds search results
    val searchQuery by prefs.keyboard.queryToSearch.observeAsState() // Get the search query
    var offSet = remember { mutableIntStateOf(0) }
    // Fetch data
    LaunchedEffect(key1 = searchQuery, key2 = offSet.intValue) { // Use LaunchedEffect
        // Only an exact empty query means trending; a blank query such as " " still runs a search.
        if (searchQuery == "") {
            // Each trending page is put in front of the trending pages already shown, so with [a, b]
            // shown and [c, d] fetched the list becomes [c, d, a, b]; search results are replaced.
            fetchTrendingStickers(
                onSuccess = { fetchedGifs ->
                    gifs = if (gifsFromSearch) fetchedGifs else fetchedGifs + gifs // Merge the fetched page with the current gifs
                    gifsFromSearch = false
                    errorMessage = null
                },
                onError = { errorMsg ->
                    errorMessage = errorMsg
                },
                offset = offSet.intValue
            )
        } else {
            // Search results replace the whole list, and no offset is sent, so paging re-runs the
            // same search.
            searchStickers(
                query = searchQuery,
                onSuccess = { fetchedGifs ->
                    gifs = fetchedGifs
                    gifsFromSearch = true
                    errorMessage = null
                },
                onError = { errorMsg ->
                    errorMessage = errorMsg
                }
            )
        }
    }
    Box(
        modifier = modifier
            .height(height = FlorisImeSizing.gifUiHeight())
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart,
    ) {

        Column(
            modifier = Modifier.fillMaxWidth().background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While an error is set, the palette is hidden; the keyword row stays so a fetch can be
            // retried, and a later successful fetch clears it.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // This clears the query and fetches the page at the current offset, which
                    // replaces whatever list is shown.
                    TextButton(onClick = {
                            prefs.keyboard.queryToSearch.set("")
                            fetchTrendingStickers(
                                onSuccess = { fetchedGifs ->
                                    gifs =
                                        fetchedGifs // Replace the current gifs with the fetched page
                                    errorMessage = null
                                },
                                onError = { errorMsg -> errorMessage = errorMsg },
                                offset = offSet.intValue
                            )
                        }) {
                        Text("Trending", color = textColor)
                    }
                    LazyRow(
                    ) {
                        // Storing the keyword changes the observed query, which re-runs the effect
                        // as a search.
                        items(items = getGifKeywords()) { gifData ->
                            CustomTextButton(
                                { searchString ->
                                    prefs.keyboard.queryToSearch.set(searchString)
                                },
                                gifData,
                                textColor
                            )
                        }
                    }
                }
            if (errorMessage != null) {
                Icon(
                    imageVector = Icons.Default.Error,
                    contentDescription = stringRes(R.string.error_loading),
                    modifier = Modifier.fillMaxSize(),
                    tint = Color.Red
                )
            } else {
                // Page numbers from the palette become the offset key of the effect above.
                GifsPaletteView(
                    gifs = gifs,
                    modifier = Modifier.weight(1f),
                    gifCategory,
                    passPageNumber = { newPage -> offSet.intValue = newPage }
                )
            }
        }

    }
}
