package com.lantavel.voice.typing.keyboard.ui.screens.translator

// Returns null for every item; used as the per-item content type of the message list.
object NullKeyLambda : (Any?) -> Nothing? {
    /**
     * A null type for every item lets Compose reuse any item's slot.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
