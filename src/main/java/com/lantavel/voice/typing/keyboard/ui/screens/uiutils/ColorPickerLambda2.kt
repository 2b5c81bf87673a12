/*
 * Renders the create string resource in white, medium Roboto at 14 sp, and matches
 * ColorPickerLambda1 in size and font, differing only in its text and colour.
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
 * Calling ColorPickerLambda2(scope) runs invoke, because this object defines the invoke operator.
 */
internal object ColorPickerLambda2 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(R.string.create),
            fontSize = 14.sp,
            fontFamily = robotoMedium,
            color = Color.White
        )
    }
}
