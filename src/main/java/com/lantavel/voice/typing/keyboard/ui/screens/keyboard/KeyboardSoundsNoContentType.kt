/*
 * A content-type lambda that returns null for every item.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

private object KeyboardSoundsNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
