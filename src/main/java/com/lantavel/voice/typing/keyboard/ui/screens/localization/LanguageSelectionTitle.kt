/*
 * Shows the language selection heading at 18sp in the theme text color, using the Roboto Medium
 * family at semi-bold weight.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor

@Composable
fun LanguageSelectionTitle() {
    // The text is read through stringResource, so the heading appears in whichever resource locale
    // is active, not as a fixed string.
    Text(
        text = stringResource(R.string.select_language),
        color = textColor,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = robotoMedium,
    )
}
