/*
 * Provides two RowScope text lambdas, usable as row content, sharing 14 sp robotoMedium. Their
 * colors come from this app's own theme package, not the one the permission dialogs import.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium

internal object ComposableSingletonsThemeDeleteDialogKt {

    /**
     * Secondary-colored label whose string comes from a raw integer resource ID.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131952437),
            color = secondaryTextColor,
            fontSize = 14.sp,
            fontFamily = robotoMedium
        )
    }

    /**
     * White variant of lambda1 with a different string.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131953091),
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = robotoMedium
        )
    }
}
