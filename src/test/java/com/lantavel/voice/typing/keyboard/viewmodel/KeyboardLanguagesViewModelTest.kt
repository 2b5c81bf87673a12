package com.lantavel.voice.typing.keyboard.viewmodel

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardLanguagesViewModelTest {

    @Test
    fun addedLanguageIsListedAndKeptThenRemoved() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = KeyboardLanguagesViewModel(app)
        assertEquals(listOf(KeyboardLanguagesData("English", "en")), viewModel.languages.value)

        viewModel.addLanguage(KeyboardLanguagesData("German", "de"))
        assertEquals(setOf("en", "de"), viewModel.languages.value!!.map { it.languageCode }.toSet())
        // Stored: a new view model (next visit of the screen) lists it too.
        assertEquals(setOf("en", "de"), KeyboardLanguagesViewModel(app).languages.value!!.map { it.languageCode }.toSet())

        viewModel.removeLanguage("de")
        assertEquals(listOf("en"), viewModel.languages.value!!.map { it.languageCode })
        assertEquals(listOf("en"), KeyboardLanguagesViewModel(app).languages.value!!.map { it.languageCode })
    }
}
