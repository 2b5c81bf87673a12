package com.lantavel.voice.typing.keyboard.utlis

import android.content.Context
import java.util.Locale

/**
 * Applies the app language to this context's resources, as the screens do after the language was
 * picked: the default locale and the configuration follow it, so strings resolved afterwards are in
 * that language and the layout direction is right-to-left for Arabic, Urdu and Persian.
 */
fun Context.updateLocale(locale: Locale) {
    Locale.setDefault(locale)
    val configuration = resources.configuration
    configuration.setLocale(locale)
    @Suppress("DEPRECATION")
    resources.updateConfiguration(configuration, resources.displayMetrics)
}
