/*
 * Composes the children of a constraint layout for a voice conversation screen: an Android view
 * set up from the ads view model, a centered box that shows either a placeholder or a lazy list of
 * stored messages, and a bottom column with two microphone icons and a language selector. Each
 * layout node is emitted by hand through the composer: start a reusable node, create or reuse it,
 * set its measure policy, locals, key hash and modifier, emit its children, then end the node. The
 * box's constraint block is built from the ad and bottom bar references, which ties the three
 * parts together. The message list is read directly to choose the box content and contentTracker
 * is written. The other captures go to the view, list item, click and language-selector calls.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.os.Build
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.ComposeAdHelpersKt
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.ColorKt
import com.lantavel.voice.typing.keyboard.theme.TypeKt
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.VoiceConversationLanguagesKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import helpers.ComposeNodeHelper
import kotlin.jvm.internal.Lambda
import launcher.SpeechRecognizerLauncher

class ConstraintLayoutInlined5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoadedDelegate: MutableState<Boolean>,
    private val context: Context,
    private val dbMessages: State<List<*>>,
    private val listState: LazyListState,
    private val ttsManager: SpeechAssistantManager,
    private val showInternetDialogDelegate: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val speechRecognizerLauncher: SpeechRecognizerLauncher,
    private val voicePermissionStateDelegate: MutableIntState,
    private val isSentByCurrentUserDelegate: MutableState<Boolean>,
    private val fromLangDelegate: State<String>,
    private val showAdDelegate: MutableState<Boolean>,
    private val showRequestDialogDelegate: MutableState<Boolean>,
    private val toLangDelegate: State<String>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(
        applier = "androidx.compose.ui.UiComposable",
    )
    /**
     * Remembered values and groups are matched by position in the slot table, so the reads and
     * calls in this body must stay in the same order from one recomposition to the next.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // group is skipped and the UI from the previous pass stays as it is.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing is paired: this start is matched by traceEventEnd at the end of the body,
            // and both run only while a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1200550679, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
            }

            // The tracker is written on every composition of this content, before the scope is
            // touched. Whether writing Unit again invalidates readers depends on the equality
            // policy of that state.
            contentTracker.value = Unit
            // The scope is reset before any reference or constraint is created, so this pass
            // starts from the scope's reset state and not from what the last pass left.
            scope.reset()
            // refScope is the same scope object. Of the three references, the box binds to
            // topBarRef, the ad view to guidelineRef and the bottom bar to bottomBarRef.
            val refScope = scope.apply { createRefs() }
            val topBarRef = refScope.createRef()
            val guidelineRef = refScope.createRef()
            val bottomBarRef = refScope.createRef()
            val companion = Modifier.Companion
            // The ad view fills the width and is bound to guidelineRef with a fixed constraint
            // block. AndroidView receives a fixed factory, this modifier, and an update lambda
            // built from the ads view model, the screen-loaded state and the context.
            val adRef = with(scope) {
                SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null).constrainAs(
                guidelineRef,
                `VoiceConversationScreenKt$VoiceConversationScreen$5$1$1`.INSTANCE) }
            AndroidView_androidKt.AndroidView(
                `VoiceConversationScreenKt$VoiceConversationScreen$5$1$2`.INSTANCE,
                adRef,
                `VoiceConversationScreenKt$VoiceConversationScreen$5$1$3`(mainAdsVM, isScreenLoadedDelegate, context),
                composer,
                6,
                0,
            )
            // The box's constraint block is remembered in its own group. It is rebuilt only on
            // first composition or when either reference differs from the one stored on the last
            // pass.
            composer.startReplaceableGroup(-1179393768)
            // The non-short-circuit or makes both changed calls run every time, so each reference
            // keeps its own slot. With ||, the second check would be skipped whenever the first
            // one reported a change.
            val invalid = composer.changed(guidelineRef) or composer.changed(bottomBarRef)
            var topBarBlock = composer.rememberedValue()
            if (invalid || topBarBlock === Composer.Empty) {
                topBarBlock = `VoiceConversationScreenKt$VoiceConversationScreen$5$1$4$1`(guidelineRef, bottomBarRef)
                composer.updateRememberedValue(topBarBlock)
            }
            val constrainBlock = topBarBlock as Function1<*, *>
            composer.endReplaceableGroup()

            // Box holding either the empty placeholder or the message list
            val boxModifier = with(scope) { companion.constrainAs(topBarRef, constrainBlock) }
            val alignment = Alignment.Companion
            // The box centers its children and does not pass its minimum constraints on to them.
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.Center, false)
            // The key hash, the current locals and the materialized modifier are collected before
            // the node starts, then applied to it once it is created or reused.
            val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val boxFactory = nodeCompanion.Constructor
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }

            // On first insertion a new layout node is created from the constructor factory. On
            // later passes the node already at this position is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }

            val boxUpdater = Updater.`constructor-impl`(composer)
            // Measure policy and locals are set on every pass. The key hash is written only when
            // the node is new or the stored hash differs.
            val boxKeyBlock = ComposeNodeHelper.setPolicyAndLocals(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocalMap)
            if (boxUpdater.inserting || boxUpdater.rememberedValue() != boxKeyHash) {
                ComposeNodeHelper.setCompositeKeyHash(boxKeyHash, boxUpdater, boxKeyHash, boxKeyBlock)
            }

            // From here until the matching endNode, every emitted node becomes a child of this
            // box.
            Updater.`set-impl`(boxUpdater, boxMaterialized, nodeCompanion.SetModifier)
            // The empty and non-empty branches use different group keys, so switching between them
            // replaces the box's content instead of reusing the old slots. A single stored message
            // is enough to switch to the list.
            if (dbMessages.value.isEmpty()) {
                composer.startReplaceableGroup(309726783)
                // A full-width column with 16 dp of horizontal padding. Its children stack from
                // the top and are centered horizontally.
                val columnModifier = PaddingKt.`padding-VpY3zN4$default`(
                    SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                    Dp.`constructor-impl`(16f),
                    0.0f,
                    2,
                    null,
                )
                val centerHorizontally = alignment.CenterHorizontally
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier)
                val columnFactory = nodeCompanion.Constructor
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }

                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnFactory)
                } else {
                    composer.useNode()
                }

                val columnUpdater = Updater.`constructor-impl`(composer)
                val columnKeyBlock = ComposeNodeHelper.setPolicyAndLocals(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocalMap)
                if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                    ComposeNodeHelper.setCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, columnKeyBlock)
                }

                Updater.`set-impl`(columnUpdater, columnMaterialized, nodeCompanion.SetModifier)
                // The placeholder image is fixed at 210 dp wide by 170 dp tall and has no content
                // description.
                val imageModifier = SizeKt.`width-3ABfNKs`(
                    SizeKt.`height-3ABfNKs`(companion, Dp.`constructor-impl`(170f)),
                    Dp.`constructor-impl`(210f),
                )
                ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_voice_conversation_place_holder_light, composer, 0), null, imageModifier, null, null, 0.0f, null, composer, 440, 120)
                // The spacer takes 5 percent of the height still available to it in the column.
                // For example, 600 dp available gives a 30 dp gap.
                SpacerKt.Spacer(SizeKt.fillMaxHeight(companion, 0.05f), composer, 6)
                // The quote is 16 sp medium Roboto, justified, in the theme text color. The line
                // after it is 14 sp regular Roboto in the secondary color with default alignment.
                TextKt.`Text--4IGK_g`(StringResources_androidKt.stringResource(R.string.voice_conversation_placeholder_quote, composer, 0), null, ColorKt.getTextColor(), TextUnitKt.getSp(16), null, null, TypeKt.getRobotoMedium(), 0L, null, TextAlign.`box-impl`(TextAlign.Companion.`getJustify-e0LSkKk`()), 0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130482)
                ComposeAdHelpersKt.verticalSpacer(7, companion, composer, 6)
                TextKt.`Text--4IGK_g`(StringResources_androidKt.stringResource(R.string.voice_conversation_placeholder_logo, composer, 0), null, ColorKt.getSecondaryTextColor(), TextUnitKt.getSp(14), null, null, TypeKt.getRobotoRegular(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130994)
                // Closes the placeholder column. The box itself is closed after both branches.
                composer.endNode()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(309728371)
                composer.startReplaceableGroup(309728396)
                // The selection starts as null and is created only on the first composition of
                // this branch. If the list empties, this group is dropped, so the selection starts
                // as null again when messages return.
                var rememberedSelection = composer.rememberedValue()
                if (rememberedSelection === Composer.Empty) {
                    rememberedSelection = SnapshotStateKt.`mutableStateOf$default`(null, null, 2, null)
                    composer.updateRememberedValue(rememberedSelection)
                }

                val selectionState = rememberedSelection as MutableState<Int?>
                composer.endReplaceableGroup()
                // The list fills the available height and 90 percent of the width. In a 400 dp
                // wide box that is 360 dp, which the box centers.
                val listModifier = SizeKt.fillMaxWidth(SizeKt.`fillMaxHeight$default`(companion, 0.0f, 1, null), 0.9f)
                // Bottom padding is 16 dp on API level 30 and above and 40 dp below it. The other
                // sides get none. listState comes from outside, so the scroll position outlives
                // this lambda.
                LazyDslKt.LazyColumn(
                    PaddingKt.`padding-qDBjuR0$default`(
                        listModifier,
                        0.0f,
                        0.0f,
                        0.0f,
                        Dp.`constructor-impl`(if (Build.VERSION.SDK_INT >= 30) 16f else 40f),
                        7,
                        null,
                    ),
                    listState,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    `VoiceConversationScreenKt$VoiceConversationScreen$5$1$5$2`(dbMessages, ttsManager, selectionState, showInternetDialogDelegate),
                    composer,
                    3072,
                    244,
                )
                composer.endReplaceableGroup()
            }

            // Closes the box, so the bottom bar is emitted as the next child of the constraint
            // layout and not inside the box.
            composer.endNode()

            // Bottom bar with the two microphone buttons and the language selector
            val bottomModifier = SizeKt.`wrapContentHeight$default`(SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null), null, false, 3, null)
            val colorCompanion = Color.Companion
            val white = colorCompanion.`getWhite-0d7_KjU`()
            // The 20 dp radius applies to the top-start and top-end corners only. The bottom
            // corners are 0, so only the upper edge of the white background is rounded.
            val cornerRadius = 20f
            val topEndRadius = Dp.`constructor-impl`(cornerRadius)
            // The bar fills the width and wraps its height. The background is applied before
            // constrainAs binds the bar to bottomBarRef through a fixed constraint block.
            val bottomBarModifier = with(scope) {
                BackgroundKt.`background-bw27NRU`(
                    bottomModifier,
                    white,
                    RoundedCornerShapeKt.`RoundedCornerShape-a9UjIt4$default`(Dp.`constructor-impl`(cornerRadius), topEndRadius, 0.0f, 0.0f, 12, null),
                ).constrainAs(
                bottomBarRef,
                `VoiceConversationScreenKt$VoiceConversationScreen$5$1$6`.INSTANCE) }
            val arrangement = Arrangement
            // The bottom bar stacks from the top, aligned to the start: the microphone row first,
            // then the language selector.
            val bottomPolicy = ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
            val bottomKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val bottomLocalMap = composer.currentCompositionLocalMap
            val bottomMaterialized = ComposedModifierKt.materializeModifier(composer, bottomBarModifier)
            val bottomFactory = nodeCompanion.Constructor
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }

            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(bottomFactory)
            } else {
                composer.useNode()
            }

            val bottomUpdater = Updater.`constructor-impl`(composer)
            val bottomKeyBlock = ComposeNodeHelper.setPolicyAndLocals(nodeCompanion, bottomUpdater, bottomPolicy, bottomUpdater, bottomLocalMap)
            if (bottomUpdater.inserting || bottomUpdater.rememberedValue() != bottomKeyHash) {
                ComposeNodeHelper.setCompositeKeyHash(bottomKeyHash, bottomUpdater, bottomKeyHash, bottomKeyBlock)
            }

            Updater.`set-impl`(bottomUpdater, bottomMaterialized, nodeCompanion.SetModifier)
            // The row gets 16 dp of horizontal padding and 15 dp on top only.
            val rowModifier = PaddingKt.`padding-qDBjuR0$default`(
                PaddingKt.`padding-VpY3zN4$default`(companion, Dp.`constructor-impl`(16f), 0.0f, 2, null),
                0.0f,
                Dp.`constructor-impl`(15f),
                0.0f,
                0.0f,
                13,
                null,
            )
            val centerVertically = alignment.CenterVertically
            val rowPolicy = RowKt.rowMeasurePolicy(arrangement.Start, centerVertically, composer, 48)
            val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier)
            val rowFactory = nodeCompanion.Constructor
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }

            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }

            val rowUpdater = Updater.`constructor-impl`(composer)
            val rowKeyBlock = ComposeNodeHelper.setPolicyAndLocals(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocalMap)
            if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                ComposeNodeHelper.setCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, rowKeyBlock)
            }

            Updater.`set-impl`(rowUpdater, rowMaterialized, nodeCompanion.SetModifier)
            // The first icon is forced to 40 percent of the row's width, and the spacer after it
            // takes half of what is left. With 360 dp of row width, the icon gets 144 dp, the
            // spacer 108 dp, and the second icon has up to 108 dp.
            val fromMicModifier = SizeKt.fillMaxWidth(companion, 0.4f)
            // Each microphone has its own interaction source, created once and kept in its own
            // group, so each button keeps the same source across recompositions.
            composer.startReplaceableGroup(422813317)
            var rememberedFromSource = composer.rememberedValue()
            if (rememberedFromSource === Composer.Empty) {
                rememberedFromSource = InteractionSourceKt.MutableInteractionSource()
                composer.updateRememberedValue(rememberedFromSource)
            }

            val fromInteractionSource = rememberedFromSource as MutableInteractionSource
            composer.endReplaceableGroup()
            // Indication is null, so a click shows no visual feedback. The click lambda captures
            // the from language together with the permission, sender, ad and dialog states.
            val fromMicClickable = ClickableKt.`clickable-O2vRcR0$default`(
                fromMicModifier,
                fromInteractionSource,
                null,
                false,
                null,
                null,
                `VoiceConversationScreenKt$VoiceConversationScreen$5$1$7$1$2`(context, ttsManager, speechRecognizerLauncher, voicePermissionStateDelegate, isSentByCurrentUserDelegate, fromLangDelegate, showAdDelegate, showInternetDialogDelegate, showRequestDialogDelegate),
                28,
                null,
            )
            // An unspecified color applies no tint, so the icon is drawn in the painter's own
            // colors.
            IconKt.`Icon-ww6aTOc`(PainterResources_androidKt.painterResource(2131231585, composer, 0), null, fromMicClickable, colorCompanion.`getUnspecified-0d7_KjU`(), composer, 3128, 0)
            SpacerKt.Spacer(SizeKt.fillMaxWidth(companion, 0.5f), composer, 6)
            composer.startReplaceableGroup(422817089)
            var rememberedToSource = composer.rememberedValue()
            if (rememberedToSource === Composer.Empty) {
                rememberedToSource = InteractionSourceKt.MutableInteractionSource()
                composer.updateRememberedValue(rememberedToSource)
            }

            val toInteractionSource = rememberedToSource as MutableInteractionSource
            composer.endReplaceableGroup()
            // The second button's modifier only adds the click handler, so the icon keeps its
            // default size. Its click arguments match the first button's, except that
            // toLangDelegate replaces fromLangDelegate.
            val toMicClickable = ClickableKt.`clickable-O2vRcR0$default`(
                companion,
                toInteractionSource,
                null,
                false,
                null,
                null,
                `VoiceConversationScreenKt$VoiceConversationScreen$5$1$7$1$4`(context, ttsManager, speechRecognizerLauncher, voicePermissionStateDelegate, isSentByCurrentUserDelegate, toLangDelegate, showAdDelegate, showInternetDialogDelegate, showRequestDialogDelegate),
                28,
                null,
            )
            IconKt.`Icon-ww6aTOc`(PainterResources_androidKt.painterResource(2131231586, composer, 0), null, toMicClickable, colorCompanion.`getUnspecified-0d7_KjU`(), composer, 3128, 0)
            // Closes the row, so the language selector becomes the column's second child, below
            // the microphones.
            composer.endNode()
            VoiceConversationLanguagesKt.SelectConversationLanguages(prefs, navController, composer, AppPrefs.`$stable` or 0x40)
            // Closes the bottom bar column, the last node this content emits.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
