/*
 * Click handler for the apply-theme control. It drops taps that come too soon after the last
 * accepted one, logs the click, and shows an interstitial ad through InterstitialClassCompose. It
 * hands PreviewThemeScreen4_1_2_2_1_1 to that call as the callback that saves the theme and
 * navigates. The click time lives in the Ref.LongRef, so instances built with the same ref
 * debounce together.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import dev.garroren.florisboard.app.AppPrefs
import kotlin.jvm.internal.Ref

internal class PreviewThemeScreen4_1_2_2_1(private val lastTimeUserClicked: Ref.LongRef,
                                           private val context : Context,
                                           private val mainAdsVM: MainAdsViewViewModel,
                                           private val prefs : AppPrefs,
                                           private val filterConfig: KeyboardConfig?,
                                           private val configId: Long,
                                           private val navController: NavController,
                                           private val checkThemeId: MutableIntState
) : Function0<Unit> {
    override fun invoke() {
        // elapsedRealtime is monotonic, so wall-clock changes do not affect this check. With an
        // accepted tap at 10,000 ms, a tap at 10,500 (difference 500) is ignored, while one at
        // 10,601 passes and becomes the new reference.
        if (SystemClock.elapsedRealtime() - lastTimeUserClicked.element > 600) {
            lastTimeUserClicked.element = SystemClock.elapsedRealtime()
            Analytics.logger.let {
                it.logEvent("apply_theme_clicked")
                it.trackEvent("apply_theme clicked")
            }
            InterstitialClassCompose.showInterstitial(
                context as Activity,
                mainAdsVM.setThemeInterstitialAdItem(),
                "set_theme_screen",
                PreviewThemeScreen4_1_2_2_1_1(
                    prefs,
                    filterConfig,
                    configId ,
                    navController,
                    checkThemeId
                )
            )
        }

    }
}
