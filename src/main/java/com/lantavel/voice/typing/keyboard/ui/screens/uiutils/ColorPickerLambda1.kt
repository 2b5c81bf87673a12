/*
 * Renders the cancel string resource in medium Roboto at 14 sp with the theme's secondary text
 * colour, as content that is called with a RowScope.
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

internal object ColorPickerLambda1 {
    @Composable
    operator fun invoke(scope: RowScope) {
        // No maxLines or overflow is set here, so a long translated string wraps onto more lines
        // instead of being cut.
        Text(
            text = stringResource(R.string.cancel),
            fontSize = 14.sp,
            fontFamily = robotoMedium,
            color = secondaryTextColor
        )
    }
}
