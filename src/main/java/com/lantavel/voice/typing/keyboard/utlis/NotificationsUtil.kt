package com.lantavel.voice.typing.keyboard.utlis

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.app.NotificationCompat
import dev.garroren.florisboard.app.florisPreferenceModel

/** Shows what push messages bring: app notifications and the stored update message. */
object NotificationsUtil {
    private const val CHANNEL_ID = "keyboard_app"

    fun getApplicationName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Keeps the update message of an `update_msg` push, with whether it may be dismissed and the
     * link to update from, for VoiceKeyboardFcmService.subscribeToTopic to show at the next start.
     */
    fun sendUpdateMsg(data: Map<String, String>) {
        val prefs by florisPreferenceModel()
        prefs.advanced.updateMessageKey.set(data[VoiceKeyboardFcmService.UPDATE_MSG_KEY].orEmpty())
        prefs.advanced.isCancelable.set(data[VoiceKeyboardFcmService.IS_CANCELABLE_KEY]?.toBoolean() ?: true)
        prefs.advanced.appUrl.set(data[VoiceKeyboardFcmService.APP_URL_KEY].orEmpty())
    }

    /**
     * Posts the notification of a push's notification payload; tapping it opens the app. A push
     * without one (both texts empty) posts nothing. The image is not downloaded.
     */
    fun sendAppInstallNotification(context: Context, title: String, body: String, iconUrl: Uri) {
        if (title.isEmpty() && body.isEmpty()) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getApplicationName(context), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val contentIntent = launch?.let {
            PendingIntent.getActivity(
                context, 0, it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(VoiceKeyboardFcmService.getNextInt(), notification)
    }

    /** The update dialog: its button calls onUpdate; it can be closed only when isCancelable. */
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        isCancelable: Boolean,
        onUpdate: (View) -> Unit,
    ) {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(isCancelable)
            .setPositiveButton(android.R.string.ok, null)
        if (isCancelable) builder.setNegativeButton(android.R.string.cancel, null)
        val dialog = builder.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onUpdate(it) }
    }

    /** Opens the link, or the app's store page when there is none. */
    fun openUrl(context: Context, url: String) {
        val target = url.ifBlank { "https://play.google.com/store/apps/details?id=${context.packageName}" }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.e("NotificationsUtil", "No app opens $target", e)
        }
    }
}
