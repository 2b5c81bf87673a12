package dev.garroren.florisboard.ime.sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import dev.garroren.florisboard.ime.keyboard.KeyboardState

/** The bottom sheet shows while the quick actions editor is open. */
fun KeyboardState.isBottomSheetShowing(): Boolean = isActionsEditorVisible

/**
 * Draws [content] as a sheet at the bottom of the window above a dimmed backdrop while
 * [isShowing]; a tap on the backdrop calls [onHide], one on the sheet does not.
 */
@Composable
fun BottomSheetHostUi(
    isShowing: Boolean,
    onHide: () -> Unit,
    content: @Composable () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(if (isShowing) Modifier.background(Color.Black.copy(alpha = 0.5f))
                .clickable(interactionSource = interactionSource, indication = null, onClick = onHide) else Modifier),
        contentAlignment = Alignment.BottomStart,
    ) {
        AnimatedVisibility(visible = isShowing, enter = slideInVertically { it }, exit = slideOutVertically { it }) {
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().pointerInput(Unit) { detectTapGestures() }) {
                content()
            }
        }
    }
}
