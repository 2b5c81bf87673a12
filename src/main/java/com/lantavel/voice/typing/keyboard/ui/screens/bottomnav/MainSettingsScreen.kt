/*
 * Builds the keyboard app's main settings tab in Jetpack Compose, along with the row widgets it is
 * made of. MainSettingsScreen copies values from AppPrefs into local Compose state and hands them
 * to MainSettingsCards. A string from MainAdsViewViewModel decides whether an Android view
 * container sits above or below the scrolling settings column. Two effects run once each time the
 * screen enters composition: one fetches a button color, and the other watches whether the input
 * method is enabled and brings the activity forward once it turns on. The smaller composables only
 * render and report clicks through callbacks; none of them writes preferences.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.enums.SettingsActiveCard
import com.lantavel.voice.typing.keyboard.theme.enableButtonColor as EnableButtonColor
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor as HomeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.inactiveTrackColor as InactiveTrackColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular as RobotoRegular
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor as SecondaryTextColor
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor
import com.lantavel.voice.typing.keyboard.theme.textPlaceholderColor as TextPlaceholderColor
import com.lantavel.voice.typing.keyboard.theme.unSelectedColor as UnSelectedColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppBottomSheet
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppDialog
import com.lantavel.voice.typing.keyboard.utlis.NetworkObserver
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.bringAppToForeground
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.lib.util.InputMethodUtils
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Entry composable for the settings tab. The activity is used only to bring the app forward once
 * the keyboard gets enabled. pagerState is read for its current offset fraction, which the
 * container's update block compares with zero.
 */
@Composable
fun MainSettingsScreen(
    navController: NavHostController,
    prefs: AppPrefs,
    pagerState: PagerState,
    mainAdsVM: MainAdsViewViewModel,
    activity: Activity,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Runs on every recomposition of this screen, before any text below is measured.
    context.adjustFontScale()
    // Starts true and is set to false once by the AndroidView update block when the pager rests on
    // a page.
    var isScreenLoaded by remember { mutableStateOf(true) }
    // Kept as a State object rather than delegated, and handed unchanged to MainSettingsCards so
    // that composable reads it itself; foregroundOnly is true here, unlike the enabled check
    // below.
    val isVoiceKeyboardSelected = InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)
    val showEnableDialog = remember { mutableStateOf(false) }
    // Each of these holders is filled from AppPrefs once, when the screen first enters
    // composition, and remember keeps that copy. A preference changed elsewhere while the screen
    // is shown is not re-read here. The holders go to MainSettingsCards together with prefs.
    val clipboardHistory = remember { mutableStateOf(prefs.clipboard.historyEnabled.get()) }
    val enabledGlide = remember { mutableStateOf(prefs.glide.enabled.get()) }
    val audioEnabled = remember { mutableStateOf(prefs.inputFeedback.audioEnabled.get()) }
    val audioVolume = remember { mutableIntStateOf(prefs.inputFeedback.audioVolume.get()) }
    val hapticEnabled = remember { mutableStateOf(prefs.inputFeedback.hapticEnabled.get()) }
    val hapticVibrationStrength = remember { mutableIntStateOf(prefs.inputFeedback.hapticVibrationStrength.get()) }
    val enabledSuggestions = remember { mutableStateOf(prefs.suggestion.enabled.get()) }
    val enabledSmartBar = remember { mutableStateOf(prefs.smartbar.enabled.get()) }
    // Unlike its neighbours, this one observes the preference, so it follows changes to the
    // one-handed mode made anywhere.
    val selectedModeLive = prefs.keyboard.oneHandedMode.observeAsState()
    val keyboardHeight = remember { mutableIntStateOf(prefs.keyboard.heightFactorPortrait.get()) }
    val keySpacingVertical = remember { mutableFloatStateOf(prefs.keyboard.keySpacingVertical.get()) }
    val keySpacingHorizontal = remember { mutableFloatStateOf(prefs.keyboard.keySpacingHorizontal.get()) }
    // Starts at NONE and is shared with MainSettingsCards.
    val activeCard = remember { mutableStateOf(SettingsActiveCard.NONE) }

    // Delegated, so the snapshotFlow below reads it as a plain Boolean and emits again whenever
    // the observed value changes.
    val isVoiceKeyboardEnabled by InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = false)
    // Read during composition, so the update blocks of the AndroidView containers see the offset
    // from the latest recomposition; 0f means the pager sits exactly on a page.
    val currentPageOffset = pagerState.currentPageOffsetFraction
    // Starts as the theme's default button color and may be replaced once the remote value is
    // parsed.
    var enableBtnColor by remember { mutableStateOf(EnableButtonColor) }
    LaunchedEffect(Unit) {
        // Runs in the same coroutine before the color string is read, so the read happens only
        // after this call returns.
        mainAdsVM.getRemoteValues()
        val colorString = mainAdsVM.enableButtonColor()
        try {
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#1E88E5" becomes an
            // opaque Color. A string it rejects throws IllegalArgumentException, and the catch
            // restores the theme default.
            enableBtnColor = Color(android.graphics.Color.parseColor(colorString))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            enableBtnColor = EnableButtonColor
        }
    }
    // Assumed online until NetworkObserver reports otherwise; each callback overwrites the flag.
    var isNetworkAvailable by remember { mutableStateOf(true) }
    NetworkObserver {
        isNetworkAvailable = it
    }
    DisposableEffect(Unit) {
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
            }

            override fun onPause(owner: LifecycleOwner) {
            }

            override fun onStop(owner: LifecycleOwner) {
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        // Paired with addObserver above, so each entry into composition adds one observer and
        // removes it again when the screen leaves.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Waits until the keyboard gets enabled, then returns to the app
    LaunchedEffect(Unit) {
        // The first wait needs a false value. If the keyboard is already enabled when the screen
        // opens, this suspends until it is turned off, so only a false-to-true change reaches
        // bringAppToForeground. Example: the value is false at start, so this passes at once; the
        // user then enables the keyboard in system settings, the second flow sees true and the app
        // comes back.
        snapshotFlow { isVoiceKeyboardEnabled }
            .filter { !it }
            .first()
        // Suspends until the enabled flag reads true. first() then stops collecting, so the
        // foreground call fires at most once per entry into composition.
        snapshotFlow { isVoiceKeyboardEnabled }
            .filter { it }
            .first()
        // Timber.tag sets the tag for the next log call only, so it must come directly before
        // Timber.d.
        Timber.tag("enable_success")
        Timber.d("User enabled successfully")
        bringAppToForeground(activity)
    }

    // Only the exact string "top" puts the view container above the settings column. Any other
    // value takes the else branch, which pins it to the bottom. Both branches render the same
    // settings content.
    if (mainAdsVM.mainSettingAdItem().adContainerPosition == "top") {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            val (settingsColumn, adView) = createRefs()
            // Hosts an empty FrameLayout. The factory runs once, when the view is created, and
            // update runs again on recomposition.
            AndroidView(
                factory = { FrameLayout(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(adView) {
                        top.linkTo(parent.top)
                    },
                update = {
                    if (isScreenLoaded && currentPageOffset == 0f) {
                        // Flips the flag only while it is still true and the pager offset is
                        // exactly 0f; later updates leave it false.
                        isScreenLoaded = false
                    }
                }
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .constrainAs(settingsColumn) {
                        // Anchored under the container, so the scrolling column starts where the
                        // view ends; the column scrolls on its own through rememberScrollState.
                        top.linkTo(adView.bottom)
                    }
            ) {
                // Section heading above the language card, looked up by a numeric resource id.
                Text(
                    text = stringResource(2131952773),
                    color = SecondaryTextColor,
                    fontSize = 14.sp,
                    fontFamily = RobotoMedium
                )
                Spacer(modifier = Modifier.height(10.dp))
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .delayClick("setting_to_lang") {
                            navController.navigate(NavScreens.LanguageScreen.route)
                        },
                    shape = RoundedCornerShape(6.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // Draws the icon, title, description and arrow; the surrounding Card takes the
                    // click, not this row.
                    SettingsItemCard(R.drawable.ic_language, R.string.language, R.string.language_desc)
                }
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(2131952782),
                    color = SecondaryTextColor,
                    fontSize = 14.sp,
                    fontFamily = RobotoMedium
                )
                Spacer(modifier = Modifier.height(10.dp))
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp)),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // MainSettingsCards receives the screen's state holders and prefs by position,
                    // so argument order matters. It returns a function that is called here with
                    // the Card's ColumnScope as receiver, which places its rows inside this card's
                    // column.
                    MainSettingsCards(
                        isVoiceKeyboardSelected, navController, showEnableDialog, activeCard, audioEnabled, prefs,
                        audioVolume, hapticEnabled, hapticVibrationStrength, enabledSmartBar, selectedModeLive,
                        keyboardHeight, keySpacingVertical, keySpacingHorizontal, enabledSuggestions,
                        clipboardHistory, enabledGlide
                    )(this)
                }
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(2131952823),
                    color = SecondaryTextColor,
                    fontSize = 14.sp,
                    fontFamily = RobotoMedium
                )
                Spacer(modifier = Modifier.height(10.dp))
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp)),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    SettingsOtherSettings(R.string.enable_keyboard, R.drawable.ic_keyboard) {
                        // Opens the system screen for enabling input methods.
                        InputMethodUtils.showImeEnablerActivity(context)
                    }
                    SettingsOtherSettings(R.string.choose_keyboard, R.drawable.ic_choose_keyboard) {
                        // Opens the input method picker; its Boolean result is ignored here,
                        // unlike in the enable prompts below.
                        InputMethodUtils.showImePicker(context)
                    }
                    // Like MainSettingsCards, this is called with this card's ColumnScope as
                    // receiver.
                    MainSettingsOtherSettingsColumn(context)(this)
                }
            }
        }
    } else {
        // Mirror of the branch above, with the view container moved below the column.
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
        ) {
            val (settingsColumn, adView) = createRefs()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .constrainAs(settingsColumn) {
                        // The column's bottom is tied to the container's top, so the column sits
                        // above the view pinned to the parent bottom.
                        bottom.linkTo(adView.top)
                    }
            ) {
                Text(
                    text = stringResource(2131952773),
                    color = SecondaryTextColor,
                    fontSize = 14.sp,
                    fontFamily = RobotoMedium
                )
                Spacer(modifier = Modifier.height(10.dp))
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .delayClick("setting_to_lang") {
                            navController.navigate(NavScreens.LanguageScreen.route)
                        },
                    shape = RoundedCornerShape(6.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    SettingsItemCard(R.drawable.ic_language, R.string.language, R.string.language_desc)
                }
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(2131952782),
                    color = SecondaryTextColor,
                    fontSize = 14.sp,
                    fontFamily = RobotoMedium
                )
                Spacer(modifier = Modifier.height(10.dp))
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp)),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    MainSettingsCards(
                        isVoiceKeyboardSelected, navController, showEnableDialog, activeCard, audioEnabled, prefs,
                        audioVolume, hapticEnabled, hapticVibrationStrength, enabledSmartBar, selectedModeLive,
                        keyboardHeight, keySpacingVertical, keySpacingHorizontal, enabledSuggestions,
                        clipboardHistory, enabledGlide
                    )(this)
                }
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(2131952823),
                    color = SecondaryTextColor,
                    fontSize = 14.sp,
                    fontFamily = RobotoMedium
                )
                Spacer(modifier = Modifier.height(10.dp))
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp)),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    SettingsOtherSettings(R.string.enable_keyboard, R.drawable.ic_keyboard) {
                        InputMethodUtils.showImeEnablerActivity(context)
                    }
                    SettingsOtherSettings(R.string.choose_keyboard, R.drawable.ic_choose_keyboard) {
                        InputMethodUtils.showImePicker(context)
                    }
                    MainSettingsOtherSettingsColumn(context)(this)
                }
            }
            AndroidView(
                factory = { FrameLayout(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(adView) {
                        // Pinned to the parent bottom; the update logic matches the top variant.
                        bottom.linkTo(parent.bottom)
                    },
                update = {
                    if (isScreenLoaded && currentPageOffset == 0f) {
                        isScreenLoaded = false
                    }
                }
            )
        }
    }

    // The flag is shared with MainSettingsCards. While it is true, one of two enable prompts is
    // shown, chosen by showInAppEnableBottomSheet().
    if (showEnableDialog.value) {
        if (mainAdsVM.showInAppEnableBottomSheet()) {
            // Callback order is dismiss, open the enabler screen, then open the picker. Both
            // prompts receive the parsed button color, and the bottom sheet also gets the view
            // model itself.
            EnableInAppBottomSheet(
                mainAdsVM,
                mainAdsVM.inAppEnableButtonHorizontalAnim(),
                { showEnableDialog.value = false },
                {
                    InputMethodUtils.showImeEnablerActivity(context)
                },
                {
                    // The prompt closes only when showImePicker returns true; on false it stays
                    // open so the user can try again.
                    if (InputMethodUtils.showImePicker(context))
                        showEnableDialog.value = false
                },
                enableBtnColor
            )
        } else {
            EnableInAppDialog(
                mainAdsVM.inAppEnableButtonHorizontalAnim(),
                { showEnableDialog.value = false },
                { InputMethodUtils.showImeEnablerActivity(context) },
                { if (InputMethodUtils.showImePicker(context)) showEnableDialog.value = false },
                enableBtnColor
            )
        }

    }
}

/**
 * Row with an icon, a one-line title, a one-line description and a trailing right arrow. It has no
 * click handling of its own; in this file the enclosing Card takes the tap.
 */
@Composable
fun SettingsItemCard(
    cardIcon: Int,
    rowTitle : Int,
    rowDesc : Int,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
            .clip(RoundedCornerShape(8.dp))
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it.
        Icon(
            painter = painterResource(id = cardIcon),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the texts the leftover width, so the arrow stays at the end; text that
        // is too long is cut with an ellipsis after one line.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(rowTitle),
                color = TextColor,
                fontSize = 14.sp,
                fontFamily = RobotoMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = stringResource(id = rowDesc),
                color = UnSelectedColor,
                fontSize = 12.sp,
                fontFamily = RobotoRegular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = TextColor
        )
    }
}
/**
 * Expandable header row. The arrow points up when isRowShown is true and down otherwise, but show
 * = true replaces it with a right arrow in either case. A tap anywhere on the row calls onClick
 * through delayClick with the given tag.
 */
@Composable
fun SettingsItemCardAll(
    cardIcon: Int,
    rowTitle: Int,
    isRowShown : Boolean,
    tag : String,
    show : Boolean = false,
    onClick: () -> Unit,
)
{
    val rowIcon = if (isRowShown) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown

    // Padding is applied after delayClick, so the touch area includes the padding.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .delayClick(tag) {
                onClick()
            }
            .padding(vertical = 8.dp, horizontal = 16.dp)
    )
    {
        // Icon, title and arrow are each centered vertically on the row; the title starts after
        // the icon and the arrow is pinned to the end.
        val (iconRef, titleRef, arrowRef) = createRefs()
        Icon(
            painter = painterResource(id = cardIcon),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
            tint = Color.Unspecified
        )
        Text(
            text = stringResource(rowTitle),
            modifier = Modifier
                .padding(start = 16.dp)
                .constrainAs(titleRef) {
                    start.linkTo(iconRef.end)
                    centerVerticallyTo(parent)
                },
            color = HomeScreenTitleColor,
            fontSize = 14.sp,
            fontFamily = RobotoMedium
        )
        Icon(
            imageVector = if (show) Icons.AutoMirrored.Filled.KeyboardArrowRight else rowIcon,
            contentDescription = null,
            modifier = Modifier.constrainAs(arrowRef) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            },
            tint = HomeScreenTitleColor
        )
    }
}
/**
 * Toggle row where the whole row is the touch target: a tap calls onCheckChanged with the opposite
 * of checked. The switch has a null onCheckedChange, so it only shows the state; it moves only
 * when the caller passes the new value back through checked.
 */
@Composable
fun SettingsCheckedButton(
    title: Int, icon: Int,
    checked: Boolean, onCheckChanged: (Boolean) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCheckChanged(!checked) }
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        val (iconRef, titleRef, switchRef) = createRefs()
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
            tint = Color.Unspecified
        )
        Text(
            text = stringResource(title),
            modifier = Modifier
                .padding(start = 16.dp)
                .constrainAs(titleRef) {
                    start.linkTo(iconRef.end)
                    centerVerticallyTo(parent)
                },
            color = HomeScreenTitleColor,
            fontSize = 14.sp,
            fontFamily = RobotoMedium
        )
        // scale(0.8f) shrinks only the drawing; layout still reserves the switch's full size.
        Switch(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier
                .scale(0.8f)
                .constrainAs(switchRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = PrimaryColor,
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color(0xFFB0BEC5),
                uncheckedBorderColor = Color.Transparent
            )
        )
    }
}

/**
 * Smaller toggle row without an icon. Both the row click and the switch's own callback report a
 * change: the row sends !checked and the switch sends the value it toggled to, which is the same
 * value for a given checked.
 */
@Composable
fun SettingsSubItemCheckRow(title: Int, checked: Boolean, onCheckChanged: (Boolean) -> Unit) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCheckChanged(!checked) }
    ) {

        Text(
            text = stringResource(title),
            color = TextPlaceholderColor,
            fontSize = 12.sp,
            fontFamily = RobotoMedium
        )
        Spacer(modifier = Modifier.weight(1f))
        Switch(
            checked = checked,
            onCheckedChange = { onCheckChanged(it) },
            modifier = Modifier.scale(0.8f),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = PrimaryColor,
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color(0xFFB0BEC5),
                uncheckedBorderColor = Color.Transparent
            )
        )
    }
}

/**
 * Labeled slider that keeps its own position. sliderPosition is set from initialValue only on
 * first composition, so a new initialValue is ignored while this composable stays in place.
 */
@Composable
fun SettingsSubItemSlider(
    title: String,
    initialValue: Float,
    onValueChange: (Float) -> Unit,
    steps: Int,
    valueRange: ClosedFloatingPointRange<Float>,
    isEnable: Boolean,
    additional: String = ""
) {
    var sliderPosition by remember { mutableFloatStateOf(initialValue) }
    Column {
        // The title and the value text switch to the inactive color when isEnable is false,
        // matching the disabled slider colors.
        Text(
            text = title,
            color = if (isEnable) TextPlaceholderColor else InactiveTrackColor,
            fontSize = 12.sp,
            fontFamily = RobotoMedium,
            maxLines = 1
        )
        ConstraintLayout(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
        ) {
            val (sliderRef, valueRef) = createRefs()
            // Each drag updates local state first and then forwards the same value, so the thumb
            // moves even if the caller never recomposes with a new value. In Material3, steps
            // counts the stops between the two ends: a 0f..100f range with steps = 9 snaps to
            // multiples of 10.
            Slider(
                value = sliderPosition,
                onValueChange = {
                    sliderPosition = it
                    onValueChange(sliderPosition)
                },
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .constrainAs(sliderRef) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    },
                enabled = isEnable,
                valueRange = valueRange,
                steps = steps,
                colors = SliderDefaults.colors(
                    thumbColor = PrimaryColor,
                    activeTrackColor = PrimaryColor,
                    activeTickColor = Color.Transparent,
                    inactiveTrackColor = InactiveTrackColor,
                    inactiveTickColor = Color.Transparent,
                    disabledThumbColor = InactiveTrackColor,
                    disabledActiveTrackColor = InactiveTrackColor,
                    disabledActiveTickColor = InactiveTrackColor,
                    disabledInactiveTrackColor = InactiveTrackColor,
                    disabledInactiveTickColor = InactiveTrackColor
                )
            )
            // toInt truncates toward zero, so 37.8 shows as "37"; additional is added as a suffix,
            // so "%" gives "37%". The value sits 5dp after the slider in a fixed 35dp box.
            Text(
                text = "${sliderPosition.toInt()}$additional",
                modifier = Modifier
                    .padding(start = 5.dp)
                    .constrainAs(valueRef) {
                        start.linkTo(sliderRef.end)
                        centerVerticallyTo(parent)
                    }
                    .width(35.dp),
                color = if (isEnable) SecondaryTextColor else InactiveTrackColor,
                fontSize = 12.sp,
                fontFamily = RobotoMedium,
                maxLines = 1
            )
        }
    }
}
/**
 * Action row with an icon and a one-line title; the whole padded row is clickable and just calls
 * onClick. It is used above for the enable-keyboard and choose-keyboard entries.
 */
@Composable
fun SettingsOtherSettings(
    title: Int, icon: Int,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the ripple and the touch area include the padding.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth()
    )
    {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(title),
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            color = HomeScreenTitleColor,
            fontSize = 14.sp,
            fontFamily = RobotoMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
