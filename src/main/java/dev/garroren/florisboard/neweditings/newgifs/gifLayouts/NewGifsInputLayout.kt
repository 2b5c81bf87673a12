/*
 * Shows a GIF picker panel with a trending button, a scrollable row of keyword buttons and a
 * palette of GIFs loaded from a remote service. The search text lives in the keyboard preference
 * queryToSearch. Observing it, together with the palette's reported offset, drives one
 * LaunchedEffect. That effect fetches trending GIFs when the text is empty and otherwise runs a
 * search. All results land in one shared list state. Any error swaps the whole panel for a red
 * icon until it is tapped.
 */
package dev.garroren.florisboard.neweditings.newgifs.gifLayouts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dev.garroren.florisboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.keyboard.FlorisImeSizing
import dev.garroren.florisboard.lib.compose.stringRes
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.neweditings.editingdata.GifsKeywords
import dev.garroren.florisboard.neweditings.editingdata.GifKeywordsDataKt.getGifKeywords
import dev.garroren.florisboard.neweditings.newgifs.GifsPaletteView
import dev.garroren.florisboard.neweditings.newgifs.gifapiservice.GifData
import dev.garroren.florisboard.neweditings.newgifs.gifapiservice.fetchTrendingGifs
import dev.garroren.florisboard.neweditings.newgifs.gifapiservice.searchGifs

/**
 * Shows the keyword's title but passes its name to onClick, so the name is what ends up as the
 * search text.
 */
@Composable
fun CustomTextButton(
    onClick: (String) -> Unit,
    gifsKeywords: GifsKeywords,
    textColor: Color
) {
    TextButton(
        onClick = { onClick(gifsKeywords.name) }
    ) {
        Text(
            gifsKeywords.title,
            color = textColor
        )
    }
}

@Composable
fun NewGifsInputLayout(
    modifier: Modifier = Modifier,
    prefs: AppPrefs,
    gifCategory: String,
    textColor: Color,

    ) {
    // A single list serves both trending and search results, and the palette always renders
    // whatever is here.
    val trendingGifs = remember { mutableStateOf<List<GifData>>(emptyList()) }
    // A non-null value hides the buttons and the palette entirely.
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // An empty value selects trending mode, and any other value is sent as a search query.
    val searchQuery by prefs.keyboard.queryToSearch.observeAsState()
    // Updated by the palette and passed only to the trending fetch.
    val offSet = remember { mutableIntStateOf(0) }
    // Records whether the list currently holds search results, so the next trending page replaces
    // it instead of being combined with it.
    val showingSearch = remember { mutableStateOf(false) }
    // Re-runs whenever the query or the offset changes. For example, with an empty query, the
    // palette reporting 25 fetches from offset 25 and adds that page to the list. An offset change
    // while searching repeats the same search, because searchGifs takes no offset.
    LaunchedEffect(key1 = searchQuery, key2 = offSet.value) {
        if (searchQuery == "") {
            // After a search, the new trending page replaces the list. Otherwise the new page
            // comes first, followed by the items already shown.
            fetchTrendingGifs(
                onSuccess = {
                    trendingGifs.value = if (showingSearch.value) it else it.plus(trendingGifs.value)
                    showingSearch.value = false
                    errorMessage.value = null
                },
                onError = { errorMessage.value = it },
                offSet.value,
            )
        } else {
            // Search results always replace the list.
            searchGifs(
                query = searchQuery,
                onSuccess = {
                    trendingGifs.value = it
                    showingSearch.value = true
                    errorMessage.value = null
                },
                onError = { errorMessage.value = it },
            )
        }
    }
    Box(
        modifier = modifier.background(color = Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(FlorisImeSizing.gifUiHeight())
                .background(color = Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An error replaces the trending button, keyword row and palette. Tapping the error
            // icon clears it and brings them back so a reload can be triggered.
            if (errorMessage.value != null) {
                // Tapping only clears the error and brings the panel back. Nothing is fetched
                // again until the query or the offset changes.
                Icon(
                    imageVector = Icons.Filled.Error,
                    contentDescription = stringRes(R.string.error_loading),
                    modifier = Modifier.fillMaxSize().clickable { errorMessage.value = null },
                    tint = Color.Red
                )
            } else {
                // The trending button keeps its natural width, and the keyword row scrolls in the
                // space left beside it.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Replaces the list with the page at the current offset. It also
                    // clears queryToSearch.
                    TextButton(
                        onClick = {
                            prefs.keyboard.queryToSearch.set("")
                            fetchTrendingGifs(
                                onSuccess = {
                                    trendingGifs.value = it
                                    errorMessage.value = null
                                },
                                onError = { errorMessage.value = it },
                                offSet.value,
                            )
                        }
                    ) {
                        Text(
                            stringRes(R.string.gifs__trending_btn),
                            color = textColor
                        )
                    }
                    LazyRow {
                        // Each button stores the keyword name in queryToSearch, and the effect
                        // above reacts to that by searching.
                        items(getGifKeywords()) { gifKeyword ->
                            CustomTextButton(
                                onClick = {
                                    prefs.keyboard.queryToSearch.set(it)
                                },
                                gifsKeywords = gifKeyword,
                                textColor = textColor
                            )
                        }
                    }
                }
                // weight(1f) gives the palette the height left in the fixed-height column below
                // the button row.
                GifsPaletteView(
                    gifs = trendingGifs.value,
                    gifCategory = gifCategory,
                    modifier = Modifier.weight(1f)
                ) {
                    // Writing the same offset again leaves the state unchanged, so the effect does
                    // not re-run.
                    offSet.value = it
                }
            }
        }
    }

}
