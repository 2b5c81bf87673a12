/*
 * Content-type function that gives every list item the same null content type.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

internal object DefaultContentType : Function1<Any, Any?> {
    override fun invoke(item: Any): Any? = null
}
