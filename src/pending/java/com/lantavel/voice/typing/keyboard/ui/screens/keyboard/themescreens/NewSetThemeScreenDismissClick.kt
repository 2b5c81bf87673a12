package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import Z6.c_2
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Dismiss only hides the prompt. The applied theme and the current screen are left unchanged.
 */
class NewSetThemeScreenDismissClick(
    val showButton: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val logger = c_2.a
        logger.c("customization_dismiss_clicked")
        logger.d("customization_dismiss_clicked")
        showButton.value = false
    }
}
