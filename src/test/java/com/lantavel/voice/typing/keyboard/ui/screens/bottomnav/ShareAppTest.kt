package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import com.lantavel.voice.typing.keyboard.initFirebaseForTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareAppTest {

    @Test
    fun shareOffersTheStoreLinkOfThisPackageThroughAChooser() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        initFirebaseForTest(activity.application)

        ShareAppAction(activity)()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(
            "https://play.google.com/store/apps/details?id=${activity.packageName}",
            send.getStringExtra(Intent.EXTRA_TEXT)
        )
    }
}
