/*
 * Shows the user's saved custom keyboard themes as a two-column grid, or an empty state with a
 * create button when there are none. Theme configs come from KeyboardConfigViewModel and
 * applied-theme values from AppPrefs, and both go down to each grid item. The items also get
 * shared state holders for editing mode and for the enable prompt. Setting the prompt flag makes
 * this screen show either a bottom sheet or a dialog, chosen by MainAdsViewViewModel, that sends
 * the user to the system input-method screens. A launched effect waits for the keyboard's enabled
 * flag to flip and then brings the app back to the foreground.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.enableButtonColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppBottomSheet
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppDialog
import com.lantavel.voice.typing.keyboard.utlis.bringAppToForeground
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.lib.util.InputMethodUtils
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import timber.log.Timber

@Composable
fun CustomThemes(
    prefs: AppPrefs, navController: NavController, keyboardConfigModel: KeyboardConfigViewModel,mainAdsVM: MainAdsViewViewModel
) {

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The holder object itself is kept so it can be passed to grid items, which can then set it.
    // The delegated var below reads and writes the same state. Nothing in this file sets it to
    // true.
    val showEnableDialogState = remember { mutableStateOf(false) }
    var showEnableDialog by showEnableDialogState

    // Observed with foregroundOnly = false, unlike the selection flag below. Enabling happens in
    // system settings, and the return-to-app effect depends on this flag changing.
    val isVoiceKeyboardEnabledState = InputMethodUtils.observeIsFlorisboardEnabled(
        foregroundOnly = false,
    )
    val isVoiceKeyboardEnabled by isVoiceKeyboardEnabledState
    val isVoiceKeyboardSelected = InputMethodUtils.observeIsFlorisboardSelected(
        foregroundOnly = true,
    )
    // Holds editing mode shared by every grid item. No code here reads or changes it, so it keeps
    // the same value across the whole grid.
    val isEditing = remember { mutableStateOf(false) }
    val chkAplTheme = prefs.keyboard.appliedTheme.observeAsState()
    // The LiveData starts as an empty list, so the empty-state layout shows until the first real
    // emission arrives.
    val configs by keyboardConfigModel.configs.observeAsState(emptyList())
    // Starts with the theme default. The effect below replaces it once the remote color string has
    // been parsed.
    var enableBtnColor by remember { mutableStateOf(enableButtonColor) }

    val isAppTheme = prefs.keyboard.defaultApplied.observeAsState()

    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, _ -> }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    LaunchedEffect(Unit) {
        // If the string is not a color that android.graphics.Color.parseColor understands, such as
        // "#FF0000" or "red", parseColor throws IllegalArgumentException. The catch then keeps the
        // theme default.
        val colorStr = mainAdsVM.enableButtonColor()
        try {
            enableBtnColor = Color(android.graphics.Color.parseColor(colorStr))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            enableBtnColor = enableButtonColor
        }
    }

    // Wait until the keyboard gets enabled, then return to the app
    LaunchedEffect(Unit) {
        // Suspends until the enabled flag reads false, then until it reads true again, so a
        // keyboard already enabled when the effect starts does not finish it.
        snapshotFlow { isVoiceKeyboardEnabled }.filter { !it }.first()
        snapshotFlow { isVoiceKeyboardEnabled }.filter { it }.first()
        // Timber.tag sets the tag only for the next log call on this thread, so it applies to the
        // debug line that follows.
        Timber.tag("enable_success")
        Timber.d("User enabled successfully")
        // Keyed on Unit, so this runs at most once for as long as the composable stays in
        // composition.
        bringAppToForeground(context)
    }


    // When the list is empty, the user gets the create prompt. Any configs switch the screen to
    // the grid.
    if (configs.isEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.fillMaxHeight(0.2f))
            Image(
                painter = painterResource(R.drawable.no_theme________),
                contentDescription = null,
                modifier = Modifier
                    .height(160.dp)
                    .width(200.dp)

            )

            Text(
                text = stringResource(R.string.no_keyboard_yet),
                color = secondaryTextColor,
                fontSize = 16.sp,
                fontFamily = robotoRegular
            )

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .height(50.dp)
                    .background(primaryColor, RoundedCornerShape(46.dp))
                    .clip(RoundedCornerShape(46.dp))
                    .delayClick("create_now_btn") {
                        // Both prefs are read with get() when the click happens, not from the
                        // observed state, so the create screen gets the values as they are at that
                        // moment.
                        val lastAppliedTheme = prefs.keyboard.appliedTheme.get()
                        val lastDefaultAppliedTheme = prefs.keyboard.defaultApplied.get()
                        // The appliedTheme pref is converted with toInt() before being passed as a
                        // route value. The other arguments are constants for this entry point.
                        navController.navigate(
                            NavScreens.CreateKeyboard.passValues(
                                0L, false, lastAppliedTheme.toInt(), false, lastDefaultAppliedTheme
                            )
                        )
                    }

            ) {

                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = "create Button",
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )

                Spacer(modifier = Modifier.width(10.dp))

                Text(
                    text = stringResource(R.string.create_now),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = robotoMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

        }
    } else {
        // Fixed(2) always gives two columns, with 12dp gaps between rows and between columns.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp, bottom = 0.dp, top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each item is keyed by config id, so item state follows the theme when the list
            // changes. Lazy grids require keys to be unique, so duplicate ids would fail.
            // CustomThemesGridItemContent returns a function that is called with this item scope
            // and the index. It receives the whole list, not just one item.
            items(configs.size, key = { configs[it].id }) { index ->
                CustomThemesGridItemContent(
                    items = configs,
                    mainAdsVM = mainAdsVM,
                    chkAplTheme = chkAplTheme,
                    isAppTheme = isAppTheme,
                    isEditing = isEditing,
                    prefs = prefs,
                    navController = navController,
                    isVoiceKeyboardSelected = isVoiceKeyboardSelected,
                    isVoiceKeyboardEnabled = isVoiceKeyboardEnabledState,
                    showEnableDialog = showEnableDialogState,
                    keyboardConfigModel = keyboardConfigModel
                )(this, index)
            }
        }
    }

    // Only reachable once some grid item has set the shared flag, because this file never sets it
    // to true.
    if (showEnableDialog) {
        // Both flags are read from the ads view model on each recomposition while the prompt is
        // visible.
        val showInAppEnableBottomSheet = mainAdsVM.showInAppEnableBottomSheet()
        val inAppEnableButtonHorizontalAnim = mainAdsVM.inAppEnableButtonHorizontalAnim()

        if (showInAppEnableBottomSheet) {
            // Tapping enable opens the system screen for enabling input methods and leaves the
            // sheet open. Returning from that screen is handled by the effect above.
            EnableInAppBottomSheet(mainAdsVM = mainAdsVM,
                horizontalAnimation = inAppEnableButtonHorizontalAnim,
                onDismissDialog = {
                    showEnableDialog = false
                },
                onEnableClick = {
                    InputMethodUtils.showImeEnablerActivity(context)
                },
                onSelectClick = {
                    if (InputMethodUtils.showImePicker(context)) showEnableDialog =
                        false
                },
                enableColor = enableBtnColor
            )
        } else {
            // Works the same way as the bottom sheet. Select closes the prompt only when
            // showImePicker returns true, so a failed picker launch keeps it on screen.
            EnableInAppDialog(
                horizontalAnimation = inAppEnableButtonHorizontalAnim,
                onDismissDialog = {
                    showEnableDialog = false
                },
                onEnableClick = {
                    InputMethodUtils.showImeEnablerActivity(context)
                },
                onSelectClick = {
                    if (InputMethodUtils.showImePicker(context)) showEnableDialog =
                        false
                },
                enableColor = enableBtnColor
            )
        }
    }


}
