/*
 * Lets the user edit one keyboard theme against the live keyboard preferences, then store it as a
 * KeyboardConfig or discard it. On entry, the stored config with configId (when found) is written
 * into the preferences so that editing starts from it. The values at that point form a baseline,
 * and hasChanges compares it with the live preferences. Save stores the live values through
 * KeyboardConfigViewModel, applies them and records the applied theme id before popping. Discard,
 * or any destroy of the lifecycle owner while is_usr_saved is false, puts back the theme
 * identified by prevId.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard.BackIcon
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.theme.enableButtonColor as EnableButtonColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.BackgroundSliders
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ConfirmationDialog
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationOne
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationThree
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationTwo
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppBottomSheet
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppDialog
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ShowKeyboardFloatingAction
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.applyThemes
import com.lantavel.voice.typing.keyboard.utlis.bringAppToForeground
import dev.garroren.florisboard.ime.uithememode.saveTheme
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.lib.util.InputMethodUtils
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyCreateKeyboardScreen(
    navController: NavHostController,
    prefs : AppPrefs,
    keyboardConfigModel: KeyboardConfigViewModel,
    configId: Long,
    prevId: Int,
    mainAdsVM: MainAdsViewViewModel,
    mBoolean: Boolean = false,
    isCustom: Boolean,
    defaultApplied: Boolean,
) {

    val context = LocalContext.current
    // Sits directly in the composable body, so it runs on every recomposition, not once.
    context.adjustFontScale()
    val currentLifecycleOwner = LocalLifecycleOwner.current
    // Coroutines launched here belong to this composition and are cancelled when the screen leaves
    // it; Save, back handling and tab switching all launch into this scope.
    val savingScope = rememberCoroutineScope()

    // Remembered state, so it is false each time the screen enters composition. Save and Discard
    // set it, and the ON_DESTROY branch reads it to decide whether to restore the theme from
    // prevId.
    var is_usr_saved by remember { mutableStateOf(false) }
    // Drives the visibility of the ConfirmationDialog near the end of the composable. Both the
    // back arrow and system back set it while there are pending edits.
    var showFloatButton by remember { mutableStateOf(false) }
    // When true, either EnableInAppBottomSheet or EnableInAppDialog is shown. The enable checks,
    // the FAB and the tab callbacks set it; the prompt callbacks clear it.
    var showInAppDialog by remember { mutableStateOf(false) }

    // Together with check, this gates tab switching and the FAB. When either flag is false, a tab
    // click opens the enable prompt instead of changing page. The two observers are given
    // different foregroundOnly values.
    val isEnabled by InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = false)
    val check by InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)

    // The LiveData is observed with an empty list as the initial value. On the first composition
    // no row is found, so currentConfig and previousConfig stay null until the stored rows arrive.
    val configs by keyboardConfigModel.configs.observeAsState(listOf())
    // Also stays null when no stored row has configId. Save then takes the saveNewValues branch
    // instead of updateConfig.
    val currentConfig = configs.find { it.id == configId }
    // prevId is an Int and is widened to Long for the comparison. The row found here is the theme
    // that Discard, or a destroy without saving, applies again.
    val previousConfig = configs.find { it.id == prevId.toLong() }
    // The lifecycle observer is created only once. Reading through this holder lets it see the
    // previousConfig of the latest composition rather than the one from its registration.
    val latestPreviousConfig = rememberUpdatedState(previousConfig)

    // Values captured when the screen was first composed; a stored config overrides them below.
    var newKeyboardBackground = remember { prefs.keyboard.newKeyboardBackground.get() }
    var customColorBackground = remember { prefs.keyboard.customColorBackground.get() }
    var customBackground = remember { prefs.keyboard.customBackground.get() }
    var keyboardBackgroundOpacity = remember { prefs.keyboard.keyboardBackgroundOpacity.get() }
    var keyboardBackgroundBlur = remember { prefs.keyboard.keyboardBackgroundBlur.get() }
    var keyboardKeysShape = remember { prefs.keyboard.keyboardKeysShape.get() }
    var keyboardKeysBackground = remember { prefs.keyboard.keyboardKeysBackground.get() }
    var showKeysBackground = remember { prefs.keyboard.showKeysBackground.get() }
    var keysFontColor = remember { prefs.keyboard.keysFontColor.get() }
    var stickyKeysFontColor = remember { prefs.keyboard.stickyKeysFontColor.get() }
    var keyboardKeysBorderColor = remember { prefs.keyboard.keyboardKeysBorderColor.get() }
    var popupTextColor = remember { prefs.keyboard.popupTextColor.get() }
    var popupBackColor = remember { prefs.keyboard.popupBackColor.get() }
    var selectionPopupBackColor = remember { prefs.keyboard.selectionPopupBackColor.get() }
    var popupSelectionTextColor = remember { prefs.keyboard.popupSelectionTextColor.get() }
    var keyboardKeysBlur = remember { prefs.keyboard.keyboardKeysBlur.get() }
    var keysFontSize = remember { prefs.keyboard.keysFontSize.get() }
    var stickyKeysFontSize = remember { prefs.keyboard.stickyKeysFontSize.get() }
    var popupTextSize = remember { prefs.keyboard.popupTextSize.get() }
    var popupSelectionTextSize = remember { prefs.keyboard.popupSelectionTextSize.get() }
    var keyboardKeysBorderSize = remember { prefs.keyboard.keyboardKeysBorderSize.get() }
    var popupBackColorOpacity = remember { prefs.keyboard.popupBackColorOpacity.get() }
    var selectionPopupBackColorOpacity = remember { prefs.keyboard.selectionPopupBackColorOpacity.get() }
    var keyboardKeysCustomBackground = remember { prefs.keyboard.keyboardKeysCustomBackground.get() }
    var keysFontColorCustom = remember { prefs.keyboard.keysFontColorCustom.get() }
    var stickyKeysFontColorCustom = remember { prefs.keyboard.stickyKeysFontColorCustom.get() }
    var keyboardKeysBorderCustom = remember { prefs.keyboard.keyboardKeysBorderCustom.get() }
    var popupTextColorCustom = remember { prefs.keyboard.popupTextColorCustom.get() }
    var popupBackColorCustom = remember { prefs.keyboard.popupBackColorCustom.get() }
    var popupSelectionTextColorCustom = remember { prefs.keyboard.popupSelectionTextColorCustom.get() }
    var selectionPopupBackColorCustom = remember { prefs.keyboard.selectionPopupBackColorCustom.get() }

    // The top bar values come from the smartbar preference group but form part of the same
    // baseline and the same KeyboardConfig as the keyboard values.
    var topBarBackground = remember { prefs.smartbar.topBarBackground.get() }
    var topBarIconColor = remember { prefs.smartbar.topBarIconColor.get() }
    var topBarKeyBackground = remember { prefs.smartbar.topBarKeyBackground.get() }
    var topBarKeyBorderColor = remember { prefs.smartbar.topBarKeyBorderColor.get() }
    var topBarBackgroundOpacity = remember { prefs.smartbar.topBarBackgroundOpacity.get() }
    var topBarKeyBackgroundOpacity = remember { prefs.smartbar.topBarKeyBackgroundOpacity.get() }
    var topBarKeyBorderOpacity = remember { prefs.smartbar.topBarKeyBorderOpacity.get() }
    var topBarCustomBackground = remember { prefs.smartbar.topBarCustomBackground.get() }
    var topBarCustomIconColor = remember { prefs.smartbar.topBarCustomIconColor.get() }
    var topBarCustomKeyBackground = remember { prefs.smartbar.topBarCustomKeyBackground.get() }
    var topBarKeyBorderCustom = remember { prefs.smartbar.topBarKeyBorderCustom.get() }

    // audioSound is read from the inputFeedback group and glide colours from the glide group
    // below; all are saved together in one KeyboardConfig.
    var audioSound = remember { prefs.inputFeedback.audioSound.get() }

    var showHotKeysBg = remember { prefs.keyboard.showHotKeysBg.get() }
    var hotKeysBackground = remember { prefs.keyboard.hotKeysBackground.get() }
    var hotKeysBackgroundCustom = remember { prefs.keyboard.hotKeysBackgroundCustom.get() }
    var hotKeysBackgroundOpacity = remember { prefs.keyboard.hotKeysBackgroundOpacity.get() }

    var showSpaceBg = remember { prefs.keyboard.showSpaceBg.get() }
    var spaceBackground = remember { prefs.keyboard.spaceBackground.get() }
    var spaceBackgroundCustom = remember { prefs.keyboard.spaceBackgroundCustom.get() }
    var spaceBackgroundOpacity = remember { prefs.keyboard.spaceBackgroundOpacity.get() }

    var stickyKeysBackground = remember { prefs.keyboard.stickyKeysBackground.get() }
    var stickyKeysCustomBackground = remember { prefs.keyboard.stickyKeysCustomBackground.get() }
    var stickyKeysBackgroundOpacity = remember { prefs.keyboard.stickyKeysBackgroundOpacity.get() }

    var glideTrailColor = remember { prefs.glide.glideTrailColor.get() }
    var glideTrailColorCustom = remember { prefs.glide.glideTrailColorCustom.get() }

    var spaceImageBackground = remember { prefs.keyboard.spaceImageBackground.get() }
    var keysImageBackground = remember { prefs.keyboard.keysImageBackground.get() }
    var hotKeysImageBackground = remember { prefs.keyboard.hotKeysImageBackground.get() }

    // Runs on every composition. Each local is first re-read from its remembered preference value
    // above, so the override has to be reapplied each time. With a matching row, the baseline is
    // the stored config; without one, it is the preferences as they were on the first composition.
    if (currentConfig != null) {
        newKeyboardBackground = currentConfig.newKeyboardBackground
        customColorBackground = currentConfig.customColorBackground
        customBackground = currentConfig.customBackground
        keyboardBackgroundOpacity = currentConfig.keyboardBackgroundOpacity
        keyboardBackgroundBlur = currentConfig.keyboardBackgroundBlur
        keyboardKeysShape = currentConfig.keyboardKeysShape
        keyboardKeysBackground = currentConfig.keyboardKeysBackground
        showKeysBackground = currentConfig.showKeysBackground
        keysFontColor = currentConfig.keysFontColor
        stickyKeysFontColor = currentConfig.stickyKeysFontColor
        keyboardKeysBorderColor = currentConfig.keyboardKeysBorderColor
        popupTextColor = currentConfig.popupTextColor
        popupBackColor = currentConfig.popupBackColor
        selectionPopupBackColor = currentConfig.selectionPopupBackColor
        popupSelectionTextColor = currentConfig.popupSelectionTextColor
        keyboardKeysBlur = currentConfig.keyboardKeysBlur
        keysFontSize = currentConfig.keysFontSize
        stickyKeysFontSize = currentConfig.stickyKeysFontSize
        popupTextSize = currentConfig.popupTextSize
        popupSelectionTextSize = currentConfig.popupSelectionTextSize
        keyboardKeysBorderSize = currentConfig.keyboardKeysBorderSize
        popupBackColorOpacity = currentConfig.popupBackColorOpacity
        selectionPopupBackColorOpacity = currentConfig.selectionPopupBackColorOpacity
        keyboardKeysCustomBackground = currentConfig.keyboardKeysCustomBackground
        keysFontColorCustom = currentConfig.keysFontColorCustom
        stickyKeysFontColorCustom = currentConfig.stickyKeysFontColorCustom
        keyboardKeysBorderCustom = currentConfig.keyboardKeysBorderCustom
        popupTextColorCustom = currentConfig.popupTextColorCustom
        popupBackColorCustom = currentConfig.popupBackColorCustom
        popupSelectionTextColorCustom = currentConfig.popupSelectionTextColorCustom
        selectionPopupBackColorCustom = currentConfig.selectionPopupBackColorCustom
        topBarBackground = currentConfig.topBarBackground
        topBarIconColor = currentConfig.topBarIconColor
        topBarKeyBackground = currentConfig.topBarKeyBackground
        topBarKeyBorderColor = currentConfig.topBarKeyBorderColor
        topBarBackgroundOpacity = currentConfig.topBarBackgroundOpacity
        topBarKeyBackgroundOpacity = currentConfig.topBarKeyBackgroundOpacity
        topBarKeyBorderOpacity = currentConfig.topBarKeyBorderOpacity
        topBarCustomBackground = currentConfig.topBarCustomBackground
        topBarCustomIconColor = currentConfig.topBarCustomIconColor
        topBarCustomKeyBackground = currentConfig.topBarCustomKeyBackground
        topBarKeyBorderCustom = currentConfig.topBarKeyBorderCustom
        audioSound = currentConfig.audioSound
        showHotKeysBg = currentConfig.showHotKeysBg
        hotKeysBackground = currentConfig.hotKeysBackground
        hotKeysBackgroundCustom = currentConfig.hotKeysBackgroundCustom
        hotKeysBackgroundOpacity = currentConfig.hotKeysBackgroundOpacity
        showSpaceBg = currentConfig.showSpaceBg
        spaceBackground = currentConfig.spaceBackground
        spaceBackgroundCustom = currentConfig.spaceBackgroundCustom
        spaceBackgroundOpacity = currentConfig.spaceBackgroundOpacity
        stickyKeysBackground = currentConfig.stickyKeysBackground
        stickyKeysCustomBackground = currentConfig.stickyKeysCustomBackground
        stickyKeysBackgroundOpacity = currentConfig.stickyKeysBackgroundOpacity
        glideTrailColor = currentConfig.glideTrailColor
        glideTrailColorCustom = currentConfig.glideTrailColorCustom
        spaceImageBackground = currentConfig.spaceImageBackground
        keysImageBackground = currentConfig.keysImageBackground
        hotKeysImageBackground = currentConfig.hotKeysImageBackground
    }

    // Keyed on currentConfig and compared by equality. The first run, before any row has loaded,
    // writes the preferences' own starting values back unchanged. Once the row appears, its stored
    // values are written into the live preferences so that editing begins from them. The effect
    // runs again whenever the loaded row's contents change.
    LaunchedEffect(currentConfig) {
        prefs.keyboard.newKeyboardBackground.set(newKeyboardBackground)
        prefs.keyboard.customColorBackground.set(customColorBackground)
        prefs.keyboard.customBackground.set(customBackground)
        prefs.keyboard.keyboardBackgroundOpacity.set(keyboardBackgroundOpacity)
        prefs.keyboard.keyboardBackgroundBlur.set(keyboardBackgroundBlur)
        prefs.keyboard.keyboardKeysShape.set(keyboardKeysShape)
        prefs.keyboard.keyboardKeysBackground.set(keyboardKeysBackground)
        prefs.keyboard.showKeysBackground.set(showKeysBackground)
        prefs.keyboard.keysFontColor.set(keysFontColor)
        prefs.keyboard.stickyKeysFontColor.set(stickyKeysFontColor)
        prefs.keyboard.keyboardKeysBorderColor.set(keyboardKeysBorderColor)
        prefs.keyboard.popupTextColor.set(popupTextColor)
        prefs.keyboard.popupBackColor.set(popupBackColor)
        prefs.keyboard.selectionPopupBackColor.set(selectionPopupBackColor)
        prefs.keyboard.popupSelectionTextColor.set(popupSelectionTextColor)
        prefs.keyboard.keyboardKeysBlur.set(keyboardKeysBlur)
        prefs.keyboard.keysFontSize.set(keysFontSize)
        prefs.keyboard.stickyKeysFontSize.set(stickyKeysFontSize)
        prefs.keyboard.popupTextSize.set(popupTextSize)
        prefs.keyboard.popupSelectionTextSize.set(popupSelectionTextSize)
        prefs.keyboard.keyboardKeysBorderSize.set(keyboardKeysBorderSize)
        prefs.keyboard.popupBackColorOpacity.set(popupBackColorOpacity)
        prefs.keyboard.selectionPopupBackColorOpacity.set(selectionPopupBackColorOpacity)
        prefs.keyboard.keyboardKeysCustomBackground.set(keyboardKeysCustomBackground)
        prefs.keyboard.keysFontColorCustom.set(keysFontColorCustom)
        prefs.keyboard.stickyKeysFontColorCustom.set(stickyKeysFontColorCustom)
        prefs.keyboard.keyboardKeysBorderCustom.set(keyboardKeysBorderCustom)
        prefs.keyboard.popupTextColorCustom.set(popupTextColorCustom)
        prefs.keyboard.popupBackColorCustom.set(popupBackColorCustom)
        prefs.keyboard.popupSelectionTextColorCustom.set(popupSelectionTextColorCustom)
        prefs.keyboard.selectionPopupBackColorCustom.set(selectionPopupBackColorCustom)
        prefs.keyboard.showHotKeysBg.set(showHotKeysBg)
        prefs.keyboard.hotKeysBackground.set(hotKeysBackground)
        prefs.keyboard.hotKeysBackgroundCustom.set(hotKeysBackgroundCustom)
        prefs.keyboard.hotKeysBackgroundOpacity.set(hotKeysBackgroundOpacity)
        prefs.keyboard.showSpaceBg.set(showSpaceBg)
        prefs.keyboard.spaceBackground.set(spaceBackground)
        prefs.keyboard.spaceBackgroundCustom.set(spaceBackgroundCustom)
        prefs.keyboard.spaceBackgroundOpacity.set(spaceBackgroundOpacity)
        prefs.keyboard.stickyKeysBackground.set(stickyKeysBackground)
        prefs.keyboard.stickyKeysCustomBackground.set(stickyKeysCustomBackground)
        prefs.keyboard.stickyKeysBackgroundOpacity.set(stickyKeysBackgroundOpacity)
        prefs.keyboard.spaceImageBackground.set(spaceImageBackground)
        prefs.keyboard.keysImageBackground.set(keysImageBackground)
        prefs.keyboard.hotKeysImageBackground.set(hotKeysImageBackground)
        prefs.smartbar.topBarBackground.set(topBarBackground)
        prefs.smartbar.topBarIconColor.set(topBarIconColor)
        prefs.smartbar.topBarKeyBackground.set(topBarKeyBackground)
        prefs.smartbar.topBarKeyBorderColor.set(topBarKeyBorderColor)
        prefs.smartbar.topBarBackgroundOpacity.set(topBarBackgroundOpacity)
        prefs.smartbar.topBarKeyBackgroundOpacity.set(topBarKeyBackgroundOpacity)
        prefs.smartbar.topBarKeyBorderOpacity.set(topBarKeyBorderOpacity)
        prefs.smartbar.topBarCustomBackground.set(topBarCustomBackground)
        prefs.smartbar.topBarCustomIconColor.set(topBarCustomIconColor)
        prefs.smartbar.topBarCustomKeyBackground.set(topBarCustomKeyBackground)
        prefs.smartbar.topBarKeyBorderCustom.set(topBarKeyBorderCustom)
        prefs.inputFeedback.audioSound.set(audioSound)
        prefs.glide.glideTrailColor.set(glideTrailColor)
        prefs.glide.glideTrailColorCustom.set(glideTrailColorCustom)
    }

    // These are live views of the same preferences that form the baseline. They feed both
    // hasChanges and the KeyboardConfig that Save stores. A preference added to the baseline but
    // not here, or the reverse, is not detected as a change or is not saved.
    val newNewKbBg by prefs.keyboard.newKeyboardBackground.observeAsState()
    val newCstClrKbBg by prefs.keyboard.customColorBackground.observeAsState()
    val newCstKbBg by prefs.keyboard.customBackground.observeAsState()
    val newKbBgOpcty by prefs.keyboard.keyboardBackgroundOpacity.observeAsState()
    val newKbBgBlur by prefs.keyboard.keyboardBackgroundBlur.observeAsState()
    val newKeyShape by prefs.keyboard.keyboardKeysShape.observeAsState()
    val newKeyBg by prefs.keyboard.keyboardKeysBackground.observeAsState()
    val newShowKey by prefs.keyboard.showKeysBackground.observeAsState()
    val newKeyTxtClr by prefs.keyboard.keysFontColor.observeAsState()
    val newStkyKeyTxtClr by prefs.keyboard.stickyKeysFontColor.observeAsState()
    val newKeyBrdrClr by prefs.keyboard.keyboardKeysBorderColor.observeAsState()
    val newPopTxtClr by prefs.keyboard.popupTextColor.observeAsState()
    val newPopBgClr by prefs.keyboard.popupBackColor.observeAsState()
    val newPopSlcBgClr by prefs.keyboard.selectionPopupBackColor.observeAsState()
    val newPopSlcTxtClr by prefs.keyboard.popupSelectionTextColor.observeAsState()
    val newKeysBlr by prefs.keyboard.keyboardKeysBlur.observeAsState()
    val newTxtSize by prefs.keyboard.keysFontSize.observeAsState()
    val newStkyTxtSize by prefs.keyboard.stickyKeysFontSize.observeAsState()
    val newPopTxtSize by prefs.keyboard.popupTextSize.observeAsState()
    val newPopSlcTxtSize by prefs.keyboard.popupSelectionTextSize.observeAsState()
    val newKeyBrdrDp by prefs.keyboard.keyboardKeysBorderSize.observeAsState()
    val newPopBgOp by prefs.keyboard.popupBackColorOpacity.observeAsState()
    val newSlcPopBgOp by prefs.keyboard.selectionPopupBackColorOpacity.observeAsState()
    val newKeyCstBg by prefs.keyboard.keyboardKeysCustomBackground.observeAsState()
    val newKeyCstFntClr by prefs.keyboard.keysFontColorCustom.observeAsState()
    val newStkyKeyCstFntClr by prefs.keyboard.stickyKeysFontColorCustom.observeAsState()
    val newKeyBrdrCstClr by prefs.keyboard.keyboardKeysBorderCustom.observeAsState()
    val newPopTxtCstClr by prefs.keyboard.popupTextColorCustom.observeAsState()
    val newPopBgClrCst by prefs.keyboard.popupBackColorCustom.observeAsState()
    val newPopSlcTxtClrCst by prefs.keyboard.popupSelectionTextColorCustom.observeAsState()
    val newPopSlcBgClrCst by prefs.keyboard.selectionPopupBackColorCustom.observeAsState()
    val newTopBrBG by prefs.smartbar.topBarBackground.observeAsState()
    val newTopIcnClr by prefs.smartbar.topBarIconColor.observeAsState()
    val newTopKeyBgClr by prefs.smartbar.topBarKeyBackground.observeAsState()
    val newTopKeyBrdrClr by prefs.smartbar.topBarKeyBorderColor.observeAsState()
    val newTopBgOp by prefs.smartbar.topBarBackgroundOpacity.observeAsState()
    val newTopKeyBgOp by prefs.smartbar.topBarKeyBackgroundOpacity.observeAsState()
    val newTopKeyBrdrOp by prefs.smartbar.topBarKeyBorderOpacity.observeAsState()
    val newTopCstBg by prefs.smartbar.topBarCustomBackground.observeAsState()
    val newCstIconClr by prefs.smartbar.topBarCustomIconColor.observeAsState()
    val newCstKeyBg by prefs.smartbar.topBarCustomKeyBackground.observeAsState()
    val newCstKeyBrdr by prefs.smartbar.topBarKeyBorderCustom.observeAsState()
    val newKeySound by prefs.inputFeedback.audioSound.observeAsState()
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

    // True while the live preferences differ from the values the screen started with.
    val hasChanges = remember(currentConfig) { derivedStateOf {
        // The remember is keyed on currentConfig, so the baseline locals read here come from the
        // composition in which the config last changed. The observed preferences are read through
        // their state and tracked live. Example: stored keysFontSize 18 and a slider sets the
        // preference to 20, so 20 != 18 makes hasChanges true. Setting it back to 18 makes it
        // false again if nothing else differs.
        newKeyboardBackground != newNewKbBg ||
                customColorBackground != newCstClrKbBg ||
                customBackground != newCstKbBg ||
                keyboardBackgroundOpacity != newKbBgOpcty ||
                keyboardBackgroundBlur != newKbBgBlur ||
                keyboardKeysShape != newKeyShape ||
                keyboardKeysBackground != newKeyBg ||
                showKeysBackground != newShowKey ||
                keysFontColor != newKeyTxtClr ||
                stickyKeysFontColor != newStkyKeyTxtClr ||
                keyboardKeysBorderColor != newKeyBrdrClr ||
                popupTextColor != newPopTxtClr ||
                popupBackColor != newPopBgClr ||
                selectionPopupBackColor != newPopSlcBgClr ||
                popupSelectionTextColor != newPopSlcTxtClr ||
                keyboardKeysBlur != newKeysBlr ||
                keysFontSize != newTxtSize ||
                stickyKeysFontSize != newStkyTxtSize ||
                popupTextSize != newPopTxtSize ||
                popupSelectionTextSize != newPopSlcTxtSize ||
                keyboardKeysBorderSize != newKeyBrdrDp ||
                popupBackColorOpacity != newPopBgOp ||
                selectionPopupBackColorOpacity != newSlcPopBgOp ||
                keyboardKeysCustomBackground != newKeyCstBg ||
                keysFontColorCustom != newKeyCstFntClr ||
                stickyKeysFontColorCustom != newStkyKeyCstFntClr ||
                keyboardKeysBorderCustom != newKeyBrdrCstClr ||
                popupTextColorCustom != newPopTxtCstClr ||
                popupBackColorCustom != newPopBgClrCst ||
                popupSelectionTextColorCustom != newPopSlcTxtClrCst ||
                selectionPopupBackColorCustom != newPopSlcBgClrCst ||
                topBarBackground != newTopBrBG ||
                topBarIconColor != newTopIcnClr ||
                topBarKeyBackground != newTopKeyBgClr ||
                topBarKeyBorderColor != newTopKeyBrdrClr ||
                topBarBackgroundOpacity != newTopBgOp ||
                topBarKeyBackgroundOpacity != newTopKeyBgOp ||
                topBarKeyBorderOpacity != newTopKeyBrdrOp ||
                topBarCustomBackground != newTopCstBg ||
                topBarCustomIconColor != newCstIconClr ||
                topBarCustomKeyBackground != newCstKeyBg ||
                topBarKeyBorderCustom != newCstKeyBrdr ||
                audioSound != newKeySound ||
                showHotKeysBg != newShowHotKeysBg ||
                hotKeysBackground != newHotKeysBackground ||
                hotKeysBackgroundCustom != newHotKeysBackgroundCustom ||
                hotKeysBackgroundOpacity != newHotKeysBackgroundOpacity ||
                showSpaceBg != newShowSpaceBg ||
                spaceBackground != newSpaceBackground ||
                spaceBackgroundCustom != newSpaceBackgroundCustom ||
                spaceBackgroundOpacity != newSpaceBackgroundOpacity ||
                stickyKeysBackground != newStickyKeysBackground ||
                stickyKeysCustomBackground != newStickyKeysCustomBackground ||
                stickyKeysBackgroundOpacity != newStickyKeysBackgroundOpacity ||
                glideTrailColor != newGlideTrailColor ||
                glideTrailColorCustom != newGlideTrailColorCustom ||
                spaceImageBackground != newSpaceImageBackground ||
                keysImageBackground != newKeysImageBackground ||
                hotKeysImageBackground != newHotKeysImageBackground
    } }

    // Rebuilt on every composition from the live preferences, not from the baseline, so it holds
    // exactly what Save stores and applies. The id is configId unchanged.
    val keyboardConfig = KeyboardConfig(
        id = configId,
        newKeyboardBackground = newNewKbBg,
        customColorBackground = newCstClrKbBg,
        customBackground = newCstKbBg,
        keyboardBackgroundOpacity = newKbBgOpcty,
        keyboardBackgroundBlur = newKbBgBlur,
        keyboardKeysShape = newKeyShape,
        keyboardKeysBackground = newKeyBg,
        showKeysBackground = newShowKey,
        keysFontColor = newKeyTxtClr,
        stickyKeysFontColor = newStkyKeyTxtClr,
        keyboardKeysBorderColor = newKeyBrdrClr,
        popupTextColor = newPopTxtClr,
        popupBackColor = newPopBgClr,
        selectionPopupBackColor = newPopSlcBgClr,
        popupSelectionTextColor = newPopSlcTxtClr,
        keyboardKeysBlur = newKeysBlr,
        keysFontSize = newTxtSize,
        stickyKeysFontSize = newStkyTxtSize,
        popupTextSize = newPopTxtSize,
        popupSelectionTextSize = newPopSlcTxtSize,
        keyboardKeysBorderSize = newKeyBrdrDp,
        popupBackColorOpacity = newPopBgOp,
        selectionPopupBackColorOpacity = newSlcPopBgOp,
        keyboardKeysCustomBackground = newKeyCstBg,
        keysFontColorCustom = newKeyCstFntClr,
        stickyKeysFontColorCustom = newStkyKeyCstFntClr,
        keyboardKeysBorderCustom = newKeyBrdrCstClr,
        popupTextColorCustom = newPopTxtCstClr,
        popupBackColorCustom = newPopBgClrCst,
        popupSelectionTextColorCustom = newPopSlcTxtClrCst,
        selectionPopupBackColorCustom = newPopSlcBgClrCst,
        showHotKeysBg = newShowHotKeysBg,
        hotKeysBackground = newHotKeysBackground,
        hotKeysBackgroundCustom = newHotKeysBackgroundCustom,
        hotKeysBackgroundOpacity = newHotKeysBackgroundOpacity,
        showSpaceBg = newShowSpaceBg,
        spaceBackground = newSpaceBackground,
        spaceBackgroundCustom = newSpaceBackgroundCustom,
        spaceBackgroundOpacity = newSpaceBackgroundOpacity,
        stickyKeysBackground = newStickyKeysBackground,
        stickyKeysCustomBackground = newStickyKeysCustomBackground,
        stickyKeysBackgroundOpacity = newStickyKeysBackgroundOpacity,
        spaceImageBackground = newSpaceImageBackground,
        keysImageBackground = newKeysImageBackground,
        hotKeysImageBackground = newHotKeysImageBackground,
        topBarBackground = newTopBrBG,
        topBarIconColor = newTopIcnClr,
        topBarKeyBackground = newTopKeyBgClr,
        topBarKeyBorderColor = newTopKeyBrdrClr,
        topBarBackgroundOpacity = newTopBgOp,
        topBarKeyBackgroundOpacity = newTopKeyBgOp,
        topBarKeyBorderOpacity = newTopKeyBrdrOp,
        topBarCustomBackground = newTopCstBg,
        topBarCustomIconColor = newCstIconClr,
        topBarCustomKeyBackground = newCstKeyBg,
        topBarKeyBorderCustom = newCstKeyBrdr,
        audioSound = newKeySound,
        glideTrailColor = newGlideTrailColor,
        glideTrailColorCustom = newGlideTrailColorCustom
    )

    // Keyed on Unit, so one observer is registered each time the screen enters composition and is
    // removed when it leaves.
    DisposableEffect(Unit) {
        // Leaving without saving restores the previously applied theme.
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // LifecycleRegistry replays the events up to the owner's current state to a newly
                // added observer. This branch therefore runs at registration when the owner is
                // already created, not only when the owner is first created.
                Lifecycle.Event.ON_CREATE -> {
                    analytics.Analytics.logger.logEvent("custom_theme_screen_created")
                    analytics.Analytics.logger.trackEvent("custom_theme_screen_created")
                }

                // Unsaved edits are reverted only when the screen is destroyed, so a trip to the
                // system input-method settings keeps them.
                Lifecycle.Event.ON_DESTROY -> {
                    // Logged on every destroy, whether or not a restore follows.
                    analytics.Analytics.logger.logEvent("custom_theme_screen_destroyed")
                    analytics.Analytics.logger.trackEvent("custom_theme_screen_destroyed")
                    // is_usr_saved is read through its MutableState delegate, so this check sees
                    // the current value even though the observer was created once. Save and
                    // Discard both set it before popping so that the destroy event that
                    // follows does not restore the theme again.
                    if (!is_usr_saved) {
                        // isCustom and defaultApplied are the values from the
                        // composition in which this effect started. The effect is keyed on Unit,
                        // so they are never refreshed. previousConfig is read from the latest
                        // composition; if it is null then, nothing is restored on this branch.
                        val previousConfig = latestPreviousConfig.value
                        if (isCustom && !defaultApplied) {
                            if (previousConfig != null) {
                                // applyThemes writes the previous config's values into the
                                // preferences. appliedTheme and defaultApplied are then set to
                                // match that theme.
                                applyThemes(previousConfig, prefs)
                                prefs.keyboard.appliedTheme.set(prevId.toLong())
                                prefs.keyboard.defaultApplied.set(false)
                            }
                        } else {
                            // This branch passes prevId to saveTheme and does not use
                            // previousConfig.
                            saveTheme(prefs,prevId)
                        }
                    }
                }

                else -> Unit
            }
        }
        // Adding the observer triggers the event replay described at the ON_CREATE branch.
        currentLifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            // No events reach a removed observer. A destroy that comes after the screen has left
            // composition does not run the restore here.
            currentLifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }

    // Enabled only while hasChanges is true. Otherwise system back goes to the next enabled
    // handler or the default behaviour, and is_usr_saved stays false. hasChanges is checked again
    // inside the coroutine before the dialog opens.
    BackHandler(hasChanges.value) {
        savingScope.launch {
            if (hasChanges.value) {
                showFloatButton = true
            }
        }
    }

    // Four titles give a pager of four pages in this order. Page 0 is the only page on which the
    // background sliders can appear.
    val tabItem = listOf(
        stringResource(id = R.string.basic),
        stringResource(id = R.string.advance),
        stringResource(id = R.string.sticky_keys_advance),
        stringResource(id = R.string.suggestion_bar_advance)
    )
    // pageCount is a lambda over tabItem.size, so the pager follows the list length, four here.
    val pagerState = rememberPagerState(pageCount = { tabItem.size })
    // The IME bottom inset is positive only while an input method window occupies the bottom of
    // the screen. This value decides the FAB state and the bottom bar.
    val keyboardVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0

    // Remembered, so the native ad is requested once per entry into composition and not on every
    // update pass of the AndroidView.
    var isScreenLoaded by remember { mutableStateOf(true) }

    // Runs again whenever either flag changes. The prompt opens at start unless the keyboard is
    // both enabled and selected, and reopens whenever either flag turns false. Closing the prompt
    // does not change the keys, so it stays closed until a flag changes.
    LaunchedEffect(isEnabled, check) {
        if (!isEnabled || !check) {
            showInAppDialog = true
        }
    }

    // imePadding lifts the scaffold content and bottom bar above the input method window so the
    // sliders stay visible while typing.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            Box {
                TopAppBar(
                    title = {
                        ComposableSingletonsMyCreateKeyboardScreenKt.lambda1()
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            if (hasChanges.value) {
                                // With pending edits, the back arrow asks for confirmation instead
                                // of leaving.
                                showFloatButton = true
                            } else {
                                // Nothing is marked saved here, so if the owner is destroyed, the
                                // ON_DESTROY branch still applies the prevId theme over the values
                                // written into the preferences for editing.
                                navController.popBackStack()
                            }
                        }) {
                            BackIcon()
                        }
                    },
                    actions = {
                        if (hasChanges.value) {
                            // is_usr_saved is set before the coroutine starts so that the ON_DESTROY
                            // caused by popBackStack skips the restore. The config is stored
                            // first, then applied and recorded as appliedTheme, and only then is
                            // the screen popped.
                            TextButton(onClick = {
                                is_usr_saved = true
                                showFloatButton = false
                                savingScope.launch {
                                    // Taken before the insert so the wait further down can tell
                                    // when the reloaded list contains the new row. With 3 rows
                                    // stored, it waits for a list of at least 4.
                                    val count = configs.size
                                    // configs is read through its state delegate, so this check
                                    // uses the list current when the coroutine runs rather than
                                    // the one from the click's composition.
                                    if (configs.any { it.id == configId }) {
                                        // An existing row is overwritten with the live values
                                        // under the same id.
                                        keyboardConfigModel.updateConfig(keyboardConfig)
                                    } else {
                                        // Taken whenever no loaded row has configId, including
                                        // while the list is still empty.
                                        keyboardConfigModel.saveNewValues(keyboardConfig)
                                    }
                                    // Applied only after the row is stored, so the applied theme
                                    // and the stored row hold the same values.
                                    applyThemes(keyboardConfig, prefs)
                                    // A new keyboard (configId 0) gets its id from the database:
                                    // the reloaded list, ordered by id, ends with the added row.
                                    prefs.keyboard.appliedTheme.set(if (configId != 0L) configId else snapshotFlow { configs }.first { it.size > count }.last().id)
                                    // Cleared after every save, whichever id was recorded as
                                    // appliedTheme.
                                    prefs.keyboard.defaultApplied.set(false)
                                    // Reached only after storing, applying and recording the id
                                    // have finished inside the coroutine.
                                    navController.popBackStack()
                                }
                            }) {
                                Text(text = "Save")
                            }
                        }
                    }, colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
                )
            }
        },
        bottomBar = {
            if (pagerState.currentPage == 0 && keyboardVisible && newCstClrKbBg == "") {
                BackgroundSliders(prefs)
            }
        },
        floatingActionButton = {
            ShowKeyboardFloatingAction(keyboardVisible) {
                // The lambda opens the prompt only when no input method window is showing and the
                // keyboard is not both enabled and selected. In every other case it does nothing
                // here.
                if (!keyboardVisible && (!isEnabled || !check)) {
                    showInAppDialog = true
                }
            }
        },
        floatingActionButtonPosition = FabPosition.End,
    ) { innerPadding ->
        Column(
            modifier = mainAdsVM.backgroundFromModel(
                Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding())
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The same ad flag is read again for the container's vertical padding and for two of
            // the tab bar spacers. With the flag off, the container has no vertical padding and no
            // spacer above it.
            if (mainAdsVM.createKeyboardAdItem().isEnable) {
                Spacer(modifier = Modifier.height(10.dp))
            }
            // The factory creates the FrameLayout once, and that layout is passed to the view
            // model as the native ad container.
            AndroidView(
                factory = { viewContext -> FrameLayout(viewContext) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = if (mainAdsVM.createKeyboardAdItem().isEnable) 10.dp else 0.dp
                    ),
                update = { adContainer ->
                    if (isScreenLoaded) {
                        // Cleared before the request, so later update passes, which run on
                        // recomposition, do not request another ad while the screen stays
                        // composed.
                        isScreenLoaded = false
                        // Receives the context taken from LocalContext and the container created
                        // by the factory.
                        mainAdsVM.showCreateKeyboardNativeAd(context, adContainer)
                    }
                }
            )
            // Values 2 and 3 choose the alternative tab bars. Any other value, including 1, uses
            // CreateTabBarVariationOne. All three variations receive the same pager state, titles
            // and the same enable-gated click handling.
            when (mainAdsVM.createScreenTabVariation().toInt()) {
                2 -> {
                    if (mainAdsVM.createKeyboardAdItem().isEnable) {
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                    // The white colour and the three zero paddings are passed by position, in the
                    // order this variation's parameters take them.
                    CreateTabBarVariationTwo(Modifier, Color.White, pagerState, tabItem, { index ->
                        if (!isEnabled || !check) {
                            showInAppDialog = true
                        } else {
                            // The scroll is animated in savingScope, so it is cancelled if the
                            // screen leaves composition mid-animation.
                            savingScope.launch { pagerState.animateScrollToPage(index) }
                        }
                    }, 0.dp, 0.dp, 0.dp)
                }

                3 -> {
                    // Unlike the other two variations, this spacer does not depend on the ad flag.
                    Spacer(modifier = Modifier.height(10.dp))
                    CreateTabBarVariationThree(Modifier, pagerState, tabItem) { index ->
                        if (!isEnabled || !check) {
                            showInAppDialog = true
                        } else {
                            savingScope.launch { pagerState.animateScrollToPage(index) }
                        }
                    }
                }

                else -> {
                    if (mainAdsVM.createKeyboardAdItem().isEnable) {
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                    CreateTabBarVariationOne(Modifier, pagerState, tabItem, { index ->
                        if (!isEnabled || !check) {
                            showInAppDialog = true
                        } else {
                            savingScope.launch { pagerState.animateScrollToPage(index) }
                        }
                    }, Color.White, 0.dp, 0.dp, 0.dp)
                }
            }
            // User scrolling is off, so pages change only through the tab callbacks above. Each of
            // those opens the enable prompt instead when the keyboard is not both enabled and
            // selected.
            HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
                TabPageContent(navController, prefs, mainAdsVM)(this, page)
            }
        }
    }

    // Starts as the theme's default colour and is replaced once the remote values have loaded and
    // parsed.
    var enableButtonColor by remember { mutableStateOf(EnableButtonColor) }
    LaunchedEffect(Unit) {
        // The remote values are fetched before the colour string is read, so the string reflects
        // them.
        mainAdsVM.getRemoteValues()
        val colorString = mainAdsVM.enableButtonColor()
        try {
            // parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and a fixed set of colour
            // names. For example, "#FF5722" yields an opaque colour with alpha 0xFF.
            val color = Color(android.graphics.Color.parseColor(colorString))
            enableButtonColor = color
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            // A string parseColor cannot read, such as "orangeish", throws
            // IllegalArgumentException and leaves the button on the default colour.
            enableButtonColor = EnableButtonColor
        }
    }

    // Its first and third callbacks only close the dialog and keep the edits in the preferences.
    // The second discards them.
    AnimatedVisibility(visible = showFloatButton) {
        ConfirmationDialog(
            { showFloatButton = false },
            {
                showFloatButton = false
                // Follows the same restore rules as the ON_DESTROY branch, but uses previousConfig
                // from this composition and not the updated-state holder. With isCustom true,
                // defaultApplied false and no matching row, nothing is restored before popping.
                if (isCustom && !defaultApplied) {
                    if (previousConfig != null) {
                        applyThemes(previousConfig, prefs)
                        prefs.keyboard.appliedTheme.set(prevId.toLong())
                        prefs.keyboard.defaultApplied.set(false)
                    }
                } else {
                    saveTheme(prefs, prevId)
                }
                is_usr_saved = true
                navController.popBackStack()
            },
            { showFloatButton = false }
        )
    }

    if (showInAppDialog){
        // A remote flag chooses between the bottom sheet and the plain dialog. Both get the same
        // dismiss, enabler and picker actions and the same button colour.
        if (mainAdsVM.showInAppEnableBottomSheet()) {
            EnableInAppBottomSheet(
                mainAdsVM,
                mainAdsVM.inAppEnableButtonHorizontalAnim(),
                { showInAppDialog = false },
                { InputMethodUtils.showImeEnablerActivity(context) },
                {
                    // The prompt closes only when showImePicker reports true. The enabler action
                    // beside it never closes the prompt.
                    if (InputMethodUtils.showImePicker(context)) {
                        showInAppDialog = false
                    }
                },
                enableButtonColor
            )
        } else {
            EnableInAppDialog(
                mainAdsVM.inAppEnableButtonHorizontalAnim(),
                { showInAppDialog = false },
                { InputMethodUtils.showImeEnablerActivity(context) },
                {
                    if (InputMethodUtils.showImePicker(context)) {
                        showInAppDialog = false
                    }
                },
                enableButtonColor
            )
        }
    }

    // The flow suspends until isEnabled is true, so the app is brought back to the foreground
    // after the user enables the keyboard in system settings. The effect starts once, and the
    // value current at that point is skipped, so only a later change to true passes the filter.
    LaunchedEffect(Unit) {
        snapshotFlow { isEnabled }.drop(1).filter { it }.first()
        // Logged at most once per entry into composition, because first() ends the flow at the
        // first value that passes.
        analytics.Analytics.logger.logEvent("enable_success")
        analytics.Analytics.logger.trackEvent("User enabled successfully")
        // Receives the context taken from LocalContext when the screen was composed.
        bringAppToForeground(context)
    }

}
