/*
 * Lists every quick action in enum order, each with a switch that reads and writes the stored
 * arrangement. A switch is on when its action is among the dynamic actions. Flipping it rebuilds
 * the whole arrangement through fromActions and stores it, and the observed preference then
 * recomposes the list. Done only clears the editor's visibility flag in the keyboard manager's
 * active state.
 */
package dev.garroren.florisboard.ime.smartbar.quickaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.lantavel.voice.typing.keyboard.R
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.keyboardManager
import dev.garroren.florisboard.lib.observeAsState

/**
 * The bottom sheet that edits the smart bar's actions: each action can be shown or left out,
 * the order stays that of the list. "Done" closes the sheet.
 */
@Composable
fun QuickActionsEditorPanel() {
    val prefs by florisPreferenceModel()
    val context = LocalContext.current
    val keyboardManager by context.keyboardManager()
    val arrangement by prefs.smartbar.actionArrangement.observeAsState()
    // The sheet is a fixed white, unlike the smart bar, which follows the key style colours.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.smart_bar), fontSize = 18.sp, modifier = Modifier.weight(1f))
            TextButton(onClick = { keyboardManager.activeState.isActionsEditorVisible = false }) {
                Text(stringResource(R.string.quick_actions_editor_done))
            }
        }
        // Rows come from all entries, not from the arrangement, so a left-out action still gets a
        // row to turn it back on.
        for (action in QuickAction.entries) {
            val shown = action in arrangement.dynamicActions
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(action.icon(), contentDescription = null, modifier = Modifier.size(24.dp))
                Spacer(Modifier.width(16.dp))
                // The label comes from the enum name, so CLIPBOARD shows as Clipboard.
                Text(action.name.lowercase().replaceFirstChar { it.uppercase() }, modifier = Modifier.weight(1f))
                // The new list keeps enum order, whatever order was stored. For example, turning
                // MEDIA off from the default stores VOICE, LANGUAGE, CLIPBOARD, THEMES, with
                // hidden VOICE, CLIPBOARD, THEMES and no sticky action.
                Switch(
                    checked = shown,
                    onCheckedChange = { show ->
                        val actions = QuickAction.entries.filter { if (it == action) show else it in arrangement.dynamicActions }
                        prefs.smartbar.actionArrangement.set(QuickActionArrangement.fromActions(actions))
                    },
                )
            }
        }
    }
}
