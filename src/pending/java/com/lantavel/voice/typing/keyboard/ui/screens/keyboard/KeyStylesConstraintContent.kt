/*
 * Builds the content of a constraint layout: one Android view and one vertically scrolling column
 * holding thirteen white cards, with a 10-unit spacer between each pair of cards. Each call resets
 * the layout scope, creates two fresh references, and constrains the Android view to one and the
 * column to the other. It then opens the column node directly through the Composer, emits the
 * cards, and closes the node. The state holders passed to the constructor go into the card content
 * objects: every card gets activeCard and prefs, and every card but the first gets
 * showColorPicker. Last, it remembers a side effect built from the scope, start, end and channel,
 * and registers it to run after composition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.app.AppPrefs
import helpers.ComposeNodeHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * A composable content lambda written as a class: Compose invokes it with the Composer and a
 * changed bitmask, and all its inputs are captured as constructor fields. Most fields are state
 * holders shared with the card content objects. Because the cards receive the holders themselves
 * rather than their values, a card that reads or writes activeCard or showColorPicker works on the
 * same state as every other card.
 */
class KeyStylesConstraintContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<Unit>,
    val start: MutableState<Any?>,
    val end: MutableState<Any?>,
    val mainAdsVM: MainAdsViewViewModel,
    val isScreenLoaded: MutableState<Any?>,
    val context: Context,
    val activeCard: MutableState<Any?>,
    val showKeys: State<Any?>,
    val prefs: AppPrefs,
    val selectShape: State<Any?>,
    val initialKeysShape: MutableFloatState,
    val coroutineScope: CoroutineScope,
    val imagesList: MutableState<Any?>,
    val isNetworkAvailable: MutableState<Any?>,
    val keyboardKeysBackground: State<Any?>,
    val showColorPicker: MutableState<Any?>,
    val keyboardKeysBlur: MutableFloatState,
    val keysFontColor: State<Any?>,
    val keysFontSize: MutableFloatState,
    val showHotKeys: State<Any?>,
    val hotKeysBackground: State<Any?>,
    val hotKeysBackgroundOpacity: MutableFloatState,
    val spaceBackground: State<Any?>,
    val spaceBackgroundOpacity: MutableFloatState,
    val showSpaceBg: State<Any?>,
    val stickyKeysBackground: State<Any?>,
    val stickyKeysBackgroundOpacity: MutableFloatState,
    val hotKeysFontColor: State<Any?>,
    val stickyKeysFontSize: MutableFloatState,
    val showKeysBorder: State<Any?>,
    val keyboardKeysBorderColor: State<Any?>,
    val keyboardKeysBorderSize: MutableFloatState,
    val popupBackColor: State<Any?>,
    val popupBackColorOpacity: MutableFloatState,
    val popupTextColor: State<Any?>,
    val popupTextSize: MutableFloatState,
    val selectionPopupBackColor: State<Any?>,
    val selectionPopupBackColorOpacity: MutableFloatState,
    val popupSelectionTextColor: State<Any?>,
    val popupSelectionTextSize: MutableFloatState,
    val newGlideTrailColor: State<Any?>,
) : Function2<Composer, Int, Unit> {
    // Emits the whole layout in one pass. Group and node calls must stay balanced:
    // startReplaceableGroup pairs with endReplaceableGroup, and startReusableNode pairs with
    // endNode after the last card. Removing or reordering either end call would corrupt the
    // composition's slot table.
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports it can skip. For example, changed = 6 gives 6 and 3 = 2, so with skipping true
        // control jumps to skipToGroupEnd at the bottom. Changed = 1 gives 1, so the body always
        // runs.
        if ((changed and 3) != 2 || !composer.skipping) {
            // Tracing is optional: the start event is emitted only while a trace is active, and
            // the matching end event is emitted at the bottom under the same check.
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // Writes the tracker on every run of the body so readers of contentTracker can tell a
            // content pass happened; whether that write causes recomposition depends on the
            // state's own equality policy.
            contentTracker.value = Unit
            // The source is set to Content only while it is still Unknown, so a source already
            // recorded by another path is never overwritten here.
            if (compositionSource.value === CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // The scope is reset before references are created so that this pass gets a fresh pair
            // of references rather than adding to those of the previous pass.
            scope.reset()
            // Two references come back. The first, named margin, constrains the scrolling column;
            // the second, named margin2, constrains the Android view. The names do not describe
            // spacing.
            val constrainedWidth = scope.createRefs()
            val margin = constrainedWidth.component1()
            val margin2 = constrainedWidth.component2()
            // The Android view fills the width and gets its constraints from KeyStylesConstraint1,
            // applied against the second reference.
            val constraintLayoutParentData = with(scope) {
                Modifier.fillMaxWidth().constrainAs(margin2, KeyStylesConstraint1)
            }
            // The view is built by KeyStylesAdViewFactory and updated by a KeyStylesAdViewUpdate
            // holding the ads view model, isScreenLoaded and the context. A new update object is
            // created on each pass of this body.
            AndroidView(
                KeyStylesAdViewFactory,
                constraintLayoutParentData,
                KeyStylesAdViewUpdate(mainAdsVM, isScreenLoaded, context),
                composer,
                6,
                0
            )
            // The column pads by 16 dp and scrolls vertically. The scroll state is remembered with
            // an initial value of 0, so scroll position survives recomposition.
            val modifier = Modifier
                .padding(16.dp)
                .verticalScroll(
                    rememberScrollState(
                        0,
                        composer,
                        0,
                        1
                    )
                )
            // The constraint block for the column is cached in a replaceable group. It is rebuilt
            // only when margin2 changes or nothing is stored yet, so later passes hand constrainAs
            // the same lambda instance.
            composer.startReplaceableGroup(-1200110659)
            val changedEffect1 = composer.changed(margin2)
            var rememberedValue = composer.rememberedValue()
            if (changedEffect1 || rememberedValue == Composer.Empty) {
                // The column's constraints are built against margin2, the Android view's
                // reference, which positions the column relative to that view.
                val objectRef = KeyStylesBottomConstraint(margin2)
                composer.updateRememberedValue(objectRef)
                rememberedValue = objectRef
            }
            composer.endReplaceableGroup()
            // The cached value is cast back to a constraint block. This holds only because the
            // branch above is the single writer of this slot.
            val constraintLayoutParentData2 = with(scope) {
                modifier.constrainAs(
                    margin,
                    rememberedValue as ConstrainScope.() -> Unit
                )
            }
            // Column node that holds the style cards
            val measurePolicy: MeasurePolicy = columnMeasurePolicy(
                Arrangement.Top,
                Alignment.CenterHorizontally,
                composer,
                54
            )
            // The composite key hash and the current composition locals are captured before the
            // node starts, so the node can be initialised with them.
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(
                composer,
                0
            )
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            // Materialising resolves composed modifiers in the chain (padding, scroll,
            // constraints) against this composer before they are set on the node.
            val materializeModifier = composer.materializeModifier(constraintLayoutParentData2)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // A new layout node is created while inserting for the first time. On recomposition
            // the existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val constructor2 = composer
            // The result is kept in setBlock and used only by the conditional call below.
            val setBlock = ComposeNodeHelper.q(
                ComposeUiNode.Companion,
                constructor2,
                measurePolicy,
                constructor2,
                currentCompositionLocalMap
            )
            // That call runs only when the node is being inserted, or when the value stored in the
            // slot differs from the current composite key hash.
            if (constructor2.inserting || constructor2.rememberedValue() != currentCompositeKeyHash) {
                ComposeNodeHelper.s(
                    currentCompositeKeyHash,
                    constructor2,
                    currentCompositeKeyHash,
                    setBlock
                )
            }
            // Sets the materialised modifier on the node on every pass, so changes to padding,
            // scroll or constraints reach the column.
            Updater<ComposeUiNode>(constructor2).set(materializeModifier, ComposeUiNode.SetModifier)
            val columnScope = ColumnScopeInstance
            // Each card fills the column width and wraps its content height. A new modifier chain
            // is built for each card, all with the same settings.
            val modifierFillMaxWidth = Modifier.fillMaxWidth().wrapContentHeight()
            // Stability bits from CardDefaults are shifted to position 12 and combined with 6. The
            // same flag value is passed to every cardColors call in this body.
            val cardColorsFlags = (CardDefaults.`$stable` shl 12) or 6
            // Every card uses a white container colour, and the other three colour arguments are
            // passed as 0L.
            val cardColors = CardDefaults.cardColors(
                Color.White,
                0L,
                0L,
                0L,
                composer,
                cardColorsFlags,
                14
            )
            // Each card's content is wrapped in a lambda remembered under its own fixed key and
            // marked as tracked. The thirteen keys are distinct, so no two cards share a
            // remembered slot. The first card gets only activeCard, showKeys, prefs, selectShape
            // and initialKeysShape.
            val composableLambdaInstance = rememberComposableLambda(
                955994520,
                true,
                KeyStylesCard1(
                    activeCard, showKeys, prefs, selectShape, initialKeysShape
                ),
                composer,
                54
            )
            // Card arguments follow the modifier, a null, the colours and two nulls, then the
            // content lambda. The trailing pair 196614 and 26 is the same for all thirteen cards.
            Card(
                modifierFillMaxWidth,
                null,
                cardColors,
                null,
                null,
                composableLambdaInstance,
                composer,
                196614,
                26
            )
            // The gap is held as an Int and converted with toFloat, so each spacer receives 10f.
            // The value is shared by all twelve spacers.
            val height = 10
            addHeightSpacer(height.toFloat(), Modifier, composer, 6)
            val modifierFillMaxHeight = Modifier.fillMaxWidth().wrapContentHeight()
            // The second card receives context, coroutineScope, imagesList and isNetworkAvailable
            // in addition to the shared holders, along with showKeys, the key background state and
            // the blur value.
            Card(
                modifierFillMaxHeight, null, CardDefaults.cardColors(
                    Color.White,
                    0L,
                    0L,
                    0L,
                    composer,
                    cardColorsFlags,
                    14
                ), null,
                null,
                rememberComposableLambda(
                    211431873,
                    true,
                    KeyStylesCard2(
                        activeCard,
                        context,
                        coroutineScope,
                        prefs,
                        imagesList,
                        showKeys,
                        isNetworkAvailable,
                        keyboardKeysBackground,
                        showColorPicker,
                        keyboardKeysBlur
                    ),
                    composer,
                    54
                ),
                composer,
                196614,
                26,
            )
            addHeightSpacer(height.toFloat(), Modifier, composer, 6)
            val modifierFillMaxHeight2 = Modifier.fillMaxWidth().wrapContentHeight()
            // The third card pairs the key font colour with the key font size.
            Card(
                modifierFillMaxHeight2, null, CardDefaults.cardColors(
                    Color.White,
                    0L,
                    0L,
                    0L,
                    composer,
                    cardColorsFlags,
                    14
                ), null,
                null,
                rememberComposableLambda(
                    -1181501536,
                    true,
                    KeyStylesCard3(
                        activeCard,
                        keysFontColor,
                        prefs,
                        showColorPicker,
                        keysFontSize
                    ),
                    composer,
                    54
                ),
                composer,
                196614,
                26
            )
            addHeightSpacer(height.toFloat(), Modifier, composer, 6)
            val modifierFillMaxHeight3 = Modifier.fillMaxWidth().wrapContentHeight()
            // The fourth card gets the same context, coroutine scope, image list and network
            // holders as the second. It is paired with showHotKeys, the hot-key background state
            // and its opacity.
            Card(
                modifierFillMaxHeight3, null, CardDefaults.cardColors(
                    Color.White,
                    0L,
                    0L,
                    0L,
                    composer,
                    cardColorsFlags,
                    14
                ), null,
                null,
                rememberComposableLambda(
                    1720532351,
                    true,
                    KeyStylesCard4(
                        activeCard,
                        context,
                        coroutineScope,
                        prefs,
                        imagesList,
                        showHotKeys,
                        isNetworkAvailable,
                        hotKeysBackground,
                        showColorPicker,
                        hotKeysBackgroundOpacity
                    ),
                    composer,
                    54
                ),
                composer,
                196614,
                26
            )
            addHeightSpacer(height.toFloat(), Modifier, composer, 6)
            val modifierFillMaxHeight4 = Modifier.fillMaxWidth().wrapContentHeight()
            // The fifth card also receives showHotKeys together with spaceBackground, its opacity
            // and showSpaceBg, so two cards read the same showHotKeys holder.
            Card(
                modifierFillMaxHeight4, null, CardDefaults.cardColors(
                    Color.White,
                    0L,
                    0L,
                    0L,
                    composer,
                    cardColorsFlags,
                    14
                ), null,
                null,
                rememberComposableLambda(
                    327598942,
                    true,
                    KeyStylesCard5(
                        activeCard,
                        context,
                        coroutineScope,
                        prefs,
                        imagesList,
                        showHotKeys,
                        isNetworkAvailable,
                        spaceBackground,
                        showColorPicker,
                        spaceBackgroundOpacity,
                        showSpaceBg
                    ),
                    composer,
                    54
                ),
                composer,
                196614,
                26,
            )
            addHeightSpacer(height.toFloat(), Modifier, composer, 6)
            val modifierFillMaxHeight5 = Modifier.fillMaxWidth().wrapContentHeight()
            // The sixth card pairs the sticky-key background state with its opacity.
            Card(
                modifierFillMaxHeight5, null, CardDefaults.cardColors(
                    Color.White,
                    0L,
                    0L,
                    0L,
                    composer,
                    cardColorsFlags,
                    14
                ), null,
                null,
                rememberComposableLambda(
                    -1065334467,
                    true,
                    KeyStylesCard6(
                        activeCard,
                        stickyKeysBackground,
                        prefs,
                        showColorPicker,
                        stickyKeysBackgroundOpacity
                    ),
                    composer,
                    54
                ),
                composer,
                196614,
                26
            )
            addHeightSpacer(height.toFloat(), Modifier, composer, 6)
            val modifierFillMaxHeight6 = Modifier.fillMaxWidth().wrapContentHeight()
            // The seventh card receives hotKeysFontColor alongside stickyKeysFontSize, passed as
            // given.
            Card(
                modifierFillMaxHeight6, null, CardDefaults.cardColors(
                    Color.White,
                    0L,
                    0L,
                    0L,
                    composer,
                    cardColorsFlags,
                    14
                ), null,
                null,
                rememberComposableLambda(
                    1836699420,
                    true,
                    KeyStylesCard7(
                        activeCard,
                        hotKeysFontColor,
                        prefs,
                        showColorPicker,
                        stickyKeysFontSize
                    ),
                    composer,
                    54
                ),
                composer,
                196614,
                26
            )
            addHeightSpacer(height.toFloat(), Modifier, composer, 6)
            val modifierFillMaxHeight7 = Modifier.fillMaxWidth().wrapContentHeight()
            // The eighth card is one of two cards that take six arguments. It receives the border
            // toggle, the border colour and the border size.
            Card(
                modifierFillMaxHeight7, null, CardDefaults.cardColors(
                    Color.White,
                    0L,
                    0L,
                    0L,
                    composer,
                    cardColorsFlags,
                    14
                ), null,
                null,
                rememberComposableLambda(
                    443766011,
                    true,
                    KeyStylesCard8(
                        activeCard,
                        prefs,
                        showKeysBorder,
                        keyboardKeysBorderColor,
                        showColorPicker,
                        keyboardKeysBorderSize
                    ),
                    composer,
                    54
                ),
                composer,
                196614,
                26
            )
            addHeightSpacer(height.toFloat(), Modifier, composer, 6)
            val modifierFillMaxHeight8 = Modifier.fillMaxWidth().wrapContentHeight()
            // The ninth card receives popupBackColor and its opacity. The same popupBackColor
            // holder is also passed to the eleventh card.
            Card(
                modifierFillMaxHeight8, null, CardDefaults.cardColors(
                    Color.White,
                    0L,
                    0L,
                    0L,
                    composer,
                    cardColorsFlags,
                    14
                ), null,
                null,
                rememberComposableLambda(
                    -949167398,
                    true,
                    KeyStylesCard9(
                        activeCard,
                        popupBackColor,
                        prefs,
                        showColorPicker,
                        popupBackColorOpacity
                    ),
                    composer,
                    54
                ),
                composer,
                196614,
                26
            )
            addHeightSpacer(height.toFloat(), Modifier, composer, 6)
            val modifierFillMaxHeight9 = Modifier.fillMaxWidth().wrapContentHeight()
            // The tenth card pairs the popup text colour with the popup text size.
            Card(
                modifierFillMaxHeight9, null, CardDefaults.cardColors(
                    Color.White,
                    0L,
                    0L,
                    0L,
                    composer,
                    cardColorsFlags,
                    14
                ), null,
                null,
                rememberComposableLambda(
                    1952866489,
                    true,
                    KeyStylesCard10(
                        activeCard,
                        popupTextColor,
                        prefs,
                        showColorPicker,
                        popupTextSize
                    ),
                    composer,
                    54
                ),
                composer,
                196614,
                26
            )
            addHeightSpacer(height.toFloat(), Modifier, composer, 6)
            val modifierFillMaxHeight10 = Modifier.fillMaxWidth().wrapContentHeight()
            // The eleventh card receives the selection popup background and its opacity, plus
            // popupBackColor, so it can read the same popup background state as the ninth card.
            Card(
                modifierFillMaxHeight10, null, CardDefaults.cardColors(
                    Color.White,
                    0L,
                    0L,
                    0L,
                    composer,
                    cardColorsFlags,
                    14
                ), null,
                null,
                rememberComposableLambda(
                    247226497,
                    true,
                    KeyStylesCard11(
                        activeCard,
                        selectionPopupBackColor,
                        prefs,
                        showColorPicker,
                        popupBackColor,
                        selectionPopupBackColorOpacity
                    ),
                    composer,
                    54
                ),
                composer,
                196614,
                26
            )
            addHeightSpacer(height.toFloat(), Modifier, composer, 6)
            val modifierFillMaxHeight11 = Modifier.fillMaxWidth().wrapContentHeight()
            // The twelfth card pairs the selection popup text colour with its size.
            Card(
                modifierFillMaxHeight11, null, CardDefaults.cardColors(
                    Color.White,
                    0L,
                    0L,
                    0L,
                    composer,
                    cardColorsFlags,
                    14
                ), null,
                null,
                rememberComposableLambda(
                    -1145706912,
                    true,
                    KeyStylesCard12(
                        activeCard,
                        popupSelectionTextColor,
                        prefs,
                        showColorPicker,
                        popupSelectionTextSize
                    ),
                    composer,
                    54
                ),
                composer,
                196614,
                26
            )
            addHeightSpacer(height.toFloat(), Modifier, composer, 6)
            val modifierFillMaxHeight12 = Modifier.fillMaxWidth().wrapContentHeight()
            // The last card receives only the shared holders and the glide trail colour, with no
            // size or opacity value.
            Card(
                modifierFillMaxHeight12, null, CardDefaults.cardColors(
                    Color.White,
                    0L,
                    0L,
                    0L,
                    composer,
                    cardColorsFlags,
                    14
                ), null,
                null,
                rememberComposableLambda(
                    1756326975,
                    true,
                    KeyStylesCard13(
                        activeCard,
                        newGlideTrailColor,
                        prefs,
                        showColorPicker
                    ),
                    composer,
                    54
                ),
                composer,
                196614,
                26
            )
            // Closes the column node opened above. Every card and spacer emitted since the node
            // started becomes its child.
            composer.endNode()
            // Recreate the side effect only when the layout scope or channel changes
            val changedInstance = composer.changedInstance(scope) or composer.changedInstance(channel)
            // The side effect object is cached in the next slot. Because start and end are left
            // out of the check, replacing only those holders would not rebuild it.
            var rememberedValue2 = composer.rememberedValue()
            if (changedInstance || rememberedValue2 == Composer.Empty) {
                val objectRef2 = KeyStylesSideEffect(
                    scope,
                    start, end, channel
                )
                composer.updateRememberedValue(objectRef2)
                rememberedValue2 = objectRef2
            }
            // SideEffect runs the cached block after each composition that completes. It therefore
            // runs after the column and the Android view have been emitted in this pass.
            SideEffect(
                rememberedValue2 as () -> Unit,
                composer,
                0
            )
            // Emits the trace end event when tracing is active. Both branches return, so
            // skipToGroupEnd below is reached only through the skip path.
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        // On the skip path, none of the calls above run, and the previously emitted layout is kept
        // as it is.
        composer.skipToGroupEnd()
    }
}
