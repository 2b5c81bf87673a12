/*
 * Adapts an item-based span function to the index-based form a lazy grid uses, passing the span
 * scope through unchanged.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig

class CustomThemesItemSpan(
    private val span: (LazyGridItemSpanScope, item: Any) -> GridItemSpan,
    private val items: List<KeyboardConfig>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * An out-of-range index throws before span runs.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = span(scope, items[index])
}
