/*
 * Calls the settings tab's action objects directly, with plain Compose state and an AppPrefs
 * backed by a named SharedPreferences file, and checks what they write. Firebase is started for
 * the test application when the context is created. The card test steps one shared state through
 * opening a card, switching to another and closing it. The rate test makes activity resolution
 * strict, so that with nothing able to handle the intent the action falls back to a toast.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.lantavel.voice.typing.keyboard.enums.SettingsActiveCard
import com.lantavel.voice.typing.keyboard.initFirebaseForTest
import dev.garroren.florisboard.app.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTabTest {

    private val context = RuntimeEnvironment.getApplication().also(::initFirebaseForTest)
    /**
     * A dedicated preferences file keeps these writes apart from those of other tests.
     */
    private val prefs = AppPrefs(context.getSharedPreferences("settings-tab-test", Context.MODE_PRIVATE))

    @Test
    fun glideToggleAndVolumeSliderWriteTheirPreferences() {
        val glide = mutableStateOf(false)
        // The toggle is given both the state and the preferences, and the check here reads the
        // stored value.
        GlideToggle(prefs, glide)(true)
        assertEquals(true, prefs.glide.enabled.get())

        // The slider's fraction is dropped, not rounded.
        val volume = mutableIntStateOf(50)
        AudioVolumeSlider(prefs, volume)(42.9f)
        assertEquals(42, volume.intValue)
        assertEquals(42, prefs.inputFeedback.audioVolume.get())
    }

    @Test
    fun oneSettingsCardIsOpenAtATimeAndASecondTapClosesIt() {
        // ActiveCardToggle takes NONE to CARD1. A second ToggleCard2Action on an already open
        // CARD2 takes it back to NONE.
        val activeCard = mutableStateOf(SettingsActiveCard.NONE)
        ActiveCardToggle(activeCard)()
        assertEquals(SettingsActiveCard.CARD1, activeCard.value)
        // Opening the vibration card closes the sound card.
        ToggleCard2Action(activeCard)()
        assertEquals(SettingsActiveCard.CARD2, activeCard.value)
        ToggleCard2Action(activeCard)()
        assertEquals(SettingsActiveCard.NONE, activeCard.value)
    }

    // The tab's context is the activity that hosts Home.
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun rateUsWithNoStoreOrBrowserShowsAToastInsteadOfFailing() {
        // With checkActivities turned on, starting an activity that nothing resolves throws, and
        // that exception is what sends the action into its toast branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        RateUsAction(activity)()

        // Nothing is recorded as started, because the start threw.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Unable to open", ShadowToast.getTextOfLatestToast())
    }
}
