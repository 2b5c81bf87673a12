/*
 * Index-to-item adapter for grid keys: the key at index i is key(items[i]).
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

class ItemKeySelector(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
