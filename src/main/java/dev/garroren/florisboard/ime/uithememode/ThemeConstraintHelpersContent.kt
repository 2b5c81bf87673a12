/*
 * Lays out the same theme preview as ThemeConstraintContent, with the "Aa" sample above a bar and
 * a dot, inside a ConstraintLayoutScope. Unlike that function, it only writes the content tracker
 * and rebuilds the scope's references. It does not record a composition source or produce
 * RawConstraintSet snapshots.
 */
package dev.garroren.florisboard.ime.uithememode

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import dev.garroren.florisboard.app.apptheme.robotoMedium
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
fun ThemeConstraintHelpersContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    textColor: Long,
    buttonBackground: Long,
    stickyButtonBackground: Long,
) {
    // Writing the tracker ties this content to ThemeConstraintMeasurePolicy, which reads the same
    // state during measure.
    contentTracker.value = Unit
    with(scope) {
        // The scope is reset before new references are made, so each composition starts from an
        // empty set of references.
        reset()
        val refs = apply { createRefs() }
        val constrainTop = refs.createRef()
        val constrainBottom = refs.createRef()
        Box(
            modifier = with(scope) { Modifier.constrainAs(constrainTop, ConstrainAllEdges) },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Aa",
                fontSize = 28.sp,
                fontFamily = robotoMedium,
                color = Color(textColor.toULong()),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        Row(modifier = with(scope) { Modifier.constrainAs(constrainBottom, ConstrainWithoutTop) }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // The bar spans 70% of the row width at 13dp high, with its background applied through
            // applyBackground using the buttonBackground colour value.
            Box(modifier = applyBackground(20f, Modifier.fillMaxWidth(0.7f).height(13.dp), buttonBackground))
            Spacer(modifier = Modifier.height(5.dp))
            Box(modifier = Modifier.size(12.dp).background(
                color = Color(stickyButtonBackground.toULong()),
                shape = CircleShape
            ))
        }
    }
}
