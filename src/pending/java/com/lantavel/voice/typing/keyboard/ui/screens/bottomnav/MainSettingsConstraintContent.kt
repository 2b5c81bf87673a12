/*
 * Draws the settings page body inside a ConstraintLayout scope: a scrolling column of three
 * labelled white cards (language, preferences, others) sits above a full-width FrameLayout that
 * holds a banner ad pinned to the bottom. The object keeps no state of its own; its constructor
 * carries the screen's states, which invoke hands on to the card contents. Each invoke marks the
 * content as composed, records the composition source, rebuilds the constraint references, lays
 * out both children and then schedules MainSettingsConstraintSideEffect.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavHostController
import kotlinx.coroutines.channels.Channel
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import dev.garroren.florisboard.app.AppPrefs

/**
 * The first six parameters tie this content to the surrounding constraint layout, the middle group
 * goes to PreferencesCardContent in the same order, and context, currentPageOffset, mainAdsVM and
 * isScreenLoaded feed the banner ad's update.
 */
class MainSettingsConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet>,
    private val end: MutableState<ConstraintSet>,
    private val navController: NavHostController,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val activeCard: MutableState<String?>,
    private val audioEnabled: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val audioVolume: MutableIntState,
    private val hapticEnabled: MutableState<Boolean>,
    private val hapticVibrationStrength: MutableIntState,
    private val enabledSmartBar: MutableState<Boolean>,
    private val selectedModeLive: State<String>,
    private val keyboardHeight: MutableIntState,
    private val keySpacingVertical: MutableFloatState,
    private val keySpacingHorizontal: MutableFloatState,
    private val enabledSuggestions: MutableState<Boolean>,
    private val clipboardHistory: MutableState<Boolean>,
    private val enabledGlide: MutableState<Boolean>,
    private val context: Context,
    private val currentPageOffset: Float,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Runs on every composition; since the value is always Unit, whether readers are
        // invalidated depends on the state's equality policy.
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content, so a source that is already recorded is
        // kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints from the previous pass, so that createRefs and
        // constrainAs below describe only this pass.
        scope.reset()
        // The order of the destructuring decides which reference goes to the column and which goes
        // to the ad container.
        val (contentRef, adRef) = scope.createRefs()
        with(scope) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .constrainAs(contentRef) {
                        // The column runs from the parent's top to the ad's top, and
                        // fillToConstraints makes its height exactly that gap. The list therefore
                        // scrolls in the space above the ad instead of running behind it.
                        top.linkTo(parent.top)
                        bottom.linkTo(adRef.top)
                        height = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each section follows the same pattern: a 14 sp label in the secondary text
                // colour, a 10f spacer, then a white card, with a 24f spacer before the next
                // label.
                Text(
                    text = stringResource(R.string.settings_label_language),
                    color = secondaryTextColor,
                    fontFamily = robotoMedium,
                    fontSize = 14.sp
                )
                addHeightSpacer(10f, Modifier)
                // Only the language card is clickable; delayClick, keyed "setting_to_lang", wraps
                // the navigation to the language screen's route.
                Card(
                    modifier = Modifier.fillMaxWidth().clipRounded(
                        16f
                    ).delayClick("setting_to_lang") {
                        navController.navigate(NavScreens.LanguageScreen.route)
                    },
                    shape = RoundedCornerShape(6.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    )
                ) {
                    LanguageCardContent()
                }
                addHeightSpacer(24f, Modifier)
                Text(
                    text = stringResource(R.string.settings_label_preferences),
                    color = secondaryTextColor,
                    fontFamily = robotoMedium,
                    fontSize = 14.sp
                )
                addHeightSpacer(10f, Modifier)
                Card(
                    modifier = Modifier.fillMaxWidth().clipRounded(
                        16f
                    ),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    )
                ) {
                    // The state holders themselves are passed, not their values, so the preference
                    // rows can read and write them and the owner sees each change.
                    PreferencesCardContent(
                        isVoiceKeyboardSelected,
                        navController,
                        showEnableDialog,
                        activeCard,
                        audioEnabled,
                        prefs,
                        audioVolume,
                        hapticEnabled,
                        hapticVibrationStrength,
                        enabledSmartBar,
                        selectedModeLive,
                        keyboardHeight,
                        keySpacingVertical,
                        keySpacingHorizontal,
                        enabledSuggestions,
                        clipboardHistory,
                        enabledGlide
                    )
                }
                addHeightSpacer(24f, Modifier)
                Text(
                    text = stringResource(R.string.settings_label_others),
                    color = secondaryTextColor,
                    fontFamily = robotoMedium,
                    fontSize = 14.sp
                )
                addHeightSpacer(10f, Modifier)
                Card(
                    modifier = Modifier.fillMaxWidth().clipRounded(
                        16f
                    ),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    )
                ) {
                    OthersCardContent(context)
                }
            }
            // factory creates the empty FrameLayout once. update runs after creation and again
            // when state read inside it changes, letting updateSettingsBannerAd fill or refresh
            // the container.
            AndroidView(
                factory = { FrameLayout(it) },
                modifier = Modifier.fillMaxWidth().constrainAs(adRef) {
                    // Only the bottom edge is linked, so the container sits on the parent's bottom
                    // at its own height, and the column ends at its top.
                    bottom.linkTo(parent.bottom)
                },
                update = { container ->
                    updateSettingsBannerAd(container, currentPageOffset, mainAdsVM, isScreenLoaded, context)
                }
            )
        }
        // SideEffect runs after each successful composition, so the start and end sets and the
        // channel are handled only once this pass's constraints are in place.
        SideEffect(MainSettingsConstraintSideEffect(scope, start, end, channel))
    }
}
