/*
 * A shared callback that does nothing when invoked.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

internal object EnableInAppDialogEmpty : () -> Unit {
    override fun invoke() {}
}
