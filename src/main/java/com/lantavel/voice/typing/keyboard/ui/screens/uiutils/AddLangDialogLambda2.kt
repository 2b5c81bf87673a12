/*
 * Renders a single-line label reading the save string resource in white, medium Roboto at 16 sp,
 * and differs from AddLangDialogLambda1 only in its text and colour.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.robotoMedium

internal object AddLangDialogLambda2 {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Setting maxLines to 1 with Ellipsis overflow cuts text wider than the row to one line
        // that ends in an ellipsis, instead of wrapping it.
        Text(
            text = stringResource(R.string.save),
            fontSize = 16.sp,
            fontFamily = robotoMedium,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
