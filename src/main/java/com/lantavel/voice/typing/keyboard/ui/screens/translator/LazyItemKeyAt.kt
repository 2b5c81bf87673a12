/*
 * Adapts a per-item key function to an index-based one by applying key to items[i]; an index out
 * of range throws.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import com.lantavel.voice.typing.keyboard.data.TranslationCountryData

internal class LazyItemKeyAt(
    private val key: (TranslationCountryData) -> Any?,
    private val items: List<TranslationCountryData>
) : Function1<Int, Any?> {
    override fun invoke(i: Int): Any? = key(items[i])
}
