/*
 * Composes the main translator screen as the content of an enclosing constraint layout, split into
 * two references created in scope: a scrolling content area and a native ad card. The content area
 * hosts a nested constraint layout built by hand from composer slots: a measurer, a layout scope,
 * a constraint set, a tracker state, a measure policy, a helpers callback and a semantics block.
 * The ad card is an AndroidView whose update callback receives the page offset, the ads view
 * model, the load flag and the context. A SideEffect built from scope, start, end and channel runs
 * after each composition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.rememberConstraintSet
import com.lantavel.voice.typing.keyboard.ads.rememberDensityHolder
import com.lantavel.voice.typing.keyboard.ads.rememberLayoutScope
import com.lantavel.voice.typing.keyboard.ads.rememberMutableState
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.channels.Channel
import androidx.constraintlayout.compose.Measurer2

class MainTranslatorScreenContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet>,
    private val end: MutableState<ConstraintSet>,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val dirty: Int,
    private val translatedText: MutableState<String>,
    private val textToTranslate: MutableState<String>,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val conversationIcon: MutableIntState,
    private val cameraPermissionState: MutableIntState,
    private val showRequestDialog: MutableState<Boolean>,
    private val cameraIcon: MutableIntState,
    private val dictionaryIcon: MutableIntState,
    private val currentPageOffset: Float,
    private val isScreenLoaded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val composer = currentComposer
        contentTracker.value = Unit
        // Content is recorded as the source only once, and any other value already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first makes createRefs hand out the same references in the same order
        // on each composition, instead of adding new ones.
        scope.reset()
        val (content, adBox) = scope.createRefs()
        val scrollModifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
        // Keyed on adBox, so the content's constraint block is rebuilt only when that reference
        // changes.
        val contentConstraints = remember(adBox) { ScrollConstrainBlock(adBox) }
        val modifier = with(scope) { scrollModifier.constrainAs(content, contentConstraints) }

        // Scrollable content, laid out by its own constraint layout
        val density = LocalDensity.current
        // Each rememberedValue call reads the next positional slot, and Composer.Empty marks the
        // first composition, when the helper creates the value. These reads must stay in the same
        // order on every composition, or each one would get another slot's value.
        val rememberedMeasurer = composer.rememberedValue()
        val measurer = (if (rememberedMeasurer === Composer.Empty) {
            rememberDensityHolder(density, composer)
        } else {
            rememberedMeasurer
        }) as Measurer2
        val rememberedScope = composer.rememberedValue()
        val layoutScope = (if (rememberedScope === Composer.Empty) {
            rememberLayoutScope(composer)
        } else {
            rememberedScope
        }) as ConstraintLayoutScope
        val showLayout = remember { mutableStateOf(false) }
        val rememberedConstraintSet = composer.rememberedValue()
        val constraintSet = (if (rememberedConstraintSet === Composer.Empty) {
            rememberConstraintSet(layoutScope, composer)
        } else {
            rememberedConstraintSet
        }) as ConstraintSetForInlineDsl
        val rememberedTracker = composer.rememberedValue()
        val layoutContentTracker = (if (rememberedTracker === Composer.Empty) {
            rememberMutableState(Unit, composer)
        } else {
            rememberedTracker
        }) as MutableState<Unit>
        // The constant given to changed() matches its stored copy after the first pass. The
        // measure policy is therefore rebuilt only on the first composition or when a different
        // measurer instance appears.
        val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
        var measurePolicy = composer.rememberedValue()
        if (policyChanged || measurePolicy === Composer.Empty) {
            // The policy shares the showLayout state and the constraint set with the helpers
            // callback built next.
            measurePolicy = MeasurePolicyBlock(layoutContentTracker, measurer, constraintSet, 257, showLayout)
            composer.updateRememberedValue(measurePolicy)
        }
        val onHelpersChanged = remember { LayoutEffectBlock(showLayout, constraintSet) }
        // Semantics are rebuilt the same way, only when the measurer instance changes.
        val semanticsChanged = composer.changedInstance(measurer)
        var semanticsBlock = composer.rememberedValue()
        if (semanticsChanged || semanticsBlock === Composer.Empty) {
            semanticsBlock = SemanticsBlock(measurer)
            composer.updateRememberedValue(semanticsBlock)
        }
        // Created anew on every composition, it carries the screen's text state, icons, prefs and
        // navigation into the nested layout's content.
        val layoutContent = ContentBlock(
            layoutContentTracker,
            layoutScope,
            onHelpersChanged,
            prefs,
            navController,
            dirty,
            translatedText,
            textToTranslate,
            context,
            mainAdsVM,
            conversationIcon,
            cameraPermissionState,
            showRequestDialog,
            cameraIcon,
            dictionaryIcon
        )
        // One layout node combines the scrolling, constrained modifier, the measurer's semantics
        // and the remembered measure policy.
        MultiMeasureLayout(
            modifier = modifier.semantics(properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit),
            content = { layoutContent() },
            measurePolicy = measurePolicy as MeasurePolicy
        )

        // Native ad card
        val adModifier = with(scope) { Modifier.fillMaxWidth().constrainAs(adBox, ConstrainEndBlock) }
        // The ad card takes the full width and is placed through the adBox reference, and its
        // update callback receives the page offset and the load flag.
        AndroidView(
            factory = AndroidViewFactoryBlock,
            modifier = adModifier,
            update = AndroidViewUpdateBlock(currentPageOffset, mainAdsVM, isScreenLoaded, context)
        )

        // Rebuilt only when the scope or channel instance changes, and SideEffect then runs the
        // block after every successful composition.
        val effectChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
        var sideEffect = composer.rememberedValue()
        if (effectChanged || sideEffect === Composer.Empty) {
            sideEffect = SideEffectBlock(scope, start, end, channel)
            composer.updateRememberedValue(sideEffect)
        }
        SideEffect(sideEffect as () -> Unit)
    }
}
