/*
 * Builds the content of a constraint layout on each composition. It resets the scope, creates two
 * refs, and emits an ad view tied to one ref and a padded column-style node tied to the other.
 * That node holds a white card whose body comes from ContentCardLambda. The card's constraint
 * block is built from the ad ref and kept in the slot table while that ref is unchanged. After
 * composition, a remembered ConstraintRefStateUpdater stores a snapshot of the finished
 * constraints, either in the start and end states or by sending it to the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import composeutils.ComposeNodeHelper

class ConstraintLayoutContent (
    private val contentTracker: MutableState<Unit>,
    private val compositionSource : Ref<CompositionSource>,
    private val scope : ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start : MutableState<RawConstraintSet?>,
    private val end : MutableState<RawConstraintSet?>,
    private val mainAdsVM : MainAdsViewViewModel,
    private val isScreenLoaded : MutableState<Boolean>,
    private val context : Context,
    private val allCountries : List<CountryModel>,
    private val selectedLanguage : MutableState<CountryModel?>
) : Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, i: Int) {
        // When the composer is skipping and the flag check matches, the whole group is skipped, so
        // no state writes, refs or side effect run on that pass.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing starts only while a trace is in progress and stays paired with the end check
            // at the bottom.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -74958949,
                    i,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // Written on every run; ConstraintMeasurePolicy reads the same state while measuring.
            contentTracker.value = Unit
            // Only an Unknown source is moved to Content; any value already set is kept.
            if (compositionSource.value === CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // The scope is reset before refs are created, so each pass builds its constraints from
            // an empty scope and makes the refs below afresh in the same order.
            scope.reset()
            // apply returns its receiver, so refsScope is the same object as scope.
            val refsScope = scope.apply { createRefs() }
            // cardRef anchors the column node and adRef the ad view; the card's constraint block
            // receives adRef.
            val cardRef = refsScope.createRef()
            val adRef = refsScope.createRef()
            val modifier = with(scope) {
                Modifier.fillMaxWidth().padding(
                    horizontal = 16.dp
                ).constrainAs(
                adRef,
                ContentConstrainModifier
            ) }
            // The update callback is a new ContentAndroidViewUpdate on each pass, holding the view
            // model, load flag and context.
            AndroidView_androidKt.AndroidView(
                ContentAndroidViewFactory,
                modifier,
                ContentAndroidViewUpdate(mainAdsVM, isScreenLoaded, context),
                composer,
                6,
                0
            )
            val modifier2 = Modifier.padding(
                16.dp
            )
            // The constrain block is cached in a replaceable group and rebuilt only when adRef
            // differs from the last pass or nothing is stored yet, so constrainAs gets the same
            // instance across passes.
            composer.startReplaceableGroup(-384142345)
            val changed = composer.changed(adRef)
            var nextSlot = composer.rememberedValue()
            if (changed || nextSlot === Composer.Empty) {
                nextSlot = ContentConstrainBlock(adRef)
                composer.updateRememberedValue(nextSlot)
            }
            val constrainBlock = nextSlot as Function1<*, *>
            composer.endReplaceableGroup()
            val modifier3 = with(scope) { modifier2.constrainAs(cardRef, constrainBlock) }
            // The node below uses a column policy: children are stacked from the top and aligned
            // to the start.
            val policy: MeasurePolicy =
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 54)
            val hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializeModifier =
                ComposedModifierKt.materializeModifier(composer, modifier3)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created on first insertion; later passes reuse the existing node.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val constructorImpl = Updater.constructor_impl(composer)
            val setCompositeKeyHash = ComposeNodeHelper.setMeasurePolicyAndLocals(
                ComposeUiNode.Companion,
                constructorImpl,
                policy,
                constructorImpl,
                currentCompositionLocalMap
            )
            // The composite key hash is written only on insert or when the stored value differs
            // from the current one.
            if (constructorImpl.inserting || constructorImpl.rememberedValue() != hashCode) {
                ComposeNodeHelper.applyCompositeKeyHash(hashCode, constructorImpl, hashCode, setCompositeKeyHash)
            }
            // The materialized modifier, which carries the cardRef constraints, is set after the
            // measure policy and locals.
            Updater.set_impl_2(constructorImpl, materializeModifier, ComposeUiNode.SetModifier)
            val modifier4 = Modifier.wrapContentHeight().fillMaxWidth()
            val stable = CardDefaults.`$stable`

            // The card is emitted between startReusableNode and endNode, so it is that node's only
            // child. It has a white container and zero elevation values.
            CardKt.Card(
                modifier4,
                null,
                CardDefaults.cardColors_ro_MJ88(Color.White, 0L, 0L, 0L, composer, (stable shl 12) or 6, 14),
                CardDefaults.cardElevation_aqJV_2Y(0f, 0f, 0f, 0f, 0f, 0f, composer, stable shl 18, 63),
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    -554047185,
                    true,
                    ContentCardLambda(allCountries, selectedLanguage),
                    composer,
                    54
                ),
                composer,
                196614,
                18
            )
            composer.endNode()
            // The updater is recreated only when the scope or channel instance changes; otherwise
            // the stored one is reused.
            val changedInstance = composer.changedInstance(scope) or
                    composer.changedInstance(channel)
            var nextSlot2 = composer.rememberedValue()
            if (changedInstance || nextSlot2 === Composer.Empty) {
                nextSlot2 = ConstraintRefStateUpdater(scope, start, end, channel)
                composer.updateRememberedValue(nextSlot2)
            }
            // SideEffect runs after the composition is applied, so the snapshot sees the
            // constraints registered by this whole pass.
            EffectsKt.SideEffect(nextSlot2 as () -> Unit, composer, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
