/*
 * Turns an item-based contentType function into an index-based one; index must lie within items or
 * List.get throws.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

class LanguageSelectionItemContentType(
    val contentType: (Any?) -> Any?,
    val items: List<Any?>
) : Function1<Int,Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
