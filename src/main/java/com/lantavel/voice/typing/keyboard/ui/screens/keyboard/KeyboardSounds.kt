/*
 * Shows a screen for choosing the keyboard's feedback sound, which is stored in
 * prefs.inputFeedback.audioSound. The stored id is captured when the screen opens and compared
 * with the live preference to tell whether the user has changed it. Leaving with a change, by
 * system back or the arrow, opens a confirmation dialog whose discard path writes the captured id
 * back. A banner ad sits above or below the sound list, as the ads view model's position value
 * decides, and is loaded only once. KeysModSoundsItem draws one sound as a card, outlined when its
 * id matches the selected id.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.activity.compose.BackHandler
import android.widget.FrameLayout
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.Dimension
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.Sounds
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ConfirmationDialog
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.lib.util.InputMethodUtils
import kotlinx.coroutines.launch

/**
 * Sends the user to the enable screen while this keyboard is not both enabled and selected, and
 * otherwise lets them edit the sound preference in place.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KeyboardSoundsScreen(
    navController: NavHostController,
    prefs: AppPrefs,
    mainAdsVM: MainAdsViewViewModel,
) {
    val context = LocalContext.current
    context.adjustFontScale()

    // Set on the first AndroidView update so that later updates of the same view do not request
    // another banner.
    var isScreenLoaded by remember {
        mutableStateOf(false)
    }

    // Captured once for the screen's life in composition and used as the baseline. For example, if
    // the screen opens at id 3 and the user picks 5, hasChanges becomes true; picking 3 again
    // makes it false.
    val initSoundId = remember { prefs.inputFeedback.audioSound.get() }
    // The same observed state goes to customSounds so the list follows the stored preference.
    val selectedSoundState = prefs.inputFeedback.audioSound.observeAsState()
    val selectedSoundId by selectedSoundState


    // Despite its name, this flag controls whether the confirmation dialog is shown.
    var showButton by remember {
        mutableStateOf(false)
    }

    val coroutineScope = rememberCoroutineScope()


    val isVoiceKeyboardEnabled by InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = true)
    val isVoiceKeyboardSelected by InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)

    // Recomputed only when the observed id changes. No remember key is needed because initSoundId
    // is fixed for the screen's life.
    val hasChanges by remember {
        derivedStateOf {
            initSoundId != selectedSoundId
        }
    }


    // Runs on entry and whenever the selected state changes. Either flag being false redirects to
    // the enable screen.
    LaunchedEffect(isVoiceKeyboardSelected) {
        if (!isVoiceKeyboardEnabled || !isVoiceKeyboardSelected) {
            navController.navigate(NavScreens.KeyboardEnableScreen.route)
        }
    }


    // Writes the baseline id back to the preference. Only the dialog's discard path calls this.
    fun restoreInitialValues() {
        initSoundId.also { prefs.inputFeedback.audioSound.set(it) }
    }


    // Dismiss and keep editing only hide the dialog. Discard also restores the baseline and leaves
    // the screen.
    if (showButton) {
        ConfirmationDialog(
            onDismissDialog = {
                showButton = false
            },
            discardReq = {
                restoreInitialValues()
                showButton = false
                navController.popBackStack()
            },
            keepEditing = {
                showButton = false
            }
        )
    }
    // Keyed on Unit, so remote ad values are requested once each time this screen enters
    // composition.
    LaunchedEffect(key1 = Unit) {
        mainAdsVM.getRemoteValues()
    }

    // Back press with unsaved changes asks for confirmation first
    BackHandler(enabled = hasChanges) {
        // While hasChanges is false the handler is disabled, so system back pops the screen
        // normally without a dialog.
        coroutineScope.launch {
            showButton = hasChanges
        }
    }

    Scaffold(
        topBar = {
            Box {
                val colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White, // Background color of the top app bar
                )
                TopAppBar(
                    title = {
                        Text(text = "Keyboard Sounds")
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            if (hasChanges) {
                                // Mirrors the back handler: with a change pending, the arrow asks
                                // for confirmation instead of leaving.
                                showButton = true
                            } else {
                                // With nothing changed there is nothing to restore, so the screen
                                // is popped directly.
                                navController.popBackStack()
                            }
                        }) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        if (hasChanges) {
                            // Save leaves without restoring, so the sound already in the
                            // preference is kept.
                            TextButton(onClick = { navController.popBackStack() }) {
                                Text(text = "Save")
                            }
                        }
                    },
                    colors = colors,
                )
            }
        }
    ) { innerPadding ->
        if (mainAdsVM.keySoundAdItem().adContainerPosition == "top") {
            // Only the exact value "top" gives this layout. Any other value puts the ad below the
            // list instead.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding())
                    .then(mainAdsVM.backgroundFromModel(Modifier))
            ) {
                // The ad is pinned to the parent top. The list runs from the ad's bottom to the
                // parent bottom, and fillToConstraints makes it take exactly the remaining height.
                val (ad, list) = createRefs()
                // The FrameLayout is the container the banner is loaded into, and the
                // isScreenLoaded check limits that load to one time.
                AndroidView(
                    factory = { FrameLayout(it) },
                    modifier = Modifier.fillMaxWidth().constrainAs(ad) { top.linkTo(parent.top) },
                    update = { if (!isScreenLoaded) { mainAdsVM.loadBannerAd(context, it); isScreenLoaded = true } }
                )
                LazyColumn(
                    modifier = Modifier.constrainAs(list) {
                        top.linkTo(ad.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    }.padding(16.dp).background(Color.Transparent)
                ) {
                    customSounds(prefs, context, coroutineScope, selectedSoundState)
                }
            }
        } else {
            // Here the 16dp padding wraps the whole layout, ad included. In the top branch only
            // the list is padded.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding())
                    .then(mainAdsVM.backgroundFromModel(Modifier))
                    .padding(16.dp)
            ) {
                val (list, ad) = createRefs()
                // The list is bounded by the ad's top, so its height shrinks to whatever the
                // bottom-pinned ad leaves.
                LazyColumn(
                    modifier = Modifier.constrainAs(list) {
                        top.linkTo(parent.top)
                        bottom.linkTo(ad.top)
                        height = Dimension.fillToConstraints
                    }.background(Color.Transparent)
                ) {
                    customSounds(prefs, context, coroutineScope, selectedSoundState)
                }
                AndroidView(
                    factory = { FrameLayout(it) },
                    modifier = Modifier.fillMaxWidth().constrainAs(ad) { bottom.linkTo(parent.bottom) },
                    update = { if (!isScreenLoaded) { mainAdsVM.loadBannerAd(context, it); isScreenLoaded = true } }
                )
            }
        }

    }
}

@Composable
fun KeysModSoundsItem(
    onClick: () -> Unit, sound: Sounds, selectedSoundId: Int, icoBgColor: Color
) {


    // The border is drawn in the primary color only when this card's sound is selected. Otherwise
    // it is white, which matches the card's own white fill.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(74.dp)
            .background(Color.White, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .border(
                2.dp, if (selectedSoundId == sound.id) {
                    PrimaryColor
                } else {
                    Color.White

                }, RoundedCornerShape(10.dp)
            )
            .clickable { onClick() },

        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp)
        ) {
            val (icon, title) = createRefs()
            Box(
                modifier = Modifier
                    .constrainAs(icon) { centerVerticallyTo(parent); start.linkTo(parent.start) }
                    .size(46.dp)
                    .background(icoBgColor, RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                // Color.Unspecified draws the icon in the drawable's own colors instead of tinting
                // it.
                Icon(painter = painterResource(sound.icon), contentDescription = null, tint = Color.Unspecified)
            }
            Text(
                text = stringResource(sound.title),
                modifier = Modifier.constrainAs(title) {
                    centerVerticallyTo(parent)
                    // The title starts 12dp after the icon tile's end and is centered vertically
                    // in the card.
                    start.linkTo(icon.end, 12.dp)
                }
            )
        }
    }
}
