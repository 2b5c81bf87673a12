/*
 * Builds the footer variant of the constraint layout content. After resetting the scope and
 * creating two refs, it emits a padded column-style node holding a white card, constrained through
 * a block built from the ad ref. It then emits an ad view tied to that ad ref. The ad view's
 * update callback is a LocaleLanguageNativeAdBinder, which loads the locale native ad into the
 * card view. Unlike ConstraintLayoutContent, it leaves the composition source alone and registers
 * no side effect, so no constraint snapshot is stored or sent from here.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import composeutils.ComposeNodeHelper
import androidx.constraintlayout.compose.ConstraintLayoutScope

class ConstraintLayoutFooter(
    private val contentTracker : MutableState<Unit>,
    private val scope : ConstraintLayoutScope,
    private val onHelpersChanged : () -> Unit,
    private val allCountries : List<CountryModel>,
    private val selectedLanguage : MutableState<CountryModel?>,
    private val mainAdsVM : MainAdsViewViewModel,
    private val isScreenLoaded : MutableState<Boolean>,
    private val context : Context
) : Function2<Composer, Int, Unit>  {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, i: Int) {
        // The whole group is skipped when the composer is skipping and the flag check matches; the
        // tracker write and scope reset below then do not happen.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1200550679,
                    i,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
                )
            }
            // ConstraintMeasurePolicy reads this state during measure; the write comes before any
            // refs or children are built.
            contentTracker.value = Unit
            // The scope is emptied first, so the refs come out in the same order every pass:
            // cardRef first, then adRef.
            scope.reset()
            val refsScope = scope.apply { createRefs() }
            val cardRef = refsScope.createRef()
            val adRef = refsScope.createRef()
            val modifier = Modifier.padding(
                16.dp
            )

            // FooterConstrainBlock is cached per adRef in a replaceable group, and a stored block
            // is reused until adRef changes.
            composer.startReplaceableGroup(-384139939)
            val changed = composer.changed(adRef)
            var nextSlot = composer.rememberedValue()
            if (changed || nextSlot === Composer.Empty) {
                nextSlot = FooterConstrainBlock(adRef)
                composer.updateRememberedValue(nextSlot)
            }
            val constrainBlock = nextSlot as Function1<*, *>
            composer.endReplaceableGroup()
            // The column node is constrained to cardRef with that cached block, which was built
            // from adRef.
            val modifier3 = with(scope) { modifier.constrainAs(cardRef, constrainBlock) }
            // Column policy: children are stacked from the top and aligned to the start.
            val policy: MeasurePolicy =
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 54)
            val hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializeModifier =
                ComposedModifierKt.materializeModifier(composer, modifier3)
            val constructor = ComposeUiNode.Constructor
            if (!(composer.applier is Applier<*>)) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // The node is created on first insertion and the existing one is reused afterwards.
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
            // The composite key hash is rewritten only on insert or when the stored hash differs.
            if (constructorImpl.inserting ||
                constructorImpl.rememberedValue() != hashCode
            ) {
                ComposeNodeHelper.applyCompositeKeyHash(hashCode, constructorImpl, hashCode, setCompositeKeyHash)
            }
            Updater.set_impl_2(
                constructorImpl,
                materializeModifier,
                ComposeUiNode.SetModifier
            )
            val modifier4 = Modifier.wrapContentHeight().fillMaxWidth()
            val stable = CardDefaults.`$stable`

            // The card is the node's only child. It has a white container and zero elevation
            // values, and its body comes from FooterCardLambda with the country list and selected
            // language.
            CardKt.Card(
                modifier4,
                null,
                CardDefaults.cardColors_ro_MJ88(Color.White, 0L, 0L, 0L, composer, (stable shl 12) or 6, 14),
                CardDefaults.cardElevation_aqJV_2Y(0f, 0f, 0f, 0f, 0f, 0f, composer, stable shl 18, 63),
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    -1308397498,
                    true,
                    FooterCardLambda(allCountries, selectedLanguage),
                    composer,
                    54
                ),
                composer,
                196614,
                18
            )
            // The column node is closed before the ad view, so the ad view is emitted as its
            // sibling, not inside it.
            composer.endNode()

            val modifier6 = Modifier.fillMaxWidth().padding(
                horizontal = 16.dp
            )
            // LocaleLanguageNativeAdBinder takes a MaterialCardView, so FooterAndroidViewFactory
            // must produce one; the binder serves as the view's update callback.
            AndroidView_androidKt.AndroidView(
                FooterAndroidViewFactory,
                with(scope) {
                    // The ad view takes its position from adRef through FooterConstrainModifier.
                    modifier6.constrainAs(
                    adRef,
                    FooterConstrainModifier
                ) },
                LocaleLanguageNativeAdBinder(mainAdsVM, isScreenLoaded, context),
                composer,
                6,
                0
            )
            // Ends the trace started at the top.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
