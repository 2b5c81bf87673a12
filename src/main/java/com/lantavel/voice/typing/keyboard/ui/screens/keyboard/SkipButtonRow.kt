/*
 * Draws a tappable Skip label inside a row that sends the user to the Home route, optionally after
 * an interstitial ad. Visibility comes from the view model's skip-button flag, which is checked on
 * each recomposition. A tap logs one event through both analytics calls. It then either hands
 * navigation to the interstitial's completion lambda or navigates directly. The context must be an
 * Activity when showAd is true.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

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
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.textPlaceholderColor
import analytics.Analytics

@Composable
private fun RowScope.SkipButtonRow(
    mainAdsVM: MainAdsViewViewModel,
    showAd: Boolean,
    context: Context,
    navController: NavHostController
) {
    // When the flag is off, nothing is emitted, so the row holds no skip button.
    if (!mainAdsVM.keyboardEnableScreenSkipButton()) return

    // clipRounded comes before clickable, so the click ripple is drawn within the rounded shape.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .padding(end = 10.dp)
            .clipRounded(5f)
            .clickable {
                // The same event name goes to both logging calls.
                Analytics.logger.logEvent("enable_skip_clicked")
                Analytics.logger.trackEvent("enable_skip_clicked")
                // When showAd is true, navigation to Home waits for the interstitial's completion
                // callback; when false, it navigates straight away with no ad.
                if (showAd) {
                    // The cast requires an Activity context; any other Context throws here at tap
                    // time.
                    InterstitialClassCompose.showInterstitial(
                        context as Activity,
                        mainAdsVM.onEnableSkipInterstitialAdItem(),
                        "on_enable_skip"
                    ) {
                        navController.navigate(NavScreens.Home.route)
                    }
                } else {
                    navController.navigate(NavScreens.Home.route)
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The padding sits inside the Text, so the clickable Box wraps the text plus this inset.
        Text(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            text = stringResource(id = R.string.skip),
            color = textPlaceholderColor,
            fontSize = 16.sp,
            fontFamily = robotoRegular)
    }
}
