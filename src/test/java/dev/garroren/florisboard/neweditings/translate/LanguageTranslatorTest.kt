/*
 * Tests LanguageTranslator.translate against the local translation service. Services start and
 * stop around each test because the last test stops them itself and points the translate URL
 * property at a closed port.
 */
package dev.garroren.florisboard.neweditings.translate

import android.app.Application
import localservices.LocalServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageTranslatorTest {

    @Before
    fun startServices() = LocalServices.start()

    @After
    fun stopServices() = LocalServices.stop()

    @Test
    fun phraseIsTranslatedFromEnglishToSpanish() {
        // Region-tagged language codes such as en-GB and es-ES are accepted.
        assertEquals(
            "Hola mundo. Buenos días, amigo!",
            LanguageTranslator.translate("Hello world. Good morning, friend!", "en-GB", "es-ES")
        )
    }

    @Test
    fun ampersandComesBack() {
        // The padding around the input is not kept, and the ampersand comes back as a literal &.
        assertEquals(
            "Hola & adiós",
            LanguageTranslator.translate("  Hello & goodbye ", "en", "es")
        )
    }

    @Test
    fun unreachableEndpointGivesEmptyText() {
        LocalServices.stop()
        // Nothing listens on port 1, so the request fails, and translate returns an empty string
        // instead of throwing.
        System.setProperty(LocalServices.TRANSLATE_URL_PROPERTY, "http://127.0.0.1:1")
        assertEquals("", LanguageTranslator.translate("Hello", "en", "es"))
        System.clearProperty(LocalServices.TRANSLATE_URL_PROPERTY)
    }
}
