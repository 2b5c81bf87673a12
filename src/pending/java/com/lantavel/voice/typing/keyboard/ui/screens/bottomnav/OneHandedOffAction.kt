package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.onehanded.OneHandedMode

/**
 * Stores OFF for one-handed mode, then calls showUi after the write.
 */
internal fun OneHandedOffAction(prefs: AppPrefs) {
    prefs.keyboard.oneHandedMode.set(OneHandedMode.OFF)
    FlorisImeService.showUi()
}
