/*
 * Draws the top-bar icon button that leads from the landing screen to Home. A click is ignored
 * unless more than 600 ms have passed since the last accepted one; that time is kept in the
 * caller's LongRef, which this code updates. An accepted click logs the event through both
 * analytics calls, shows the landing interstitial, and navigates Home in the interstitial's
 * completion callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import kotlin.jvm.internal.Ref

@Composable
fun RowScope.landingTopBarAction(
    lastTimeUserClicked: Ref.LongRef,
    context: Context,
    mainAdsVM: MainAdsViewViewModel,
    navController: NavHostController
) {
    IconButton(
        onClick = {
            if (SystemClock.elapsedRealtime() - lastTimeUserClicked.element > 600L) {
                lastTimeUserClicked.element = SystemClock.elapsedRealtime()
                Analytics.logger.logEvent("landing_to_home_clicked")
                Analytics.logger.trackEvent("landing_to_home_clicked")
                InterstitialClassCompose.showInterstitial(
                    context as Activity,
                    mainAdsVM.landingHomeInterstitialAdItem(),
                    "landing_screen_hone"
                ) {
                    navController.navigate(NavScreens.Home.route) {
                        // Landing is popped inclusively while the navigate options are built, so
                        // it leaves the back stack and back from Home does not return to it.
                        navController.popBackStack(
                            route = NavScreens.Landing.route,
                            inclusive = true
                        )
                    }
                }

            }
        },
        colors = IconButtonDefaults.iconButtonColors(containerColor = primaryColor),
        content = {
            landingScreenAddIcon()
        }
    )
}
