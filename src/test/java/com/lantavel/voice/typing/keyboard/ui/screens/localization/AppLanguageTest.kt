package com.lantavel.voice.typing.keyboard.ui.screens.localization

import android.app.Application
import android.view.View
import androidx.activity.ComponentActivity
import com.lantavel.voice.typing.keyboard.utlis.updateLocale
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

        // A later start reads the stored language and applies it, as the screens do on entry.
        val stored = LanguagePreference(activity).getLanguage()
        assertEquals("ar", stored.language)
        activity.updateLocale(stored)
        assertEquals("ar", activity.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.resources.configuration.layoutDirection)

        LanguagePreference(activity).setLanguage(Locale("de"))
        activity.updateLocale(LanguagePreference(activity).getLanguage())
        assertEquals(View.LAYOUT_DIRECTION_LTR, activity.resources.configuration.layoutDirection)
    }

    @Test
    fun englishWhenNothingWasPicked() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        assertEquals(Locale("en"), LanguagePreference(activity).getLanguage())
    }
}
