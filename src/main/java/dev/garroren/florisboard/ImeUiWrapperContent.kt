/*
 * Wraps the keyboard surface in the feedback controller and the theme. A column puts a flexible
 * spacer above the surface, so the surface ends up at the bottom of the full-window view.
 */
package dev.garroren.florisboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dev.garroren.florisboard.ime.input.LocalInputFeedbackController
import dev.garroren.florisboard.ime.theme.FlorisImeTheme

class ImeUiWrapperContent(private val service: FlorisImeService) {


    /**
     * invoke makes an instance callable as a composable, as in ImeUiWrapperContent(service)().
     */
    @Composable
    operator fun invoke() {
        // Gives the service's feedback controller to every composable below through
        // LocalInputFeedbackController.
        CompositionLocalProvider(
            LocalInputFeedbackController provides service.inputFeedbackController
        ) {
            FlorisImeTheme {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The spacer is left out only when fullscreen mode and the extract view are
                    // both on; in every other case its weight(1f) takes all the height the
                    // keyboard surface leaves.
                    if (!service.isFullscreenUiMode() || !service.isExtractUiShown()) {
                        // Empty spacer that takes the remaining height above the keyboard UI
                        Box(
                            contentAlignment = Alignment.TopStart,
                            modifier = Modifier.fillMaxWidth().weight(1f),
                        ) {
                        }
                    }
                    service.ImeUi()

                }
            }
        }
    }



}
