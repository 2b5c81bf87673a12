/*
 * Checks that TranslatorLanguageSaved, given a setting id it does not recognise, changes neither
 * saved target language yet still closes the picker back to the text translator. The picker is
 * reached on a bare NavHostController whose two destinations draw nothing, so only the back stack
 * and the saved preferences are observed.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.app.Application
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.lantavel.voice.typing.keyboard.data.LanguagesDataKt
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.app.florisPreferenceModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TranslatorLanguageSavedTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * initialize must run before the delegate is read, so the lazy block does both, in that order,
     * on first use.
     */
    private val prefs: AppPrefs by lazy {
        florisPreferenceModel().initialize(context)
        val model by florisPreferenceModel()
        model
    }

    /** The text translator with the language picker opened over it for [configId]. */
    private fun pickerOpenedFrom(configId: String) = NavHostController(context).apply {
        // ComposeNavigator has to be registered before the graph is set, as composable
        // destinations need it.
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = NavScreens.TextTranslator.route) {
            composable(NavScreens.TextTranslator.route) {}
            composable(NavScreens.TranslatorLanguage.route) {}
        }
        navigate(NavScreens.TranslatorLanguage.languageId(configId, "es-ES"))
    }

    /**
     * first throws if no language carries that code.
     */
    private fun language(code: String) = LanguagesDataKt.getCountryLists().first { it.langCode == code }

    @Test
    fun unknownSettingSavesNothingButStillCloses() {
        val navController = pickerOpenedFrom("other")

        TranslatorLanguageSaved("other", prefs, language("fr-FR"), navController).invoke(true)

        assertEquals("es-ES", prefs.keyboard.translatorTargetLanguage.get())
        assertEquals("es-ES", prefs.keyboard.conversationTargetLanguage.get())
        assertEquals(NavScreens.TextTranslator.route, navController.currentDestination?.route)
    }
}
