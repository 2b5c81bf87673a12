package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.mutableStateOf
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardLanguagesViewModel
import dev.garroren.florisboard.FlorisApplication
import dev.garroren.florisboard.app.settings.localization.getSubtypeFromLanguage
import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.subtypeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FlorisApplication::class)
class KeyboardLanguagesTest {

    @Test
    fun addedLanguageIsListedAndOfferedByTheKeyboardThenDeleted() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = KeyboardLanguagesViewModel(app)
        val subtypeManager = app.subtypeManager()
        assertEquals(listOf(KeyboardLanguagesData("English", "en")), viewModel.languages.value)

        // The language screen's Add: the keyboard gets the language's subtype, the list the entry.
        val german = KeyboardLanguagesData("German", "de")
        subtypeManager.value.addSubtype(getSubtypeFromLanguage(german.languageCode))
        viewModel.addLanguage(german)
        assertEquals(setOf("en", "de"), viewModel.languages.value!!.map { it.languageCode }.toSet())
        assertEquals(listOf("en", "de"), subtypeManager.value.subtypesFlow.value.map { it.primaryLocale.language })
        // Stored: the next visit of the screen lists it too.
        assertEquals(setOf("en", "de"), KeyboardLanguagesViewModel(app).languages.value!!.map { it.languageCode }.toSet())

        // Edit mode, German selected, delete.
        var selected = setOf("de")
        var editing = true
        deleteSelectedItems(
            selected, { selected = it }, { editing = it }, viewModel,
            mutableStateOf(subtypeManager.value.subtypesFlow.value), mutableStateOf(Subtype.DEFAULT), subtypeManager
        )
        assertEquals(listOf("en"), viewModel.languages.value!!.map { it.languageCode })
        assertEquals(listOf("en"), subtypeManager.value.subtypesFlow.value.map { it.primaryLocale.language })
        assertEquals(listOf("en"), KeyboardLanguagesViewModel(app).languages.value!!.map { it.languageCode })
        assertEquals(emptySet<String>(), selected)
        assertFalse(editing)
    }

    @Test
    fun aLanguageWithoutItsOwnKeysIsTypedWithTheEnglishOnes() {
        assertEquals("en", getSubtypeFromLanguage("nl").primaryLocale.language)
    }
}
