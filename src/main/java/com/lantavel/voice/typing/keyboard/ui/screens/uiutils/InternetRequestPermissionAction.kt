/*
 * Wraps the requestPermission callback as a function value that runs it when invoked.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

internal class InternetRequestPermissionAction(
    private val requestPermission: () -> Unit
): () -> Unit{
    override fun invoke() {
        requestPermission()
    }
}
