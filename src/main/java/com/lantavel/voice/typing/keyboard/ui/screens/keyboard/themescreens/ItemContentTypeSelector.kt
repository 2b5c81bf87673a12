/*
 * Turns a per-item content-type function into the index-based form lazy grids take, by calling it
 * on items[index].
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

class ItemContentTypeSelector(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
