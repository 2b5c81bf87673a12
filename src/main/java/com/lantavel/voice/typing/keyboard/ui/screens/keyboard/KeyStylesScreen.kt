/*
 * Builds the key-style settings screen, a clickable row card whose arrow follows isRowShown, and a
 * key-shape preview tile. KeyStylesScreen snapshots every key, popup, background and glide-trail
 * pref at first composition. It then watches the same prefs and derives hasChanges by comparing
 * the two sets. The key editor, CreateKeyboardKeys, fills the body. The check button leaves with
 * the prefs as they are. The back arrow or system back with changes raises a ConfirmationDialog
 * whose discard action writes the snapshots back before popping. The screen also navigates to the
 * enable screen whenever the keyboard is not both enabled and selected.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import androidx.activity.compose.BackHandler
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard.CreateKeyboardKeys
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor as HomeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular as RobotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ConfirmationDialog
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ShowKeyboardFloatingAction
import com.lantavel.voice.typing.keyboard.utlis.NetworkObserver
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.lib.util.InputMethodUtils
import kotlinx.coroutines.launch
import analytics.EventLogger

/**
 * Draws one clickable settings row with a leading drawable icon, a title from a string resource
 * and a trailing arrow. A tap logs two analytics events built from tag and then calls onClick. The
 * row keeps no expanded state of its own, so the caller must flip isRowShown for the arrow to
 * change.
 */
@Composable
fun KeyStylesItemCard(
    cardIcon: Int,
    rowTitle: Int,
    isRowShown: Boolean,
    tag: String,
    onClick: () -> Unit
) {

    // Up arrow while the row's content is shown, down arrow while it is hidden.
    val arrowIcon =
        if (isRowShown) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown

    // Remembered so the same interaction source survives recomposition; with indication = null a
    // tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(38.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Both events are sent before onClick runs, so they are logged even when onClick
                // leaves the screen.
                EventLogger.logEvent("${tag}_clicked")
                EventLogger.trackEvent("${tag} _clicked")

                onClick()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // Tint Unspecified draws the drawable in its own colors instead of recoloring it.
        Icon(
            painter = painterResource(cardIcon),
            contentDescription = null,
            modifier = Modifier.size(34.dp),
            tint = Color.Unspecified
        )

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives the title all width left between the two icons, which keeps the arrow
        // pinned at the row's end.
        Text(
            text = stringResource(id = rowTitle),
            modifier = Modifier.weight(1f),
            color = HomeScreenTitleColor,
            fontSize = 14.sp,
            fontFamily = RobotoMedium,
            overflow = TextOverflow.Ellipsis
        )

        // Start padding keeps a 16dp gap from the title even when the title uses all of its width.
        Icon(
            imageVector = arrowIcon,
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp),
            tint = HomeScreenTitleColor
        )
    }
}

/**
 * Key-style editor screen. It reads every pref it tracks twice: once into remembered snapshots at
 * first composition, and once as observed state that follows later writes. Leaving through back
 * with differences asks for confirmation. Choosing discard restores the snapshots, and the
 * dialog's other two actions only close it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KeyStylesScreen(
    navController: NavHostController,
    prefs: AppPrefs,
    mainAdsVM: MainAdsViewViewModel
){
    val context = LocalContext.current
    // Runs on every recomposition, before any of the state below is created.
    context.adjustFontScale()

    var isScreenLoaded by remember { mutableStateOf(true) }

    val coroutineScope = rememberCoroutineScope()

    // Observed as state, so the effect below and the rest of the screen see current values;
    // foregroundOnly = true is passed to both observers.
    val isVoiceKeyboardEnabled by
        InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = true)

    val isVoiceKeyboardSelected by
        InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)


    // Keyed on the selection flag only, so it runs at first composition and whenever selection
    // changes; a change in the enabled flag alone does not rerun it. Example: the keyboard is
    // enabled but another keyboard is selected, so the check is true and the screen navigates to
    // the enable screen.
    LaunchedEffect(key1 = isVoiceKeyboardSelected) {
        if (!isVoiceKeyboardEnabled || !isVoiceKeyboardSelected) {
            navController.navigate(NavScreens.KeyboardEnableScreen.route)
        }
    }

    // Drives the discard ConfirmationDialog at the bottom. The back arrow and the system back
    // handler set it, and every dialog action and the check button clear it.
    var showButton by remember { mutableStateOf(false) }

    var showColorPicker by remember { mutableStateOf(false) }

    var imagesList by remember { mutableStateOf(emptyList<ImageItem>()) }

    var isNetworkAvailable by remember { mutableStateOf(false) }

    // True while the soft keyboard is visible
    val checkUi = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // Nullable; the floating button handler uses safe calls, so with no controller a tap does
    // nothing.
    val currentIME = LocalSoftwareKeyboardController.current

    val selectShape by prefs.keyboard.keyboardKeysShape.observeAsState()
    val keyboardKeysBackground by prefs.keyboard.keyboardKeysBackground.observeAsState()
    val hotKeysBackground by prefs.keyboard.hotKeysBackground.observeAsState()
    val spaceBackground by prefs.keyboard.spaceBackground.observeAsState()
    val stickyKeysBackground by prefs.keyboard.stickyKeysBackground.observeAsState()
    val showSpaceBg by prefs.keyboard.showSpaceBg.observeAsState()
    val showKeysBorder by prefs.keyboard.keyboardKeysBorder.observeAsState()
    val showKeys by prefs.keyboard.showKeysBackground.observeAsState()
    val showHotKeys by prefs.keyboard.showHotKeysBg.observeAsState()
    val keysFontColor by prefs.keyboard.keysFontColor.observeAsState()
    val hotKeysFontColor by prefs.keyboard.stickyKeysFontColor.observeAsState()
    val keyboardKeysBorderColor by prefs.keyboard.keyboardKeysBorderColor.observeAsState()
    val popupTextColor by prefs.keyboard.popupTextColor.observeAsState()
    val popupBackColor by prefs.keyboard.popupBackColor.observeAsState()
    val selectionPopupBackColor by prefs.keyboard.selectionPopupBackColor.observeAsState()
    val popupSelectionTextColor by prefs.keyboard.popupSelectionTextColor.observeAsState()

    var keyboardKeysBlur by remember { mutableFloatStateOf(prefs.keyboard.keyboardKeysBlur.get()) }
    var hotKeysBackgroundOpacity by remember { mutableFloatStateOf(prefs.keyboard.hotKeysBackgroundOpacity.get()) }
    var spaceBackgroundOpacity by remember { mutableFloatStateOf(prefs.keyboard.spaceBackgroundOpacity.get()) }
    var stickyKeysBackgroundOpacity by remember { mutableFloatStateOf(prefs.keyboard.stickyKeysBackgroundOpacity.get()) }
    var keysFontSize by remember { mutableFloatStateOf(prefs.keyboard.keysFontSize.get()) }
    var stickyKeysFontSize by remember { mutableFloatStateOf(prefs.keyboard.stickyKeysFontSize.get()) }
    var popupTextSize by remember { mutableFloatStateOf(prefs.keyboard.popupTextSize.get()) }
    var popupSelectionTextSize by remember { mutableFloatStateOf(prefs.keyboard.popupSelectionTextSize.get()) }
    var initialKeysShape by remember { mutableFloatStateOf(prefs.keyboard.keyboardKeysShape.get()) }
    var keyboardKeysBorderSize by remember { mutableFloatStateOf(prefs.keyboard.keyboardKeysBorderSize.get()) }
    var popupBackColorOpacity by remember { mutableFloatStateOf(prefs.keyboard.popupBackColorOpacity.get()) }
    var selectionPopupBackColorOpacity by remember { mutableFloatStateOf(prefs.keyboard.selectionPopupBackColorOpacity.get()) }

    var activeCard by remember { mutableStateOf(ActiveCardKeyStyle.CARD1) }

    // Values at screen entry, used to detect and revert changes
    val intKeyboardKeysShape = remember { prefs.keyboard.keyboardKeysShape.get() }
    val intKeyboardKeysBackground = remember { prefs.keyboard.keyboardKeysBackground.get() }
    val intShowKeysBackground = remember { prefs.keyboard.showKeysBackground.get() }
    val intKeysFontColor = remember { prefs.keyboard.keysFontColor.get() }
    val intStickyKeysFontColor = remember { prefs.keyboard.stickyKeysFontColor.get() }
    val intKeyboardKeysBorderColor = remember { prefs.keyboard.keyboardKeysBorderColor.get() }
    val intPopupTextColor = remember { prefs.keyboard.popupTextColor.get() }
    val intPopupBackColor = remember { prefs.keyboard.popupBackColor.get() }
    val intSelectionPopupBackColor = remember { prefs.keyboard.selectionPopupBackColor.get() }
    val intPopupSelectionTextColor = remember { prefs.keyboard.popupSelectionTextColor.get() }
    val intKeyboardKeysBlur = remember { prefs.keyboard.keyboardKeysBlur.get() }
    val intKeysFontSize = remember { prefs.keyboard.keysFontSize.get() }
    val intStickyKeysFontSize = remember { prefs.keyboard.stickyKeysFontSize.get() }
    val intPopupTextSize = remember { prefs.keyboard.popupTextSize.get() }
    val intPopupSelectionTextSize = remember { prefs.keyboard.popupSelectionTextSize.get() }
    val intKeyboardKeysBorderSize = remember { prefs.keyboard.keyboardKeysBorderSize.get() }
    val intPopupBackColorOpacity = remember { prefs.keyboard.popupBackColorOpacity.get() }
    val intSelectionPopupBackColorOpacity = remember { prefs.keyboard.selectionPopupBackColorOpacity.get() }
    val intKeyboardKeysCustomBackground = remember { prefs.keyboard.keyboardKeysCustomBackground.get() }
    val intKeysFontColorCustom = remember { prefs.keyboard.keysFontColorCustom.get() }
    val intStickyKeysFontColorCustom = remember { prefs.keyboard.stickyKeysFontColorCustom.get() }
    val intKeyboardKeysBorderCustom = remember { prefs.keyboard.keyboardKeysBorderCustom.get() }
    val intPopupTextColorCustom = remember { prefs.keyboard.popupTextColorCustom.get() }
    val intPopupBackColorCustom = remember { prefs.keyboard.popupBackColorCustom.get() }
    val intPopupSelectionTextColorCustom = remember { prefs.keyboard.popupSelectionTextColorCustom.get() }
    val intSelectionPopupBackColorCustom = remember { prefs.keyboard.selectionPopupBackColorCustom.get() }
    val intSpaceImageBackground = remember { prefs.keyboard.spaceImageBackground.get() }
    val intKeysImageBackground = remember { prefs.keyboard.keysImageBackground.get() }
    val intHotKeysImageBackground = remember { prefs.keyboard.hotKeysImageBackground.get() }
    val intShowHotKeysBg = remember { prefs.keyboard.showHotKeysBg.get() }
    val intHotKeysBackground = remember { prefs.keyboard.hotKeysBackground.get() }
    val intHotKeysBackgroundCustom = remember { prefs.keyboard.hotKeysBackgroundCustom.get() }
    val intHotKeysBackgroundOpacity = remember { prefs.keyboard.hotKeysBackgroundOpacity.get() }
    val intShowSpaceBg = remember { prefs.keyboard.showSpaceBg.get() }
    val intSpaceBackground = remember { prefs.keyboard.spaceBackground.get() }
    val intSpaceBackgroundCustom = remember { prefs.keyboard.spaceBackgroundCustom.get() }
    val intSpaceBackgroundOpacity = remember { prefs.keyboard.spaceBackgroundOpacity.get() }
    val intStickyKeysBackground = remember { prefs.keyboard.stickyKeysBackground.get() }
    val intStickyKeysCustomBackground = remember { prefs.keyboard.stickyKeysCustomBackground.get() }
    val intStickyKeysBackgroundOpacity = remember { prefs.keyboard.stickyKeysBackgroundOpacity.get() }
    // Glide-trail colors come from prefs.glide rather than prefs.keyboard, but they are
    // snapshotted, compared and restored the same way.
    val intGlideTrailColor = remember { prefs.glide.glideTrailColor.get() }
    val intGlideTrailColorCustom = remember { prefs.glide.glideTrailColorCustom.get() }

    // Live views of the same prefs. Each value changes as soon as its pref is written, and
    // hasChanges compares these against the snapshots.
    val newKeyboardKeysShape by prefs.keyboard.keyboardKeysShape.observeAsState()
    val newKeyboardKeysBackground by prefs.keyboard.keyboardKeysBackground.observeAsState()
    val newShowKeysBackground by prefs.keyboard.showKeysBackground.observeAsState()
    val newKeysFontColor by prefs.keyboard.keysFontColor.observeAsState()
    val newStickyKeysFontColor by prefs.keyboard.stickyKeysFontColor.observeAsState()
    val newKeyboardKeysBorderColor by prefs.keyboard.keyboardKeysBorderColor.observeAsState()
    val newPopupTextColor by prefs.keyboard.popupTextColor.observeAsState()
    val newPopupBackColor by prefs.keyboard.popupBackColor.observeAsState()
    val newSelectionPopupBackColor by prefs.keyboard.selectionPopupBackColor.observeAsState()
    val newPopupSelectionTextColor by prefs.keyboard.popupSelectionTextColor.observeAsState()
    val newKeyboardKeysBlur by prefs.keyboard.keyboardKeysBlur.observeAsState()
    val newKeysFontSize by prefs.keyboard.keysFontSize.observeAsState()
    val newStickyKeysFontSize by prefs.keyboard.stickyKeysFontSize.observeAsState()
    val newPopupTextSize by prefs.keyboard.popupTextSize.observeAsState()
    val newPopupSelectionTextSize by prefs.keyboard.popupSelectionTextSize.observeAsState()
    val newKeyboardKeysBorderSize by prefs.keyboard.keyboardKeysBorderSize.observeAsState()
    val newPopupBackColorOpacity by prefs.keyboard.popupBackColorOpacity.observeAsState()
    val newSelectionPopupBackColorOpacity by
        prefs.keyboard.selectionPopupBackColorOpacity.observeAsState()
    val newKeyboardKeysCustomBackground by
        prefs.keyboard.keyboardKeysCustomBackground.observeAsState()
    val newKeysFontColorCustom by prefs.keyboard.keysFontColorCustom.observeAsState()
    val newStickyKeysFontColorCustom by prefs.keyboard.stickyKeysFontColorCustom.observeAsState()
    val newKeyboardKeysBorderCustom by prefs.keyboard.keyboardKeysBorderCustom.observeAsState()
    val newPopupTextColorCustom by prefs.keyboard.popupTextColorCustom.observeAsState()
    val newPopupBackColorCustom by prefs.keyboard.popupBackColorCustom.observeAsState()
    val newPopupSelectionTextColorCustom by
        prefs.keyboard.popupSelectionTextColorCustom.observeAsState()
    val newSelectionPopupBackColorCustom by
        prefs.keyboard.selectionPopupBackColorCustom.observeAsState()
    val newSpaceImageBackground by prefs.keyboard.spaceImageBackground.observeAsState()
    val newKeysImageBackground by prefs.keyboard.keysImageBackground.observeAsState()
    val newHotKeysImageBackground by prefs.keyboard.hotKeysImageBackground.observeAsState()
    val newShowHotKeysBg by prefs.keyboard.showHotKeysBg.observeAsState()
    val newHotKeysBackground by prefs.keyboard.hotKeysBackground.observeAsState()
    val newHotKeysBackgroundCustom by prefs.keyboard.hotKeysBackgroundCustom.observeAsState()
    val newHotKeysBackgroundOpacity by prefs.keyboard.hotKeysBackgroundOpacity.observeAsState()
    val newShowSpaceBg by prefs.keyboard.showSpaceBg.observeAsState()
    val newSpaceBackground by prefs.keyboard.spaceBackground.observeAsState()
    val newSpaceBackgroundCustom by prefs.keyboard.spaceBackgroundCustom.observeAsState()
    val newSpaceBackgroundOpacity by prefs.keyboard.spaceBackgroundOpacity.observeAsState()
    val newStickyKeysBackground by prefs.keyboard.stickyKeysBackground.observeAsState()
    val newStickyKeysCustomBackground by prefs.keyboard.stickyKeysCustomBackground.observeAsState()
    val newStickyKeysBackgroundOpacity by prefs.keyboard.stickyKeysBackgroundOpacity.observeAsState()
    val newGlideTrailColor by prefs.glide.glideTrailColor.observeAsState()
    val newGlideTrailColorCustom by prefs.glide.glideTrailColorCustom.observeAsState()


    // remember keeps one derived state for the screen's life. derivedStateOf recalculates when any
    // observed pref it reads changes, and readers recompose only when the Boolean flips. Example:
    // keysFontSize goes from 18 to 20, so hasChanges becomes true; set back to 18, it becomes
    // false again. The snapshots are plain values and never change after first composition.
    val hasChanges = remember {
        derivedStateOf {
            intKeyboardKeysShape != newKeyboardKeysShape ||
            intKeyboardKeysBackground != newKeyboardKeysBackground ||
            intShowKeysBackground != newShowKeysBackground ||
            intKeysFontColor != newKeysFontColor ||
            intStickyKeysFontColor != newStickyKeysFontColor ||
            intKeyboardKeysBorderColor != newKeyboardKeysBorderColor ||
            intPopupTextColor != newPopupTextColor ||
            intPopupBackColor != newPopupBackColor ||
            intSelectionPopupBackColor != newSelectionPopupBackColor ||
            intPopupSelectionTextColor != newPopupSelectionTextColor ||
            intKeyboardKeysBlur != newKeyboardKeysBlur ||
            intKeysFontSize != newKeysFontSize ||
            intStickyKeysFontSize != newStickyKeysFontSize ||
            intPopupTextSize != newPopupTextSize ||
            intPopupSelectionTextSize != newPopupSelectionTextSize ||
            intKeyboardKeysBorderSize != newKeyboardKeysBorderSize ||
            intPopupBackColorOpacity != newPopupBackColorOpacity ||
            intSelectionPopupBackColorOpacity != newSelectionPopupBackColorOpacity ||
            intKeyboardKeysCustomBackground != newKeyboardKeysCustomBackground ||
            intKeysFontColorCustom != newKeysFontColorCustom ||
            intStickyKeysFontColorCustom != newStickyKeysFontColorCustom ||
            intKeyboardKeysBorderCustom != newKeyboardKeysBorderCustom ||
            intPopupTextColorCustom != newPopupTextColorCustom ||
            intPopupBackColorCustom != newPopupBackColorCustom ||
            intPopupSelectionTextColorCustom != newPopupSelectionTextColorCustom ||
            intSelectionPopupBackColorCustom != newSelectionPopupBackColorCustom ||
            intShowHotKeysBg != newShowHotKeysBg ||
            intHotKeysBackground != newHotKeysBackground ||
            intHotKeysBackgroundCustom != newHotKeysBackgroundCustom ||
            intHotKeysBackgroundOpacity != newHotKeysBackgroundOpacity ||
            intShowSpaceBg != newShowSpaceBg ||
            intSpaceBackground != newSpaceBackground ||
            intSpaceBackgroundCustom != newSpaceBackgroundCustom ||
            intSpaceBackgroundOpacity != newSpaceBackgroundOpacity ||
            intStickyKeysBackground != newStickyKeysBackground ||
            intStickyKeysCustomBackground != newStickyKeysCustomBackground ||
            intStickyKeysBackgroundOpacity != newStickyKeysBackgroundOpacity ||
            intGlideTrailColor != newGlideTrailColor ||
            intGlideTrailColorCustom != newGlideTrailColorCustom ||
            intSpaceImageBackground != newSpaceImageBackground ||
            intKeysImageBackground != newKeysImageBackground ||
            intHotKeysImageBackground != newHotKeysImageBackground
        }
    }

    // Writes network availability into isNetworkAvailable on each callback.
    NetworkObserver { isNetworkAvailable = it }

    LaunchedEffect(Unit) {
        // The load runs in the composition's coroutine scope rather than the effect's own.
        // imagesList stays empty until backgroundImages returns.
        coroutineScope.launch {
            imagesList = mainAdsVM.backgroundImages() ?: emptyList()
        }
    }

    fun toggleCard(card: ActiveCardKeyStyle) {
        FlorisImeService.showUi()
        activeCard = if (activeCard == card) ActiveCardKeyStyle.NONE else card
    }

    // imePadding shrinks the scaffold by the soft keyboard's height, so content is not drawn
    // behind it.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            Box {
                // The back arrow raises the dialog only when hasChanges is true and otherwise pops
                // at once. The check action on the right pops without touching the prefs, so
                // whatever this screen's editor wrote stays in them.
                TopAppBar(
                    title = {
                        Text(text = "Key Styles")
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            if (hasChanges.value) showButton = true else navController.popBackStack()
                        }) {
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    actions = {
                        IconButton(onClick = {
                            showButton = false
                            navController.popBackStack()
                        }) {
                            Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = null
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White,
                    ),
                )
            }
        },
        floatingActionButton = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Shown only on API 30 (R) and above. checkUi is passed in and also decides the
                // tap: a tap hides the soft keyboard while it is visible and asks to show it
                // otherwise.
                ShowKeyboardFloatingAction(checkUi) {
                    if (checkUi) currentIME?.hide() else currentIME?.show()
                }
            }
        },
        floatingActionButtonPosition = FabPosition.End
    ) { innerPadding ->
        ConstraintLayout(
            modifier = mainAdsVM.backgroundFromModel(
                Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding())
            )
        ) {
            // The key editor gets the same prefs and view model. Any pref it writes flows back
            // into the observed values above and so into hasChanges.
            CreateKeyboardKeys(prefs, mainAdsVM)
        }
    }

    // This writes each snapshot (keyboard and glide trail) back into its pref, including prefs that
    // never changed. It is built on every recomposition and only runs from the dialog's discard
    // action.
    val restoreInitialValues = {
        prefs.keyboard.keyboardKeysShape.set(intKeyboardKeysShape)
        prefs.keyboard.keyboardKeysBackground.set(intKeyboardKeysBackground)
        prefs.keyboard.showKeysBackground.set(intShowKeysBackground)
        prefs.keyboard.keysFontColor.set(intKeysFontColor)
        prefs.keyboard.stickyKeysFontColor.set(intStickyKeysFontColor)
        prefs.keyboard.keyboardKeysBorderColor.set(intKeyboardKeysBorderColor)
        prefs.keyboard.popupTextColor.set(intPopupTextColor)
        prefs.keyboard.popupBackColor.set(intPopupBackColor)
        prefs.keyboard.selectionPopupBackColor.set(intSelectionPopupBackColor)
        prefs.keyboard.popupSelectionTextColor.set(intPopupSelectionTextColor)
        prefs.keyboard.keyboardKeysBlur.set(intKeyboardKeysBlur)
        prefs.keyboard.keysFontSize.set(intKeysFontSize)
        prefs.keyboard.stickyKeysFontSize.set(intStickyKeysFontSize)
        prefs.keyboard.popupTextSize.set(intPopupTextSize)
        prefs.keyboard.popupSelectionTextSize.set(intPopupSelectionTextSize)
        prefs.keyboard.keyboardKeysBorderSize.set(intKeyboardKeysBorderSize)
        prefs.keyboard.popupBackColorOpacity.set(intPopupBackColorOpacity)
        prefs.keyboard.selectionPopupBackColorOpacity.set(intSelectionPopupBackColorOpacity)
        prefs.keyboard.keyboardKeysCustomBackground.set(intKeyboardKeysCustomBackground)
        prefs.keyboard.keysFontColorCustom.set(intKeysFontColorCustom)
        prefs.keyboard.stickyKeysFontColorCustom.set(intStickyKeysFontColorCustom)
        prefs.keyboard.keyboardKeysBorderCustom.set(intKeyboardKeysBorderCustom)
        prefs.keyboard.popupTextColorCustom.set(intPopupTextColorCustom)
        prefs.keyboard.popupBackColorCustom.set(intPopupBackColorCustom)
        prefs.keyboard.popupSelectionTextColorCustom.set(intPopupSelectionTextColorCustom)
        prefs.keyboard.selectionPopupBackColorCustom.set(intSelectionPopupBackColorCustom)
        prefs.keyboard.spaceImageBackground.set(intSpaceImageBackground)
        prefs.keyboard.keysImageBackground.set(intKeysImageBackground)
        prefs.keyboard.hotKeysImageBackground.set(intHotKeysImageBackground)
        prefs.keyboard.showHotKeysBg.set(intShowHotKeysBg)
        prefs.keyboard.hotKeysBackground.set(intHotKeysBackground)
        prefs.keyboard.hotKeysBackgroundCustom.set(intHotKeysBackgroundCustom)
        prefs.keyboard.hotKeysBackgroundOpacity.set(intHotKeysBackgroundOpacity)
        prefs.keyboard.showSpaceBg.set(intShowSpaceBg)
        prefs.keyboard.spaceBackground.set(intSpaceBackground)
        prefs.keyboard.spaceBackgroundCustom.set(intSpaceBackgroundCustom)
        prefs.keyboard.spaceBackgroundOpacity.set(intSpaceBackgroundOpacity)
        prefs.keyboard.stickyKeysBackground.set(intStickyKeysBackground)
        prefs.keyboard.stickyKeysCustomBackground.set(intStickyKeysCustomBackground)
        prefs.keyboard.stickyKeysBackgroundOpacity.set(intStickyKeysBackgroundOpacity)
        prefs.glide.glideTrailColor.set(intGlideTrailColor)
        prefs.glide.glideTrailColorCustom.set(intGlideTrailColorCustom)
    }

    // The three lambdas are passed by position. Only the second restores the snapshots and leaves;
    // the first and third just hide the dialog and stay on the screen.
    if (showButton) {
        ConfirmationDialog(
            { showButton = false },
            {
                // The restore runs before popBackStack, so the prefs are back at their entry
                // values by the time the previous screen shows.
                restoreInitialValues()
                showButton = false

                // Navigate back when positive action is clicked
                navController.popBackStack()
            },
            { showButton = false }
        )
    }

    // Enabled only while hasChanges is true. With no changes the handler is off and system back
    // pops as usual. While it is enabled it intercepts back, so the screen stays until the
    // dialog's discard action or the check button pops it.
    BackHandler(hasChanges.value) {
        coroutineScope.launch {
            // hasChanges is read again inside the coroutine, so the dialog is not raised if the
            // prefs have returned to their entry values by then.
            if (hasChanges.value) {
                showButton = true
            }
        }
    }
}

/**
 * Draws one selectable key-shape preview: a 40x50dp tile with a lowercase "a" on a white key face
 * whose corners use roundedCorner. Only the border color changes with selected, and a tap goes
 * straight to onClick with no ripple.
 */
@Composable
fun KeysStyleItems(
    roundedCorner: Dp,
    onClick: () -> Unit,
    selected: Boolean
){

    val interactionSource = remember { MutableInteractionSource() }

    // The fill is the primary color at 15% alpha. Unselected tiles get a transparent border, so
    // selection changes only what color is drawn around the tile.
    Box(
        modifier = Modifier
            .height(50.dp)
            .width(40.dp)
            .background(
                color = PrimaryColor.copy(alpha = 0.15f),
                shape = RoundedCornerShape(6.dp)
            )
            .border(
                width = 2.dp,
                color = if (selected) PrimaryColor else Color.Transparent,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {

        // 5dp padding on each side leaves a 30x40dp key face inside the 40x50dp tile.
        // roundedCorner rounds only that face, so a caller passing a larger value previews a
        // rounder key.
        Box(
            modifier = Modifier
                .padding(5.dp)
                .fillMaxSize()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(roundedCorner)
                ),
            contentAlignment = Alignment.Center
        ) {

            // Every tile shows the same glyph, size and font, so tiles differ only in corner
            // radius and selection border.
            Text(
                text = "a", color = TextColor,
                fontSize = 20.sp,
                fontFamily = RobotoRegular
            )
        }
    }
}
