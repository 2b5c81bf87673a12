/*
 * Composes a settings page inside a ConstraintLayout, with an ad view and a scrollable settings
 * column placed relative to it through ContentConstraints. Each invocation resets the scope and
 * creates contentRef first and adRef second. The column holds three titled cards whose handlers
 * receive the navigation controller, context, preferences and the setting states passed in. After
 * composition is applied, a SideEffect runs ConstraintRefSetter, which stores the first constraint
 * snapshot in start and end and sends later ones through the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.Gap
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ads.withPadding
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor as SecondaryTextColor
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import dev.garroren.florisboard.app.AppPrefs
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Holds everything the content lambda reads; currentPageOffset is a plain Float fixed at
 * construction, so unlike the state holders it cannot change for an existing instance.
 */
internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val currentPageOffset: Float,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
    private val navController: NavHostController,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val activeCard: MutableState<Any?>,
    private val audioEnabled: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val audioVolume: MutableIntState,
    private val hapticEnabled: MutableState<Boolean>,
    private val hapticVibrationStrength: MutableIntState,
    private val enabledSmartBar: MutableState<Boolean>,
    private val selectedModeLive: State<Boolean>,
    private val keyboardHeight: MutableIntState,
    private val keySpacingVertical: MutableFloatState,
    private val keySpacingHorizontal: MutableFloatState,
    private val enabledSuggestions: MutableState<Boolean>,
    private val clipboardHistory: MutableState<Boolean>,
    private val enabledGlide: MutableState<Boolean>
) :
    @Composable
    () -> Unit {
    /**
     * Runs as the ConstraintLayout content; the tracker write, source marking and reset must come
     * before the first child, since they prepare the scope that createRef and constrainAs then
     * use.
     */
    @Composable
    override fun invoke() {
        // The tracker is written on every composition; the value is always Unit, so the write
        // carries no data.
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content; a source already set is left as it is.
        if (this.compositionSource.value == CompositionSource.Unknown) {
            this.compositionSource.value = CompositionSource.Content
        }
        // Clearing earlier references here lets the refs below be created afresh on each
        // recomposition rather than accumulating.
        this.scope.reset()
        // Throws ClassCastException if x holds anything other than an ConstraintLayoutScope.
        val content = this.scope.apply { createRefs() }
        // Two references: the settings column and the ad view
        val contentRef = content.createRef()
        // Order matters: adRef is the second ref created, and the column's constraints below are
        // keyed on it.
        val adRef = content.createRef()
        // The view is built once by AdViewFactory; AdViewUpdate, holding the page offset, view
        // model, loaded flag and context, runs after creation and on later updates.
        AndroidView(
            factory = AdViewFactory,
            modifier = with(content) { Modifier.fillMaxWidth().constrainAs(adRef, AdViewConstraints) },
            update = AdViewUpdate(
                currentPageOffset,
                mainAdsVM,
                isScreenLoaded,
                context
            )
        )
        // The column fills the width and sits where ContentConstraints places it relative to the
        // ad; each of its three sections pairs a header string with a white card, and only the
        // language card has a click handler, routed through delayClick with the tag
        // setting_to_lang.
        Column(modifier = with(content) {
            // verticalScroll comes before constrainAs so the constrained box scrolls its content;
            // the scroll state is remembered, and the constraint block is rebuilt only when adRef
            // changes.
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).constrainAs(
            contentRef,
            remember(adRef) { ContentConstraints(adRef) }
        ) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Text(text = stringResource(2131952773), color = SecondaryTextColor, fontSize = 14.sp, fontFamily = RobotoMedium)
                Gap(10f, Modifier)
                Card(modifier = Modifier.fillMaxWidth().withPadding(16f).delayClick("setting_to_lang", LanguageCardClick(navController)), shape = RoundedCornerShape(6.dp), colors = CardDefaults.cardColors(containerColor = Color.White), content = LanguageCardContent)
                Gap(24f, Modifier)
                Text(text = stringResource(2131952782), color = SecondaryTextColor, fontSize = 14.sp, fontFamily = RobotoMedium)
                Gap(10f, Modifier)
                Card(modifier = Modifier.fillMaxWidth().withPadding(16f), shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = Color.White), content = GeneralSettingsCardContent(isVoiceKeyboardSelected, navController, showEnableDialog, activeCard, audioEnabled, prefs, audioVolume, hapticEnabled, hapticVibrationStrength, enabledSmartBar, selectedModeLive, keyboardHeight, keySpacingVertical, keySpacingHorizontal, enabledSuggestions, clipboardHistory, enabledGlide))
                Gap(24f, Modifier)
                Text(text = stringResource(2131952823), color = SecondaryTextColor, fontSize = 14.sp, fontFamily = RobotoMedium)
                Gap(10f, Modifier)
                Card(modifier = Modifier.fillMaxWidth().withPadding(16f), shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = Color.White), content = OthersCardContent(context))
            }
        )
        // Hands the layout state on once composition has been applied
        SideEffect(remember(scope, channel) { ConstraintRefSetter(scope, start, end, channel) })
    }

}
