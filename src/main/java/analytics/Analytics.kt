package analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import timber.log.Timber

/** Entry point of the app's event logging: screens and actions call `Analytics.logger`. */
object Analytics {
    val logger: EventLogger = EventLogger
}

/**
 * Logs what the user does. [logEvent] sends a named event to Firebase Analytics; [trackEvent]
 * writes the same kind of name, or a message, to the debug log; [logInfo] writes a message at
 * info level.
 */
object EventLogger {
    private const val TAG = "Analytics"

    fun logEvent(name: String) {
        Firebase.analytics.logEvent(name, null)
    }

    fun trackEvent(name: String) {
        Timber.tag(TAG).d(name)
    }

    fun logInfo(message: String) {
        Timber.tag(TAG).i(message)
    }
}
