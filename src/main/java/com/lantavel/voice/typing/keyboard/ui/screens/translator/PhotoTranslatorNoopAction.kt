/*
 * A shared do-nothing callback for any parameter that needs a () -> Unit.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

object PhotoTranslatorNoopAction : () -> Unit {
    override fun invoke() = Unit
}
