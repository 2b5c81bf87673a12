/*
 * Composes the inside of the theme-setting screen's ConstraintLayout on each non-skipped pass. It
 * resets the layout scope and creates four references, for the preview, tab bar, pager and apply
 * bar. It then draws the preview and picks one of three tab bar styles from the ad view model's
 * variation number. It places a horizontal pager between the tab bar and apply bar, and emits the
 * apply button only while hasChanges is true. The tab bars, their click handlers and the pager all
 * share one pagerState. The apply handler receives the save state, navController and showButton,
 * which the discard, dismiss and stay handlers also act on.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import kotlinx.coroutines.CoroutineScope
import X2.h_2
import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.theme.backgroundColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.NewKeyboardScreenUtilsKt
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeUtilsKt
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import dev.garroren.florisboard.app.AppPrefs
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

// Content of the set-theme screen's ConstraintLayout: theme preview, tab bar, pager and apply button.
class NewSetThemeScreenInlinedConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val prefs: AppPrefs,
    private val mainAdsVM: MainAdsViewViewModel,
    private val pagerState: PagerState,
    private val pagerTabs: List<*>,
    private val hasChanges: State<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val navController: NavHostController,
    private val context: Context,
    private val configId: Long,
    private val keyboardConfigModel: KeyboardConfigViewModel,
    private val saveNewValues: KeyboardConfig,
    private val hasUserSaved: MutableState<Boolean>,
    private val configs: State<*>,
    private val showButton: MutableState<Boolean>
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, i: Int) {
        // These hold the remembered constraint blocks. Only the tab bar holder for the chosen
        // style is assigned on a given pass, while pagerConstraints is assigned on every pass.
        val oneTabBarConstraints: Any?
        val pagerConstraints: Any?
        val twoTabBarConstraints: Any?
        val threeTabBarConstraints: Any?
        if (i and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace markers are emitted only while a trace is being recorded. This start is matched by
        // the traceEventEnd call at the very end of the body.
        if (isTraceInProgress()) {
            traceEventStart(1200550679, i, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
        }
        // Written on every non-skipped pass, before any layout work, so anything reading
        // contentTracker sees each run of this body.
        contentTracker.value = Unit
        // reset must come before the createRef calls, so references are handed out again from the
        // start. The fixed order of the four calls keeps the preview, tab bar, pager and apply bar
        // refs matched to the same slots on every pass.
        scope.reset()
        val refs = scope.apply { createRefs() }
        val previewRef: ConstrainedLayoutReference = refs.createRef()
        val tabBarRef: ConstrainedLayoutReference = refs.createRef()
        val pagerRef: ConstrainedLayoutReference = refs.createRef()
        val applyBarRef: ConstrainedLayoutReference = refs.createRef()
        // The preview uses the fixed constraint block NewSetThemeScreen6_1_1. It spans 90 percent
        // of the width it is given.
        PreviewThemeUtilsKt.SetThemePreviewItem(prefs, SizeKt.fillMaxWidth(
            with(scope) { Modifier.Companion.constrainAs(
                previewRef,
                NewSetThemeScreen6_1_1
            ) }, 0.9f
        ), composer, AppPrefs.`$stable`, 0)
        // The variation number selects the tab bar. A value of 2 gives style two and 3 gives style
        // three. Any other value, such as 0 or 1, falls through to style one, so exactly one tab
        // bar is drawn on each pass.
        val value: Int = mainAdsVM.createScreenTabVariation().toInt()
        if (value == 2) {
            composer.startReplaceableGroup(-1473533306)
            composer.startReplaceableGroup(-1473533306)
            // The 10-unit spacer appears only when the keyboard ad item is enabled. Wrapping this
            // conditional content in its own group keeps later slots aligned whether or not the
            // spacer is shown.
            if (mainAdsVM.createKeyboardAdItem().isEnable) {
                addHeightSpacer(10, Modifier.Companion, composer, 6)
            }
            composer.endReplaceableGroup()
            val white: Color = Color.White
            val zeroDp: Float = Dp.constructor_impl(0f)
            val zeroDp2: Float = Dp.constructor_impl(0f)
            val zeroDp3: Float = Dp.constructor_impl(0f)
            composer.startReplaceableGroup(-1473532122)
            // The tab bar's constraint block captures previewRef. It is built on first
            // composition, when the slot holds Composer.Empty, or when previewRef changes.
            // Otherwise the remembered block is reused.
            val changed: Boolean = composer.changed(previewRef)
            val rememberedValue: Any? = composer.rememberedValue()
            if (changed || rememberedValue == Composer.Empty) {
                twoTabBarConstraints = NewSetThemeScreen6_1_2_1(previewRef)
                composer.updateRememberedValue(twoTabBarConstraints)
            } else {
                twoTabBarConstraints = rememberedValue
            }
            composer.endReplaceableGroup()
            // Style two receives a white color and three zero Dp values. Its click handler gets
            // the coroutine scope, both voice keyboard states, the enable-dialog flag and the same
            // pagerState that the pager below uses.
            NewKeyboardScreenUtilsKt.CreateTabBarVariationTwo_ubzmpv4(
                with(scope) {
                    Modifier.Companion.constrainAs(
                    tabBarRef,
                    twoTabBarConstraints as Function1<ConstrainScope, Unit>
                ) },
                white,
                pagerState,
                pagerTabs,
                NewSetThemeScreen6_1_3(
                    coroutineScope,
                    isVoiceKeyboardEnabled,
                    isVoiceKeyboardSelected,
                    showEnableDialog,
                    pagerState
                ),
                zeroDp,
                zeroDp2,
                zeroDp3,
                composer,
                14352432,
                0
            )
            composer.endReplaceableGroup()
        } else if (value == 3) {
            // Unlike the other two styles, style three always adds a fixed 10 dp spacer, whatever
            // the ad item state.
            composer.startReplaceableGroup(-1473531825)
            SpacerKt.Spacer(
                SizeKt.height_3ABfNKs(Modifier.Companion,
                    Dp.constructor_impl(10f)),
                composer,
                6
            )
            composer.startReplaceableGroup(-1473530852)
            val changed3: Boolean = composer.changed(previewRef)
            val rememberedValue3: Any? = composer.rememberedValue()
            // This follows the same remember rule as style two: the block is rebuilt only on first
            // composition or when previewRef changes.
            if (changed3 || rememberedValue3 == Composer.Empty) {
                threeTabBarConstraints = NewSetThemeScreen6_1_4_1(previewRef)
                composer.updateRememberedValue(threeTabBarConstraints)
            } else {
                threeTabBarConstraints = rememberedValue3
            }
            composer.endReplaceableGroup()
            val tabBarModifier: Modifier =
                with(scope) { Modifier.Companion.constrainAs(
                    tabBarRef,
                    threeTabBarConstraints as Function1<ConstrainScope, Unit>
                ) }
            // Style three takes no color or Dp arguments, only the modifier, the pager data and
            // its own click handler.
            NewKeyboardScreenUtilsKt.CreateTabBarVariationThree(
                tabBarModifier,
                pagerState,
                pagerTabs,
                NewSetThemeScreen6_1_5(
                    coroutineScope,
                    isVoiceKeyboardEnabled,
                    isVoiceKeyboardSelected,
                    showEnableDialog,
                    pagerState
                ),
                composer,
                0,
                0
            )
            composer.endReplaceableGroup()
        } else {
            // Style one repeats the ad-dependent spacer of style two. It passes the click handler
            // before the white color and zero Dp values.
            composer.startReplaceableGroup(-1473530551)
            composer.startReplaceableGroup(-1473530551)
            if (mainAdsVM.createKeyboardAdItem().isEnable) {
                addHeightSpacer(10, Modifier.Companion, composer, 6)
            }
            composer.endReplaceableGroup()
            val white: Color = Color.White
            val zeroDp: Float = Dp.constructor_impl(0f)
            val zeroDp2: Float = Dp.constructor_impl(0f)
            val zeroDp3: Float = Dp.constructor_impl(0f)
            composer.startReplaceableGroup(-1473529366)
            val changed5: Boolean = composer.changed(previewRef)
            val rememberedValue5: Any? = composer.rememberedValue()
            if (changed5 || rememberedValue5 == Composer.Empty) {
                // The constraint block is remembered against previewRef in the same way as in the
                // other two branches.
                oneTabBarConstraints = NewSetThemeScreen6_1_6_1(previewRef)
                composer.updateRememberedValue(oneTabBarConstraints)
            } else {
                oneTabBarConstraints = rememberedValue5
            }
            composer.endReplaceableGroup()
            NewKeyboardScreenUtilsKt.CreateTabBarVariationOne_bBabCYo(
                with(scope) {
                    Modifier.Companion.constrainAs(
                    tabBarRef,
                    oneTabBarConstraints as Function1<ConstrainScope, Unit>
                ) },
                pagerState,
                pagerTabs,
                NewSetThemeScreen6_1_7(
                    coroutineScope,
                    isVoiceKeyboardEnabled,
                    isVoiceKeyboardSelected,
                    showEnableDialog,
                    pagerState
                ),
                white,
                zeroDp,
                zeroDp2,
                zeroDp3,
                composer,
                14376960,
                0
            )
            composer.endReplaceableGroup()
        }
        composer.startReplaceableGroup(-1473528912)
        // The pager's block captures both the tab bar and apply bar refs, so it is rebuilt when
        // either one changes. The non-short-circuit `or` makes sure both changed calls run every
        // time, which keeps the composer's slot reads in the same order on every pass.
        val changed7: Boolean = composer.changed(tabBarRef) or composer.changed(applyBarRef)
        val rememberedValue7: Any? = composer.rememberedValue()
        if (changed7 || rememberedValue7 == Composer.Empty) {
            pagerConstraints = NewSetThemeScreen6_1_8_1(tabBarRef, applyBarRef)
            composer.updateRememberedValue(pagerConstraints)
        } else {
            pagerConstraints = rememberedValue7
        }
        composer.endReplaceableGroup()
        val pagerModifier: Modifier =
            with(scope) { Modifier.Companion.constrainAs(
                pagerRef,
                pagerConstraints as Function1<ConstrainScope, Unit>
            ) }
        // Only the pager state, the modifier and the page content are supplied here. The page
        // content is a remembered composable lambda built from navController, prefs and mainAdsVM,
        // so the same lambda is used for every page.
        PagerKt.HorizontalPager_oI3XNZo(
            pagerState,
            pagerModifier,
            null,
            null,
            0,
            0.0f,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            ComposableLambdaKt.rememberComposableLambda(
                -33867268,
                true,
                NewSetThemeScreen6_1_9(
                    navController,
                    prefs,
                    mainAdsVM
                ),
                composer,
                54
            ),
            composer,
            100663296,
            3072,
            7932
        )
        // The apply bar and its button exist only while hasChanges is true. The group around them
        // keeps the slot table consistent when they appear or disappear between passes.
        composer.startReplaceableGroup(2023950229)
        if (hasChanges.value) {
            // The bar fills the width, uses the theme background color and adds 16 dp of
            // horizontal padding with no vertical padding. Its position comes from the fixed block
            // NewSetThemeScreen6_1_10.
            val applyBarModifier: Modifier = PaddingKt.padding_VpY3zN4(
                BackgroundKt.background_bw27NRU(
                    with(scope) {
                        SizeKt.fillMaxWidth(Modifier.Companion).constrainAs(
                        applyBarRef,
                        NewSetThemeScreen6_1_10
                    ) },
                    backgroundColor
                ),
                Dp.constructor_impl(16f),
                0.0f
            )
            val companion: Alignment.Companion = Alignment.Companion
            // This is a centered Box policy that does not pass minimum constraints on to its
            // child.
            val boxMeasurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion.Center, false)
            val currentCompositeKeyHash2: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap2: CompositionLocalMap = composer.currentCompositionLocalMap
            val modifierMaterializeModifier2: Modifier = ComposedModifierKt.materializeModifier(composer, applyBarModifier)
            val companion2: ComposeUiNode.Companion = ComposeUiNode.Companion
            val constructorConstructor2: () -> ComposeUiNode = companion2.Constructor
            // Emitting the node follows a fixed order. First the applier is checked, then the node
            // is started, then it is created when inserting or reused otherwise. Next come the
            // updater calls, then the children, and finally endNode.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // The layout node is created only on first insertion. On later passes the existing
            // node is reused through useNode.
            if (composer.inserting) {
                composer.createNode(constructorConstructor2)
            } else {
                composer.useNode()
            }
            val boxComposer: Composer =
                Updater.constructor_impl(composer)
            val setBoxKeyHash = h_2.q(companion2, boxComposer, boxMeasurePolicy, boxComposer, currentCompositionLocalMap2)
            // The key hash is written again only while inserting, or when the stored value differs
            // from the current composite key hash.
            if (boxComposer.inserting || boxComposer.rememberedValue() != currentCompositeKeyHash2) {
                h_2.s(currentCompositeKeyHash2, boxComposer, currentCompositeKeyHash2, setBoxKeyHash)
            }
            // The materialized modifier, which includes the constrainAs placement and the
            // background, is applied to the outer bar node.
            Updater.set_impl_2(
                boxComposer,
                modifierMaterializeModifier2,
                companion2.SetModifier
            )
            // The button is 50 dp tall and full width. The corner value of 40 is used for both the
            // background shape and the clip, so the fill and the clipped area share one rounded
            // outline.
            val buttonSize: Modifier =
                SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(Modifier.Companion), Dp.constructor_impl(50f))
            val buttonColor: Color = primaryColor
            val cornerSize = 40f
            val roundedButton: Modifier =
                applyBackground(cornerSize, buttonSize, buttonColor).clipRounded(cornerSize)
            // Clicks go through delayClick under the tag set_theme_apply. The handler receives the
            // context, both view models, configId, the config to save, the coroutine scope,
            // hasUserSaved, prefs, navController, configs and showButton.
            val modifierDelayClick: Modifier =
                roundedButton.delayClick(
                    "set_theme_apply",
                    NewSetThemeScreen6_1_11_1(
                        context,
                        mainAdsVM,
                        configId,
                        keyboardConfigModel,
                        saveNewValues,
                        coroutineScope,
                        hasUserSaved,
                        prefs,
                        navController,
                        configs,
                        showButton
                    )
                )
            // The inner button box repeats the outer box's node steps, using its own measure
            // policy, key hash and click-enabled modifier.
            val boxMeasurePolicy2: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion.Center, false)
            val currentCompositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val modifierMaterializeModifier: Modifier = ComposedModifierKt.materializeModifier(composer, modifierDelayClick)
            val constructorConstructor: () -> ComposeUiNode = companion2.Constructor
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructorConstructor)
            } else {
                composer.useNode()
            }
            val buttonComposer: Composer = Updater.constructor_impl(composer)
            val setButtonKeyHash = h_2.q(companion2, buttonComposer, boxMeasurePolicy2, buttonComposer, currentCompositionLocalMap)
            if (buttonComposer.inserting || buttonComposer.rememberedValue() != currentCompositeKeyHash) {
                h_2.s(currentCompositeKeyHash, buttonComposer, currentCompositeKeyHash, setButtonKeyHash)
            }
            Updater.set_impl_2(buttonComposer, modifierMaterializeModifier, companion2.SetModifier)
            // The label text is loaded from a string resource and drawn white at 16 sp in
            // robotoMedium, with 5 dp of horizontal padding.
            TextKt.Text__4IGK_g_2(
                StringResources_androidKt.stringResource(2131951700,
                    composer, 0), PaddingKt.padding_VpY3zN4(
                    Modifier.Companion,
                    Dp.constructor_impl(5f),
                    0.0f
                ), Color.White, TextUnitKt.getSp(16), null,
                null, robotoMedium, 0L,
                null, null, 0L,
                0, false,
                0, 0, null,
                null, composer, 1576368, 0, 130992
            )
            // The first endNode closes the button box and the second closes the outer bar.
            // Together they match the two startReusableNode calls above.
            composer.endNode()
            composer.endNode()
        }
        // This closes the group opened before the hasChanges check, whether or not the apply bar
        // was drawn.
        composer.endReplaceableGroup()
        // This ends the trace section opened at the start of the body, again only while a trace is
        // being recorded.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
