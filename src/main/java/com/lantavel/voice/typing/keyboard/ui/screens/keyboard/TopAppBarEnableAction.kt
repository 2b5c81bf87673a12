/*
 * Draws the top app bar's skip button, a padded, rounded, clickable box that holds a
 * placeholder-colored text label. A click logs one analytics event through both logEvent and
 * trackEvent. It then asks InterstitialClassCompose to show the ad item from the view model.
 * Navigation to Home happens only in the completion callback passed to that call. The context,
 * view model and nav controller come in through the constructor and are read only when the button
 * is clicked.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.robotoRegular as RobotoRegular
import com.lantavel.voice.typing.keyboard.theme.textPlaceholderColor as TextPlaceholderColor

internal class TopAppBarEnableAction(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController
) {
    // Skip action of the top app bar: shows an interstitial, then opens the home screen.
    @Composable
    fun invoke(topAppBar: RowScope) {
        val modifier = Modifier.wrapContentSize()
        // Padding comes before the clip and clickable, so the 10 dp end gap stays outside the tap
        // area.
        val modifier1 = modifier.padding(end = 10.dp)
        // Inside the handler, context as Activity throws ClassCastException when the stored
        // context is not an Activity.
        val modifier2 = modifier1.clipRounded(5f).clickable(onClick = {
            val analytics = Analytics.logger
            analytics.logEvent("skip_inapp_enable_clicked")
            analytics.trackEvent("skip_inapp_enable_clicked")
            InterstitialClassCompose
                .showInterstitial(
                    context as Activity,
                    mainAdsVM.onEnableSkipInAppInterstitialAdItem(),
                    "on_enable_skip_inapp"
                ) {
                    // Runs only if showInterstitial calls this lambda, and it pushes Home without
                    // popping the current screen.
                    navController.navigate(NavScreens.Home.route)
                }
        })
        Box(
            modifier = modifier2,
            contentAlignment = Alignment.Center,
            content = {
                Text(
                    text = stringResource(2131952914),
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                    color = TextPlaceholderColor,
                    fontSize = 16.sp,
                    fontFamily = RobotoRegular
                )
            }
        )
    }
}
