/*
 * Renders the pill-shaped Save button inside a row, and only while there are unsaved changes.
 * Tapping it runs SaveBackgroundAction, which logs the tap and shows an interstitial before the
 * screen is left. Visibility follows hasChanges directly; showButton is only passed through to the
 * action.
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
import com.lantavel.voice.typing.keyboard.R
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium

/**
 * The RowScope receiver means this can only be called inside a Row's content.
 */
@Composable
fun RowScope.SaveBackgroundButton(
    hasChanges: State<Boolean>,
    context: Context,
    mainAdsVM: MainAdsViewViewModel,
    navController: NavHostController,
    showButton: MutableState<Boolean>
) {
    // With no changes nothing is emitted, so the row reserves no space for the button.
    if (hasChanges.value) {
        // Padding comes before background, so the 16 dp end gap stays outside the pill. With the
        // 90 dp minimum width, the coloured pill is at least 90 − 16 = 74 dp wide and 32 dp tall.
        Box(
            modifier = Modifier
                .height(32.dp)
                .widthIn(min = 90.dp)
                .padding(end = 16.dp)
                .background(PrimaryColor, RoundedCornerShape(40.dp))
                .clipRounded(
                    40f
                )
                .clickable(
                    onClick = SaveBackgroundAction(
                        context,
                        mainAdsVM,
                        navController,
                        showButton
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // The 5 dp horizontal padding keeps the label off the pill's rounded ends when the
            // text is wider than the minimum width.
            Text(
                text = stringResource(id = R.string.save),
                modifier = Modifier.padding(horizontal = 5.dp),
                color = Color.White,
                fontSize = 13.sp,
                fontFamily = RobotoMedium,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
