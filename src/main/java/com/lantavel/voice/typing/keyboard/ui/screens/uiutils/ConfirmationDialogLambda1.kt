/*
 * Renders the no string resource in medium Roboto at 14 sp with the theme's secondary text colour.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor

/**
 * The body of this object is identical to ConfirmationDialogLambda3, so a style change made to one
 * of them does not reach the other.
 */
internal object ConfirmationDialogLambda1 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(R.string.no),
            fontSize = 14.sp,
            fontFamily = robotoMedium,
            color = secondaryTextColor
        )
    }
}
