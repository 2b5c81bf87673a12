/*
 * Composable content for a ConstraintLayout that draws a small keyboard preview. It has two rows:
 * five equal letter keys, and a bottom row with one key, a wide bar and a square key holding a
 * dot. Each run writes contentTracker, which the measure policy reads. It moves compositionSource
 * from Unknown to Content. It takes fresh references from the reset scope to constrain both rows.
 * It ends by registering a remembered side effect built from the scope, start, end and channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Lambda

 /**
  * The three colors style the keys, their text and the dot, and they are read on every
  * composition.
  */
 class KeyboardBgItemConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val buttonBackground: Color,
    private val textColor: Color,
    private val stickyButtonBackground: Color
) : Lambda<Unit>(2) {

    @Composable
    operator fun invoke() {
        // Writing the state that the measure policy reads links this recomposition to a later
        // remeasure, as far as the state's equality policy counts the write as a change.
        contentTracker.value = Unit
        // Only the Unknown value is replaced; a source that is already set stays as it is.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Called before the two createRef() calls, which take their references from the same scope.
        scope.reset()
        // apply returns the scope itself, so constrainScope0 is the same object, and the result of
        // createRefs() is not kept.
        val constrainScope0 = scope.apply { createRefs() }
        constrainScope0 as ConstraintLayoutScope
        // The first reference constrains the letter row and the second constrains the bottom row;
        // their order follows the reset.
        val constrainedLayoutReference = constrainScope0.createRef()
        val constrainedLayoutReference1 = constrainScope0.createRef()
        // All five keys have weight 1f, so they split the width that remains after the four 5.dp
        // gaps. For example, a 400dp parent gives 340dp at 0.85, minus 20dp of gaps, which leaves
        // 64dp per key.
        Row(
            modifier = with(scope) { Modifier.fillMaxWidth(0.85f).constrainAs(constrainedLayoutReference, KeyboardBgItemConstraintRowConstraints1) },
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                KeyBox(buttonBackground = buttonBackground, text = "Q", textColor = textColor, modifier = Modifier.weight(1f))
                KeyBox(buttonBackground = buttonBackground, text = "W", textColor = textColor, modifier = Modifier.weight(1f))
                KeyBox(buttonBackground = buttonBackground, text = "E", textColor = textColor, modifier = Modifier.weight(1f))
                KeyBox(buttonBackground = buttonBackground, text = "R", textColor = textColor, modifier = Modifier.weight(1f))
                KeyBox(buttonBackground = buttonBackground, text = "T", textColor = textColor  , modifier = Modifier.weight(1f))
            })

        // Same width and spacing as the letter row, but these children have no weights, so each
        // one is sized by its own modifiers and the row lays them out from left to right.
        Row(
            modifier = with(scope) { Modifier.fillMaxWidth(0.85f).constrainAs(constrainedLayoutReference1, KeyboardBgItemConstraintRowConstraints3) },
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                KeyBox(buttonBackground = buttonBackground,
                    text = "\uD83D\uDE00", textColor = textColor)
                Box(modifier = applyBackground(4f, Modifier.fillMaxWidth(0.7f).height(30.dp), buttonBackground))
                Box(modifier = applyBackground(4f, Modifier.height(30.dp).width(30.dp), buttonBackground),
                    contentAlignment = Alignment.Center,
                    content = {
                        Box(
                            modifier = Modifier.background(stickyButtonBackground, CircleShape).size(10.dp)
                        )
                    })
            })
        // The effect is rebuilt only when scope or channel changes. If start or end alone changes,
        // the effect object made earlier is kept.
        val effect = remember(scope, channel) {
            KeyboardBgItemConstraintLayoutEffect(scope, start, end, channel)
        }
        // SideEffect runs the effect after every composition that succeeds, not only the first
        // one.
        SideEffect(effect)
    }

}
