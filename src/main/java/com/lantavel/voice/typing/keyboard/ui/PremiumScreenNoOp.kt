/*
 * A shared callback that does nothing, for places needing a () -> Unit.
 */
package com.lantavel.voice.typing.keyboard.ui

internal object PremiumScreenNoOp : () -> Unit {
    override fun invoke() {
        return
    }
}
