/*
 * Keeps the title and back icon of the default themes screen as top-level composable lambdas, each
 * created once and reused by every caller.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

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

internal val newSetThemeScreenTitle: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.default_themes),
            color = textColor,
            fontSize = 18.sp,
            fontFamily = robotoMedium,
            fontWeight = FontWeight.SemiBold
        )
    }

/**
 * The AutoMirrored arrow points the other way in right-to-left layouts, and the cd_back string
 * gives screen readers a label, unlike the landing screen's decorative icon.
 */
internal val newSetThemeScreenBackIcon: @Composable () -> Unit = @Composable {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.cd_back),
                    tint = textColor,
                )
            }
