/*
 * Turns an item-based key function into an index-based one by looking up items[index].
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

class LanguageSelectionItemKey(
    val key: (Any?) -> Any?,
    val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
