/*
 * Composable content of the translator screen's outer constraint layout. Each run marks
 * contentTracker, resets the scope and creates two refs. It then places an ad AndroidView and,
 * constrained against the ad's ref through the top block, a vertically scrolling
 * MultiMeasureLayout that hosts the inner layout. The inner layout's Measurer2, scope, inline
 * constraint set and Unit state are taken from the composer's slots and shared by its measure
 * policy, reset action and content. After each successful composition, a SideEffect runs the
 * anchor setter, which either seeds start and end or sends a new snapshot through channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ads.rememberDensityHolder
import com.lantavel.voice.typing.keyboard.ads.rememberConstraintSet
import com.lantavel.voice.typing.keyboard.ads.rememberLayoutScope
import com.lantavel.voice.typing.keyboard.ads.rememberMutableState
import dev.garroren.florisboard.app.AppPrefs

/**
 * The changed argument is never read, and dirty is only forwarded to the inner content.
 */
class MainTranslatorScreenConstraintLayoutContent(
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
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val dirty: Int,
    private val translatedText: MutableState<String>,
    private val textToTranslate: MutableState<String>,
    private val conversationIcon: MutableIntState,
    private val cameraPermissionState: MutableIntState,
    private val showRequestDialog: MutableState<Boolean>,
    private val cameraIcon: MutableIntState,
    private val dictionaryIcon: MutableIntState,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content; a source already set elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // scope.reset() runs before scope.c() is read. The cast throws ClassCastException if createRefs() is
        // not an ConstraintLayoutScope.
        scope.reset()

        // apply returns scope itself, so constrainScope is the same object and the createRefs()
        // result is dropped.
        val constrainScope = scope.apply { createRefs() }

        val applySpecial = constrainScope.createRef()  // reference for the scrolling content
        val applySpecial2 = constrainScope.createRef()  // reference for the ad view (content is constrained to it)

        // constrainAs is called inside with(scope) because it resolves against
        // ConstraintLayoutScope as its receiver.
        val adsModifier = with(scope) {
            Modifier.fillMaxWidth().constrainAs(
            applySpecial2,
            MainTranslatorScreenFillBlock) }

        // A new update object, holding the current offset, view model, load state and context, is
        // built on each run.
        AndroidView(
            factory = MainTranslatorScreenAdViewFactory,
            modifier = adsModifier,
            update = MainTranslatorScreenAdUpdate(
                currentPageOffset = currentPageOffset,
                mainAdsVM = mainAdsVM,
                isScreenLoaded = isScreenLoaded,
                context = context,
            ),
        )

        // rememberScrollState keeps the scroll position across recompositions.
        val fillModifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())

        // Rebuilt only when the ad ref changes, so the content's constraints follow whichever ref
        // currently names the ad view.
        val topBlock = remember(applySpecial2) {
            MainTranslatorScreenTopBlock(applySpecial2)
        }

        val childModifier = with(scope) {
            fillModifier.constrainAs(
            applySpecial,
            topBlock) }

        val density = LocalDensity.current
        // the helpers below run only while the slot holds no remembered value yet
        val densityMap = composer.rememberedValue().let {
            if (it == Composer.Empty) rememberDensityHolder(density, composer) else it
        } as Measurer2

        val source = composer.rememberedValue().let {
            if (it == Composer.Empty) rememberLayoutScope(composer) else it
        } as ConstraintLayoutScope
        // Starts false and is shared by the measure policy and the reset action.
        val didMeasurer = remember {
            mutableStateOf(false)
        }

        val bundle = composer.rememberedValue().let {
            if (it == Composer.Empty) rememberConstraintSet(source, composer) else it
        } as ConstraintSetForInlineDsl
        @Suppress("UNCHECKED_CAST")
        val optionsHolder = composer.rememberedValue().let {
            if (it == Composer.Empty) rememberMutableState(Unit, composer) else it
        } as MutableState<Unit>

        // 257 is used both as a key and as measureFlags, so only a new densityMap rebuilds the
        // policy.
        val measurePolicy = remember(
            densityMap,
            257,
        ) {
            MainTranslatorScreenMeasurePolicy(
                optionsHolder = optionsHolder,
                densityMap = densityMap,
                bundle = bundle,
                measureFlags = 257,
                didMeasurer = didMeasurer,
            )
        }

        // Keyless, so the action keeps the first didMeasurer and bundle for as long as it stays in
        // the composition.
        val resetAction = remember {
            MainTranslatorScreenResetAction(
                didMeasurer = didMeasurer,
                bundle = bundle,
            )
        }

        val semanticsProperties = remember(densityMap) {
            MainTranslatorScreenSemantics(densityMap)
        }

        // The inner content receives the reset action as dispatchChange13 and the same
        // optionsHolder that the measure policy uses.
        MultiMeasureLayout(
            modifier = childModifier.semantics(properties = semanticsProperties),
            content = MainTranslatorScreenLayoutContent(
                optionsHolder = optionsHolder,
                source = source,
                dispatchChange13 = resetAction,
                prefs = prefs,
                navController = navController,
                dirty = dirty,
                translatedText = translatedText,
                textToTranslate = textToTranslate,
                context = context,
                mainAdsVM = mainAdsVM,
                conversationIcon = conversationIcon,
                cameraPermissionState = cameraPermissionState,
                showRequestDialog = showRequestDialog,
                cameraIcon = cameraIcon,
                dictionaryIcon = dictionaryIcon,
            ),
            measurePolicy = measurePolicy,
        )

        // start and end are not keys, so new state objects passed with the same scope and channel
        // leave the setter writing to the old ones.
        val anchorSetter = remember(scope, channel) {
            MainTranslatorScreenAnchorSetter(scope, start, end, channel)
        }
        // SideEffect runs the setter after every successful composition: the first run seeds start
        // and end, and later runs send fresh snapshots.
        SideEffect(anchorSetter)
    }
}
