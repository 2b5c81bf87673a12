/*
 * Stores two identical ColumnScope composable lambdas, each drawing one SettingsItemCard. As vals
 * of an object, each is created once and reused on every read.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ComposableSingletonsMainSettingsScreenKt {
    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        SettingsItemCard(2131231617, 2131952765, 2131952764)
    }

    internal val lambda2: @Composable ColumnScope.() -> Unit = {
        SettingsItemCard(2131231617, 2131952765, 2131952764)
    }
}
