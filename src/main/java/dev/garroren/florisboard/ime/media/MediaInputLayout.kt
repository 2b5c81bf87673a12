package dev.garroren.florisboard.ime.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.selectKeysFontColor
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.neweditings.newgifs.CustomSearchBar
import dev.garroren.florisboard.neweditings.newgifs.gifLayouts.GifsCategoryLayout

/**
 * The keyboard's MEDIA mode: the GIF, sticker, emoji and hashtag panel, or its search bar while
 * the panel's search button has set showSearch. The searched text becomes queryToSearch, which
 * the GIF and sticker layouts observe.
 */
@Composable
fun MediaInputLayout(
    modifier: Modifier = Modifier,
    prefs: AppPrefs,
) {
    val showSearch by prefs.keyboard.showSearch.observeAsState()
    if (showSearch) {
        val keyFontColor by prefs.keyboard.keysFontColor.observeAsState()
        CustomSearchBar(prefs, selectKeysFontColor(keyFontColor)) { query ->
            prefs.keyboard.queryToSearch.set(query)
        }
    } else {
        GifsCategoryLayout(modifier, prefs)
    }
}
