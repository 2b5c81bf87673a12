/*
 * Shows a keyboard theme preview with a top bar and a scrolling list of background tiles, and
 * gates picking a tile behind premium ownership or a rewarded ad. On first composition it fetches
 * remote ad values, chooses which theme to preview (a random one when 11111 arrives), and fills
 * the solid, gradient and image lists off the main thread. Most state lives in remembered holders
 * that are passed as objects to helper composables and ad callbacks, so those helpers read and
 * write the same values the screen does. A tap on a locked tile records it in selectedBg and
 * raises the premium dialog, whose buy, dismiss and rewarded-ad paths act on or clear that pending
 * tile.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PremiumDialog
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel
import dev.garroren.florisboard.GradientColor
import dev.garroren.florisboard.ImageBackground
import dev.garroren.florisboard.SolidColor
import dev.garroren.florisboard.keyboardImagesBackgrounds
import dev.garroren.florisboard.newGradiantBackgrounds
import dev.garroren.florisboard.newSolidBackgrounds
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * A themeId of 11111 asks for a random preview. The configs LiveData is matched against configId
 * to pick the stored keyboard config that the preview and its actions use.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemePreviewScreen(
    navController: NavController,
    themeId: Int,
    configId: Long,
    prefs: AppPrefs,
    mainAdsVM: MainAdsViewViewModel,
    keyboardConfigModel: KeyboardConfigViewModel,
    premiumViewModel: PremiumViewModel,
    rewardedAd: RewardedAdsImplementation
) {

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // This sits directly in the composable body, so it runs on every recomposition, not only once.
    context.adjustFontScale()

    // Each state is kept as its holder plus a delegated var. The screen uses the var, while the
    // holder itself goes to ThemePreviewConstraintContent and the ad actions, so their writes
    // reach this screen.
    val randomNumberState = remember { mutableIntStateOf(themeId) }
    var randomNumber by randomNumberState
    val isScreenLoadedState = remember { mutableStateOf(true) }
    val checkThemeIdState = remember { mutableIntStateOf(themeId) }
    var checkThemeId by checkThemeIdState // Track selected item
    // This starts as an empty list, so filterConfig below is null until the LiveData first emits.
    val allKeyboardsLiveDataList = keyboardConfigModel.configs.observeAsState(initial = emptyList())
    val solidColorsState = remember { mutableStateOf(listOf<SolidColor>()) }
    var solidColors by solidColorsState
    val gradiantColorsState = remember { mutableStateOf(listOf<GradientColor>()) }
    var gradiantColors by gradiantColorsState
    val imageBackgroundsState = remember { mutableStateOf(listOf<ImageBackground>()) }
    var imageBackgrounds by imageBackgroundsState
    // The back button writes the click time here, and the box is handed to the content composable
    // alongside the other state.
    val lastTimeUserClicked = Ref.LongRef()
    val premiumListState = premiumViewModel.premiumListLiveData.observeAsState(initial = emptyList())
    val premiumList by premiumListState
    // Here 11111 means no locked background is waiting. A tap on a locked tile stores its index,
    // and dismissing the dialog puts 11111 back.
    val selectedBgState = remember { mutableIntStateOf(11111) }
    var selectedBg by selectedBgState
    val showPremiumState = remember { mutableStateOf(false) }
    var showPremium by showPremiumState
    // This is only passed to the rewarded-ad actions, which share it between the reward and the
    // close callbacks.
    val isRewardingState = remember { mutableStateOf(false) }


    // Keyed on Unit, so it runs once when the screen enters composition and is not restarted by
    // recomposition or by later themeId values.
    LaunchedEffect(Unit)
    {
        mainAdsVM.getRemoteValues()

        // 11111 means no theme was chosen, so a random one is previewed
        val initialThemeId= if (themeId == 11111) (0..400).random() else themeId

        // For example, themeId 11111 may give 237, while themeId 12 stays 12. This index is the
        // one tile that can be picked without premium.
        randomNumber = initialThemeId

        // The three lists are assigned on Dispatchers.Default. Until then they are empty and the
        // background list shows no items.
        coroutineScope.launch(Dispatchers.Default) {
            solidColors = newSolidBackgrounds
            gradiantColors = newGradiantBackgrounds
            imageBackgrounds = keyboardImagesBackgrounds
        }
    }



    DisposableEffect(key1 =Unit)
    {
        val observer = LifecycleEventObserver { _, _ -> }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Takes the first config whose id equals configId, or null when none matches. It is recomputed
    // on every recomposition, so it follows LiveData updates.
    val filterConfig=allKeyboardsLiveDataList.value.filter { it.id==configId }.getOrNull(0)




    Scaffold(

        modifier = Modifier
    ,
        topBar = {
            Box {
                TopAppBar(
                    title = {

                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            lastTimeUserClicked.element = System.currentTimeMillis()
                            navController.popBackStack()
                        }) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        Row {
                            // This call returns a function that is invoked with the Row's scope as
                            // receiver, placing its content in the actions row before the star
                            // button.
                            PreviewThemeScreen3_1_2(mainAdsVM, context, prefs, filterConfig, configId, navController, checkThemeIdState)(this)
                            IconButton(onClick = {
                                if (CheckNetwork.isNetworkWorking(context)) {
                                    navController.navigate(NavScreens.Premium.route)
                                } else {
                                    Toast.makeText(context, R.string.check_your_network, Toast.LENGTH_SHORT).show()
                                }
                            }) {
                                Icon(imageVector = Icons.Filled.Star, contentDescription = null)
                            }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White,
                    )
                )
            }
        }

    ) { innerPadding ->

        ConstraintLayout(
            modifier = mainAdsVM.backgroundFromModel(
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            )
        ) {
            // The preview, its buttons, the background grid and the ad card.
            ThemePreviewConstraintContent(remember { mutableStateOf(Unit) }, this, {}, mainAdsVM, filterConfig, checkThemeIdState, prefs, navController, configId, lastTimeUserClicked, context, randomNumberState, solidColorsState, premiumListState, selectedBgState, showPremiumState, gradiantColorsState, imageBackgroundsState, isScreenLoadedState)()
            val backgroundsRef = createRef()
            LazyColumn(
                modifier = Modifier.constrainAs(backgroundsRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            ) {
                // There is one item per background across all three lists, indexed in one flat
                // range. With 10 solid, 5 gradient and 20 image backgrounds, the indices run 0 to
                // 34.
                items(solidColors.size + gradiantColors.size + imageBackgrounds.size) { index ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // A tile is free when it is the previewed index or when its index,
                                // widened to Long, is in premiumList. For example, with
                                // randomNumber 7 and premiumList [3L], tiles 3 and 7 are selected
                                // at once, while tile 5 sets selectedBg to 5 and opens the dialog.
                                if (index == randomNumber || index.toLong() in premiumList) {
                                    checkThemeId = index
                                } else {
                                    selectedBg = index
                                    showPremium = true
                                }
                            }
                    )
                }
            }
        }

    }


    // The dialog is drawn outside the Scaffold, so it shows over the whole screen while
    // showPremium is true.
    if (showPremium) {
        PremiumDialog(
            onDismiss = { showPremium = false
                selectedBg=11111},
            onBuyPremium =
                {

                    if (CheckNetwork.isNetworkWorking(context))
                    {
                        // The dialog is hidden before navigating, but selectedBg keeps its pending
                        // index because only dismissal resets it.
                        showPremium = false
                        navController.navigate(NavScreens.Premium.route)
                    }else{
                        // Without a network the dialog stays open, so the user can still dismiss
                        // it or watch an ad.
                        Toast.makeText(
                            context,
                            R.string.check_your_network
                            , Toast.LENGTH_SHORT
                        ).show()
                    }


                },
            onRewardedAd = {
                // The close action runs once, when the ad is dismissed (at once when none is
                // loaded); it previews the theme only after the reward has unlocked it.
                rewardedAd.show_interstitial_rewarded(
                    context = context,
                    actionOnAdClosedListener = ThemePreviewScreen7Action1(
                        isRewardingState, selectedBgState, checkThemeIdState, showPremiumState
                    ),
                    actionOnAdRewardedListener = ThemePreviewScreen7Action2(
                        premiumViewModel, selectedBgState, isRewardingState
                    )
                )
            }
        )
    }
}
