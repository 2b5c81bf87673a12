/*
 * Holds five fixed composable text blocks for the keyboard-enable screen as single shared
 * instances, so a caller passes the same lambda object on every composition instead of building a
 * new one. lambda_1 draws a heading in the theme's text colour. The other four take a RowScope
 * receiver, so they can fill row-shaped content slots such as button bodies, and they draw white
 * labels. Each reads its string resource while composing, so the text follows the current locale.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor

internal object ComposableSingletonsKeyboardEnableScreenKt {
    /**
     * The heading uses 18sp SemiBold, which is larger and heavier than the 16sp regular labels
     * below.
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.enable_keyboard),
            color = textColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = robotoMedium
        )
    }

    /**
     * Draws the same label with the same styling as lambda_4.
     */
    @JvmField
    val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.enable),
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = robotoMedium
        )
    }

    /**
     * Draws the same label with the same styling as lambda_5.
     */
    @JvmField
    val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.set_as_default),
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = robotoMedium
        )
    }

    @JvmField
    val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.enable),
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = robotoMedium
        )
    }

    @JvmField
    val lambda_5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.set_as_default),
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = robotoMedium
        )
    }
}
