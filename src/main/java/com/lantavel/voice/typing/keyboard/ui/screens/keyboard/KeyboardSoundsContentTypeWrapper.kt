/*
 * Adapts a per-item content-type lambda into a per-index one by looking up items[index]. An index
 * outside the list throws.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

private class KeyboardSoundsContentTypeWrapper(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any?  {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
