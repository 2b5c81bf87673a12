/*
 * Stores the chosen integer popup text color and empties popupTextColorCustom, which removes any
 * custom string saved by PopupTextColorCustomLambda.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

/*
 * LambdaClass: PopupTextColorLambda
 * Captured vars: [prefs]
 * Interfaces: Function1<Integer, Unit>
 */
internal final class PopupTextColorLambda(
    private val prefs: AppPrefs,
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        prefs.keyboard.popupTextColor.set(i)
        prefs.keyboard.popupTextColorCustom.set("")
    }
}
