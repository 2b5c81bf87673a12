/*
 * Shows a two-column grid of solid-colour keyboard backgrounds and applies the one tapped, but
 * only once the keyboard is both enabled and selected and the item is not a locked premium one. A
 * tap while the keyboard is not ready opens an enable dialog or bottom sheet. A tap on a locked
 * item opens a premium dialog that offers either navigation to the premium screen or a rewarded
 * ad. Both the direct tap and the rewarded-ad path read the previously applied theme and default
 * flag before writing the new id to prefs, then navigate to the set-theme screen with those
 * earlier values. The remembered `selectedPremium` and `rewardedAdSuccess` state carries the
 * tapped id and the reward outcome from the grid click into the dialog callbacks.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ads.readAppliedTheme
import com.lantavel.voice.typing.keyboard.ads.readDefaultApplied
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppBottomSheet
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppDialog
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeVariationOne
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeVariationThree
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeVariationTwo
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PremiumDialog
import com.lantavel.voice.typing.keyboard.utlis.bringAppToForeground
import dev.garroren.florisboard.ime.uithememode.saveTheme
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel
import dev.garroren.florisboard.SolidColor
import dev.garroren.florisboard.newSolidBackgrounds
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.util.InputMethodUtils
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Both the grid click and the premium dialog use the same `prefs` and `navController` to write the
 * chosen theme and open the set-theme screen.
 */
@Composable
fun SolidThemes(
    prefs: AppPrefs, navController: NavController,
    mainAdsVM: MainAdsViewViewModel,
    premiumViewModel: PremiumViewModel,
    rewardedAd: RewardedAdsImplementation
) {

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Starts with the built-in theme colour so the enable dialog has a colour before the remote
    // value arrives in the LaunchedEffect below.
    var enableBtnColor by remember {
        mutableStateOf(
            Color(
                com.lantavel.voice.typing.keyboard.theme.enableButtonColor.value
            )
        )
    }

    // The enabled state is observed with foregroundOnly = false and the selected state with
    // foregroundOnly = true; a tap goes ahead only when both are true.
    val sIsVoiceKeyboardEnabled by InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = false)
    val sIsVoiceKeyboardSelected by InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)
    val coroutineScope = rememberCoroutineScope()
    var solidBackgroundList by remember { mutableStateOf<List<SolidColor>>(emptyList()) }
    val premiumList by premiumViewModel.premiumListLiveData.observeAsState(emptyList())
    // Holds the id of the locked item last tapped so the rewarded-ad callbacks know which theme to
    // unlock and apply; it starts at 11111 and is reset to 11111 when the premium dialog is
    // dismissed.
    var selectedPremium by remember { mutableIntStateOf(11111) }
    var isPremiumVisible by remember { mutableStateOf(false) }
    // Set to true by the reward listener and read later by the ad-closed listener, so the theme is
    // applied only after a reward was granted.
    var rewardedAdSuccess by remember { mutableStateOf(false) }
    var showEnableInAppDialog by remember { mutableStateOf(false) }


    // Logs the create and destroy events of the host lifecycle; the observer is removed in
    // onDispose so it does not stay attached after this composable leaves the screen.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    Timber.tag("solid_theme_screen_created").d("solid_theme_screen_created")
                }

                Lifecycle.Event.ON_DESTROY -> {
                    Timber.tag("solid_theme_screen_destroyed").d("solid_theme_screen_destroyed")
                }

                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Waits until the keyboard gets enabled, then returns to the app
    LaunchedEffect(Unit) {
        // Waits first for a false value and then for a true one, so it fires only on a
        // disabled-to-enabled change. If the keyboard is already enabled when the screen opens,
        // the first wait suspends until it is turned off, and nothing runs until it is turned back
        // on.
        snapshotFlow { sIsVoiceKeyboardEnabled }
            .filter { !it }
            .first()
        snapshotFlow { sIsVoiceKeyboardEnabled }
            .filter { it }
            .first()
        Timber.tag("enable_success").d("User enabled successfully")
        bringAppToForeground(context)
    }


    LaunchedEffect(Unit) {
        // The remote colour string is parsed with Android's parser. An unknown or malformed string
        // throws IllegalArgumentException, and the catch puts back the built-in colour.
        val colorString = mainAdsVM.enableButtonColor()
        try {
            enableBtnColor =
                Color(android.graphics.Color.parseColor(colorString))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            enableBtnColor = com.lantavel.voice.typing.keyboard.theme.enableButtonColor
        }
        // The list is assigned in a separate coroutine on the Default dispatcher, so the grid
        // stays empty until that assignment lands.
        coroutineScope.launch(Dispatchers.Default) {
            solidBackgroundList = newSolidBackgrounds

        }

    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2), modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp, top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)

    ) {
        // Every item builds its own click handler and premium flag from the current state on each
        // recomposition.
        items(solidBackgroundList) { solidColor ->

            val onClick: () -> Unit = {

                if (sIsVoiceKeyboardEnabled && sIsVoiceKeyboardSelected) {
                    // An item counts as locked when its id is in the remote premium list, has not
                    // been unlocked in premiumList and the user is not subscribed. For example, id
                    // 7 in the premium list, absent from premiumList, with no subscription, opens
                    // the premium dialog instead of applying the theme.
                    if (mainAdsVM.premiumThemesList().contains(solidColor.id.toLong()) &&
                        !premiumList.contains(solidColor.id.toLong()) && !mainAdsVM.isUserSubscribed().value
                    ) {
                        selectedPremium = solidColor.id
                        isPremiumVisible = true
                    } else {
                        // Read before the writes below so that NewSetTheme receives the theme and
                        // default flag that were active before this tap.
                        val appliedTheme = readAppliedTheme(prefs).toLong()
                        val defaultApplied = readDefaultApplied(prefs)

                        saveTheme(prefs, solidColor.id)
                        prefs.keyboard.defaultApplied.set(true)
                        prefs.keyboard.appliedTheme.set(solidColor.id.toLong())
                        // Cleared so that any pending custom background does not stay alongside
                        // the newly applied solid one.
                        prefs.keyboard.tempCustomBackgroundHolder.set("")
                        navController.navigate(
                            NavScreens.NewSetTheme.passValues(
                                prevId = appliedTheme.toInt(),
                                defaultApplied = defaultApplied
                            )
                        )
                    }
                } else {
                    showEnableInAppDialog = true
                }

            }
            // Repeats the click handler's lock test so that the preview's premium badge matches
            // what a tap will do.
            val isCurrentBackgroundPremium =
                mainAdsVM.premiumThemesList().contains(solidColor.id.toLong()) &&
                        !premiumList.contains(solidColor.id.toLong()) && !mainAdsVM.isUserSubscribed().value
            // The remote variation number picks the preview layout; 2 and 3 have their own
            // composables, and any other value falls back to variation one.
            when (mainAdsVM.previewThemeVariation().toInt()) {
                2 -> {
                    PreviewThemeVariationTwo(
                        backgroundId = solidColor.id,
                        onClick = onClick,
                        prefs = prefs,
                        tag = "solid_itm_${solidColor.id}",
                        isPremium = isCurrentBackgroundPremium
                    )
                }

                3 -> {
                    PreviewThemeVariationThree(
                        backgroundId = solidColor.id,
                        onClick = onClick,
                        prefs = prefs,
                        tag = "solid_itm_${solidColor.id}",
                        isPremium = isCurrentBackgroundPremium
                    )
                }

                else -> {
                    PreviewThemeVariationOne(
                        backgroundId = solidColor.id,
                        onClick = onClick,
                        prefs = prefs,
                        tag = "solid_itm_${solidColor.id}",
                        isPremium = isCurrentBackgroundPremium
                    )
                }
            }
        }
    }
    // A remote flag picks between the bottom sheet and the dialog; both receive the same dismiss,
    // enable and select callbacks and the button colour.
    if (showEnableInAppDialog) {
        val showHorizontalAnim = mainAdsVM.inAppEnableButtonHorizontalAnim()
        if (mainAdsVM.showInAppEnableBottomSheet()) {
            EnableInAppBottomSheet(
                mainAdsVM, showHorizontalAnim,
                { showEnableInAppDialog = false },
                { InputMethodUtils.showImeEnablerActivity(context) },
                {
                    // The sheet closes only if the picker call reports success; otherwise it stays
                    // open so the user can try again.
                    if (InputMethodUtils.showImePicker(context)) {
                        showEnableInAppDialog = false
                    }
                },

                enableBtnColor,
            )
        } else {
            EnableInAppDialog(
                showHorizontalAnim,
                { showEnableInAppDialog = false },
                { InputMethodUtils.showImeEnablerActivity(context) },
                {
                    // Same rule as the bottom sheet: the dialog stays open unless showImePicker
                    // returns true.
                    if (InputMethodUtils.showImePicker(context)) {
                        showEnableInAppDialog = false
                    }
                },
                enableBtnColor,
            )
        }
    }
    // Shown after a tap on a locked item, with selectedPremium already holding that item's id.
    if (isPremiumVisible) {
        PremiumDialog(
            onDismiss = {
                isPremiumVisible = false
                selectedPremium = 11111
            },
            onBuyPremium = {
                if (CheckNetwork.isNetworkWorking(context)) {
                    // The dialog closes and navigation happens only when a network check passes;
                    // otherwise a toast is shown and the dialog stays open.
                    isPremiumVisible = false
                    navController.navigate(NavScreens.Premium.route)
                } else {
                    Toast.makeText(
                        context,
                        R.string.no_inter_net,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            onRewardedAd = {
                rewardedAd.show_interstitial_rewarded(
                    context,
                    actionOnAdClosedListener = {
                        if (rewardedAdSuccess) {
                            // Runs the same apply steps as a direct tap, but with selectedPremium,
                            // and only when the reward listener has already set rewardedAdSuccess.
                            isPremiumVisible = false
                            // Read before saveTheme overwrites it, so NewSetTheme gets the theme
                            // that was active before the unlock.
                            val appliedTheme = readAppliedTheme(prefs).toLong()
                            val defaultApplied = readDefaultApplied(prefs)

                            saveTheme(prefs, selectedPremium)
                            prefs.keyboard.defaultApplied.set(true)
                            prefs.keyboard.appliedTheme.set(
                                selectedPremium.toLong()
                            )
                            prefs.keyboard.tempCustomBackgroundHolder.set("")
                            navController.navigate(
                                NavScreens.NewSetTheme.passValues(
                                    prevId = appliedTheme.toInt(),
                                    defaultApplied = defaultApplied
                                )
                            )
                        }
                    },
                    actionOnAdRewardedListener = { rewarded ->
                        if (rewarded) {
                            // Adding the id to premiumList unlocks it, so later lock tests and
                            // badges treat this item as free.
                            premiumViewModel.addItem(selectedPremium.toLong())
                            rewardedAdSuccess = rewarded
                        }
                    })
            })
    }
}
