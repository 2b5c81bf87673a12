/*
 * Draws the action on the onboarding top bar: a grey rounded pill holding the localised label,
 * followed by a 16 dp gap. Clicking the pill runs an OnBoardingClick built from the same context,
 * view model, preferences, navigation controller and keyboard state that this class receives.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import dev.garroren.florisboard.app.AppPrefs

internal class OnBoardingTopBarAction(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // A fixed 34 dp height with a 70 dp minimum width lets the pill widen for longer label
        // text.
        val modifier1 = Modifier.height(34.dp).widthIn(min = 70.dp)
        val modifier2 = applyBackground(
            height = 52.0f,
            modifier = modifier1,
            backgroundColor = Color(0xFFD2D2D2),
        )
        // A new OnBoardingClick is built on every recomposition, and the keyboard flags are passed
        // as State objects rather than as their current values.
        val modifier3 = modifier2.clipRounded(
            radius = 52.0f,
        ).clickable(
            onClick = OnBoardingClick(
                context,
                mainAdsVM,
                prefs,
                navController,
                isVoiceKeyboardEnabled,
                isVoiceKeyboardSelected,
            ),
        )
        // Centring keeps the label in the middle once the minimum width makes the box wider than
        // the text.
        Box(
            modifier = modifier3,
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.setup_status_enter_key),
                color = Color(0xFF474747),
                fontFamily = robotoMedium,
                fontSize = 16.sp,
            )
        }
        // The spacer is emitted after the box, so the gap falls on the pill's trailing side inside
        // the row.
        Spacer(modifier = Modifier.width(16.dp))
    }
}
