/*
 * Draws a small keyboard preview inside a ConstraintLayout, tinted with the given key, text and
 * dot colours. The first row holds five equal letter keys. The second holds an emoji key, a wide
 * bar and a square key with a dot. Each composition writes the tracker, resets the scope and only
 * then makes two fresh references. Each row is placed by its own constraint object.
 */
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import androidx.constraintlayout.compose.ConstraintLayoutScope

class ThemeVariationThreeConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val buttonBackground: Color,
    private val textColor: Color,
    private val stickyButtonBackground: Color
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Clears references left over from the last composition, so the createRef calls below
        // start from the same state on every recomposition.
        scope.reset()

        // The holder returned by c() points back to the scope that creates the references
        val refs = scope.apply { createRefs() }
        val rowOneRef = refs.createRef()
        val rowTwoRef = refs.createRef()

        Row(
            modifier = with(scope) {
                // The row takes 85% of the layout's maximum width; for example, 400dp gives 340dp.
                Modifier.fillMaxWidth(0.85f).constrainAs(
                rowOneRef,
                ThemeVariationThreeRowOneConstraints
            ) },
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Equal weights split the width left after the four 5dp gaps. For example, 340dp −
            // 20dp = 320dp, so each key is 64dp.
            KeyBox(Modifier.weight(1f), buttonBackground, "Q",textColor)
            KeyBox(Modifier.weight(1f), buttonBackground, "W",textColor)
            KeyBox(Modifier.weight(1f), buttonBackground, "E",textColor)
            KeyBox(Modifier.weight(1f), buttonBackground, "R",textColor)
            KeyBox(Modifier.weight(1f), buttonBackground, "T",textColor)
        }

        // row two
        Row(
            modifier = with(scope) {
                Modifier.fillMaxWidth(0.85f).constrainAs(
                rowTwoRef,
                ThemeVariationThreeRowTwoConstraints
            ) },
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without a weight, this key keeps its own measured size.
            KeyBox(Modifier, buttonBackground, "\uD83D\uDE00",textColor)

            // The wide bar is 30dp tall and is asked for 70% of the width the Row offers it.
            Box(
                modifier = applyBackground(
                    4f,
                    Modifier
                        .fillMaxWidth(0.7f)
                        .height(30.dp),
                    buttonBackground
                )
            )

            // A 30dp square key whose content is centred.
            Box(
                modifier = applyBackground(
                    4f,
                    Modifier
                        .height(30.dp)
                        .width(30.dp),
                    buttonBackground
                ),
                contentAlignment = Alignment.Center
            ) {

                // A 10dp circle in the sticky-button colour, drawn at the square key's centre.
                Box(
                    modifier = Modifier
                        .background(stickyButtonBackground, shape = CircleShape)
                        .size(10.dp)
                )
            }
        }
    }
}
