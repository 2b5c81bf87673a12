/*
 * Runs translateAndInsertMessage for two conversation turns, one from each speaker, between
 * LocalServices.start and stop, then reads the rows back through ConversationViewModel and clears
 * the chat. Each turn runs on Dispatchers.IO while the test thread drains the main looper. Every
 * read polls the view model's message flow until the expected rows appear or ten seconds pass.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.lantavel.voice.typing.keyboard.database.AppDatabase
import com.lantavel.voice.typing.keyboard.database.Message
import com.lantavel.voice.typing.keyboard.viewmodel.ConversationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localservices.LocalServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TranslateAndInsertMessageTest {

    /**
     * One view model over the application's database serves all turns and reads, so the rows that
     * turn writes are the ones that stored and the deletion see.
     */
    private val viewModel = ConversationViewModel(AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).messageDao())

    @Before
    fun startServices() = LocalServices.start()

    @After
    fun stopServices() = LocalServices.stop()

    /** Runs one turn off the main thread while the main looper runs what it posts there. */
    private fun turn(text: String, sentByMe: Boolean) {
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        val job = GlobalScope.async(Dispatchers.IO) {
            translateAndInsertMessage(
                text, mutableStateOf(sentByMe), mutableStateOf("en-GB"), mutableStateOf("es-ES"),
                viewModel, mutableStateOf(text)
            )
        }
        // Robolectric's main looper is paused, so whatever the call posts to the main thread runs
        // only when this loop idles it; a job waiting on that work would otherwise never finish.
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        // await rethrows any exception the job ended with, so a failed translation fails the test
        // here.
        runBlocking { job.await() }
    }

    private fun stored(count: Int): List<Message> {
        var messages = emptyList<Message>()
        val deadline = System.currentTimeMillis() + 10_000
        // On timeout the loop returns whatever it has, so the assertions report the shortfall
        // instead of hanging.
        while (messages.size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            messages = runBlocking { viewModel.getMessagesForChat().first() }
        }
        return messages
    }

    @Test
    fun conversationTurnsAreTranslatedStoredAndListed() {
        turn("Thank you, my friend", sentByMe = true)
        // The other speaker talks in the target language, translated back to the source one.
        turn("Gracias amigo", sentByMe = false)

        val messages = stored(2)
        assertEquals(listOf("Thank you, my friend", "Gracias amigo"), messages.map { it.content })
        assertEquals(listOf("Gracias, mi amigo", "Thank you friend"), messages.map { it.translated })
        assertEquals(listOf(true, false), messages.map { it.isSentByCurrentUser })
        assertEquals(listOf("en-GB", "en-GB"), messages.map { it.srcLanguage })
        assertEquals("default_chat_id", messages[1].chatId)

        viewModel.deleteMessagesForChat()
        val deadline = System.currentTimeMillis() + 10_000
        // left starts as the two stored rows, so the loop runs at least once; the deletion lands
        // asynchronously and is waited for the same way.
        var left = messages
        while (left.isNotEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            left = runBlocking { viewModel.getMessagesForChat().first() }
        }
        assertEquals(emptyList<Message>(), left)
    }
}
