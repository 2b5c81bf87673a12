/*
 * Draws the back arrow for the language selection screen, tinted with the theme text color.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.textColor

@Composable
fun LanguageSelectionBackIcon() {

    // The auto-mirrored arrow points the other way under right-to-left layouts, and the localized
    // back string gives screen readers a label.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.back),
        tint = textColor
    )
}
