/*
 * Renders the remove string resource in white, medium Roboto at 14 sp, which is the same output as
 * ConfirmationDialogLambda2.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.robotoMedium

/**
 * Because this object has an invoke operator, it is called as ConfirmationDialogLambda4(scope),
 * and it keeps no state between calls.
 */
internal object ConfirmationDialogLambda4 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(R.string.remove),
            fontSize = 14.sp,
            fontFamily = robotoMedium,
            color = Color.White
        )
    }
}
