/*
 * Supplies one RowScope text lambda, usable as row content, that shows a single string resource.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ComposableSingletonsPhotoCropingUtilsKt {

    /**
     * No color, size or font is set, so the Text falls back to the surrounding theme's defaults,
     * unlike the dialog labels.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131952172))
    }
}
