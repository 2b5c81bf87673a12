/*
 * Relays Firebase Cloud Messaging pushes into app notifications and keeps the device subscribed to
 * the release topic. When a message arrives, a data payload that holds UPDATE_MSG_KEY is handed
 * whole to NotificationsUtil.sendUpdateMsg, and sendAppInstallNotification is then called with the
 * notification's title, body and image. The companion's subscribeToTopic fetches the token
 * asynchronously and changes topics only once that succeeds. It also shows a stored update dialog
 * at once, without waiting for the token. onNewToken reuses it with a null context, so only the
 * topic part runs there.
 */
package com.lantavel.voice.typing.keyboard.utlis

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dev.garroren.florisboard.app.florisPreferenceModel
import java.util.concurrent.atomic.AtomicInteger

class VoiceKeyboardFcmService : FirebaseMessagingService() {


    companion object {
        private const val RELEASE_TOPIC = "keyboard_app"
        private const val DEBUG_TOPIC = "test_keyboard_app"
        /**
         * Shared across all callers, starting at 0, so getNextInt returns 1, 2, 3 and so on, and
         * concurrent callers never receive the same value.
         */
        private val seed: AtomicInteger = AtomicInteger()

        const val APP_TITLE_KEY = "title"
        const val IS_PREMIUM = "is_premium"

        const val LONG_DESC_KEY = "long_desc"
        const val ICON_KEY = "icon"
        const val APP_URL_KEY = "app_url"
        const val APP_FEATURE_KEY = "feature"
        const val SHORT_DESC_KEY = "short_desc"
        /**
         * Only the presence of this key in a message's data decides whether it is forwarded as an
         * update message.
         */
        const val UPDATE_MSG_KEY = "update_msg"
        const val IS_CANCELABLE_KEY = "is_cancelable"

        fun getNextInt(): Int {
            return seed.incrementAndGet()
        }

        fun subscribeToTopic(context: Context?) {
            // create FirebaseMessaging instance and subscribe to update app topic
            // get the token
            try {
                // The try only covers registering the listener; a failed token task is not thrown
                // and is logged by the else branch instead.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val token = task.result as String?
                        if (token != null && token.isNotEmpty()) {
                            // Joining the release topic and leaving the debug one leaves the
                            // device on the release topic only; both happen only after a non-empty
                            // token.
                            FirebaseMessaging.getInstance().subscribeToTopic(RELEASE_TOPIC)
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(DEBUG_TOPIC)
                        }
                    } else {
                        Log.e("InstanceIDService", "${task.exception}")
                    }
                }
            } catch (e: Exception) {
                Log.e("InstanceIDService ", e.toString())
            }

            val model = florisPreferenceModel()
            val prefs by model

            // Both a non-empty stored update message and a context are needed, so the onNewToken
            // path never shows the dialog; the dialog's action opens the stored app URL.
            if (prefs.advanced.updateMessageKey.get().length > 0 && context != null) {
                NotificationsUtil.showDialog(
                    context,
                    NotificationsUtil.getApplicationName(context),
                    prefs.advanced.updateMessageKey.get(),
                    prefs.advanced.isCancelable.get(),
                ) { view ->
                    NotificationsUtil.openUrl(view.context, prefs.advanced.appUrl.get())
                }
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val jData = remoteMessage.data


        // Without a notification payload these fall back to empty strings and Uri.EMPTY.
        var title = remoteMessage.notification?.title.orEmpty()
        var body = remoteMessage.notification?.body.orEmpty()
        var iconUrl = remoteMessage.notification?.imageUrl ?: Uri.EMPTY

        // Check if message contains a data payload.
        if (jData.isNotEmpty()) {
            jData.apply {
                if (!isNullOrEmpty() && containsKey(UPDATE_MSG_KEY)) {
                    NotificationsUtil.sendUpdateMsg(this)
                }
            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification.apply {
            // apply is used without ?. here, so this runs for every message, including data-only
            // ones, using the captured fallback values.
            NotificationsUtil.sendAppInstallNotification(
                this@VoiceKeyboardFcmService,
                title,
                body,
                iconUrl,
            )
        }
    }

    /**
     * A rotated token triggers resubscription; the null context skips the dialog.
     */
    override fun onNewToken(token: String) {
        subscribeToTopic(null)
    }
}
