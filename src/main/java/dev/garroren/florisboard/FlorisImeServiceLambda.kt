/*
 * Singleton whose invoke operator lets callers render QuickActionsEditorPanel by calling the
 * object like a composable.
 */
package dev.garroren.florisboard

import androidx.compose.runtime.Composable
import dev.garroren.florisboard.ime.smartbar.quickaction.QuickActionsEditorPanel

object FlorisImeServiceLambda {
    @Composable
    operator fun invoke() {
        QuickActionsEditorPanel()
    }
}
