/*
 * Stores a custom popup text color string and sets popupTextColor to 99999. This is the reverse of
 * PopupTextColorLambda, which clears the custom string.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

/*
 * LambdaClass: PopupTextColorCustomLambda
 * Captured vars: [prefs]
 * Interfaces: Function1<String, Unit>
 */
internal final class PopupTextColorCustomLambda(
    private val prefs: AppPrefs,
) : (String) -> Unit {
    override fun invoke(it: String) {
        prefs.keyboard.popupTextColor.set(99999)
        prefs.keyboard.popupTextColorCustom.set(it)
    }
}
