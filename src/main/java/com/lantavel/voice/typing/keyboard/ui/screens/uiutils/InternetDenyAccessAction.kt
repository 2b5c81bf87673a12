/*
 * Wraps the denyAccess callback as a function value that runs it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

internal class InternetDenyAccessAction(
    private val denyAccess: () -> Unit
): () -> Unit {
    override fun invoke() {
        denyAccess()
    }
}
