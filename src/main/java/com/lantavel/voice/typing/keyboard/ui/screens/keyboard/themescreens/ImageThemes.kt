/*
 * Shows the image keyboard backgrounds as a two-column grid of preview tiles and applies the
 * tapped one to the keyboard preferences. Tapping a tile first requires the voice keyboard to be
 * both enabled and selected; otherwise an enable sheet or dialog opens. A free or already unlocked
 * tile saves the theme, records the previously applied values and navigates to NewSetTheme. A
 * locked tile stores its id in selectedBg and opens the premium dialog, where buying navigates to
 * the premium screen and a rewarded ad can unlock and apply that same id. The shared state
 * selectedBg and isRewarding carry the choice from the tap to the ad callbacks.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ads.readAppliedTheme
import com.lantavel.voice.typing.keyboard.ads.readDefaultApplied
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.enableButtonColor as EnableButtonColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppBottomSheet
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppDialog
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PremiumDialog
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeVariationOne
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeVariationThree
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeVariationTwo
import com.lantavel.voice.typing.keyboard.utlis.bringAppToForeground
import dev.garroren.florisboard.ime.uithememode.saveTheme
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel
import dev.garroren.florisboard.ImageBackground
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.keyboardImagesBackgrounds
import dev.garroren.florisboard.lib.util.InputMethodUtils
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * All per-theme decisions come from mainAdsVM: the button colour, which ids are premium, the
 * subscription flag, the preview layout and whether a bottom sheet or a dialog asks the user to
 * enable the keyboard.
 */
@Composable
fun ImageThemes(
    prefs: AppPrefs,
    navController: NavController,
    mainAdsVM: MainAdsViewViewModel,
    premiumViewModel: PremiumViewModel,
    rewardedAd: RewardedAdsImplementation
) {

    val context = LocalContext.current

    // Set only by a tile tap while the keyboard is not both enabled and selected; cleared on
    // dismiss or after the IME picker opens.
    var showEnableDialog by remember { mutableStateOf(false) }

    // Both this flag and isVoiceKeyboardSelected must be true before a tap can apply a theme. This
    // one also drives the wait-for-enable effect below.
    val isVoiceKeyboardEnabled by InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = false)

    val isVoiceKeyboardSelected by InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)

    // Starts empty, so the grid draws no tiles until the second LaunchedEffect fills it from
    // keyboardImagesBackgrounds.
    var bgItems by remember { mutableStateOf<List<ImageBackground>>(emptyList()) }

    val coroutineScope = rememberCoroutineScope()
    val lifecycle = LocalLifecycleOwner.current
    // Holds the theme default until the colour string from mainAdsVM parses.
    var enableBtnColor by remember {
        mutableStateOf(EnableButtonColor)
    }
    // Observe the premium list, defaulting to an empty list while loading
    val premiumList by premiumViewModel.premiumListLiveData.observeAsState(initial = emptyList())
    // Selected background id, 11111 when none is selected
    var selectedBg by remember { mutableIntStateOf(11111) }
    // Whether the premium dialog is visible
    var showPremium by remember { mutableStateOf(false) }
    // Whether the user earned the reward of the rewarded ad
    var isRewarding by remember { mutableStateOf(false) }
    // Register a lifecycle observer for the lifecycle owner
    DisposableEffect(Unit) {
        // Only ON_CREATE and ON_DESTROY are logged; every other event is ignored.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // Log when the screen is opened
                    Timber.tag("image_theme_screen_created")
                    // Timber.tag sets a tag only for the next log call, so it must come directly
                    // before Timber.d.
                    Timber.d("image_theme_screen_created")
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // Log when the screen is destroyed
                    Timber.tag("image_theme_screen_destroyed")
                    Timber.d("image_theme_screen_destroyed")
                }
                else -> {
                }
            }
        }
        // Add the observer to the lifecycle
        lifecycle.lifecycle.addObserver(lifecycleObserver)
        // When the effect leaves the Composition, remove the observer
        onDispose {
            // With a Unit key the observer is added once per entry into composition and removed
            // when the screen leaves it.
            lifecycle.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    // The effect starts once. It waits until the enabled flag reads false, then until it reads true
    // again, so a keyboard already enabled on entry does not bring the app to the foreground.
    LaunchedEffect(key1 = Unit) {
        // Use snapshotFlow to observe changes of the enabled state
        snapshotFlow { isVoiceKeyboardEnabled }
            .filter { !it }
            .first()
        // This second wait starts only after a false value was seen, so only a false-to-true
        // change reaches bringAppToForeground.
        snapshotFlow { isVoiceKeyboardEnabled }
            .filter { it } // Only proceed when isEnabled is true
            .first() // Emit the first true value and stop observing
        // Perform actions and log the enabling event
        Timber.tag("enable_success")
        Timber.d("User enabled successfully")
        // Bring the app to foreground
        bringAppToForeground(context)
    }


    LaunchedEffect(Unit) {

        // parseColor accepts forms such as "#FF0000" (red) or "#80FF0000"; a malformed string
        // throws IllegalArgumentException, which keeps the default colour.
        val color = mainAdsVM.enableButtonColor()

        try {
            enableBtnColor = Color(android.graphics.Color.parseColor(color))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            enableBtnColor = EnableButtonColor
        }

        // The list is read on Dispatchers.Default; assigning it to bgItems triggers recomposition
        // of the grid.
        coroutineScope.launch(Dispatchers.Default){
            bgItems = keyboardImagesBackgrounds
        }
    }


    // Two fixed columns with 12dp gaps; there is no bottom padding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        items(bgItems.size) { index ->

            val bgItem = bgItems[index]

            // Example: id 5 is in the premium list, absent from the user's unlocked list and the
            // user is not subscribed, so locked is true. After a reward adds 5 to premiumList,
            // locked becomes false.
            val isPremium = mainAdsVM.premiumThemesList().contains(bgItem.id.toLong())
            val inPremiumList = premiumList.contains(bgItem.id.toLong())
            val isUserSubscribed = mainAdsVM.isUserSubscribed().value
            val locked = isPremium && !inPremiumList && !isUserSubscribed
            // The lock test is repeated inside the click handler, so it uses the values current at
            // tap time rather than those from the last composition.
            val onClick: () -> Unit = {

                if (isVoiceKeyboardEnabled && isVoiceKeyboardSelected) {

                    // Locked state is checked again at click time
                    if (mainAdsVM.premiumThemesList().contains(bgItem.id.toLong())
                        && !premiumList.contains(bgItem.id.toLong())
                        && !mainAdsVM.isUserSubscribed().value
                    ){
                        // The id is stored so that the premium dialog's reward path can apply the
                        // same theme later.
                        selectedBg = bgItem.id
                        showPremium = true
                    }else{

                        // The current values are read before they are overwritten, so NewSetTheme
                        // receives the previous theme. The cast to Number lets any numeric stored
                        // type convert to Long.
                        val currentAppliedTheme = (readAppliedTheme(prefs) as Number).toLong()
                        val currentDefaultApplied = readDefaultApplied(prefs) as Boolean

                        // Saving the theme comes first; then defaultApplied, appliedTheme and
                        // tempCustomBackgroundHolder are overwritten to match the new id.
                        saveTheme(prefs, provider = bgItem.id)

                        prefs.keyboard.defaultApplied.set(true)
                        prefs.keyboard.appliedTheme.set(bgItem.id.toLong())
                        prefs.keyboard.tempCustomBackgroundHolder.set("")

                        // prevId narrows the stored Long back to Int.
                        val passedValues = NavScreens.NewSetTheme.passValues(
                            prevId = currentAppliedTheme.toInt(),
                            defaultApplied = currentDefaultApplied
                        )

                        navController.navigate(passedValues)
                    }

                } else {
                    // The theme is not applied; the user must enable and select the keyboard and
                    // tap again.
                    showEnableDialog = true
                }
            }

            // Values 2 and 3 select the alternative preview layouts. Any other value falls back to
            // variation one, and all three use the same "image_itm_<id>" tag.
            when(mainAdsVM.previewThemeVariation().toInt()){

                2 -> {
                    PreviewThemeVariationTwo(
                        prefs = prefs,
                        backgroundId = bgItem.id,
                        onClick = onClick,
                        tag = "image_itm_${bgItem.id}",
                        isPremium = locked
                    )
                }

                3 -> {
                    PreviewThemeVariationThree(
                        prefs = prefs,
                        backgroundId = bgItem.id,
                        onClick = onClick,
                        tag = "image_itm_${bgItem.id}",
                        isPremium = locked
                    )
                }

                else ->{
                    PreviewThemeVariationOne(
                        prefs = prefs,
                        backgroundId = bgItem.id,
                        onClick = onClick,
                        tag = "image_itm_${bgItem.id}",
                        isPremium = locked
                    )
                }
            }

        }
    }

    // Both variants share the same callbacks. Tapping enable never dismisses; only a successful
    // IME picker launch closes it.
    if (showEnableDialog) {
        if (mainAdsVM.showInAppEnableBottomSheet()){

            EnableInAppBottomSheet(
                mainAdsVM =mainAdsVM ,
                horizontalAnimation = mainAdsVM.inAppEnableButtonHorizontalAnim(),
                onDismissDialog = { showEnableDialog = false },
                onEnableClick = { InputMethodUtils.showImeEnablerActivity(context); },
                onSelectClick = {
                    val showImePicker = InputMethodUtils.showImePicker(context)
                    // Dismiss only if the IME Picker was shown successfully
                    if (showImePicker) showEnableDialog = false
                },
                enableColor = enableBtnColor
            )
        }else{

            EnableInAppDialog(
                horizontalAnimation = mainAdsVM.inAppEnableButtonHorizontalAnim(),
                onDismissDialog = { showEnableDialog = false },
                onEnableClick = {

                    InputMethodUtils.showImeEnablerActivity(context);
                },
                onSelectClick = {

                    val showImePicker = InputMethodUtils.showImePicker(context)
                    // Dismiss only if the IME Picker was shown successfully
                    if (showImePicker) showEnableDialog = false

                },
                enableColor = enableBtnColor
            )
        }
    }


    // Premium dialog for a locked theme
    if (showPremium) {

        // Dismissing resets selectedBg to 11111, so a later reward cannot apply a stale id.
        PremiumDialog(
            onDismiss = {
                showPremium = false
                selectedBg = 11111
            },
            onBuyPremium = {
                if (CheckNetwork.isNetworkWorking(context)){
                    showPremium = false
                    navController.navigate(NavScreens.Premium.route)
                }else{
                    // Without a network the dialog stays open and only a toast is shown.
                    Toast.makeText(
                        context,
                        R.string.no_internet,
                        Toast.LENGTH_SHORT
                    ).show()
                }

            },
            onRewardedAd = {
                rewardedAd.show_interstitial_rewarded(
                    context,
                    {
                        // This callback applies selectedBg only if the other callback has already
                        // set isRewarding; otherwise nothing happens.
                        if (isRewarding){
                            showPremium = false

                            // This is the same apply sequence as a tap on an unlocked tile, but it
                            // takes the id from selectedBg instead of a grid item.
                            val currentAppliedTheme = (readAppliedTheme(prefs) as Number).toLong()
                            val currentDefaultApplied = readDefaultApplied(prefs) as Boolean

                            saveTheme(prefs, provider = selectedBg)

                            prefs.keyboard.defaultApplied.set(true)
                            prefs.keyboard.appliedTheme.set(selectedBg.toLong())
                            prefs.keyboard.tempCustomBackgroundHolder.set("")

                            val passedValues = NavScreens.NewSetTheme.passValues(
                                prevId = currentAppliedTheme.toInt(),
                                defaultApplied = currentDefaultApplied
                            )
                            navController.navigate(passedValues)
                        }
                    },
                    {
                        // When the reward is granted, the id joins premiumViewModel's list, so the
                        // tile's locked check turns false, and isRewarding lets the first callback
                        // apply the theme.
                        if (it){

                            // Add item using the latest known id
                            premiumViewModel.addItem(selectedBg.toLong())
                            isRewarding = it
                        }
                    })
            }
        )
    }

}
