/*
 * Composable content that wraps the bottom sheet host in the IME theme, showing the sheet whenever
 * the keyboard state calls for it and rendering the service UI inside.
 */
package dev.garroren.florisboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import dev.garroren.florisboard.ime.keyboard.KeyboardManager
import dev.garroren.florisboard.ime.keyboard.KeyboardState
import dev.garroren.florisboard.ime.sheet.BottomSheetHostUi
import dev.garroren.florisboard.ime.sheet.isBottomSheetShowing
import dev.garroren.florisboard.ime.theme.FlorisImeTheme

internal class FlorisBottomSheetContent(
    private val stateDelegate: State<KeyboardState>,
    private val keyboardManagerDelegate: Lazy<*>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        FlorisImeTheme {
            BottomSheetHostUi(
                isShowing = stateDelegate.value.isBottomSheetShowing(),
                { (keyboardManagerDelegate.value as KeyboardManager).activeState.isActionsEditorVisible = false },
                content = { FlorisImeServiceLambda() },
            )
        }
    }
}
