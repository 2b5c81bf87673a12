package com.lantavel.voice.typing.keyboard

import com.lantavel.voice.typing.keyboard.ui.isAlreadyNavigate
import com.lantavel.voice.typing.keyboard.ui.setAlreadyNavigate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    // Each start gets a sandbox of its own (a package name of its own in instrumentedPackages, which
    // instruments nothing), so the app's static state (ads, preferences) starts fresh as in a new
    // process, whatever ran before.
    @Test
    @Config(instrumentedPackages = ["start.firstrun"])
    fun firstRunGoesFromTheSplashToTheOnboardingLanguageScreen() {
        setAlreadyNavigate(false)
        val activity = AppWindow.launch().get()
        assertTrue(activity.application is MyApplication)
        val welcome = activity.getString(R.string.welcome_to)
        assertTrue(AppWindow.settle(1_000) { welcome in AppWindow.texts(activity) })

        // The splash's routing ran (its guard is set), and its route is left for the language list.
        val english = activity.getString(R.string.english)
        assertTrue(AppWindow.settle(30_000) { AppWindow.texts(activity).let { english in it && welcome !in it } })
        assertTrue(isAlreadyNavigate())
    }

    @Test
    @Config(instrumentedPackages = ["start.settingskey"])
    fun settingsKeyOpensThatRouteInsteadOfTheSplash() {
        setAlreadyNavigate(false)
        val activity = AppWindow.launch("keyboard_sound").get()
        assertTrue(AppWindow.settle(5_000) { "Keyboard Sounds" in AppWindow.texts(activity) })
        assertFalse(isAlreadyNavigate())
        assertFalse(activity.getString(R.string.welcome_to) in AppWindow.texts(activity))
    }
}
