/*
 * Calls the discard action NewSetThemeScreenDiscardClick directly, three times. Each call uses the
 * shared preferences and a fresh set_theme-over-themes back stack. The first call passes a custom
 * config for id 7, and the second passes no config and preset 5. The third repeats the second but
 * with its seventh argument true, which the comments treat as already saved. The asserts read back
 * the preferences, the prompt state and the route.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.lantavel.voice.typing.keyboard.database.sampleKeyboardConfig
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
class SetThemeDiscardTest {

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = AppPrefs(context.getSharedPreferences("set-theme-discard-test", Context.MODE_PRIVATE))

    /** A back stack of the themes gallery with the set-theme screen on top. */
    private fun setThemeOverGallery() = NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "themes") {
            composable("themes") {}
            composable("set_theme") {}
        }
        navigate("set_theme")
    }

    @Test
    fun discardRestoresThePreviousThemeUnlessSaved() {
        initFirebaseForTest(context)
        // The theme applied before was the custom keyboard 7: discarding re-applies its config.
        val previous = sampleKeyboardConfig("FF336699", keysFontSize = 22f)
        // A preset with defaultApplied true is stored first, so the switch to custom id 7 with
        // defaultApplied false proves the call rewrote both.
        prefs.keyboard.appliedTheme.set(12L)
        prefs.keyboard.defaultApplied.set(true)
        val prompt = mutableStateOf(true)
        val nav = setThemeOverGallery()
        NewSetThemeScreenDiscardClick(true, false, previous, prefs, 7, nav, mutableStateOf(false), prompt)()

        assertEquals(7L, prefs.keyboard.appliedTheme.get())
        assertEquals(false, prefs.keyboard.defaultApplied.get())
        assertEquals("FF336699", prefs.keyboard.customColorBackground.get())
        assertEquals(22f, prefs.keyboard.keysFontSize.get())
        // The prompt state passed in is closed by the discard.
        assertEquals(false, prompt.value)
        assertEquals("themes", nav.currentDestination?.route)

        // The theme before was preset 5: it is put back through saveTheme.
        NewSetThemeScreenDiscardClick(false, true, null, prefs, 5, setThemeOverGallery(), mutableStateOf(false), mutableStateOf(true))()
        // For the preset path only newKeyboardBackground is checked.
        assertEquals(5, prefs.keyboard.newKeyboardBackground.get())

        // Once the user saved, discarding only leaves: the saved look stays.
        prefs.keyboard.newKeyboardBackground.set(30)
        // Differs from the previous call only in the seventh argument; the 30 set just before must
        // stay, so this call writes no background.
        NewSetThemeScreenDiscardClick(false, true, null, prefs, 5, setThemeOverGallery(), mutableStateOf(true), mutableStateOf(true))()
        assertEquals(30, prefs.keyboard.newKeyboardBackground.get())
    }
}
