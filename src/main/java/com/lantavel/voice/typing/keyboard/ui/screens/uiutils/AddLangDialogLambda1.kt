/*
 * Renders a single-line label reading the cancel string resource in the medium Roboto font at 16
 * sp and the theme's secondary text colour, for content that is handed a RowScope.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor

/**
 * Because this object has an invoke operator, it is called like a function, as
 * AddLangDialogLambda1(scope), and it holds no state between calls.
 */
internal object AddLangDialogLambda1 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(R.string.cancel),
            fontSize = 16.sp,
            fontFamily = robotoMedium,
            color = secondaryTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
