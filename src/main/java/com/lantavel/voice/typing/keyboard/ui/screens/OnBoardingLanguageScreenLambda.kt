/*
 * Holds the composable title for the language selection step, which shows the localized
 * select-language string.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor

/**
 * As a value of composable function type, it can be passed as a slot; it draws 18 sp semibold text
 * in the theme's text color and robotoMedium font.
 */
internal val languageTitleLambda: @Composable
() -> Unit = {
  Text(stringResource(R.string.select_language), color = textColor, fontSize = 18.sp, fontWeight =
      FontWeight.SemiBold, fontFamily = robotoMedium)
}
