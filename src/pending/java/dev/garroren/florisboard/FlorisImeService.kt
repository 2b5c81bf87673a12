package dev.garroren.florisboard

import dev.garroren.florisboard.app.florisPreferenceModel
import java.lang.ref.WeakReference

/**
 * A weak reference does not keep the service alive. It starts out empty.
 */
private var FlorisImeServiceReference = WeakReference<FlorisImeService?>(null)

private val prefs by florisPreferenceModel()
