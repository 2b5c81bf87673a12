/*
 * Lays out a placeholder-coloured message, a vertical divider and a primary-coloured settings
 * message in a ConstraintLayout scope while keeping the layout's shared bookkeeping state current.
 * Each invocation marks contentTracker and records the composition source if it is still unknown.
 * It then resets the scope, recreates three references in a fixed order and places the children.
 * After each successful composition, a SideEffect runs the callback that sideEffect builds from
 * scope, start, end and channel. The file-level suppressions allow references to ConstraintLayout
 * declarations that are not public.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import kotlinx.coroutines.CoroutineScope
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor
import com.lantavel.voice.typing.keyboard.theme.textPlaceholderColor
import dev.garroren.florisboard.app.apptheme.primaryColor
import dev.garroren.florisboard.app.apptheme.robotoMedium

/**
 * The MutableState and Ref fields are shared objects, so values written here are seen by every
 * holder of the same instances.
 */
class InlinedConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismissRequest: () -> Unit,
    private val onOpenSettings: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Notifies the measure policy that the content recomposed
        contentTracker.value = Unit
        // Only an Unknown source is overwritten, so a source already recorded stays as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Resetting restarts reference creation, so every recomposition yields textRef, dividerRef
        // and settingsRef in the same order.
        scope.reset()
        // apply returns its receiver, so scopeX and scope are the same object.
        val scopeX = scope.apply { createRefs() }
        val textRef = scopeX.createRef()
        val dividerRef = scopeX.createRef()
        val settingsRef = scopeX.createRef()

        // text1
        val text1 = stringResource(R.string.added_to_keyboard_message)
        // The constraint lambda is remembered with dividerRef as the key, so it is rebuilt only
        // when that reference changes.
        Text(
            text = text1,
            modifier = with(scope) { Modifier.constrainAs(textRef, remember(dividerRef) { textConstraints(dividerRef) }) }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // Runs on tap with no visual indication; the coroutine scope, sheet state and
                    // dismiss callback are forwarded unchanged.
                    dismissClick(coroutineScope, sheetState, onDismissRequest)
                },
            color = textPlaceholderColor,
            fontSize = 14.sp,
            fontFamily = robotoMedium,
        )

        // The divider takes the shared DividerConstraints, while both texts position themselves
        // relative to dividerRef.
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
                    // Same silent tap handling as the first text, but it forwards onOpenSettings
                    // to openSettingsClick.
                    openSettingsClick(coroutineScope, sheetState, onOpenSettings)
                },
            color = primaryColor,
            fontSize = 14.sp,
            fontFamily = robotoMedium,
        )

        // SideEffect runs after every successful composition. The callback is remembered on scope
        // and channel, so one instance is reused until either key changes. Start and end are
        // captured when that instance is built.
        SideEffect(
            remember(scope, channel) { sideEffect(scope, start, end, channel) },
        )
    }
}
