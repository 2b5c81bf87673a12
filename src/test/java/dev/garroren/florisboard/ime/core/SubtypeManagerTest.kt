/*
 * Checks that SubtypeManager keeps its language list and active subtype across instances: a second
 * manager built on the same context reads back what the first one left.
 */
package dev.garroren.florisboard.ime.core

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubtypeManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun removingTheActiveLanguageFallsBackToTheFirstLeftAndIsKept() {
        val manager = SubtypeManager(context)
        assertEquals(listOf(Subtype.DEFAULT), manager.subtypesFlow.value)
        manager.addSubtype(Subtype.GERMAN)
        manager.addSubtype(Subtype.URDU)
        // Adding GERMAN a second time must not duplicate it, because only one GERMAN is expected
        // at the end.
        manager.addSubtype(Subtype.GERMAN)
        manager.switchToNextSubtypeN(Subtype.URDU)
        manager.removeSubtype(Subtype.DEFAULT)
        // URDU is active when it is removed, so the active subtype has to fall back to GERMAN, the
        // first one left.
        manager.removeSubtype(Subtype.URDU)

        val again = SubtypeManager(context)
        assertEquals(listOf(Subtype.GERMAN), again.subtypesFlow.value)
        assertEquals(Subtype.GERMAN, again.activeSubtypeFlow.value)
    }
}
