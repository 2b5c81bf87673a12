/*
 * Click action that stores OneHandedMode.START in the keyboard preferences, then calls
 * FlorisImeService.showUi(); the preference write comes first, before the keyboard is shown.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.onehanded.OneHandedMode
import kotlin.jvm.internal.Lambda

internal  class OneHandedStartAction(
    private val prefs: AppPrefs,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        prefs.keyboard.oneHandedMode.set(OneHandedMode.START)
        FlorisImeService.showUi()
    }
}
