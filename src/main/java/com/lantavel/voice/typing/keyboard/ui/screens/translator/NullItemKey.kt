/*
 * A key function that returns null for every item it receives.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
