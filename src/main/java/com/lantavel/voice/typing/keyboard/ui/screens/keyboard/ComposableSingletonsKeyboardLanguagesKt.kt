/*
 * Holds two fixed composable pieces for the keyboard languages screen as shared instances: a title
 * text and a back-arrow icon, both in the theme's text colour. Each reads its string resource
 * while composing, so the title and the icon's spoken label follow the current locale.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor

internal object ComposableSingletonsKeyboardLanguagesKt {
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.keyboard_languages),
            color = textColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = robotoMedium
        )
    }

    /**
     * The auto-mirrored arrow flips in right-to-left layouts, and contentDescription gives screen
     * readers the back label.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back),
            tint = textColor
        )
    }
}
