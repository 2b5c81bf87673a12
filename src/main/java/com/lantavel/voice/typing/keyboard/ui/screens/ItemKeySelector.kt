/*
 * Turns a per-item key function into an index-based lookup; out-of-range indices throw.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

class ItemKeySelector(
    val key: (item: Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
