/*
 * Draws one settings row inside a caller's ConstraintLayout with an icon, a title string and a
 * switch, each tied to its own constraint reference. The icon is pinned to the parent's top, start
 * and bottom. The title's constraints are built from the icon's reference. The switch only shows
 * the checked value it is given: with onCheckedChange null it does not respond to taps, so its
 * state changes only when a new instance is built with another checked value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium

/**
 * Linking both top and bottom to the parent centres the icon vertically at the row's start edge.
 */
internal val SettingsCheckedButtonImageConstraints: Function1<ConstrainScope, Unit> =
    { constraintScope ->
        val constrainedLayoutReference = constraintScope.parent
        constraintScope.top.linkTo(constrainedLayoutReference.top)
        constraintScope.start.linkTo(constrainedLayoutReference.start)
        constraintScope.bottom.linkTo(constrainedLayoutReference.bottom)
    }

/**
 * The ConstraintLayoutScope is passed in so the references and constrainAs calls belong to the
 * caller's layout.
 */
internal class SettingsCheckedButtonContent(
    private val scope: ConstraintLayoutScope,
    private val icon: Int,
    private val title: Int,
    private val checked: Boolean
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // createRefs destructures into three references, used in order for the icon, the title
            // and the switch.
            val (constrainedLayoutReference, constrainedLayoutReference2, constrainedLayoutReference3) = createRefs()
            // Color.Unspecified applies no tint, so the drawable keeps its own colours.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
                    .constrainAs(constrainedLayoutReference, SettingsCheckedButtonImageConstraints),
                tint = Color.Unspecified
            )
            val modifier = Modifier.padding(start = 16.dp)
            // Keying remember on the icon reference rebuilds the title constraints only when that
            // reference changes.
            val textConstraints = remember(constrainedLayoutReference) {
                SettingsCheckedButtonTextConstraints(constrainedLayoutReference)
            }
            Text(
                text = stringResource(title),
                modifier = modifier.constrainAs(constrainedLayoutReference2, textConstraints),
                color = homeScreenTitleColor,
                fontSize = 14.sp,
                fontFamily = robotoMedium
            )
            // This fixed colour is used only for the unchecked track. The checked track follows
            // primaryColor, and the borders stay transparent in both states.
            val color = Color(4289773253L)
            val switchColors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = primaryColor,
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = color,
                uncheckedBorderColor = Color.Transparent
            )
            // scale shrinks only how the switch is drawn; its measured size, and so the space it
            // takes in the constraints, stays full size.
            val modifier2 = Modifier.scale(0.8f)
                .constrainAs(constrainedLayoutReference3, SettingsCheckedButtonSwitchConstraints)
            Switch(
                checked = checked,
                onCheckedChange = null,
                modifier = modifier2,
                colors = switchColors
            )
        }
    }
}
