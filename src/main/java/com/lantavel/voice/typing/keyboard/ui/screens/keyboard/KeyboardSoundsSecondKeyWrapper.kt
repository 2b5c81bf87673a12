/*
 * Maps an index to a key by passing items[index] to the key lambda. An index out of range throws.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

private class KeyboardSoundsSecondKeyWrapper(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
