/*
 * Renders the home screen's create button in one of five visual variations, picked from a number
 * the ads view model supplies, and gives each variation its click handler. Variations two to four
 * receive handler objects built from the same dependencies this class holds. Variation five and
 * the fallback use inline lambdas with the same flow: log an analytics event, then either show an
 * interstitial and navigate to the create-keyboard screen from its completion callback, or raise
 * the enable-dialog flag. The enabled and selected states are read when a click happens, not when
 * the button is composed.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.readAppliedTheme
import com.lantavel.voice.typing.keyboard.ads.readDefaultApplied
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateButtonVariationFive
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateButtonVariationFour
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateButtonVariationOne
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateButtonVariationThree
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateButtonVariationTwo
import dev.garroren.florisboard.app.AppPrefs

/**
 * Holds only the dependencies the click handlers need and keeps no state of its own. The context
 * must be an Activity whenever variation five or the fallback is shown, because those handlers
 * cast it at click time and the cast throws otherwise.
 */
class HomeCreateButtonContent(
    private val mainAdsVM: MainAdsViewViewModel,
    private val context: Context,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavHostController
) {

    @Composable
    fun Content() {
        // The variation is converted with toInt() before matching, so only values that convert to
        // 2, 3, 4 or 5 pick those buttons; anything else, such as 0, 1 or 9, drops to the else
        // branch and shows variation one.
        when (mainAdsVM.createButtonVariation().toInt()) {
            2 -> {
                // Every branch passes the same tag, so only the analytics event names inside the
                // handlers tell the variations apart.
                CreateButtonVariationTwo(
                    onClick = HomeToCreateVar2Action(
                        context = context,
                        mainAdsVM = mainAdsVM,
                        isVoiceKeyboardEnabled = isVoiceKeyboardEnabled,
                        isVoiceKeyboardSelected = isVoiceKeyboardSelected,
                        showEnableDialog = showEnableDialog,
                        prefs = prefs,
                        navController = navController
                    ),
                    tag = "home_to_create"
                )
            }
            3 -> {
                CreateButtonVariationThree(
                    onClick = HomeToCreateVar3Action(
                        context = context,
                        mainAdsVM = mainAdsVM,
                        isVoiceKeyboardEnabled = isVoiceKeyboardEnabled,
                        isVoiceKeyboardSelected = isVoiceKeyboardSelected,
                        showEnableDialog = showEnableDialog,
                        prefs = prefs,
                        navController = navController
                    ),
                    tag = "home_to_create"
                )
            }
            4 -> {
                CreateButtonVariationFour(
                    onClick = HomeToCreateVar4Action(
                        context = context,
                        mainAdsVM = mainAdsVM,
                        isVoiceKeyboardEnabled = isVoiceKeyboardEnabled,
                        isVoiceKeyboardSelected = isVoiceKeyboardSelected,
                        showEnableDialog = showEnableDialog,
                        prefs = prefs,
                        navController = navController
                    ),
                    tag = "home_to_create"
                )
            }
            // Same flow as the fallback branch below; the only difference is the var5 event name
            // it logs.
            5 -> {
                CreateButtonVariationFive(
                    onClick = {
                        Analytics.logger.logEvent("home_to_create_var5")
                        Analytics.logger.trackEvent("home_to_create_var5")
                        if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
                            // Show interstitial ad first
                            InterstitialClassCompose.showInterstitial(
                                context = context as Activity,
                                adData = mainAdsVM.keyboardMainInterstitialAdItem(),
                                activityName = "keyboard_main"
                            ) {
                                // Then navigate to the create screen
                                val selectedThemeId = readAppliedTheme(prefs).toLong()
                                // Theme id and default flag are read inside the ad callback, so
                                // they reflect the preferences at the moment the ad flow finishes,
                                // not when the button was tapped.
                                val themeIsDefault = readDefaultApplied(prefs)

                                // id 0L and toLand false are fixed; prevId narrows the Long theme
                                // id to Int, which keeps only its low 32 bits if the id exceeds
                                // the Int range.
                                val route = NavScreens.CreateKeyboard.passValues(
                                    id = 0L,
                                    toLand = false,
                                    prevId = selectedThemeId.toInt(),
                                    defaultApplied = themeIsDefault
                                )
                                // Navigation happens only if showInterstitial invokes this
                                // callback.
                                navController.navigate(route)
                            }
                        } else {
                            // When the keyboard is not both enabled and selected, no ad is shown
                            // and no navigation happens; the flag is set here and nothing in this
                            // class clears it.
                            showEnableDialog.value = true
                        }
                    },
                    tag = "home_to_create"
                )
            }
            else -> {
                // Fallback for every unmatched variation number, including 1.
                CreateButtonVariationOne(
                    onClick = {
                        Analytics.logger.logEvent("home_to_create_var1")
                        Analytics.logger.trackEvent("home_to_create_var1")
                        if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
                            // Show interstitial ad first
                            InterstitialClassCompose.showInterstitial(
                                context = context as Activity,
                                adData = mainAdsVM.keyboardMainInterstitialAdItem(),
                                activityName = "keyboard_main"
                            ) {
                                // Then navigate to the create screen
                                val selectedThemeId = readAppliedTheme(prefs).toLong()
                                val themeIsDefault = readDefaultApplied(prefs)

                                val route = NavScreens.CreateKeyboard.passValues(
                                    id = 0L,
                                    toLand = false,
                                    prevId = selectedThemeId.toInt(),
                                    defaultApplied = themeIsDefault
                                )
                                navController.navigate(route)
                            }
                        } else {
                            showEnableDialog.value = true
                        }
                    },
                    tag = "home_to_create"
                )
            }
        }
    }
}
