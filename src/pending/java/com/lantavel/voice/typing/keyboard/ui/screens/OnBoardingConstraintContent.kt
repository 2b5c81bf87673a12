/*
 * Composes the onboarding screen as a constraint layout: a `HorizontalPager` bound to one
 * reference and a nested `MultiMeasureLayout` bound to a second. Each composition that is not
 * skipped resets the scope and creates both references. It then remembers, in a fixed order, the
 * measurer, layout scope, remeasure flag, constraint set and tracker state. From these it builds
 * `OnBoardingMeasurePolicy`, `RemeasureAction` and `SemanticsBlock`. `OnBoardingLayoutContent`
 * receives the tracker, the scope and the action together with the screen's state, and becomes the
 * nested layout's content. Remembered slots are matched by position, so the sequence of
 * `rememberedValue` calls must stay the same on every composition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.consumeLocalDensity
import com.lantavel.voice.typing.keyboard.ads.rememberDensityHolder
import com.lantavel.voice.typing.keyboard.ads.rememberConstraintSet
import com.lantavel.voice.typing.keyboard.ads.rememberLayoutScope
import com.lantavel.voice.typing.keyboard.ads.rememberMutableState
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.app.AppPrefs
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class OnBoardingConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val pagerState: PagerState,
    private val boardingScreens: List<*>,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val coroutineScope: CoroutineScope,
    private val clickOnce: MutableState<*>,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<*>,
    private val isVoiceKeyboardSelected: State<*>,
    private val isScreenLoaded: MutableState<*>,
    private val isNetworkAvailable: MutableState<*>,
    private val lifecycle: LifecycleOwner,
    private val requestSend: MutableState<*>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // When the low two bits of the change mask equal 2 and the composer allows skipping, the
        // whole body is skipped and its previous output is kept.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1200550679,
                    i,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
                )
            }
            // This is written at the start of every composition that is not skipped, so anything
            // that reads this tracker during measure is tied to recomposition of this content.
            contentTracker.value = Unit
            // The reset must precede reference creation, so each composition hands out references
            // from the start again instead of adding new ones.
            scope.reset()
            // `apply` returns its receiver, so `refs` is `scope` itself, and the two references
            // below come from `createRef` on it.
            val refs = scope.apply { createRefs() }
            val id = refs.createRef()
            val id2 = refs.createRef()
            composer.startReplaceableGroup(-2071816858)
            // The pager's constrain block depends on `id2`. It is rebuilt only when `id2` differs
            // from the last composition; otherwise the remembered block is reused.
            val id2Changed = composer.changed(id2)
            var constrainBlock = composer.rememberedValue()
            if (id2Changed || constrainBlock == Composer.Empty) {
                constrainBlock = PagerConstrainBlock(id2)
                composer.updateRememberedValue(constrainBlock)
            }
            composer.endReplaceableGroup()
            // The pager is constrained to `id`, and its pages come from `OnBoardingPagerContent`,
            // wrapped in a remembered composable lambda. The trailing integers are the change and
            // default masks for the many positional arguments.
            HorizontalPager(
                pagerState,
                with(scope) { Modifier.constrainAs(id, constrainBlock as (Any?) -> Unit) },
                null,
                null,
                0,
                0.dp,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                rememberComposableLambda(-474957434, true, OnBoardingPagerContent(boardingScreens), composer, 54),
                composer,
                0,
                3072,
                8188
            )
            // This modifier binds the nested layout at the end to `id2`, full width with 24dp of
            // top padding, through `TitleConstrainBlock`.
            val modifier2 = with(scope) { Modifier.fillMaxWidth().padding(top = 24.dp).constrainAs(id2, TitleConstrainBlock) }
            // The density comes from the composition local and is used only when the measurer is
            // first created.
            val density = consumeLocalDensity(-1003410150, composer, 212064437) as Density
            val rememberedMeasurer = composer.rememberedValue()
            // On the first composition the slot is empty and `rememberDensityHolder` supplies the
            // measurer; later compositions reuse the stored one.
            val measurer = (if (rememberedMeasurer == Composer.Empty) {
                rememberDensityHolder(density, composer)
            } else {
                rememberedMeasurer
            }) as Measurer2
            val rememberedScope = composer.rememberedValue()
            val layoutScope = (if (rememberedScope == Composer.Empty) {
                rememberLayoutScope(composer)
            } else {
                rememberedScope
            }) as ConstraintLayoutScope
            var rememberedRequester = composer.rememberedValue()
            // This Boolean is the flag that `RemeasureAction` toggles and
            // `OnBoardingMeasurePolicy` reads, so both must share this single remembered instance.
            if (rememberedRequester == Composer.Empty) {
                rememberedRequester = mutableStateOf(false)
                composer.updateRememberedValue(rememberedRequester)
            }
            val remeasureRequester = rememberedRequester as MutableState<Boolean>
            val rememberedConstraintSet = composer.rememberedValue()
            val constraintSetState = (if (rememberedConstraintSet == Composer.Empty) {
                rememberConstraintSet(layoutScope, composer)
            } else {
                rememberedConstraintSet
            }) as ConstraintSetForInlineDsl
            val rememberedTracker = composer.rememberedValue()
            // This tracker is a separate state from `contentTracker`; it is the one handed to both
            // the measure policy and `OnBoardingLayoutContent`.
            val mutable = (if (rememberedTracker == Composer.Empty) {
                rememberMutableState(Unit, composer)
            } else {
                rememberedTracker
            }) as MutableState<Unit>
            // 257 is the optimization level handed to the constraint solver.
            val policyInvalid = composer.changedInstance(measurer) or composer.changed(257)
            var rememberedPolicy = composer.rememberedValue()
            if (policyInvalid || rememberedPolicy == Composer.Empty) {
                // The policy is rebuilt only when the measurer instance or the level changes;
                // otherwise the remembered policy keeps its original states.
                rememberedPolicy = OnBoardingMeasurePolicy(mutable, measurer, constraintSetState, 257, remeasureRequester)
                composer.updateRememberedValue(rememberedPolicy)
            }
            val measurePolicy = rememberedPolicy as MeasurePolicy
            var rememberedAction = composer.rememberedValue()
            // The action has no keys and is created once. This works because the flag and
            // constraint set it captures are themselves remembered and stay the same instances.
            if (rememberedAction == Composer.Empty) {
                rememberedAction = RemeasureAction(remeasureRequester, constraintSetState)
                composer.updateRememberedValue(rememberedAction)
            }
            val remeasureAction = rememberedAction as () -> Unit
            // The semantics block is rebuilt whenever the measurer instance changes, so
            // `designInfoProvider` always points at the measurer currently in use.
            val measurerChanged = composer.changedInstance(measurer)
            var semanticsBlock = composer.rememberedValue()
            if (measurerChanged || semanticsBlock == Composer.Empty) {
                semanticsBlock = SemanticsBlock(measurer)
                composer.updateRememberedValue(semanticsBlock)
            }

            // The nested content gets `RemeasureAction`, so it can trigger a new measure of this
            // layout, along with the view model, preferences, navigation and UI state it needs.
            val content = OnBoardingLayoutContent(
                mutable,
                layoutScope,
                remeasureAction,
                pagerState,
                boardingScreens,
                context,
                mainAdsVM,
                coroutineScope,
                clickOnce,
                prefs,
                navController,
                isVoiceKeyboardEnabled,
                isVoiceKeyboardSelected,
                isScreenLoaded,
                isNetworkAvailable,
                lifecycle,
                requestSend
            )

            // `MultiMeasureLayout` lets the policy measure its children more than once, which
            // `performMeasure` may do. The modifier carries both the `id2` constraint and the
            // semantics block.
            MultiMeasureLayout(
                modifier2.semantics(properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit),
                rememberComposableLambda(1200550679, true, content, composer, 54),
                measurePolicy,
                composer,
                48,
                0
            )
            composer.endReplaceGroup()
            // This closes the trace section opened above, and only runs when tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
