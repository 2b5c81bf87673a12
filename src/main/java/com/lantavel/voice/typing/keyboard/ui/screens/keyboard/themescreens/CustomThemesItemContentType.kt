/*
 * Maps a grid index to the caller's content-type function applied to the config at that index; the
 * index must be within items.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import com.lantavel.voice.typing.keyboard.database.KeyboardConfig

class CustomThemesItemContentType(
    private val contentType: (item: Any) -> Any?, private val items: List<KeyboardConfig>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
