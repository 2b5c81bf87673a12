/*
 * Supplies the actions slot of a top app bar row with one save control: a box of fixed 32dp height
 * and at least 90dp width, given a primary-colored background and a centered white label from a
 * shared string resource. The caller owns all the state. hasChanges decides whether the control is
 * present. The context, ads view model, navigation controller and showButton state are only passed
 * on to SaveSoundClickAction, whose return value becomes the click handler.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium

/**
 * The save action is composed only while hasChanges is true. Otherwise the row adds nothing.
 */
@Composable
fun RowScope.KeyboardSoundsTopAppBarActions(
    hasChanges: State<Boolean>,
    context: Context,
    mainAdsVM: MainAdsViewViewModel,
    navController: NavHostController,
    showButton: MutableState<Boolean>
) {
    // Reading hasChanges.value during composition subscribes this composable to that state, so the
    // control appears or disappears on recomposition as the value flips. SaveSoundClickAction is
    // called here during composition, not on tap, and its result is used as onClick, so it is
    // evaluated again on every recomposition while the control is shown.
    if (hasChanges.value) {
        // The 16dp end padding sits inside the 90dp minimum width, leaving 74dp for content before
        // the box widens.
        Box(
            modifier = applyBackground(
                    40f,
                    Modifier
                        .height(32.dp)
                        .widthIn(min = 90.dp)
                        .padding(end = 16.dp),
                    primaryColor
                ).clipRounded(40f)
                .clickable(
                    onClick = SaveSoundClickAction(
                        context,
                        mainAdsVM,
                        navController,
                        showButton
                    )
                ), contentAlignment = Alignment.Center
        ) {
            // The label's 5dp on each side leaves 64dp of text before the box grows past 90dp.
            Text(
                text = stringResource(app.core.bases.R.string.s_save),
                modifier = Modifier.padding(horizontal = 5.dp),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = robotoMedium
            )
        }
    }
}
