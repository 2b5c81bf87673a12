package dev.garroren.florisboard.ime.uithememode

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

/**
 * Passes the receiver and the stored measurer to v_2.a.
 */
class ThemeConstraintSemanticsAction(private val measurer: s_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, measurer)
    }
}
