/*
 * Calls the set-theme action PreviewThemeScreen4_1_2_2_1_1 directly, outside any UI. It runs
 * against preferences in their own SharedPreferences file and a two-entry back stack. The first
 * call passes a preset id and no config; the second passes 11111 with a custom config. The asserts
 * check which preference fields each call writes and that the preview is popped back to the
 * gallery.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.lantavel.voice.typing.keyboard.database.sampleKeyboardConfig
import dev.garroren.florisboard.app.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetThemeActionTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The one AppPrefs instance is shared by both calls, so the second call's asserts also show
     * that it overwrites what the first stored.
     */
    private val prefs = AppPrefs(context.getSharedPreferences("set-theme-test", Context.MODE_PRIVATE))

    /** A back stack of the themes gallery with the theme preview on top. */
    private fun previewOverGallery() = NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "themes") {
            composable("themes") {}
            composable("preview") {}
        }
        // Starting at themes and pushing preview lets the test see, through currentDestination,
        // whether the action popped back.
        navigate("preview")
    }

    @Test
    fun setThemeAppliesThePresetOrTheCustomKeyboardAndGoesBack() {
        // Set first so the assert below can see the preset call clear it to the empty string.
        prefs.keyboard.customBackground.set("/data/photo.jpg")
        val nav = previewOverGallery()

        // A preset (solid colour 12) chosen in the preview replaces the custom photo background.
        PreviewThemeScreen4_1_2_2_1_1(prefs, null, 0L, nav, mutableIntStateOf(12))(true)

        assertEquals(12L, prefs.keyboard.appliedTheme.get())
        assertEquals(true, prefs.keyboard.defaultApplied.get())
        assertEquals(12, prefs.keyboard.newKeyboardBackground.get())
        assertEquals("", prefs.keyboard.customBackground.get())
        assertEquals("themes", nav.currentDestination?.route)

        // No preset chosen (11111): the custom keyboard of the preview is applied under its id.
        val custom = sampleKeyboardConfig("FF336699", keysFontSize = 22f, audioSound = 5, topBarBackground = 3)
        // A new back stack, as the first one was already popped to themes.
        PreviewThemeScreen4_1_2_2_1_1(prefs, custom, 7L, previewOverGallery(), mutableIntStateOf(11111))(true)

        assertEquals(7L, prefs.keyboard.appliedTheme.get())
        assertEquals(false, prefs.keyboard.defaultApplied.get())
        assertEquals("FF336699", prefs.keyboard.customColorBackground.get())
        assertEquals(22f, prefs.keyboard.keysFontSize.get())
        assertEquals(5, prefs.inputFeedback.audioSound.get())
        assertEquals(3, prefs.smartbar.topBarBackground.get())
    }
}
