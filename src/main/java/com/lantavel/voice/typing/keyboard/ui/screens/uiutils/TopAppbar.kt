/*
 * Draws a white Material 3 top app bar with a title, an optional back arrow and an optional
 * trailing action. The trailing action appears either as text or as an icon. The back arrow calls
 * FlorisImeService.hideUi and then leaves the current screen. If an entry sits below it, the arrow
 * pops back; otherwise it navigates to Home and clears the stack. The disableTrailing flag blocks
 * clicks and greys out the text form, but for the icon form it only changes the tint.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.disabledBtnColor
import com.lantavel.voice.typing.keyboard.theme.disabledTxtColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import dev.garroren.florisboard.FlorisImeService

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultAppBar(
    title: String, navController: NavController,
    navIcon: Boolean,
    disableTrailing: Boolean = false,
    showTrailingAction: Boolean,
    trailingAction: () -> Unit,
    trailingIcon: Int = R.drawable.settings,
    trailingText: String = "",
    trailingIconColor: Color = Color.Unspecified
) {
    // Only the container color is overridden, so all other bar colors keep their Material
    // defaults.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.White
    )
    // Aligns content to the top start, though the bar is its only child.
    Box(contentAlignment = Alignment.TopStart) {
        TopAppBar(title = {
            Text(
                title,
                modifier = Modifier.padding(start = 11.dp),
                color = textColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = robotoMedium
            )

        }, navigationIcon = {
            if (navIcon) {
                // The click goes through delayClick under the key "top_bar_bck" rather than
                // clickable, and the arrow is clipped to a circle after 5dp of padding.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier
                            .padding(5.dp)
                            .clip(CircleShape).delayClick("top_bar_bck",
                        {

                            // With no previous entry, popping would leave nothing to show, so this
                            // branch navigates to Home instead.
                            if (navController.previousBackStackEntry == null) {
                                navController.navigate(NavScreens.Home.route) {
                                    // This runs inside the NavOptions builder, which navigate
                                    // evaluates before it changes destination, so hideUi is called
                                    // before Home is shown.
                                    FlorisImeService.hideUi()
                                    // Inclusive clears the whole back stack, leaving Home as the
                                    // only entry.
                                    popUpTo(navController.graph.id) {
                                        // Because the popUpTo target is the graph itself, every
                                        // existing entry is removed before Home is pushed.
                                        inclusive = true
                                    }
                                }
                            } else {
                                // Keeps the same order as the other branch, calling hideUi before
                                // the back stack changes.
                                FlorisImeService.hideUi()
                                navController.popBackStack()

                            }

                        }
                    ), tint = textColor
                )
            }
        }, actions = {
            if (showTrailingAction) {
                // An empty trailingText selects the icon form, and any non-empty text replaces the
                // icon entirely. Here a disabled state swallows the click, so trailingAction never
                // runs.
                if (trailingText != "") Text(
                    trailingText, modifier = Modifier
                        .padding(end = 10.dp)
                        .clickable(
                            onClick = {
                                if (!disableTrailing) trailingAction()
                            }),
                    color = if (disableTrailing) disabledTxtColor else primaryColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
                else IconButton(onClick = { trailingAction() }) {
                    // The IconButton calls trailingAction whatever disableTrailing says, and only
                    // the tint follows it. The default Color.Unspecified tint leaves the
                    // drawable's own colors in place, and the null content description gives the
                    // icon no accessibility label.
                    Icon(
                        painterResource(id = trailingIcon),
                        null,
                        modifier = Modifier
                            .size(28.dp)
                            .padding(end = 5.dp), tint = if (disableTrailing) disabledBtnColor else trailingIconColor
                    )
                }
            }
        }, colors = colors
        )
    }
}
