/*
 * Adapts a per-item content-type function to the index-based form that LazyListScope.items
 * expects, by applying it to items[i].
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import com.lantavel.voice.typing.keyboard.data.TranslationCountryData

internal class LazyItemContentType(
    private val contentType: (TranslationCountryData) -> Any?,
    private val items: List<TranslationCountryData>
) : Function1<Int, Any?> {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
