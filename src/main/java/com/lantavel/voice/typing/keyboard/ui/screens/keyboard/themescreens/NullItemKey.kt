/*
 * Returns null for any item, so all grid items share one content type.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

object NullItemKey : Function1<Any?, Any?> {
    override fun invoke(it: Any?) = null
}
