/*
 * Holds three shared composable lambdas with empty bodies, so passing one where a slot is required
 * renders nothing.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

internal object ComposableSingletonsNewKeyboardScreenUtilsKt {

    /**
     * Empty content slot; invoking it emits no UI.
     */
    val lambda1: @Composable () -> Unit = {
    }

    // Tab row indicator that draws nothing
    val lambda2: @Composable (List<TabPosition>) -> Unit = {
    }

    val lambda3: @Composable () -> Unit = {
    }
}
