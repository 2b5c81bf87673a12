/*
 * Checks that an update push received by the messaging service is shown as a dialog on the next
 * app start. The test feeds the service a data message with the update text, a non-cancelable flag
 * and a link. It launches the app window with the first-run flag cleared and lets it settle for
 * 500 ms. It then reads the latest dialog, checks its message and that it cannot be dismissed,
 * clicks the positive button and expects a VIEW intent carrying the link.
 */
package com.lantavel.voice.typing.keyboard.utlis

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.ui.setAlreadyNavigate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdateMessageStartTest {

    @Test
    @Config(instrumentedPackages = ["push.updatemessage"])
    fun anUpdatePushShowsTheUpdateDialogAtTheNextStartAndItsButtonOpensTheLink() {
        setAlreadyNavigate(false)
        val service = Robolectric.buildService(VoiceKeyboardFcmService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("update_msg", "Please update to keep typing by voice")
            putString("is_cancelable", "false")
            putString("app_url", "https://example.org/app")
        }))

        AppWindow.launch().get()
        AppWindow.settle(500)

        // An AlertDialog shows its message in the platform view android.R.id.message, which is why
        // the text is read from there.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Please update to keep typing by voice", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/app", opened.dataString)
    }
}
