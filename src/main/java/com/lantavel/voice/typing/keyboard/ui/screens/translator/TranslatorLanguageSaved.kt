/*
 * Completion callback that writes the chosen language code into one of four keyboard preferences,
 * picked by configId. It then leaves the picker by popping the back stack. Its Boolean argument is
 * never read.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.data.TranslationCountryData
import dev.garroren.florisboard.app.AppPrefs

internal class TranslatorLanguageSaved(
    private val configId: String,
    private val prefs: AppPrefs,
    private val subType: TranslationCountryData,
    private val navController: NavHostController
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // A configId matching none of the four strings saves nothing but still navigates back.
        when (configId) {
            "textSource" -> {
                prefs.keyboard.translatorSourceLanguage.set(subType.langCode)
            }
            "textDest" -> {
                prefs.keyboard.translatorTargetLanguage.set(subType.langCode)
            }
            "voiceSource" -> {
                prefs.keyboard.conversationSourceLanguage.set(subType.langCode)
            }
            "voiceTarget" -> {
                prefs.keyboard.conversationTargetLanguage.set(subType.langCode)
            }
        }
        navController.popBackStack()
    }
}
