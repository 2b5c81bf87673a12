/*
 * Maps each action to one effect on tap. Voice starts a new speech listener, and language raises
 * the preference flag that Smartbar watches to show its popup. The other three set the IME UI mode
 * through the evaluator's state. Every action shares the long press, which shows the actions
 * editor through the keyboard manager's active state.
 */
package dev.garroren.florisboard.ime.smartbar.quickaction

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.ImeUiMode
import dev.garroren.florisboard.ime.input.SpeechManager
import dev.garroren.florisboard.ime.keyboard.ComputingEvaluator
import dev.garroren.florisboard.keyboardManager

/**
 * A smart bar action: voice typing, the typing language popup, or one of the media, clipboard
 * and theme panels. A long press opens the editor of the smart bar's actions.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QuickActionButton(
    action: QuickAction,
    computingEvaluator: ComputingEvaluator,
    appPrefs: AppPrefs,
    textColor: Color,
    height: Float,
) {
    val context = LocalContext.current
    val keyboardManager by context.keyboardManager()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .combinedClickable(
                onClick = {
                    when (action) {
                        // A new SpeechManager is made for each tap, from the composable's context.
                        QuickAction.VOICE -> SpeechManager(context).startListening()
                        // This only sets the flag; Smartbar observes it and composes
                        // LanguageScreenDialog.
                        QuickAction.LANGUAGE -> appPrefs.localization.showSubtypesPop.set(true)
                        QuickAction.MEDIA -> computingEvaluator.state.imeUiMode = ImeUiMode.MEDIA
                        QuickAction.CLIPBOARD -> computingEvaluator.state.imeUiMode = ImeUiMode.CLIPBOARD
                        QuickAction.THEMES -> computingEvaluator.state.imeUiMode = ImeUiMode.THEMES
                    }
                },
                onLongClick = { keyboardManager.activeState.isActionsEditorVisible = true },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The action name doubles as the icon's content description, and height is the icon's size
        // in dp.
        Icon(
            imageVector = action.icon(),
            contentDescription = action.name,
            tint = textColor,
            modifier = Modifier.size(height.dp),
        )
    }
}
