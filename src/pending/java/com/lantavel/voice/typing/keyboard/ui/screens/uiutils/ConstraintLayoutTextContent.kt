/*
 * Lays out a placeholder-coloured message, a vertical divider and a primary-coloured settings
 * message inside a ConstraintLayout scope. Each invocation resets the scope and creates three
 * references in a fixed order before placing the children. Tapping the first text passes the
 * coroutine scope, sheet state and dismiss callback to dismissClick. Tapping the second passes
 * them with the settings callback to openSettingsClick.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor
import com.lantavel.voice.typing.keyboard.theme.textPlaceholderColor
import dev.garroren.florisboard.app.apptheme.primaryColor
import dev.garroren.florisboard.app.apptheme.robotoMedium
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Holds the constraint scope and the state written on each recomposition, plus the coroutine scope
 * and sheet state that both click handlers receive.
 */
class ConstraintLayoutTextContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismissRequest: () -> Unit,
    private val onOpenSettings: () -> Unit,
) {
    @Composable
    operator fun invoke() {

        // Notifies the measure policy that the content recomposed
        contentTracker.value = Unit
        // Resetting before createRef restarts reference creation, so each recomposition yields the
        // text, divider and settings references in the same order instead of adding more.
        scope.reset()
        (scope.apply { createRefs() }).let { scopeX ->
            val textRef = scopeX.createRef()
            val dividerRef = scopeX.createRef()
            val settingsRef = scopeX.createRef()

            // stringResource reads the current configuration, so the text follows locale changes
            // on recomposition.
            val text1 = stringResource(R.string.added_to_keyboard_message)
            // text1
            Text(
                text = text1,
                modifier = with(scope) { Modifier.constrainAs(textRef, remember(dividerRef) { textConstraints(dividerRef) }) }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // Runs on tap with no ripple or other indication because indication is
                        // null; the interaction source is remembered across recompositions.
                        dismissClick(coroutineScope, sheetState, onDismissRequest)
                    },
                color = textPlaceholderColor,
                fontSize = 14.sp,
                fontFamily = robotoMedium,
            )

            // The divider uses the shared DividerConstraints, while both texts derive theirs from
            // dividerRef. Those lambdas are remembered with dividerRef as the key, so each is
            // rebuilt only when that reference changes.
            VerticalDivider(
                modifier = with(scope) { Modifier.constrainAs(dividerRef, DividerConstraints) },
                thickness = 2.dp,
                color = horizontalDividerColor,
            )

            // text2
            val text2 = stringResource(R.string.open_settings_message)
            Text(
                text = text2,
                modifier = with(scope) { Modifier.constrainAs(settingsRef, remember(dividerRef) { secondTextConstraints(dividerRef) }) }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // Same tap handling as the first text, but it forwards onOpenSettings to
                        // openSettingsClick.
                        openSettingsClick(coroutineScope, sheetState, onOpenSettings)
                    },
                color = primaryColor,
                fontSize = 14.sp,
                fontFamily = robotoMedium,
            )
        }
    }
}
