package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumThemeRewardTest {

    private val premium = PremiumViewModel(RuntimeEnvironment.getApplication())

    private fun unlocked(): List<Long> {
        shadowOf(Looper.getMainLooper()).idle()
        return premium.premiumListLiveData.value.orEmpty()
    }

    @Test
    fun lockedThemeStaysLockedUntilTheRewardIsEarned() {
        // The preview's state after a tap on locked theme 215: the premium prompt is open.
        val selectedBg = mutableIntStateOf(215)
        val checkThemeId = mutableIntStateOf(3)
        val showPremium = mutableStateOf(true)
        val isRewarding = mutableStateOf(false)
        val onClosed = ThemePreviewScreen7Action1(isRewarding, selectedBg, checkThemeId, showPremium)
        val onRewarded = ThemePreviewScreen7Action2(premium, selectedBg, isRewarding)

        // An ad closed without the reward unlocks nothing, however often the close action runs.
        onClosed()
        onRewarded(false)
        onClosed()
        assertFalse(215L in unlocked())
        assertEquals(3, checkThemeId.intValue)
        assertTrue(showPremium.value)

        // With the reward, the theme is unlocked for good and becomes the previewed one.
        onRewarded(true)
        onClosed()
        assertTrue(215L in unlocked())
        assertTrue(215L in PremiumViewModel(RuntimeEnvironment.getApplication()).premiumListLiveData.value.orEmpty())
        assertEquals(215, checkThemeId.intValue)
        assertEquals(11111, selectedBg.intValue)
        assertFalse(showPremium.value)
    }
}
