/*
 * Checks that a push carrying both a notification part and update fields posts exactly one
 * notification and stores the update fields in the advanced preferences. The preference model is
 * initialized before the service is created, and a RemoteMessage built from a bundle goes straight
 * to onMessageReceived. Afterwards the test reads the notifications posted to the shadowed
 * notification manager, then the stored preferences.
 */
package com.lantavel.voice.typing.keyboard.utlis

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import dev.garroren.florisboard.app.florisPreferenceModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceKeyboardFcmServiceTest {

    @Test
    fun updateMessagePushShowsItsNotificationAndKeepsTheMessage() {
        val context = RuntimeEnvironment.getApplication()
        florisPreferenceModel().initialize(context)
        val service = Robolectric.buildService(VoiceKeyboardFcmService::class.java).create().get()
        val push = Bundle().apply {
            // Keys under gcm.n are where Firebase Messaging carries a message's notification part,
            // and the title and body asserted below come from them.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Voice Keyboard")
            putString("gcm.n.body", "A new version is out")
            putString("update_msg", "Please update to keep typing by voice")
            // is_cancelable is sent as the string false and must be read back as the boolean
            // false.
            putString("is_cancelable", "false")
            putString("app_url", "https://example.org/app")
        }

        service.onMessageReceived(RemoteMessage(push))

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Voice Keyboard", shadowOf(posted[0]).contentTitle)
        assertEquals("A new version is out", shadowOf(posted[0]).contentText)
        val prefs by florisPreferenceModel()
        assertEquals("Please update to keep typing by voice", prefs.advanced.updateMessageKey.get())
        assertFalse(prefs.advanced.isCancelable.get())
        assertEquals("https://example.org/app", prefs.advanced.appUrl.get())
    }
}
