/*
 * Builds the body of a ConstraintLayout for the keyboard languages screen: it resets the layout
 * scope, creates two references, places an Android view built by KeyboardLanguagesViewFactory and
 * a vertically scrolling column tied to that view's reference. The column emits a heading, a card
 * with a fixed English row followed by the installed non-English languages, an optional second
 * heading, and a card of languages that can be added. Rows in the installed card pass a selection
 * toggle built from selectedItems and setSelectedItems, and rows in the second card get remembered
 * click handlers that receive addLang, langTitleDelegate and showDialogDelegate. Every layout node
 * opened with startReusableNode is closed by a matching endNode in strict nesting order, and every
 * replaceable group is ended even when its content is skipped. After composition a SideEffect
 * passes the scope, the start and end states and the channel to KeyboardLanguagesConstraintUpdate.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import X2.h_2
import android.content.Context
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import com.lantavel.voice.typing.keyboard.ads.ComposeAdHelpersKt
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData
import com.lantavel.voice.typing.keyboard.theme.ColorKt
import com.lantavel.voice.typing.keyboard.theme.TypeKt
import kotlin.jvm.internal.Lambda

/**
 * Acts as a two-argument composable function taking the Composer and the changed bitmask; it keeps
 * no state of its own, and all inputs arrive through the constructor.
 */
@Suppress("UNCHECKED_CAST")
class KeyboardLanguagesInlinedConstraintLayout(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoadedDelegate: MutableState<Boolean>,
    private val context: Context,
    private val addLanguagesFilteredList: List<KeyboardLanguagesData>,
    private val languagesInViewModel: List<KeyboardLanguagesData>,
    private val selectedItems: Set<String>,
    private val isEditing: Boolean,
    private val setSelectedItems: (Set<String>) -> Unit,
    private val addLang: MutableState<*>,
    private val langTitleDelegate: MutableState<String?>,
    private val showDialogDelegate: MutableState<Boolean>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and the composer is skipping;
        // for example, changed = 2 while skipping goes to skipToGroupEnd, while changed = 0 always
        // recomposes.
        if ((changed and 3) != 2 || !composer.getSkipping()) {
            // Tracing is started only when a trace is active, and it is closed by the matching
            // traceEventEnd at the end of the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // Writes to contentTracker on every run of this body; the value is always Unit, so the
            // state's own policy decides whether readers are notified.
            contentTracker.setValue(Unit)
            // The source is switched to Content only while it is still Unknown; any other value
            // already recorded is left unchanged.
            if (compositionSource.getValue() === CompositionSource.Unknown) {
                compositionSource.setValue(CompositionSource.Content)
            }
            // Reset must come before any createRef call so that references from a previous pass
            // are cleared before this pass creates new ones.
            scope.reset()
            // apply returns the receiver, so scopeInstance is the same scope object.
            val scopeInstance = scope.apply { createRefs() }
            // Creation order fixes the two references: constrainTag_Begin anchors the scrolling
            // list and constrainTag_1 anchors the Android view.
            val constrainTag_Begin = scopeInstance.createRef()
            val constrainTag_1 = scopeInstance.createRef()
            val layoutModifier = Modifier.Companion
            // Full width; the default overload is called with mask 1, so the fraction stays at its
            // default.
            val sizedModifier = SizeKt.`fillMaxWidth$default`(layoutModifier, 0.0f, 1, null)
            // 16 dp is reused as the Android view's horizontal padding, the English row padding
            // and the height of both spacers.
            val endPixels = Dp.constructor_impl(16f)
            val viewportModifier = with(scope) {
                // Mask 2 leaves vertical padding at its default, so only 16 dp of horizontal
                // padding is applied before the constraint block is attached.
                PaddingKt.`padding_VpY3zN4$default`(sizedModifier, endPixels, 0.0f, 2, null).constrainAs(
                constrainTag_1,
                KeyboardLanguagesLayoutConstraint1.INSTANCE
            ) }
            // The view is refreshed by KeyboardLanguagesViewUpdate, which receives the ads view
            // model, the loaded-state delegate and the context.
            AndroidView_androidKt.AndroidView(
                KeyboardLanguagesViewFactory.INSTANCE,
                viewportModifier,
                KeyboardLanguagesViewUpdate(mainAdsVM, isScreenLoadedDelegate, context),
                composer,
                0x6,
                0x0
            )
            // The list gets 12 dp of padding both horizontally and vertically before its
            // constraints are applied.
            val pagerModifier = PaddingKt.padding_VpY3zN4(layoutModifier, Dp.constructor_impl(12f), Dp.constructor_impl(12f))
            // The list's constraint block is remembered per ad view reference.
            composer.startReplaceableGroup(924974110)
            val adRefChanged = composer.changed(constrainTag_1)
            var listConstraintBlock = composer.rememberedValue()
            // On first composition rememberedValue returns the Empty sentinel, so the block is
            // always created once; after that it is rebuilt only when changed reports a different
            // constrainTag_1.
            if (adRefChanged || listConstraintBlock === Composer.Companion.getEmpty()) {
                listConstraintBlock = KeyboardLanguagesLayoutConstraint2(constrainTag_1)
                composer.updateRememberedValue(listConstraintBlock)
            }
            // The remembered slot is untyped and is cast back to the constraint lambda; the cast
            // is unchecked, which the class-level suppression covers.
            val listConstraint = listConstraintBlock as Function1<*, *>
            composer.endReplaceableGroup()
            // constrainAs is applied first and verticalScroll wraps it, so the constraints belong
            // to the outer modifier of the scrolling column.
            val columnModifier = ScrollKt.`verticalScroll$default`(
                with(scope) {
                    pagerModifier.constrainAs(
                    constrainTag_Begin,
                    listConstraint
                ) },
                ScrollKt.rememberScrollState(0, composer, 0x0, 0x1),
                false,
                null,
                false,
                0xe,
                null
            )
            val columnArrangement = Arrangement.INSTANCE.getTop()
            val columnAlignment = Alignment.Companion.getStart()

            // Scrollable column holding the installed and the available languages
            val columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 54)
            // Standard node emission: the key hash, the composition locals and the materialized
            // modifier are collected, then a new node is created while inserting or the existing
            // one is reused.
            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val columnLocals = composer.getCurrentCompositionLocalMap()
            val columnNodeModifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val columnConstructor = nodeCompanion.getConstructor()
            if (composer.getApplier() !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater.constructor_impl(composer)
            val setColumnKeyHash = h_2.q(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocals)
            // The key hash is written only on insertion or when the stored value differs, which
            // avoids redundant writes on recomposition.
            if (columnUpdater.getInserting() || columnUpdater.rememberedValue() != columnKeyHash) {
                h_2.s(columnKeyHash, columnUpdater, columnKeyHash, setColumnKeyHash)
            }
            Updater.set_impl_2(columnUpdater, columnNodeModifier, nodeCompanion.getSetModifier())
            // Section heading taken from a string resource, at 16 sp with the theme text colour
            // and the medium font.
            TextKt.Text__4IGK_g_2(
                StringResources_androidKt.stringResource(2131952238, composer, 0), null,
                ColorKt.getTextColor(), TextUnitKt.getSp(16), null, null, TypeKt.getRobotoMedium(), 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130994
            )
            // The same 10 value is passed to verticalSpace, as the first argument of
            // roundedBackground and to paddingAll for both cards.
            val cardSpacing = 10f
            ComposeAdHelpersKt.verticalSpace(cardSpacing, layoutModifier, composer, 6)

            // Card with the installed languages
            val installedCardModifier = ComposeAdHelpersKt.paddingAll(
                ComposeAdHelpersKt.roundedBackground(
                    cardSpacing,
                    SizeKt.`wrapContentHeight$default`(
                        SizeKt.`fillMaxWidth$default`(layoutModifier, 0.0f, 1, null), null, false, 3, null
                    ),
                    Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null)
                ),
                cardSpacing
            )
            // Children of the installed card are centred horizontally and stacked from the top.
            val installedCardAlignment = Alignment.Companion.getCenterHorizontally()
            val installedCardPolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.INSTANCE.getTop(), installedCardAlignment, composer, 48
            )
            val installedCardKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val installedCardLocals = composer.getCurrentCompositionLocalMap()
            val installedCardNodeModifier = ComposedModifierKt.materializeModifier(composer, installedCardModifier)
            val installedCardConstructor = nodeCompanion.getConstructor()
            if (composer.getApplier() !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(installedCardConstructor)
            } else {
                composer.useNode()
            }
            val installedCardUpdater = Updater.constructor_impl(composer)
            val setInstalledCardKeyHash = h_2.q(
                nodeCompanion, installedCardUpdater, installedCardPolicy, installedCardUpdater, installedCardLocals
            )
            if (installedCardUpdater.getInserting() || installedCardUpdater.rememberedValue() != installedCardKeyHash) {
                h_2.s(installedCardKeyHash, installedCardUpdater, installedCardKeyHash, setInstalledCardKeyHash)
            }
            Updater.set_impl_2(installedCardUpdater, installedCardNodeModifier, nodeCompanion.getSetModifier())

            // English is always installed and shown as the fixed first row
            val englishRowModifier = PaddingKt.padding_3ABfNKs(layoutModifier, endPixels)
            val englishRowAlignment = Alignment.Companion.getCenterVertically()
            val englishRowPolicy = RowKt.rowMeasurePolicy(
                Arrangement.INSTANCE.getStart(), englishRowAlignment, composer, 48
            )
            val englishRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val englishRowLocals = composer.getCurrentCompositionLocalMap()
            val englishRowNodeModifier = ComposedModifierKt.materializeModifier(composer, englishRowModifier)
            val englishRowConstructor = nodeCompanion.getConstructor()
            if (composer.getApplier() !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(englishRowConstructor)
            } else {
                composer.useNode()
            }
            val englishRowUpdater = Updater.constructor_impl(composer)
            val setEnglishRowKeyHash = h_2.q(
                nodeCompanion, englishRowUpdater, englishRowPolicy, englishRowUpdater, englishRowLocals
            )
            if (englishRowUpdater.getInserting() || englishRowUpdater.rememberedValue() != englishRowKeyHash) {
                h_2.s(englishRowKeyHash, englishRowUpdater, englishRowKeyHash, setEnglishRowKeyHash)
            }
            Updater.set_impl_2(englishRowUpdater, englishRowNodeModifier, nodeCompanion.getSetModifier())
            val rowScope = RowScopeInstance.INSTANCE
            val textColor = ColorKt.getTextColor()
            val sp = TextUnitKt.getSp(15)
            val robotoMedium = TypeKt.getRobotoMedium()
            // The weight of 1 lets the label take all remaining row width; mask 2 keeps the fill
            // flag at its default.
            TextKt.Text__4IGK_g_2(
                "English", RowScope.`weight$default`(rowScope, layoutModifier, 1.0f, false, 2, null),
                textColor, sp, null, null, robotoMedium, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                1576326, 0, 130992
            )
            // Closes the English row node; the installed card stays open for the language rows.
            composer.endNode()
            composer.startReplaceableGroup(-1183416566)
            // Each iteration opens and closes its own group, even for entries that are skipped, so
            // the slot layout stays balanced.
            languagesInViewModel.forEachIndexed { index, data ->
                composer.startReplaceableGroup(281956588)
                // Entries with code en are skipped because English is already shown as the fixed
                // row above.
                if (data.languageCode != "en") {
                    composer.startReplaceableGroup(375109971)
                    // The top divider depends on the list index, not on the first shown row; with
                    // [en, fr], fr at index 1 gets no top divider, while with [fr, de] a divider
                    // is drawn above fr.
                    if (index == 0) {
                        DividerKt.HorizontalDivider_9IZ8Weo(
                            SizeKt.fillMaxWidth(Modifier.Companion, 0.9f),
                            Dp.constructor_impl(1f), ColorKt.getDividerColor(), composer, 438, 0
                        )
                    }
                    composer.endReplaceableGroup()
                    // Selection is decided by languageCode membership in selectedItems.
                    val isSelected = selectedItems.contains(data.languageCode)
                    val editing = isEditing
                    // The toggle is built anew on every composition, unlike the remembered add
                    // click below, and captures the current editing flag and selection set.
                    DeleteLanguageItem(
                        data, isSelected, editing,
                        KeyboardLanguagesSelectionToggle(editing, data, setSelectedItems, selectedItems),
                        composer, 0
                    )
                    // Every shown language is followed by a divider at 90% width and 1 dp thick.
                    DividerKt.HorizontalDivider_9IZ8Weo(
                        SizeKt.fillMaxWidth(Modifier.Companion, 0.9f),
                        Dp.constructor_impl(1f), ColorKt.getDividerColor(), composer, 438, 0
                    )
                }
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()
            // Closes the installed-languages card.
            composer.endNode()
            val spacerModifier = Modifier.Companion
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(spacerModifier, endPixels), composer, 6)
            composer.startReplaceableGroup(-1183415135)
            // The heading appears only when there are languages to add; the surrounding group is
            // always opened and closed so the slot structure does not shift.
            if (!addLanguagesFilteredList.isEmpty()) {
                TextKt.Text__4IGK_g_2(
                    StringResources_androidKt.stringResource(2131952225, composer, 0), null,
                    ColorKt.getTextColor(), TextUnitKt.getSp(16), null, null, TypeKt.getRobotoMedium(), 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130994
                )
            }
            composer.endReplaceableGroup()
            // The second card below is emitted even when the list is empty, so an empty list still
            // shows the padded, rounded background.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(spacerModifier, endPixels), composer, 6)

            // Card with the languages that can still be added
            val availableCardModifier = ComposeAdHelpersKt.paddingAll(
                ComposeAdHelpersKt.roundedBackground(
                    cardSpacing,
                    SizeKt.`wrapContentHeight$default`(
                        SizeKt.`fillMaxWidth$default`(spacerModifier, 0.0f, 1, null), null, false, 3, null
                    ),
                    Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null)
                ),
                cardSpacing
            )
            val availableCardAlignment = Alignment.Companion.getCenterHorizontally()
            val availableCardPolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.INSTANCE.getTop(), availableCardAlignment, composer, 48
            )
            val availableCardKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val availableCardLocals = composer.getCurrentCompositionLocalMap()
            val availableCardNodeModifier = ComposedModifierKt.materializeModifier(composer, availableCardModifier)
            val availableNodeCompanion = ComposeUiNode.Companion
            val availableCardConstructor = availableNodeCompanion.getConstructor()
            if (composer.getApplier() !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(availableCardConstructor)
            } else {
                composer.useNode()
            }
            val availableCardUpdater = Updater.constructor_impl(composer)
            val setAvailableCardKeyHash = h_2.q(
                availableNodeCompanion, availableCardUpdater, availableCardPolicy, availableCardUpdater,
                availableCardLocals
            )
            if (availableCardUpdater.getInserting() || availableCardUpdater.rememberedValue() != availableCardKeyHash) {
                h_2.s(availableCardKeyHash, availableCardUpdater, availableCardKeyHash, setAvailableCardKeyHash)
            }
            Updater.set_impl_2(availableCardUpdater, availableCardNodeModifier, availableNodeCompanion.getSetModifier())
            composer.startReplaceableGroup(-1183414243)
            // A divider is drawn before every item except the first, so n items get n - 1
            // dividers.
            addLanguagesFilteredList.forEachIndexed { index, data ->
                composer.startReplaceableGroup(281958911)
                if (index != 0) {
                    DividerKt.HorizontalDivider_9IZ8Weo(
                        SizeKt.fillMaxWidth(Modifier.Companion, 0.9f),
                        Dp.constructor_impl(1f), ColorKt.getDividerColor(), composer, 438, 0
                    )
                }
                composer.endReplaceableGroup()
                val languageName = data.languageName
                composer.startReplaceableGroup(375112596)
                // The click handler is rebuilt only when changed reports different data, which
                // compares by equality; otherwise the instance from the earlier composition is
                // reused.
                val dataChanged = composer.changed(data)
                var rememberedClick = composer.rememberedValue()
                if (dataChanged || rememberedClick === Composer.Companion.getEmpty()) {
                    rememberedClick = KeyboardLanguagesAddLanguageClick(
                        addLang, data, langTitleDelegate, showDialogDelegate
                    )
                    composer.updateRememberedValue(rememberedClick)
                }
                val onLanguageClick = rememberedClick as () -> Unit
                composer.endReplaceableGroup()
                // Each row receives the language name and the remembered click handler.
                LanguageItem(languageName, onLanguageClick, composer, 0)
            }
            composer.endReplaceableGroup()
            // Closes the available-languages card, then the scrolling column at the next call;
            // this order must mirror the order in which the nodes were opened.
            composer.endNode()
            composer.endNode()

            // Hands the measured constraints over to the ConstraintLayout after composition
            val scopeChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
            val layoutScope = scope
            val startState = start
            val endState = end
            val constraintChannel = channel
            var rememberedEffect = composer.rememberedValue()
            // The effect lambda is rebuilt only when the scope or channel instance changes; start
            // and end are captured at creation and are not part of the key.
            if (scopeChanged || rememberedEffect === Composer.Companion.getEmpty()) {
                rememberedEffect = KeyboardLanguagesConstraintUpdate(layoutScope, startState, endState, constraintChannel)
                composer.updateRememberedValue(rememberedEffect)
            }
            // SideEffect runs the remembered lambda after each composition of this body that is
            // applied.
            EffectsKt.SideEffect(rememberedEffect as () -> Unit, composer, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // When skipped, the output from the earlier composition of this group is kept as it
            // is.
            composer.skipToGroupEnd()
        }
    }
}
