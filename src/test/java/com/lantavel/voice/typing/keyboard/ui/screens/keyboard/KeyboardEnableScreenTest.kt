/*
 * Launches the app on the enable screen with ads off, then changes the secure settings in two
 * steps and checks the screen's texts after each. Enabling alone shows the enabled message and
 * keeps it, which is checked again after a further second. Also setting the default input method
 * moves the app on to Home, seen when the settings tab label shows and the message is gone.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.provider.Settings
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class KeyboardEnableScreenTest {
    /**
     * The id this app's keyboard is listed under in both secure settings.
     */
    private val ours = AppWindow.KEYBOARD_ID

    @Test
    @Config(instrumentedPackages = ["enable.screen"])
    fun movesOnToHomeOnceTheKeyboardIsEnabledAndSelectedInTheSystemSettings() {
        val activity = AppWindow.launch("keyboard_enable_screen?showAd=false").get()
        val resolver = activity.contentResolver
        val enable = activity.getString(R.string.enable_voice_keyboard)
        assertTrue(AppWindow.settle(10_000) { enable in AppWindow.texts(activity) })

        // Enabled in the system settings: the screen says so and waits for the pick.
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_INPUT_METHODS, ours)
        val enabled = activity.getString(R.string.voice_keyboard_is_enabled)
        assertTrue(AppWindow.settle(3_000) { enabled in AppWindow.texts(activity) })
        // Waits another second to show the screen stays put while the keyboard is enabled but not
        // yet selected.
        AppWindow.settle(1_000)
        assertTrue(enabled in AppWindow.texts(activity))

        // Picked as the current keyboard: Home follows.
        Settings.Secure.putString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD, ours)
        val settingsTab = activity.getString(R.string.settings)
        // The current texts are passed as the failure message, so a timeout reports what the
        // screen was showing.
        assertTrue(AppWindow.texts(activity).toString(), AppWindow.settle(10_000) { AppWindow.texts(activity).let { settingsTab in it && enabled !in it } })
    }
}
