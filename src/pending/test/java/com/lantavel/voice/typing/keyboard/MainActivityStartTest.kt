package com.lantavel.voice.typing.keyboard

import com.lantavel.voice.typing.keyboard.ui.isAlreadyNavigate
import com.lantavel.voice.typing.keyboard.ui.setAlreadyNavigate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @Test
    fun firstRunGoesFromTheSplashToTheOnboardingLanguageScreen() {
        setAlreadyNavigate(false)
        val activity = AppWindow.launch().get()
        assertTrue(activity.application is MyApplication)

        val english = activity.getString(R.string.english)
        assertTrue(AppWindow.settle(30_000) { english in AppWindow.texts(activity) })
        // The splash's routing ran (its guard is set) and the splash has left the screen.
        assertTrue(isAlreadyNavigate())
        assertFalse(activity.getString(R.string.welcome_to) in AppWindow.texts(activity))
    }

    @Test
    fun settingsKeyOpensThatRouteInsteadOfTheSplash() {
        setAlreadyNavigate(false)
        val activity = AppWindow.launch("keyboard_sound").get()
        assertTrue(AppWindow.settle(5_000) { "Keyboard Sounds" in AppWindow.texts(activity) })
        assertFalse(isAlreadyNavigate())
        assertFalse(activity.getString(R.string.welcome_to) in AppWindow.texts(activity))
    }
}
