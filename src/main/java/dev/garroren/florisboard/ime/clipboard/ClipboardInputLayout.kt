/*
 * Renders the clipboard panel as a fixed-height column: a title, then either a centered empty
 * message or a scrolling list of entry texts. It reads two state flows from ClipboardManager and
 * three keyboard preferences. A change to the history, the current clip, the history toggle or the
 * font color therefore recomposes it. Tapping a row hands the entry to ClipboardManager.pasteItem,
 * which commits its text to the editor the keyboard is bound to.
 */
package dev.garroren.florisboard.ime.clipboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.clipboardManager
import dev.garroren.florisboard.ime.keyboard.FlorisImeSizing
import dev.garroren.florisboard.ime.selectKeysFontColor
import dev.garroren.florisboard.lib.observeAsState

/**
 * The keyboard's clipboard panel: the kept entries, newest first (only the current clip while
 * the history is off). A tap types the entry into the editor.
 */
@Composable
fun ClipboardInputLayout(modifier: Modifier = Modifier, prefs: AppPrefs) {
    val context = LocalContext.current
    val clipboardManager by context.clipboardManager()
    val historyEnabled by prefs.clipboard.historyEnabled.observeAsState()
    val history by clipboardManager.historyFlow.collectAsState()
    val primaryClip by clipboardManager.primaryClipFlow.collectAsState()
    val keysFontColor by prefs.keyboard.keysFontColor.observeAsState()
    val keysFontColorCustom by prefs.keyboard.keysFontColorCustom.observeAsState()
    // remember is keyed on the preset choice, so selectKeysFontColor runs again only when that
    // preference changes, not on every recomposition.
    val presetColor = remember(keysFontColor) { selectKeysFontColor(keysFontColor) }
    // A non-empty custom value is read as a hex ARGB number and overrides the preset; for example
    // "FF00FF00" parses to 0xFF00FF00, an opaque pure green.
    val textColor = if (keysFontColorCustom == "") presetColor else Color(keysFontColorCustom.toLong(16))
    // With history off only the current clip is shown. listOfNotNull turns a null clip into an
    // empty list, which selects the empty message below.
    val items = if (historyEnabled) history else listOfNotNull(primaryClip)

    // The height comes from FlorisImeSizing.gifUiHeight(), so the panel keeps that height whatever
    // the number of entries.
    Column(modifier = modifier.fillMaxWidth().height(FlorisImeSizing.gifUiHeight())) {
        Text(
            text = stringResource(R.string.clipboard_history),
            color = textColor,
            fontSize = 16.sp,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        )
        if (items.isEmpty()) {
            // weight(1f) gives the message all the height left under the title.
            Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                Text(text = stringResource(R.string.clip_empty), color = textColor)
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                items(items) { item ->
                    Text(
                        text = item.text.orEmpty(),
                        color = textColor,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { clipboardManager.pasteItem(item) }
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                    )
                    // The divider uses the text color at 20% alpha, so it follows a custom color
                    // too.
                    HorizontalDivider(color = textColor.copy(alpha = 0.2f))
                }
            }
        }
    }
}
