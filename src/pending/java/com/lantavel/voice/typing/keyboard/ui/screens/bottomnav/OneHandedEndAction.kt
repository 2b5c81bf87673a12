package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.onehanded.OneHandedMode

/**
 * Stores the END one-handed layout. showUi runs after the write.
 */
internal fun OneHandedEndAction(prefs: AppPrefs) {
    prefs.keyboard.oneHandedMode.set(OneHandedMode.END)
    FlorisImeService.showUi()
}
