/*
 * Draws a row of circular quick-action buttons, fitting as many square buttons as the row's width
 * allows. It reads the preferences, the subtype list and the active smartbar evaluator as state,
 * and it picks which action list to show from how many subtypes exist. It works out how many
 * buttons fit, draws that many, and then writes the visible dynamic action count back to the
 * keyboard manager.
 */
package dev.garroren.florisboard.ime.smartbar.quickaction

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.ime.smartbar.SmartbarLayout
import dev.garroren.florisboard.keyboardManager
import dev.garroren.florisboard.lib.observeAsState
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import dev.garroren.florisboard.subtypeManager

@Composable
fun QuickActionsRow(
    elementName: String,
    modifier: Modifier = Modifier,
    buttonColor: Color,
    textColor: Color,
    iconSize: Float,
    newSmartBarKeyBorder:Color = Color.Transparent,
) {
    // Converts the constraint sizes from pixels to dp before they are divided below.
    val density = LocalDensity.current
    Log.d("checkElement___", "QuickActionsRow: $elementName")

    val prefs by florisPreferenceModel()
    val context = LocalContext.current
    // Called on every recomposition, before any of the state below is read.
    context.adjustFontScale()
    val keyboardManager by context.keyboardManager()
    val subtypeManager by context.subtypeManager()
    val subtypes by subtypeManager.subtypesFlow.collectAsState()
    val evaluator by keyboardManager.activeSmartbarEvaluator.collectAsState()
    val smartbarLayout by prefs.smartbar.layout.observeAsState()
    val quickActionArrangement by prefs.smartbar.actionArrangement.observeAsState()
    val sharedActionsExpanded by prefs.smartbar.sharedActionsExpanded.observeAsState()

    // Recomputed only when the layout, the arrangement or the subtype list changes.
    val actions =
        remember(smartbarLayout, quickActionArrangement, subtypes) {
            // Zero or one subtype selects the hidden actions list, and two or more select the
            // dynamic actions list.
            if (subtypes.isEmpty() || subtypes.size <= 1) {
                quickActionArrangement.hiddenActions
            } else {
                quickActionArrangement.dynamicActions
            }
        }

    // Reserves a slot for overflow whenever a sticky action is set. In the shared layout with no
    // sticky action, the slot is reserved only while the shared actions are collapsed.
    val isActionsOverflowVisible = when {
        quickActionArrangement.stickyAction !=
                null -> true

        smartbarLayout == SmartbarLayout.SUGGESTIONS_ACTIONS_SHARED ->
            !sharedActionsExpanded

        else -> true
    }

    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
    ) {
        // Each button is square through aspectRatio(1f), so the slot count is width divided by
        // height, truncated, minus one when overflow is visible. For example, a 360dp by 40dp row
        // gives 9 slots, and 8 once overflow is taken off.
        var numActionsIntegerDivision = (with(density) { constraints.maxWidth.toDp() / constraints.maxHeight.toDp() }).toInt() - if (isActionsOverflowVisible) 1 else 0
        // Narrow rows can make the slot count negative, so it is clamped to zero.
        if (numActionsIntegerDivision < 0) {
            numActionsIntegerDivision = 0
        }

        // Takes the smaller of the slot count and the list size, so the sublist never runs past
        // the end. For example, 8 slots with 5 actions shows 5.
        val numActions =
            if (numActionsIntegerDivision <= actions.size) {
                numActionsIntegerDivision
            } else {
                actions.size
            }
        val dynamicActions = actions.subList(0, numActions)

        // Runs only after a composition is applied. It reports the slot count, not the number of
        // actions actually shown.
        SideEffect {
            keyboardManager.smartbarVisibleDynamicActionsCount =
                if (smartbarLayout == SmartbarLayout.ACTIONS_ONLY &&
                    quickActionArrangement.stickyAction !=
                    null
                ) {
                    // In the actions-only layout with a sticky action, one more slot is taken off.
                    // For example, 8 slots report 7, and the result is clamped at zero.
                    numActionsIntegerDivision - 1
                } else {
                    numActionsIntegerDivision
                }.let { if (it < 0) 0 else it }
        }

        Row(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(color = Color.Transparent),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each action gets a padded circle that fills the row's height. Its border is
            // transparent unless a border colour is passed in.
            dynamicActions.forEach { action ->
                Box(
                    modifier = Modifier
                        .padding(4.dp)
                        .fillMaxHeight()
                        .background(color = buttonColor, shape = CircleShape) // Button color
                        .border(
                            width = 2.dp,
                            color = newSmartBarKeyBorder, // Border color
                            shape = CircleShape
                        )
                        .aspectRatio(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // Receives the evaluator collected above, and iconSize is passed in as its
                    // height.
                    QuickActionButton(
                        action = action,
                        computingEvaluator = evaluator,
                        appPrefs = prefs,
                        textColor = textColor,
                        height = iconSize
                    )
                }
            }
        }
    }
}
