package com.lantavel.voice.typing.keyboard.ui.screens.localization

import android.app.Application
import android.view.View
import androidx.activity.ComponentActivity
import com.lantavel.voice.typing.keyboard.utlis.saveConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLanguageTest {

    @Test
    fun pickedLanguageIsStoredAndAppliedRightToLeftForArabic() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        LanguagePreference(activity).setLanguage(Locale("ar"))

        // The onboarding and enable screens apply the stored language on entry.
        saveConfiguration(activity)
        assertEquals("ar", activity.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.resources.configuration.layoutDirection)

        LanguagePreference(activity).setLanguage(Locale("de"))
        saveConfiguration(activity)
        assertEquals("de", activity.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_LTR, activity.resources.configuration.layoutDirection)
    }

    @Test
    fun englishWhenNothingWasPicked() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        assertEquals(Locale("en"), LanguagePreference(activity).getLanguage())
    }
}
