/*
 * Adapts a deny-access callback into a Function0 whose invoke simply runs it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

class DenyAccessAction(
    private val denyAccess: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        denyAccess()
    }
}
