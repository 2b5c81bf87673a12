package com.lantavel.voice.typing.keyboard.utlis

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.ui.screens.localization.LanguagePreference
import java.util.Locale

/** Applies the app language the user chose to this context's resources. */
fun saveConfiguration(context: Context) {
    context.updateLocale(LanguagePreference(context).getLanguage())
}

/** Sets [locale] as the default and as the locale of this context's resources. */
fun Context.updateLocale(locale: Locale) {
    Locale.setDefault(locale)
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    @Suppress("DEPRECATION")
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

/** Rounded card: clipped to [radius] dp corners, filled with [bg]. */
fun Modifier.just_reusable_16dp_corner(radius: Float, bg: Color = Color.White): Modifier =
    clip(RoundedCornerShape(radius.dp)).background(bg)

/** Rounded pill: clipped to [radius] dp corners, filled with [bg]. */
fun Modifier.just_reusable_30dp_corner(radius: Float, bg: Color = Color.White): Modifier =
    clip(RoundedCornerShape(radius.dp)).background(bg)

/** Rounded card with a border line around it. */
fun Modifier.just_reusable_16dp_corner_with_border(radius: Float, bg: Color, borderWidth: Dp, borderColor: Color): Modifier {
    val shape = RoundedCornerShape(radius.dp)
    return clip(shape).background(bg, shape).border(borderWidth, borderColor, shape)
}

@Composable
fun Sp_5V() = Spacer(Modifier.height(5.dp))

@Composable
fun Sp_10V() = Spacer(Modifier.height(10.dp))

@Composable
fun Sp_20V() = Spacer(Modifier.height(20.dp))
