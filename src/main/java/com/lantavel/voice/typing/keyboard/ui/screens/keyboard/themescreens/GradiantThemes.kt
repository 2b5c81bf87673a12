/*
 * Shows a two-column grid of gradient keyboard backgrounds and applies the tapped one, but only
 * when the keyboard is both enabled and selected as the input method; otherwise a sheet or dialog
 * asks the user to enable or pick it. A tile counts as locked when the ads view model lists its id
 * as premium, the unlocked list lacks it, and the subscription flag is false. Tapping a locked
 * tile stores its id in selectedBg and opens the premium dialog, which offers purchase or a
 * rewarded ad. Applying a background, from a tap or after a reward, writes the same preferences
 * and then navigates to the set-theme route with the previously applied id and flag.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ads.readAppliedTheme
import com.lantavel.voice.typing.keyboard.ads.readDefaultApplied
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.enableButtonColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppBottomSheet
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppDialog
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PremiumDialog
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeVariationOne
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeVariationTwo
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeVariationThree
import com.lantavel.voice.typing.keyboard.utlis.bringAppToForeground
import dev.garroren.florisboard.ime.uithememode.saveTheme
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel
import dev.garroren.florisboard.GradientColor
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.util.InputMethodUtils
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import dev.garroren.florisboard.newGradiantBackgrounds

@Composable
fun GradiantThemes(
    prefs: AppPrefs,
    navController: NavController,
    mainAdsVM: MainAdsViewViewModel,
    premiumViewModel: PremiumViewModel,
    rewardedAd: RewardedAdsImplementation
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val showEnableDialog = remember { mutableStateOf(false) }
    // Both values are read on every tile tap, and a background is applied or the premium dialog
    // opened only when both are true.
    val isVoiceKeyboardEnabled = InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = false)
    val isVoiceKeyboardSelected = InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)
    // Starts empty, so the grid draws nothing until the first launched effect assigns the list.
    val bgItems = remember { mutableStateOf(emptyList<GradientColor>()) }
    val scope = rememberCoroutineScope()
    // Holds the built-in color until the remotely supplied color string parses.
    val enableBtnColor = remember { mutableStateOf(enableButtonColor) }
    val premiumList = premiumViewModel.premiumListLiveData.observeAsState(initial = emptyList())
    // Holds the locked background's id between the tap and the rewarded-ad callbacks, which run
    // outside the tile's scope. It starts at 11111 and dismissing the dialog sets it back to that
    // value.
    val selectedBg = remember { mutableIntStateOf(11111)}
    val showPremium = remember { mutableStateOf(false) }
    // Written by the reward callback and read by the ad-closed callback, so the theme is applied
    // only if a reward arrived before the ad closed.
    val rewarded = remember { mutableStateOf(false) }

    // An observer added to an already-created lifecycle still receives ON_CREATE as it is brought
    // up to the current state, so creation is logged even though this runs after composition.
    // Removing it on dispose keeps it from outliving the composable.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE ->{
                    Analytics.logger.logEvent("gradient_theme_screen_created")
                    Analytics.logger.trackEvent("gradient_theme_screen_created")
                }
                Lifecycle.Event.ON_DESTROY -> {
                    Analytics.logger.logEvent("gradient_theme_screen_destroyed")
                    Analytics.logger.trackEvent("gradient_theme_screen_destroyed")
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    LaunchedEffect(Unit) {
        // For example, "#FF5722" becomes an opaque orange, while a malformed string makes
        // toColorInt throw IllegalArgumentException and the fallback color is kept.
        val color = mainAdsVM.enableButtonColor()
        try {
            enableBtnColor.value = Color(color.toColorInt())
        }catch (ie: IllegalArgumentException){
            ie.printStackTrace()
            enableBtnColor.value = enableButtonColor
        }
        // Assigns the list from the default dispatcher; the grid stays empty until this write
        // lands.
        scope.launch(Dispatchers.Default) {
            bgItems.value = newGradiantBackgrounds
        }
    }

    // Waits until the keyboard gets enabled, then returns the user to the app
    LaunchedEffect(Unit) {
        // Suspends until the enabled value reads false, then until it reads true again.
        snapshotFlow { isVoiceKeyboardEnabled.value }
            .filter { !it }
            .first()
        snapshotFlow { isVoiceKeyboardEnabled.value }
            .filter { it }
            .first()
        // If the keyboard is already enabled when the screen opens, this point is reached only
        // after it is turned off and on again.
        Analytics.logger.logEvent("enable_success")
        Analytics.logger.trackEvent("User enabled successfully")
        bringAppToForeground(context)
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        // Each tile builds its own click lambda capturing that item, so the click path knows which
        // id to save.
        items(bgItems.value) { newIt ->
            val onKbdClick = {
                if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
                    when {
                        // For example, with id 5 listed as premium, absent from the unlocked list
                        // and not subscribed, the tap opens the dialog; if any test fails, such as
                        // after a reward added 5, the else branch applies it. A null subscription
                        // value fails the == false test, so the tile counts as unlocked.
                        mainAdsVM.premiumThemesList().contains(newIt.id.toLong())
                                && !premiumList.value.contains(newIt.id.toLong())
                                && mainAdsVM.isUserSubscribed().value == false -> {
                            selectedBg.intValue = newIt.id
                            showPremium.value = true
                        }

                        else -> {
                            // The previous id and default flag are read before the writes below
                            // overwrite them, because the set-theme route needs the old values.
                            val rImgIndex =
                                readAppliedTheme(prefs).toLong()
                            val isApplied = readDefaultApplied(prefs)
                            saveTheme(prefs, newIt.id)
                            prefs.keyboard.defaultApplied.set(true)
                            prefs.keyboard.appliedTheme.set(newIt.id.toLong())
                            prefs.keyboard.tempCustomBackgroundHolder.set("")
                            val rsString = NavScreens.NewSetTheme.passValues(
                                prevId = rImgIndex.toInt(), defaultApplied = isApplied
                            )
                            navController.navigate(route = rsString)
                        }
                    }
                } else {
                    showEnableDialog.value = true
                }
            }
            val keyTag = "grad_itm_${newIt.id}"
            // Repeats the click path's three-part test, so the preview gets the same locked state
            // the tap acts on.
            val isPremium = mainAdsVM.premiumThemesList().contains(newIt.id.toLong())
                    && !premiumList.value.contains(newIt.id.toLong())
                    && mainAdsVM.isUserSubscribed().value == false
            // Any variation number other than 2 or 3 falls back to variation one.
            when(mainAdsVM.previewThemeVariation().toInt()){
                2 -> PreviewThemeVariationTwo(backgroundId = newIt.id, onClick = onKbdClick, prefs = prefs, tag = keyTag, isPremium = isPremium)
                3 -> PreviewThemeVariationThree(backgroundId = newIt.id, onClick = onKbdClick, prefs = prefs, tag = keyTag, isPremium = isPremium)
                else -> PreviewThemeVariationOne(backgroundId = newIt.id, onClick = onKbdClick, prefs = prefs, tag = keyTag, isPremium = isPremium)
            }
        }
    }

    if (showEnableDialog.value) {
        // Only a true result picks the bottom sheet; false or null shows the dialog instead.
        if(mainAdsVM.showInAppEnableBottomSheet() == true) {
            // Enable opens the system enabler and leaves the prompt open, while select closes it
            // only when showImePicker reports success.
            EnableInAppBottomSheet(
                mainAdsVM,
                horizontalAnimation = mainAdsVM.inAppEnableButtonHorizontalAnim(), onDismissDialog = { showEnableDialog.value = false },
                onEnableClick = { InputMethodUtils.showImeEnablerActivity(context) },
                onSelectClick = {
                    val success = InputMethodUtils.showImePicker(context)
                    if (success) showEnableDialog.value = false
                },
                enableColor = enableBtnColor.value
            )
        }else{
            EnableInAppDialog(
                horizontalAnimation = mainAdsVM.inAppEnableButtonHorizontalAnim(), onDismissDialog = { showEnableDialog.value = false },
                onEnableClick = { InputMethodUtils.showImeEnablerActivity(context) },
                onSelectClick = {
                    val success = InputMethodUtils.showImePicker(context)
                    if (success) showEnableDialog.value = false
                },
                enableColor = enableBtnColor.value
            )
        }
    }

    if (showPremium.value) {
        PremiumDialog(
            onDismiss = {
                showPremium.value = false
                selectedBg.intValue = 11111
            },
            onBuyPremium = {
                if (CheckNetwork.isNetworkWorking(context)) {
                    // With the network working, the dialog closes before navigating; otherwise it
                    // stays open and only a toast is shown.
                    showPremium.value = false
                    navController.navigate(NavScreens.Premium.route)
                } else {
                    Toast.makeText(
                        context,
                        R.string.please_check_you_network_connection,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            onRewardedAd = {
                rewardedAd.show_interstitial_rewarded(context, actionOnAdClosedListener = {
                    if (rewarded.value) {
                        // Runs in the ad-closed callback and repeats the tap's apply path, but
                        // with selectedBg, the id stored when the locked tile was tapped.
                        showPremium.value = false
                        val rImgIndex =
                            readAppliedTheme(prefs).toLong()
                        val isApplied = readDefaultApplied(prefs)
                        saveTheme(prefs, selectedBg.intValue)
                        prefs.keyboard.defaultApplied.set(true)
                        prefs.keyboard.appliedTheme.set(selectedBg.intValue.toLong())
                        prefs.keyboard.tempCustomBackgroundHolder.set("")
                        val rsString = NavScreens.NewSetTheme.passValues(
                            prevId = rImgIndex.toInt(), defaultApplied = isApplied
                        )
                        navController.navigate(route = rsString)
                    }
                }, actionOnAdRewardedListener = {
                    if (it) {
                        // Adding the id to the unlocked list makes it fail the locked test on
                        // later taps and previews. rewarded is set afterwards for the close
                        // callback to check.
                        premiumViewModel.addItem(selectedBg.intValue.toLong())
                        rewarded.value = it
                    }
                })
            }
        )
    }
}
