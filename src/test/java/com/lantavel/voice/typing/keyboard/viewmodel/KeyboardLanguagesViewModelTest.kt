package com.lantavel.voice.typing.keyboard.viewmodel

import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData
import dev.garroren.florisboard.FlorisApplication
import dev.garroren.florisboard.app.settings.localization.getSubtypeFromLanguage
import dev.garroren.florisboard.subtypeManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FlorisApplication::class)
class KeyboardLanguagesViewModelTest {

    @Test
    fun addedLanguageIsListedAndOfferedByTheKeyboardThenRemoved() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = KeyboardLanguagesViewModel(app)
        val subtypeManager by app.subtypeManager()
        assertEquals(listOf(KeyboardLanguagesData("English", "en")), viewModel.languages.value)

        // The language screen's Add: the keyboard gets the language's subtype, the list the entry.
        val german = KeyboardLanguagesData("German", "de")
        subtypeManager.addSubtype(getSubtypeFromLanguage(german.languageCode))
        viewModel.addLanguage(german)
        assertEquals(setOf("en", "de"), viewModel.languages.value!!.map { it.languageCode }.toSet())
        assertEquals(listOf("en", "de"), subtypeManager.subtypesFlow.value.map { it.primaryLocale.language })
        // Stored: the next visit of the screen lists it too.
        assertEquals(setOf("en", "de"), KeyboardLanguagesViewModel(app).languages.value!!.map { it.languageCode }.toSet())

        // The screen's delete: the subtype of that language and the entry go together.
        subtypeManager.subtypesFlow.value.find { it.primaryLocale.language == "de" }?.let { subtypeManager.removeSubtype(it) }
        viewModel.removeLanguage("de")
        assertEquals(listOf("en"), viewModel.languages.value!!.map { it.languageCode })
        assertEquals(listOf("en"), subtypeManager.subtypesFlow.value.map { it.primaryLocale.language })
        assertEquals(listOf("en"), KeyboardLanguagesViewModel(app).languages.value!!.map { it.languageCode })
    }

    @Test
    fun aLanguageWithoutItsOwnKeysIsTypedWithTheEnglishOnes() {
        assertEquals("en", getSubtypeFromLanguage("nl").primaryLocale.language)
    }
}
