/*
 * Checks that the dictionary view model turns lookups into UI state, against a local server
 * started before each test and stopped after it. setUp builds Retrofit with Gson over a base URL
 * read from a system property, falling back to the public dictionary API, and hands the created
 * service to the view model. lookUp starts a fetch and runs the main looper until loading ends or
 * ten seconds pass, then returns whatever state is current.
 */
package com.lantavel.voice.typing.keyboard.viewmodel

import android.app.Application
import android.os.Looper
import com.lantavel.voice.typing.keyboard.database.DictionaryUiState
import com.lantavel.voice.typing.keyboard.interfaces.DictionaryApiService
import localservices.LocalServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DictionaryViewModelTest {

    private lateinit var viewModel: DictionaryViewModel

    @Before
    fun setUp() {
        LocalServices.start()
        // Built as AppModule.provideRetrofit builds it, from the same base-URL setting.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(LocalServices.DICTIONARY_URL_PROPERTY, "https://api.dictionaryapi.dev/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
        viewModel = DictionaryViewModel(retrofit.create(DictionaryApiService::class.java))
    }

    @After
    fun stopServices() = LocalServices.stop()

    private fun lookUp(word: String): DictionaryUiState {
        viewModel.fetchWordData(word)
        // If the deadline passes while the state is still loading, that loading state is returned
        // and the assertions fail on it.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewModel.uiState.value
    }

    @Test
    fun wordShowsItsMeanings() {
        val state = lookUp("Book")
        assertNull(state.error)
        val word = state.wordData!!
        // The lookup asks for Book, but the response reports the word in lower case.
        assertEquals("book", word.word)
        assertEquals("/bʊk/", word.phonetics[0].text)
        // Meanings keep the response's order, so index 1 is the verb sense.
        assertEquals(listOf("noun", "verb"), word.meanings.map { it.partOfSpeech })
        assertEquals("To reserve something for future use.", word.meanings[1].definitions[0].definition)
    }

    @Test
    fun unknownWordShowsItsError() {
        val state = lookUp("qwzx")
        assertNull(state.wordData)
        // An unknown word leaves no word data and an error text that carries the HTTP status.
        assertEquals("HTTP error: 404", state.error)
    }
}
