/*
 * Drives the app's translator screens end to end under Robolectric: each test launches
 * MainActivity through AppWindow at a navigation route and checks what the screen shows or stores.
 * setUp starts LocalServices and fakes an internet-capable network, an installed speech
 * recognition service and a granted microphone, so the screens can take their online and mic
 * paths. Screens are worked through Compose semantics: roots and nodes collect every node in the
 * window, and type and the clicks use node actions. speak and pickAndConfirm answer the activities
 * a screen starts for a result.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import android.view.View
import android.view.ViewGroup
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.MainActivity
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel
import dev.garroren.florisboard.app.florisPreferenceModel
import java.io.File
import localservices.LocalServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The translation jobs, each from the app's start at its screen's route. */
@RunWith(RobolectricTestRunner::class)
class TranslatorJobsAppTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        LocalServices.start()
        // A phone on a network with internet, a speech recognizer installed and the mic allowed.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only the internet capability is added, and it is bound to the current activeNetwork, so
        // a capability check on the active network finds internet.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val recognizer = ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = "speech.engine"; name = "speech.engine.Recognizer" }
        }
        // One resolve entry for the recognition service intent makes a query for that intent find
        // a recognizer.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE), recognizer)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun stopServices() = LocalServices.stop()

    /**
     * Walks the view tree depth first, listing each Compose root before those inside it; views
     * that are not groups end the branch.
     */
    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Merged semantics put a button's text and its click action on one node, which the label
     * filters below rely on; the nodes of all roots are joined in tree order.
     */
    private fun nodes(activity: Activity): List<SemanticsNode> =
        roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** Types [text] into the window's (first) text field. */
    private fun type(activity: Activity, text: String) {
        // first throws when no node accepts SetText, so a screen without a text field fails here.
        val field = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // SetText replaces the field's content, so the dictionary test's second word is not
        // appended to the first.
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
    }

    /** Answers the speech recognizer the screen started with [spoken]. */
    private fun speak(activity: Activity, spoken: String) {
        // The latest request is taken off the shadow's list and must be a speech recognition
        // intent before any result is sent.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(spoken))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
    }

    @Test
    @Config(instrumentedPackages = ["translator.text"])
    fun phraseIsTranslatedFromEnglishToSpanish() {
        val activity = AppWindow.launch("text_translator?showMic=false").get()
        assertTrue(AppWindow.settle(5_000) { "Translate txt" in AppWindow.texts(activity) })

        type(activity, "Hello world. Good morning, friend!")
        assertTrue(AppWindow.click(activity, "Translate txt"))
        assertTrue(AppWindow.waitFor { "Hola mundo. Buenos días, amigo!" in AppWindow.texts(activity) })
    }

    @Test
    @Config(instrumentedPackages = ["translator.picker"])
    fun pickedLanguageIsSavedAndShownOnTheTranslatorTab() {
        val activity = AppWindow.launch("home_screen?fromCustom=false").get()
        assertTrue(AppWindow.waitFor { AppWindow.click(activity, activity.getString(R.string.translate)) })
        // The target language box of the translator tab opens the picker.
        assertTrue(AppWindow.waitFor { AppWindow.click(activity, "Spanish") })
        assertTrue(AppWindow.waitFor { AppWindow.click(activity, "Afrikaans (Afrikaans)") })

        // Once the picker closes, the target box reads Afrikaans and the picker's row label with
        // its native name is gone.
        assertTrue(AppWindow.waitFor { AppWindow.texts(activity).let { "Afrikaans" in it && "Afrikaans (Afrikaans)" !in it } })
        // Reads the same preference model the screen saves to; the source language must be left at
        // en-GB.
        val prefs by florisPreferenceModel()
        assertEquals("af-ZA", prefs.keyboard.translatorTargetLanguage.get())
        assertEquals("en-GB", prefs.keyboard.translatorSourceLanguage.get())
    }

    @Test
    @Config(instrumentedPackages = ["translator.conversation"])
    fun conversationTurnIsTranslatedStoredAndListed() {
        val activity = AppWindow.launch("conversation_screen").get()
        assertTrue(AppWindow.settle(5_000) { "en-GB" in AppWindow.texts(activity) })

        assertTrue(AppWindow.click(activity, "en-GB"))
        // A short settle lets the click's recognizer request be recorded before speak takes it.
        AppWindow.settle(200)
        speak(activity, "Thank you, my friend")
        assertTrue(AppWindow.waitFor { "Gracias, mi amigo" in AppWindow.texts(activity) })
        assertTrue("Thank you, my friend" in AppWindow.texts(activity))
    }

    @Test
    @Config(instrumentedPackages = ["translator.photo"])
    fun photoWithNoTextShowsItsMessage() {
        val photo = File(app.cacheDir, "sign.png")
        // A plain white image has nothing to read, and the expected note toast depends on that.
        photo.outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val activity = pickAndConfirm(photo)
        val message = activity.getString(R.string.copied_translated_note)
        assertTrue(AppWindow.settle(5_000) { ShadowToast.getTextOfLatestToast() == message })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(instrumentedPackages = ["translator.photo.words"])
    fun photoWordsAreReadAndTheirTranslationShown() {
        val photo = File(app.cacheDir, "words.png")
        photo.outputStream().use {
            val bitmap = Bitmap.createBitmap(800, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            // Default black paint at 80 px on an 800×200 white image keeps the words inside the
            // picture and large; NATIVE graphics mode makes drawText actually paint pixels.
            Canvas(bitmap).drawText("Hello friend", 40f, 130f, Paint().apply { textSize = 80f })
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val activity = pickAndConfirm(photo)

        // Taken from the activity's ViewModelStore, this is the same instance the screen fills
        // with the words it reads, which the wait below relies on.
        val model = ViewModelProvider(activity)[TextTranslateModel::class.java]
        assertTrue(AppWindow.waitFor { model.textToTranslate.text == "Hello friend" })
        // No toast means the no-text note was not shown for this photo.
        assertEquals(0, ShadowToast.shownToastCount())
        // Done, the rightmost of the unlabelled actions, translates the words read.
        val done = nodes(activity).filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
        }.maxBy { it.boundsInRoot.right }
        done.config[SemanticsActions.OnClick].action?.invoke()
        assertTrue(AppWindow.waitFor { "Hola amigo" in AppWindow.texts(activity) })
    }

    /** Picks [photo] from the gallery on the capture screen and confirms it. */
    private fun pickAndConfirm(photo: File): MainActivity {
        val activity = AppWindow.launch("photo_translator_capture").get()
        AppWindow.settle(2_000)

        // The gallery picker: the rightmost of the unlabelled icons in the bottom row.
        val picker = nodes(activity).filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty() &&
                it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
        }.maxBy { it.boundsInRoot.bottom * 10_000 + it.boundsInRoot.left }
        picker.config[SemanticsActions.OnClick].action?.invoke()
        AppWindow.settle(200)
        val started = shadowOf(activity).nextStartedActivityForResult
        // The file Uri comes back as the picked image, as a gallery result would.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        assertTrue(AppWindow.settle(5_000) { AppWindow.click(activity, "Confirm") })
        return activity
    }

    @Test
    @Config(instrumentedPackages = ["translator.dictionary"])
    fun dictionaryWordShowsItsMeaningsAndAnUnknownWordItsError() {
        val activity = AppWindow.launch("dictionary_screen").get()
        assertTrue(AppWindow.settle(5_000) { "Search" in AppWindow.texts(activity) })
        // The connectivity broadcast Android keeps sticky reaches the screen's network watch.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppWindow.settle(200)

        type(activity, "book")
        assertTrue(AppWindow.click(activity, "Search"))
        assertTrue(AppWindow.waitFor { "To reserve something for future use." in AppWindow.texts(activity) })

        type(activity, "qwzx")
        assertTrue(AppWindow.click(activity, "Search"))
        assertTrue(AppWindow.waitFor { "HTTP error: 404" in AppWindow.texts(activity) })
        assertFalse("To reserve something for future use." in AppWindow.texts(activity))
    }
}
