/*
 * Defines three Compose font families, each wrapping one bundled Roboto font resource, and a
 * Material 3 Typography that overrides only bodyLarge: default font family, normal weight, 16 sp.
 */
package dev.garroren.florisboard.app.apptheme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import dev.garroren.florisboard.R

/**
 * Each family holds exactly one font file.
 */
val robotoMedium = FontFamily(
    Font(
        resId = R.font.roboto_medium
    )
)

val robotoRegular = FontFamily(
    Font(
        resId = R.font.roboto_regular
    )
)

val robotoBold = FontFamily(
    Font(
        resId = R.font.roboto_bold
    )
)

// Set of Material typography styles to start with
val Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )
)
