/*
 * Lets the user adjust the theme just applied and either save or discard the result. On every
 * recomposition the keyboard look is rebuilt from the preferences, and the first build is kept as
 * a snapshot; any difference drives hasChanges. hasChanges gates the system back handler, the
 * top-bar back button and the screen content. Two flags decide which overlays appear: showButton
 * for the discard prompt and showEnableDialog for the prompt to enable the keyboard. A launched
 * effect watches the keyboard's enabled state and brings the app back to the front after it turns
 * on.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.theme.enableButtonColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ConfirmationDialog
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppBottomSheet
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppDialog
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.bringAppToForeground
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.lib.util.InputMethodUtils
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Shown after a theme is applied: a preview of the keyboard, the create-keyboard tabs to adjust
 * it, and an apply button once something changed. Apply saves the look as a custom theme (a new
 * one, or configId's row for a custom theme); discard restores the theme applied before (prevId).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewSetThemeScreen(
    navController: NavHostController,
    prefs: AppPrefs,
    keyboardConfigModel: KeyboardConfigViewModel,
    configId: Long,
    prevId: Int,
    mainAdsVM: MainAdsViewViewModel,
    isCustom: Boolean,
    defaultApplied: Boolean,
) {
    val context = LocalContext.current
    context.adjustFontScale()
    // The scope is tied to this composition. It is handed to the content so its coroutines end
    // when the screen leaves.
    val coroutineScope = rememberCoroutineScope()

    // Starts false for every new screen entry. It is shared between the content and the discard
    // handler, which both receive the same state object.
    val hasUserSaved = remember { mutableStateOf(false) }
    // True while the discard prompt is shown.
    val showButton = remember { mutableStateOf(false) }
    // Only the content receives this flag to raise it. The enable prompt further down reads it and
    // clears it.
    val showEnableDialog = remember { mutableStateOf(false) }
    // The enabled state is observed with foregroundOnly = false, while the selected state below
    // uses true. The effect at the end of this screen waits on the enabled state.
    val isVoiceKeyboardEnabled = InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = false)
    val isVoiceKeyboardSelected = InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)

    // The list starts empty until the LiveData delivers, so on the first frames prevConfig below
    // is null.
    val configs = keyboardConfigModel.configs.observeAsState(listOf())
    // prevId is an Int and the rows use Long ids, so it is widened before the compare. The result
    // is null while configs are not loaded or when no row has that id, and it goes to the discard
    // handler as is.
    val prevConfig = configs.value.find { it.id == prevId.toLong() }

    // The look as the tab pages edit it, and as it was when the screen opened.
    val saveNewValues = observeKeyboardConfig(prefs, configId)
    // remember keeps the config from the first composition only. Later recompositions rebuild
    // saveNewValues from the preferences, and this snapshot stays as it was.
    val startValues = remember { saveNewValues }
    // The comparison uses KeyboardConfig's equals against the snapshot. rememberUpdatedState keeps
    // one State object whose value is refreshed each recomposition, so the back handler, the back
    // button and the content always read the current answer.
    val hasChanges = rememberUpdatedState(saveNewValues != startValues)

    // Four titles, and the pager's page count is taken from this list, so adding a title adds a
    // page.
    val pagerTabs = listOf(
        stringResource(id = R.string.basic),
        stringResource(id = R.string.advance),
        stringResource(id = R.string.sticky_keys_advance),
        stringResource(id = R.string.suggestion_bar_advance)
    )
    // The count is a lambda over pagerTabs.size, giving 4 pages here.
    val pagerState = rememberPagerState(pageCount = { pagerTabs.size })

    // With changes, back asks first whether to discard them.
    BackHandler(hasChanges.value) { syncShowButton(hasChanges, showButton) }

    // The back button receives hasChanges and showButton, like the BackHandler above, so both back
    // paths share one rule.
    Scaffold(topBar = {
        TopAppBar(
            title = newSetThemeScreenTitle,
            navigationIcon = { BackButton(hasChanges, navController, showButton) },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
        )
    }) { innerPadding ->
        ConstraintLayout(
            modifier = mainAdsVM.backgroundFromModel(
                Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding())
            )
        ) {
            // NewSetThemeScreenContent returns a composable lambda that is called at once. The
            // ConstraintLayout scope is passed in as this, and it gets the pager, the change flag
            // and every dialog flag.
            NewSetThemeScreenContent(
                this, prefs, mainAdsVM, pagerState, pagerTabs, hasChanges, coroutineScope,
                isVoiceKeyboardEnabled, isVoiceKeyboardSelected, showEnableDialog, navController,
                context, configId, keyboardConfigModel, saveNewValues, hasUserSaved, configs, showButton
            )()
        }
    }

    // The prompt sits outside the Scaffold, so it is drawn over the whole screen. Its three
    // callbacks all receive showButton; the discard one also gets prevConfig, prevId and
    // hasUserSaved.
    if (showButton.value) {
        ConfirmationDialog(
            NewSetThemeScreenDismissClick(showButton),
            NewSetThemeScreenDiscardClick(isCustom, defaultApplied, prevConfig, prefs, prevId, navController, hasUserSaved, showButton),
            NewSetThemeScreenStayClick(showButton)
        )
    }

    // Starts with the theme's enableButtonColor and is replaced at most once, by the effect below.
    val enableBtnColor = remember { mutableStateOf(enableButtonColor) }
    LaunchedEffect(Unit) {
        try {
            // parseColor takes strings such as "#FF0000" or "#80FF0000" (alpha first).
            enableBtnColor.value = Color(android.graphics.Color.parseColor(mainAdsVM.enableButtonColor()))
        } catch (e: IllegalArgumentException) {
            // A string parseColor cannot read throws IllegalArgumentException, and the theme
            // colour from the initial value stays.
            e.printStackTrace()
        }
    }
    if (showEnableDialog.value) {
        // Opens the system screen where input methods are enabled. Unlike the select action, it
        // does not close the prompt.
        val onEnableClick = { InputMethodUtils.showImeEnablerActivity(context) }
        // The prompt closes only when the picker actually opened.
        val onSelectClick = { if (InputMethodUtils.showImePicker(context)) showEnableDialog.value = false }
        // The view model's flag picks a bottom sheet or a dialog. Both get the same dismiss,
        // enable and select actions and the colour loaded above.
        if (mainAdsVM.showInAppEnableBottomSheet()) {
            EnableInAppBottomSheet(
                mainAdsVM, mainAdsVM.inAppEnableButtonHorizontalAnim(), { showEnableDialog.value = false },
                onEnableClick, onSelectClick, enableBtnColor.value
            )
        } else {
            EnableInAppDialog(
                mainAdsVM.inAppEnableButtonHorizontalAnim(), { showEnableDialog.value = false },
                onEnableClick, onSelectClick, enableBtnColor.value
            )
        }
    }

    // Once the keyboard gets enabled in the system settings, the app comes back to the front.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once per screen entry. This first wait returns
        // at once if the keyboard is disabled. If it is already enabled, the wait suspends until
        // it has been disabled, so an earlier enablement never triggers the return.
        snapshotFlow { isVoiceKeyboardEnabled.value }.filter { !it }.first()
        // The second wait reads the same state through VoiceKeyboardEnabledReader and ends at the
        // first item TrueOnlyFlow lets through.
        TrueOnlyFlow(snapshotFlow(VoiceKeyboardEnabledReader(isVoiceKeyboardEnabled))).first()
        // Runs once, after both waits. The effect then ends and does not watch again while the
        // screen stays.
        bringAppToForeground(context)
    }
}

/** The keyboard look as the preferences hold it now, as a config stored under [id]. */
@Composable
private fun observeKeyboardConfig(prefs: AppPrefs, id: Long) = KeyboardConfig(
    id = id,
    newKeyboardBackground = prefs.keyboard.newKeyboardBackground.observeAsState().value,
    customColorBackground = prefs.keyboard.customColorBackground.observeAsState().value,
    customBackground = prefs.keyboard.customBackground.observeAsState().value,
    keyboardBackgroundOpacity = prefs.keyboard.keyboardBackgroundOpacity.observeAsState().value,
    keyboardBackgroundBlur = prefs.keyboard.keyboardBackgroundBlur.observeAsState().value,
    keyboardKeysShape = prefs.keyboard.keyboardKeysShape.observeAsState().value,
    keyboardKeysBackground = prefs.keyboard.keyboardKeysBackground.observeAsState().value,
    showKeysBackground = prefs.keyboard.showKeysBackground.observeAsState().value,
    keysFontColor = prefs.keyboard.keysFontColor.observeAsState().value,
    stickyKeysFontColor = prefs.keyboard.stickyKeysFontColor.observeAsState().value,
    keyboardKeysBorderColor = prefs.keyboard.keyboardKeysBorderColor.observeAsState().value,
    popupTextColor = prefs.keyboard.popupTextColor.observeAsState().value,
    popupBackColor = prefs.keyboard.popupBackColor.observeAsState().value,
    selectionPopupBackColor = prefs.keyboard.selectionPopupBackColor.observeAsState().value,
    popupSelectionTextColor = prefs.keyboard.popupSelectionTextColor.observeAsState().value,
    keyboardKeysBlur = prefs.keyboard.keyboardKeysBlur.observeAsState().value,
    keysFontSize = prefs.keyboard.keysFontSize.observeAsState().value,
    stickyKeysFontSize = prefs.keyboard.stickyKeysFontSize.observeAsState().value,
    popupTextSize = prefs.keyboard.popupTextSize.observeAsState().value,
    popupSelectionTextSize = prefs.keyboard.popupSelectionTextSize.observeAsState().value,
    keyboardKeysBorderSize = prefs.keyboard.keyboardKeysBorderSize.observeAsState().value,
    popupBackColorOpacity = prefs.keyboard.popupBackColorOpacity.observeAsState().value,
    selectionPopupBackColorOpacity = prefs.keyboard.selectionPopupBackColorOpacity.observeAsState().value,
    keyboardKeysCustomBackground = prefs.keyboard.keyboardKeysCustomBackground.observeAsState().value,
    keysFontColorCustom = prefs.keyboard.keysFontColorCustom.observeAsState().value,
    stickyKeysFontColorCustom = prefs.keyboard.stickyKeysFontColorCustom.observeAsState().value,
    keyboardKeysBorderCustom = prefs.keyboard.keyboardKeysBorderCustom.observeAsState().value,
    popupTextColorCustom = prefs.keyboard.popupTextColorCustom.observeAsState().value,
    popupBackColorCustom = prefs.keyboard.popupBackColorCustom.observeAsState().value,
    popupSelectionTextColorCustom = prefs.keyboard.popupSelectionTextColorCustom.observeAsState().value,
    selectionPopupBackColorCustom = prefs.keyboard.selectionPopupBackColorCustom.observeAsState().value,
    showHotKeysBg = prefs.keyboard.showHotKeysBg.observeAsState().value,
    hotKeysBackground = prefs.keyboard.hotKeysBackground.observeAsState().value,
    hotKeysBackgroundCustom = prefs.keyboard.hotKeysBackgroundCustom.observeAsState().value,
    hotKeysBackgroundOpacity = prefs.keyboard.hotKeysBackgroundOpacity.observeAsState().value,
    showSpaceBg = prefs.keyboard.showSpaceBg.observeAsState().value,
    spaceBackground = prefs.keyboard.spaceBackground.observeAsState().value,
    spaceBackgroundCustom = prefs.keyboard.spaceBackgroundCustom.observeAsState().value,
    spaceBackgroundOpacity = prefs.keyboard.spaceBackgroundOpacity.observeAsState().value,
    stickyKeysBackground = prefs.keyboard.stickyKeysBackground.observeAsState().value,
    stickyKeysCustomBackground = prefs.keyboard.stickyKeysCustomBackground.observeAsState().value,
    stickyKeysBackgroundOpacity = prefs.keyboard.stickyKeysBackgroundOpacity.observeAsState().value,
    spaceImageBackground = prefs.keyboard.spaceImageBackground.observeAsState().value,
    keysImageBackground = prefs.keyboard.keysImageBackground.observeAsState().value,
    hotKeysImageBackground = prefs.keyboard.hotKeysImageBackground.observeAsState().value,
    topBarBackground = prefs.smartbar.topBarBackground.observeAsState().value,
    topBarIconColor = prefs.smartbar.topBarIconColor.observeAsState().value,
    topBarKeyBackground = prefs.smartbar.topBarKeyBackground.observeAsState().value,
    topBarKeyBorderColor = prefs.smartbar.topBarKeyBorderColor.observeAsState().value,
    topBarBackgroundOpacity = prefs.smartbar.topBarBackgroundOpacity.observeAsState().value,
    topBarKeyBackgroundOpacity = prefs.smartbar.topBarKeyBackgroundOpacity.observeAsState().value,
    topBarKeyBorderOpacity = prefs.smartbar.topBarKeyBorderOpacity.observeAsState().value,
    topBarCustomBackground = prefs.smartbar.topBarCustomBackground.observeAsState().value,
    topBarCustomIconColor = prefs.smartbar.topBarCustomIconColor.observeAsState().value,
    topBarCustomKeyBackground = prefs.smartbar.topBarCustomKeyBackground.observeAsState().value,
    topBarKeyBorderCustom = prefs.smartbar.topBarKeyBorderCustom.observeAsState().value,
    audioSound = prefs.inputFeedback.audioSound.observeAsState().value,
    glideTrailColor = prefs.glide.glideTrailColor.observeAsState().value,
    glideTrailColorCustom = prefs.glide.glideTrailColorCustom.observeAsState().value,
)
