package com.lantavel.voice.typing.keyboard.utlis

import android.content.Context
import android.content.res.Configuration
import android.media.MediaPlayer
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
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.ui.screens.localization.LanguagePreference
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

/**
 * Makes a saved keyboard the one the keyboard draws: every look and sound setting of [config] is
 * written to the preferences. Which theme counts as applied (appliedTheme, defaultApplied) the
 * callers set themselves.
 */
fun applyThemes(config: KeyboardConfig, prefs: AppPrefs) {
    prefs.keyboard.newKeyboardBackground.set(config.newKeyboardBackground)
    prefs.keyboard.customColorBackground.set(config.customColorBackground)
    prefs.keyboard.customBackground.set(config.customBackground)
    prefs.keyboard.keyboardBackgroundOpacity.set(config.keyboardBackgroundOpacity)
    prefs.keyboard.keyboardBackgroundBlur.set(config.keyboardBackgroundBlur)
    prefs.keyboard.keyboardKeysShape.set(config.keyboardKeysShape)
    prefs.keyboard.keyboardKeysBackground.set(config.keyboardKeysBackground)
    prefs.keyboard.showKeysBackground.set(config.showKeysBackground)
    prefs.keyboard.keysFontColor.set(config.keysFontColor)
    prefs.keyboard.stickyKeysFontColor.set(config.stickyKeysFontColor)
    prefs.keyboard.keyboardKeysBorderColor.set(config.keyboardKeysBorderColor)
    prefs.keyboard.popupTextColor.set(config.popupTextColor)
    prefs.keyboard.popupBackColor.set(config.popupBackColor)
    prefs.keyboard.selectionPopupBackColor.set(config.selectionPopupBackColor)
    prefs.keyboard.popupSelectionTextColor.set(config.popupSelectionTextColor)
    prefs.keyboard.keyboardKeysBlur.set(config.keyboardKeysBlur)
    prefs.keyboard.keysFontSize.set(config.keysFontSize)
    prefs.keyboard.stickyKeysFontSize.set(config.stickyKeysFontSize)
    prefs.keyboard.popupTextSize.set(config.popupTextSize)
    prefs.keyboard.popupSelectionTextSize.set(config.popupSelectionTextSize)
    prefs.keyboard.keyboardKeysBorderSize.set(config.keyboardKeysBorderSize)
    prefs.keyboard.popupBackColorOpacity.set(config.popupBackColorOpacity)
    prefs.keyboard.selectionPopupBackColorOpacity.set(config.selectionPopupBackColorOpacity)
    prefs.keyboard.keyboardKeysCustomBackground.set(config.keyboardKeysCustomBackground)
    prefs.keyboard.keysFontColorCustom.set(config.keysFontColorCustom)
    prefs.keyboard.stickyKeysFontColorCustom.set(config.stickyKeysFontColorCustom)
    prefs.keyboard.keyboardKeysBorderCustom.set(config.keyboardKeysBorderCustom)
    prefs.keyboard.popupTextColorCustom.set(config.popupTextColorCustom)
    prefs.keyboard.popupBackColorCustom.set(config.popupBackColorCustom)
    prefs.keyboard.popupSelectionTextColorCustom.set(config.popupSelectionTextColorCustom)
    prefs.keyboard.selectionPopupBackColorCustom.set(config.selectionPopupBackColorCustom)
    prefs.keyboard.showHotKeysBg.set(config.showHotKeysBg)
    prefs.keyboard.hotKeysBackground.set(config.hotKeysBackground)
    prefs.keyboard.hotKeysBackgroundCustom.set(config.hotKeysBackgroundCustom)
    prefs.keyboard.hotKeysBackgroundOpacity.set(config.hotKeysBackgroundOpacity)
    prefs.keyboard.showSpaceBg.set(config.showSpaceBg)
    prefs.keyboard.spaceBackground.set(config.spaceBackground)
    prefs.keyboard.spaceBackgroundCustom.set(config.spaceBackgroundCustom)
    prefs.keyboard.spaceBackgroundOpacity.set(config.spaceBackgroundOpacity)
    prefs.keyboard.stickyKeysBackground.set(config.stickyKeysBackground)
    prefs.keyboard.stickyKeysCustomBackground.set(config.stickyKeysCustomBackground)
    prefs.keyboard.stickyKeysBackgroundOpacity.set(config.stickyKeysBackgroundOpacity)
    prefs.keyboard.spaceImageBackground.set(config.spaceImageBackground)
    prefs.keyboard.keysImageBackground.set(config.keysImageBackground)
    prefs.keyboard.hotKeysImageBackground.set(config.hotKeysImageBackground)
    prefs.smartbar.topBarBackground.set(config.topBarBackground)
    prefs.smartbar.topBarIconColor.set(config.topBarIconColor)
    prefs.smartbar.topBarKeyBackground.set(config.topBarKeyBackground)
    prefs.smartbar.topBarKeyBorderColor.set(config.topBarKeyBorderColor)
    prefs.smartbar.topBarBackgroundOpacity.set(config.topBarBackgroundOpacity)
    prefs.smartbar.topBarKeyBackgroundOpacity.set(config.topBarKeyBackgroundOpacity)
    prefs.smartbar.topBarKeyBorderOpacity.set(config.topBarKeyBorderOpacity)
    prefs.smartbar.topBarCustomBackground.set(config.topBarCustomBackground)
    prefs.smartbar.topBarCustomIconColor.set(config.topBarCustomIconColor)
    prefs.smartbar.topBarCustomKeyBackground.set(config.topBarCustomKeyBackground)
    prefs.smartbar.topBarKeyBorderCustom.set(config.topBarKeyBorderCustom)
    prefs.inputFeedback.audioSound.set(config.audioSound)
    prefs.glide.glideTrailColor.set(config.glideTrailColor)
    prefs.glide.glideTrailColorCustom.set(config.glideTrailColorCustom)
}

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

/** Keypress sounds by the ids of the sounds list (data/SoundDataKt). */
private val keypressSounds = mapOf(
    1 to R.raw.drum,
    2 to R.raw.drop,
    3 to R.raw.splash,
    4 to R.raw.click,
    5 to R.raw.bell,
    6 to R.raw.boom,
)

/** Plays the keypress sound [soundId] once, so the user hears the sound just picked. */
fun performAudioFeedback(context: Context, scope: CoroutineScope, soundId: Int) {
    val res = keypressSounds[soundId] ?: return
    scope.launch {
        MediaPlayer.create(context, res)?.apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }
}

/** The images downloaded into the app's folder [folder], oldest first. */
fun fetchBackgroundImages(context: Context, folder: String): List<File> =
    File(context.filesDir, folder).listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() } ?: emptyList()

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
