/*
 * Calls the key-styles setters and actions directly on a test AppPrefs and checks what each one
 * stores. The single test is a sequence: a custom colour over an existing key image, then no
 * shape, then a shape. Each step reads preferences that the step before it wrote.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableFloatStateOf
import com.lantavel.voice.typing.keyboard.initFirebaseForTest
import dev.garroren.florisboard.app.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyStylesTest {

    private val context = RuntimeEnvironment.getApplication().also(::initFirebaseForTest)
    private val prefs = AppPrefs(context.getSharedPreferences("key-styles-test", Context.MODE_PRIVATE))

    @Test
    fun keyColourAndShapeChoicesAreStored() {
        // An image path is set first, so the test can see the colour setter clear it to an empty
        // string.
        prefs.keyboard.keysImageBackground.set("/data/images/keys/wood.png")

        // A colour from the picker replaces the key image.
        KeysCustomBackgroundSetter(prefs)("FF3366CC")
        // The setter writes 99999 to the background value and keeps the colour string exactly as
        // given.
        assertEquals(99999, prefs.keyboard.keyboardKeysBackground.get())
        assertEquals("FF3366CC", prefs.keyboard.keyboardKeysCustomBackground.get())
        assertEquals("", prefs.keyboard.keysImageBackground.get())

        // "No shape" hides the key backgrounds; a shape shows them again with its corners.
        KeyStylesNoShapeAction(prefs)()
        assertEquals(false, prefs.keyboard.showKeysBackground.get())
        val slider = mutableFloatStateOf(0f)
        // The shape action writes 8 to both the stored corner value and the slider state, keeping
        // the two in step.
        KeyStylesShape2Action(prefs, slider)()
        assertEquals(true, prefs.keyboard.showKeysBackground.get())
        assertEquals(8f, prefs.keyboard.keyboardKeysShape.get())
        assertEquals(8f, slider.floatValue)
    }
}
