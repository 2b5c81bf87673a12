/*
 * Builds the landing screen: on first composition it calls mainAdsVM.getRemoteValues() and
 * saveConfiguration(context), jumps the sub-pager to its last tab when fromCreate is true, then
 * swings translationX back and forth forever. Back presses go to handleLandingBackPress, top bar
 * actions to landingTopBarAction, and the body layout to landingScreenConstraints. The states,
 * pager and scope created here are handed down to those helpers, so they all read and change the
 * same objects.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import androidx.activity.compose.BackHandler
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.saveConfiguration
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LandingScreen(
    navController: NavHostController, prefs: AppPrefs,
    mainAdsVM: MainAdsViewViewModel, keyboardConfigModel: KeyboardConfigViewModel, fromCreate:Boolean
) {
    // context of the current screen
    val context = LocalContext.current
    // This runs on every recomposition, before any UI is built.
    context.adjustFontScale()
    // CoroutineScope for performing background tasks
    val coroutineScope = rememberCoroutineScope()
    // States to manage visibility and loading of the screen
    val landingScreenIsVisible = remember { mutableStateOf(true) }
    val landingScreenIsScreenLoaded = remember { mutableStateOf(true) }
    // Remembered so the animated value survives recomposition. The LaunchedEffect below drives it,
    // and landingScreenConstraints reads it.
    var translationX = remember { Animatable(0f) }
    // Passed to handleLandingBackPress on each back press. Because it is remembered, its value
    // carries over from one press to the next.
    val exitDoubleBackPressed = remember { mutableStateOf(false) }
    val subPagerTabs = listOf(
        stringResource(R.string.manual_on),
        stringResource(R.string.manual_open_text),
        stringResource(R.string.manual_applied_on),
        stringResource(R.string.manual_translate),
    )
    // The page count comes from the tab list, so it is 4 here.
    val subPagerState = rememberPagerState(pageCount = { subPagerTabs.size })
    // Keyed on Unit, so this runs once while the screen stays composed. It is cancelled when the
    // screen leaves composition, which is the only way the loop below stops.
    LaunchedEffect(Unit) {
        mainAdsVM.getRemoteValues()
        saveConfiguration(context)
        if (fromCreate){
            // This is launched in the separate scope so the pager scroll runs alongside the
            // animation instead of waiting behind the endless loop.
            coroutineScope.launch {
                scrollSubPagerToLast(
                    subPagerState,subPagerTabs
                )
            }
        }
        // The first leg moves 0 to 5 in 500 ms. After that, the loop swings 5 to -5 to 5, so each
        // full cycle takes 1000 ms and covers 20 units of travel.
        val forwardAnim = translationX.animateTo(
            targetValue = 5f,
            animationSpec = tween(
                durationMillis = 500, easing = LinearEasing
            )
        )
        // This loop never exits on its own. It ends only when the LaunchedEffect is cancelled.
        while (true) {
            val slowAnimation = translationX.animateTo(
                targetValue = -5f,
                animationSpec = tween(
                    durationMillis = 500, easing = LinearEasing
                )
            )
            val forwardAnimRepeat = translationX.animateTo(
                targetValue = 5f,
                animationSpec = tween(
                    durationMillis = 500, easing = LinearEasing
                )
            )
        }
    }
    // Enabled is always true, so every back press on this screen is intercepted. Only
    // handleLandingBackPress decides what happens, and it also receives the scope.
    BackHandler(true) {
        coroutineScope.launch {
            handleLandingBackPress(
                prefs, navController, context, coroutineScope, exitDoubleBackPressed
            )
        }
    }
    //region ** TOP APP BAR Actions
    val lastTimeUserClicked = Ref.LongRef()
    // The top bar is drawn white, while the body background comes from
    // mainAdsVM.backgroundFromModel wrapped around the padded modifier.
    Scaffold(modifier = Modifier, topBar = {
        Box(contentAlignment = Alignment.TopStart) {
            TopAppBar(title = {}, actions = {
                landingTopBarAction(
                    lastTimeUserClicked, context, mainAdsVM, navController
                )
            }, colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        }
    }, content = { innerPadding ->
        val modifier = Modifier
            .fillMaxSize()
            .padding(
                top = innerPadding.calculateTopPadding(),
            )
        ConstraintLayout(
            modifier = mainAdsVM.backgroundFromModel(
                modifier
            )
        ) {
            // All layout and pager logic lives here. It receives the same visibility, loading,
            // pager and animation state that this function creates.
            landingScreenConstraints(
                landingScreenIsVisible, subPagerState, mainAdsVM, context, navController, translationX, subPagerTabs,
                coroutineScope, landingScreenIsScreenLoaded
            )
        }
    })
    //endregion
}
