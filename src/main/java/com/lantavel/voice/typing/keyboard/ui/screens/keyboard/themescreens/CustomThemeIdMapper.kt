/*
 * Returns a KeyboardConfig's id typed as Any?, which lets it serve as a key-selector function.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import com.lantavel.voice.typing.keyboard.database.KeyboardConfig

internal object CustomThemeIdMapper : (KeyboardConfig) -> Any? {
    override fun invoke(it: KeyboardConfig): Any? = it.id
}
