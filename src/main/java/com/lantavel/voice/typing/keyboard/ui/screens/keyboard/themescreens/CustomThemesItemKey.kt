/*
 * Turns an item-based key function into an index-based one by looking up the config at that index.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import com.lantavel.voice.typing.keyboard.database.KeyboardConfig

class CustomThemesItemKey(
    private val key: (item: Any) -> Any, private val items: List<KeyboardConfig>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
