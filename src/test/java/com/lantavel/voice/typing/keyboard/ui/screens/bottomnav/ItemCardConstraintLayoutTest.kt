/*
 * Places three fixed-size boxes inside a 300 by 60 dp card using the card's own constraint blocks
 * and the app's ConstraintMeasurePolicy, then checks where each box lands. On every composition
 * the content lambda writes contentTracker, resets the shared scope and creates fresh refs, so the
 * policy always sees the current set of constraints. Each box reports its position and size into a
 * map through onGloballyPositioned, and the card reports its own size the same way. The file-level
 * suppressions let the test reach internal constraint-layout declarations.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Lays out a settings item card the way the screens' expanded ConstraintLayout does (Measurer2,
 * scope, inline constraint set, the app's measure policy) with the card's own constraint blocks.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemCardConstraintLayoutTest {

    /**
     * Expected offsets are derived from the measured pixel sizes rather than written as fixed
     * numbers, so they hold at any density. For example, with a 60 dp card and a 40 dp icon, the
     * icon's y offset is (60 - 40) / 2 = 10 dp, in pixels.
     */
    @Test
    fun iconTitleAndArrowSitWhereTheirConstraintsPutThem() {
        // Maps each box name to its offset within the card and its pixel size; the entries are
        // filled as layout runs.
        val placed = mutableMapOf<String, Pair<IntOffset, IntSize>>()
        var card = IntSize.Zero
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val density = LocalDensity.current
            // remember keeps the measurer, scope and constraint set as the same objects across
            // recompositions, because the policy holds on to them.
            val measurer = remember { Measurer2(density) }
            val scope = remember { ConstraintLayoutScope() }
            val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
            // neverEqualPolicy makes every write of Unit count as a change, so each recomposition
            // of the content is seen by whatever reads this state.
            val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
            val remeasureRequester = remember { mutableStateOf(false) }
            // Keyed on the measurer, so the policy is only rebuilt if the measurer is.
            val policy = remember(measurer) {
                ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, 257, remeasureRequester)
            }
            // A local extension so each box records its final position relative to its parent,
            // rounded to whole pixels.
            fun Modifier.record(name: String) = onGloballyPositioned {
                placed[name] = it.positionInParent().round() to it.size
            }
            // MultiMeasureLayout lets the policy measure a child more than once in a pass, which a
            // plain Layout does not allow.
            MultiMeasureLayout(
                modifier = Modifier.size(300.dp, 60.dp).onGloballyPositioned { card = it.size },
                measurePolicy = policy,
                content = {
                    contentTracker.value = Unit
                    scope.reset()
                    val refs = scope.apply { createRefs() }
                    val icon = refs.createRef()
                    val title = refs.createRef()
                    val arrow = refs.createRef()
                    Box(with(scope) { Modifier.size(40.dp).constrainAs(icon, ItemCardIconConstraints) }.record("icon"))
                    Box(with(scope) { Modifier.size(100.dp, 20.dp).constrainAs(title, ItemCardLeadingIconConstraints(icon)) }.record("title"))
                    Box(with(scope) { Modifier.size(24.dp).constrainAs(arrow, ItemCardTrailingConstraints) }.record("arrow"))
                }
            )
        }
        // Runs the pending composition, layout and positioning callbacks, so the map and the card
        // size are filled before the reads below.
        ShadowLooper.idleMainLooper()

        // getValue throws if a box was never positioned, which makes the test fail here rather
        // than at a later comparison.
        val (iconAt, iconSize) = placed.getValue("icon")
        val (titleAt, titleSize) = placed.getValue("title")
        val (arrowAt, arrowSize) = placed.getValue("arrow")
        // The icon starts at the card's start, centred between its top and bottom.
        assertEquals(IntOffset(0, (card.height - iconSize.height) / 2), iconAt)
        // The title starts at the icon's end.
        assertEquals(IntOffset(iconSize.width, (card.height - titleSize.height) / 2), titleAt)
        // The arrow ends at the card's end.
        assertEquals(IntOffset(card.width - arrowSize.width, (card.height - arrowSize.height) / 2), arrowAt)
    }
}
