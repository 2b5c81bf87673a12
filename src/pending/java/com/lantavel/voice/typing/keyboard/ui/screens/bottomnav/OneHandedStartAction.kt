package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.onehanded.OneHandedMode

/**
 * Stores the START one-handed layout, then calls showUi after saving.
 */
internal fun OneHandedStartAction(prefs: AppPrefs) {
    prefs.keyboard.oneHandedMode.set(OneHandedMode.START)
    FlorisImeService.showUi()
}
