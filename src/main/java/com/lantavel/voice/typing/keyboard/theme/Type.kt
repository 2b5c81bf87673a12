/*
 * Defines six font families, each built from a single bundled font resource, along with three
 * fixed text sizes and the Material 3 Typography. Only bodyLarge is set (default family, normal
 * weight, 16 sp); every other text style keeps Material's defaults.
 */
package com.lantavel.voice.typing.keyboard.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R

val robotoRegular = FontFamily(Font(R.font.roboto_regular))
val robotoMedium = FontFamily(Font(R.font.roboto_medium))
val robotoBold = FontFamily(Font(R.font.roboto_bold))
val robotoBlack = FontFamily(Font(R.font.roboto_black))
val mul_reg = FontFamily(Font(R.font.mulish_regular))
val mul_bold = FontFamily(Font(R.font.mulish_bold))

// Text sizes of the older enable screen: titles, notes and captions.
val Sp_24T = 24.sp
val Sp_14Nt = 14.sp
val Sp_12T = 12.sp

val Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )
)
