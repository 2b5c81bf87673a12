/*
 * Keeps two prebuilt RowScope text lambdas, usable as row content such as in buttons. Both use 14
 * sp robotoMedium and differ only in the string and its color.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import dev.garroren.florisboard.app.apptheme.secondaryTextColor
import dev.garroren.florisboard.app.apptheme.robotoMedium

internal object ComposableSingletonsPermissionRequestDialogsKt {

    /**
     * Muted label on secondaryTextColor; the text is looked up by a raw integer resource ID, so it
     * shows whatever string resource carries that ID.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131951874),
            color = secondaryTextColor,
            fontSize = 14.sp,
            fontFamily = robotoMedium
        )
    }

    /**
     * Same style as lambda1 but drawn in white.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131951695),
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = robotoMedium
        )
    }
}
