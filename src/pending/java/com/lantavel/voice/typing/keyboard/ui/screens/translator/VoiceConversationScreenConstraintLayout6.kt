/*
 * Builds the children of a ConstraintLayout for the voice conversation screen, each tied to one of
 * three references from scope. A Box shows an empty-state column or, once dbMessages has items, a
 * LazyColumn of messages. An AndroidView hosts an ad, and a rounded white panel holds the speak
 * and mic icons and the language selector. Each child's constraint lambda is remembered and
 * rebuilt only when the reference it captures changes. The body must call scope.reset() before
 * createRefs() and close every started node and group in order. It ends with a SideEffect that
 * hands scope, start, end and channel to a remembered effect.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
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
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.input.internal.h_2
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.ComposeAdHelpersKt
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.ColorKt
import com.lantavel.voice.typing.keyboard.theme.TypeKt
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.VoiceConversationLanguagesKt
import composeutils.ComposeNodeHelper
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import androidx.activity.compose.ManagedActivityResultLauncher
import android.content.Intent
import androidx.activity.result.ActivityResult
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel

/**
 * Holds what the content needs between passes: the layout plumbing (contentTracker,
 * compositionSource, scope, channel, start, end), the message list and its scroll state, and the
 * states and launcher that the click handlers read or set. It is a two-argument lambda taking a
 * Composer and the changed bitmask.
 */
class VoiceConversationScreenConstraintLayout6(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val dbMessages: State<List<*>>,
    private val listState: LazyListState,
    private val ttsManager: SpeechAssistantManager,
    private val showInternetDialog: MutableState<Boolean>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded : MutableState<Boolean>,
    private val context: Context,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val speechRecognizerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val voicePermissionState: MutableIntState,
    private val isSentByCurrentUser: MutableState<Boolean>,
    private val fromLang: State<String>,
    private val showAd: MutableState<Boolean>,
    private val showRequestDialog: MutableState<Boolean>,
    private val toLang : State<String>,
) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Runs one composition pass. The same instance is invoked again on each recomposition, so
     * everything it builds is either rebuilt or fetched from the composer's remembered slots.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body only when the low two bits of changed are 2 and the composer
        // reports it may skip. Any other mask value recomposes everything below.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing is optional. This start event is matched by traceEventEnd at the end of the
            // else branch, and both are guarded by the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }

            // Assigned on every pass, before the scope is reset and before any child is built.
            contentTracker.value = Unit
            // Only the first known source is recorded. Unknown is replaced by Content, and any
            // other value already there is left as it is.
            if (compositionSource.value === CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }

            // reset() has to come before createRefs(). It clears what the scope gathered last
            // pass, so the three references are handed out afresh instead of piling up across
            // recompositions.
            scope.reset()
            // createRefs() returns the references in a fixed order: the first goes to the message
            // Box, the second to the ad view and the third to the bottom panel.
            val (constrainedLayoutReference, constrainedLayoutReference2, constrainedLayoutReference3) =
                scope.createRefs()
            val modifier = Modifier.Companion
            composer.startReplaceableGroup(-1179382112)

            // The list constraint lambda captures constrainedLayoutReference2. It is rebuilt when
            // that reference changes, or on the first pass while the slot is still empty.
            // Otherwise the remembered instance is reused, which keeps the Box's modifier equal
            // between passes.
            val changedReference2 = composer.changed(constrainedLayoutReference2)
            var rememberedListConstraints: Any? = composer.rememberedValue()
            if (changedReference2 || rememberedListConstraints == Composer.Companion.empty) {
                rememberedListConstraints =
                    VoiceConversationScreenConstraintLayout6ListConstraints(constrainedLayoutReference2)
                composer.updateRememberedValue(rememberedListConstraints)
            }
            // The unchecked cast holds because this slot only ever receives a
            // VoiceConversationScreenConstraintLayout6ListConstraints instance.
            val listConstraints = rememberedListConstraints as ConstrainScope.() -> Unit
            composer.endReplaceableGroup()
            // The Box is tied to the first reference, while its constraint lambda is built from
            // the second reference, the one the ad view uses.
            val constrainAs = with(scope) {
                modifier.constrainAs(constrainedLayoutReference, listConstraints)
            }

            // Box holding either the empty state or the message list
            val alignment = Alignment.Companion
            // Children of the Box are centred. The false argument is the propagateMinConstraints
            // flag of the Box measure policy.
            val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                alignment.center, false
            )
            // The key hash and the local map are read before the node is started, so they describe
            // this position in the tree. The modifier is materialized against the current
            // composer.
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifierKt.materializeModifier(
                composer, constrainAs
            )
            val composeUiNode = ComposeUiNode.Companion
            val factory = composeUiNode.constructor
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            // A node is created only while the composer is inserting, on the first pass or after
            // the group was removed. On later passes the existing layout node is reused, and only
            // its properties are updated below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val boxComposer = Updater.constructor_impl(composer)
            val setBoxCompositeKeyHash =
                ComposeNodeHelper.setMeasurePolicyAndLocals(
                    composeUiNode,
                    boxComposer,
                    boxMeasurePolicy,
                    boxComposer,
                    currentCompositionLocalMap
                )
            // The composite key hash is written to the node only on insertion or when it differs
            // from the remembered one, so a steady recomposition performs no write.
            if (boxComposer.inserting || !Intrinsics.areEqual(
                    boxComposer.rememberedValue(),
                    compositeKeyHash
                )
            ) {
                ComposeNodeHelper.applyCompositeKeyHash(
                    compositeKeyHash,
                    boxComposer,
                    compositeKeyHash,
                    setBoxCompositeKeyHash
                )
            }
            // The modifier that carries the Box's constraints is set on the node last, after the
            // measure policy and the locals.
            Updater.set_impl_2(
                boxComposer,
                materialized,
                composeUiNode.setModifier
            )
            val boxScope = BoxScopeInstance.INSTANCE
            // Reading dbMessages.value here subscribes this pass to the message list. An empty
            // list shows the illustration and texts, and one or more messages show the LazyColumn.
            // For example, when the first message is added, the empty column turns into the list
            // on the next recomposition.
            if (dbMessages.value.isEmpty()) {
                composer.startReplaceableGroup(309738435)
                // Full width, with 16dp on the left and right and no vertical padding.
                val emptyStateModifier = PaddingKt.`padding_VpY3zN4$default`(
                    SizeKt.`fillMaxWidth$default`(modifier, 0.0F, 1, null),
                    Dp.constructor_impl(16F),
                    0.0F,
                    2,
                    null
                )
                val vertical = Arrangement.INSTANCE.top
                val horizontal = alignment.centerHorizontally
                // Children stack from the top and are centred horizontally, so the image and both
                // texts line up on the column's centre.
                val emptyStateMeasurePolicy = ColumnKt.columnMeasurePolicy(
                    vertical,
                    horizontal, composer, 48
                )
                val emptyStateKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val emptyStateLocalMap = composer.currentCompositionLocalMap
                val emptyStateMaterialized = ComposedModifierKt.materializeModifier(
                    composer,
                    emptyStateModifier
                )
                val emptyStateFactory = composeUiNode.constructor
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(emptyStateFactory)
                } else {
                    composer.useNode()
                }
                val emptyStateComposer = Updater.constructor_impl(composer)
                val setEmptyStateKeyHash =
                    ComposeNodeHelper.setMeasurePolicyAndLocals(
                        composeUiNode,
                        emptyStateComposer,
                        emptyStateMeasurePolicy,
                        emptyStateComposer,
                        emptyStateLocalMap
                    )
                if (emptyStateComposer.inserting || !Intrinsics.areEqual(
                        emptyStateComposer.rememberedValue(),
                        emptyStateKeyHash
                    )
                ) {
                    ComposeNodeHelper.applyCompositeKeyHash(
                        emptyStateKeyHash,
                        emptyStateComposer,
                        emptyStateKeyHash,
                        setEmptyStateKeyHash
                    )
                }
                Updater.set_impl_2(
                    emptyStateComposer,
                    emptyStateMaterialized,
                    composeUiNode.setModifier
                )

                val columnScope = ColumnScopeInstance.INSTANCE
                // A fixed image box, 210dp wide by 170dp tall. The height is applied first, then
                // the width.
                val imageModifier = SizeKt.width_3ABfNKs(
                    SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(170F)),
                    Dp.constructor_impl(210F)
                )
                ImageKt.Image(
                    PainterResources_androidKt.painterResource(R.drawable.empty_state, composer, 0),
                    null, imageModifier, null, null, 0.0F, null, composer, 440, 120
                )
                // The gap is 5% of the height still left in the column. If 800px remain after the
                // image, the gap is 40px.
                SpacerKt.Spacer(
                    SizeKt.fillMaxHeight(
                        modifier,
                        0.05F
                    ),
                    composer,
                    6
                )
                val title = StringResources_androidKt.stringResource(R.string.service_details, composer, 0)
                val color = ColorKt.getTextColor()
                // Justify only spreads words on lines that wrap, so a title that fits on one line
                // looks start-aligned.
                val textAlign = TextAlign.Companion.justify_e0LSkKk
                val titleFontSize = TextUnitKt.getSp(16)
                TextKt.Text__4IGK_g_2(
                    title, null, color, titleFontSize, null, null, TypeKt.getRobotoMedium(), 0L, null,
                    TextAlign.box_impl(textAlign), 0L, 0, false, 0, 0, null, null,
                    composer, 1576320, 0, 130482
                )

                // addHeightSpacer, called with 7f, separates the title from the description.
                ComposeAdHelpersKt.addHeightSpacer(7f, modifier, composer, 6)
                val description =
                    StringResources_androidKt.stringResource(R.string.service_details_description, composer, 0)
                val secondaryColor = ColorKt.getSecondaryTextColor()
                val descriptionFontSize = TextUnitKt.getSp(14)
                // The description uses the secondary text colour at 14sp regular, with no text
                // alignment set, unlike the justified 16sp title.
                TextKt.Text__4IGK_g_2(
                    description, null, secondaryColor, descriptionFontSize, null, null, TypeKt.getRobotoRegular(),
                    0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 1576320, 0, 130994
                )
                // Closes the empty-state Column node. The enclosing Box node stays open until
                // after the if/else.
                composer.endNode()
                composer.endReplaceableGroup()
            } else {
                // Opens the branch group and a nested group, then returns the remembered value
                var rememberedTypingText: Any? = h_2.m(309740023, composer, 309740048)
                // The typing state is created once, holding null, and then stays in its slot
                // across recompositions of this branch.
                if (rememberedTypingText == Composer.Companion.empty) {
                    rememberedTypingText =
                        SnapshotStateKt.`mutableStateOf$default`(null, null, 2, null)
                    composer.updateRememberedValue(
                        rememberedTypingText
                    )
                }
                // Passed to the message items together with dbMessages, ttsManager and
                // showInternetDialog, so all rows share this one typingText state.
                val typingText = rememberedTypingText as MutableState<Any?>
                // Closes the inner group only. The branch group is closed after the LazyColumn.
                composer.endReplaceableGroup()

                // Full height and 90% of the width the Box offers. Because the Box centres its
                // child, 5% stays free on each side: a 400dp Box gives a 360dp list with 20dp on
                // either side.
                val listModifier = SizeKt.fillMaxWidth(
                    SizeKt.`fillMaxHeight$default`(modifier, 0.0F, 1, null),
                    0.9F
                )

                // Bottom padding depends on the OS level: 16dp on API 30 and later, 40dp below it.
                // On API 29, for example, the last message sits 24dp higher than on API 30.
                val bottomPadding = if (Build.VERSION.SDK_INT >= 30) {
                    16F
                } else {
                    40F
                }

                // listState is owned by the caller, so the caller can read or move the scroll
                // position. The items come from a VoiceConversationScreenConstraintLayout6Messages
                // built anew on each pass.
                LazyDslKt.LazyColumn(
                    PaddingKt.`padding_qDBjuR0$default`(
                        listModifier, 0.0F, 0.0F, 0.0F, Dp.constructor_impl(bottomPadding), 7, null
                    ),
                    listState,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    VoiceConversationScreenConstraintLayout6Messages(
                        dbMessages,
                        ttsManager,
                        typingText,
                        showInternetDialog
                    ),
                    composer,
                    3072,
                    244
                )
                // Closes the branch group that was opened before the remembered typing state.
                composer.endReplaceableGroup()
            }

            // Closes the Box node opened before the branch, whichever branch ran.
            composer.endNode()

            // Ad view below the message list
            val adModifier = SizeKt.`fillMaxWidth$default`(modifier, 0.0F, 1, null)
            // Same remembering rule as for the list: the ad constraint lambda is rebuilt only when
            // constrainedLayoutReference3 changes or the slot is empty.
            composer.startReplaceableGroup(-1179377612)
            val changedReference3 = composer.changed(constrainedLayoutReference3)
            var rememberedAdConstraints: Any? = composer.rememberedValue()
            if (changedReference3 || rememberedAdConstraints == Composer.Companion.empty) {
                rememberedAdConstraints =
                    VoiceConversationScreenConstraintLayout6AdConstraints(constrainedLayoutReference3)
                composer.updateRememberedValue(rememberedAdConstraints)
            }
            val adConstraints = rememberedAdConstraints as ConstrainScope.() -> Unit
            composer.endReplaceableGroup()

            // The ad view takes the second reference but is constrained through a lambda built
            // from the third reference, the bottom panel's.
            val constrainAs_0 = with(scope) {
                adModifier.constrainAs(constrainedLayoutReference2, adConstraints)
            }
            // The factory object creates the view when the node is inserted. The update lambda
            // carries mainAdsVM, isScreenLoaded and context, and it is a new object on every pass.
            AndroidView_androidKt.AndroidView(
                VoiceConversationScreenConstraintLayout6Ad.INSTANCE, constrainAs_0,
                VoiceConversationScreenConstraintLayout6AdView(mainAdsVM,isScreenLoaded,context), composer, 6, 0
            )

            // Bottom panel with both speaker buttons and the language selector
            val panelModifier =
                SizeKt.`wrapContentHeight$default`(
                    SizeKt.`fillMaxWidth$default`(
                        modifier, 0.0F, 1, null
                    ), null, false, 3, null
                )
            val colorCompanion = Color.Companion
            val white = colorCompanion.white_0d7_KjU
            val bl = Dp.constructor_impl(20.0f)
            val vector = Dp.constructor_impl(20.0f)

            // A white background clipped to a shape with 20dp top-start and top-end corners and
            // square bottom corners, so only the top edge is rounded.
            val background__bw27NRU = BackgroundKt.background_bw27NRU(
                panelModifier, white, RoundedCornerShapeKt
                    .`RoundedCornerShape_a9UjIt4$default`(bl, vector, Dp.constructor_impl(0.0f), Dp.constructor_impl(0.0f), 12, null))
            // The panel takes the third reference. Its constraint lambda is a shared singleton, so
            // nothing needs remembering here.
            val constrainAs_1 = with(scope) {
                background__bw27NRU.constrainAs(
                    constrainedLayoutReference3,
                    VoiceConversationScreenConstraintLayout6Background.INSTANCE
                )
            }
            val arrangement = Arrangement.INSTANCE
            // The panel column stacks the speaker row and the language selector from the top,
            // aligned to the start.
            val panelMeasurePolicy = ColumnKt.columnMeasurePolicy(
                arrangement.top, alignment.start, composer, 0)
            val panelKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val panelLocalMap = composer.currentCompositionLocalMap
            val panelMaterialized = ComposedModifierKt.materializeModifier(composer, constrainAs_1)
            val panelFactory = composeUiNode.constructor
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(panelFactory)
            } else {
                composer.useNode()
            }
            val panelComposer = Updater.constructor_impl(composer)
            val setPanelKeyHash = ComposeNodeHelper.setMeasurePolicyAndLocals(composeUiNode, panelComposer, panelMeasurePolicy, panelComposer, panelLocalMap)
            if (panelComposer.inserting || !Intrinsics.areEqual(panelComposer.rememberedValue(), panelKeyHash)) {
                ComposeNodeHelper.applyCompositeKeyHash(panelKeyHash, panelComposer, panelKeyHash, setPanelKeyHash)
            }
            Updater.set_impl_2(panelComposer, panelMaterialized, composeUiNode.setModifier)
            val columnScope = ColumnScopeInstance.INSTANCE
            // Row padding is 16dp on the left and right, 15dp on top and none at the bottom.
            val rowModifier = PaddingKt.`padding_qDBjuR0$default`(
                PaddingKt.`padding_VpY3zN4$default`(modifier, Dp.constructor_impl(16F), 0.0F, 2, null), 0.0F,
                Dp.constructor_impl(15F), 0.0F, 0.0F, 13, null)

            // Icons flow from the start and are centred vertically in the row.
            val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                arrangement.start,
                alignment.centerVertically,
                composer, 48
            )

            val rowKeyHash =
                ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = ComposedModifierKt.materializeModifier(
                composer,
                rowModifier
            )
            val rowFactory = composeUiNode.constructor
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            val rowComposer = Updater.constructor_impl(composer)
            val setRowKeyHash = ComposeNodeHelper.setMeasurePolicyAndLocals(composeUiNode, rowComposer,
                rowMeasurePolicy, rowComposer, rowLocalMap)
            if (rowComposer.inserting || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                ComposeNodeHelper.applyCompositeKeyHash(rowKeyHash, rowComposer, rowKeyHash, setRowKeyHash)
            }
            Updater.set_impl_2(rowComposer, rowMaterialized, composeUiNode.setModifier)
            val rowScope = RowScopeInstance.INSTANCE

            // The speak icon asks for 40% of the width the row offers it. For example, in a row
            // with 1000px of content width, the speak icon gets 400px, the spacer gets half of the
            // remaining 600px (300px), and the mic icon follows at its own size.
            val speakModifier = SizeKt.fillMaxWidth(modifier, 0.4f)
            composer.startReplaceableGroup(422826480)
            // The interaction source is remembered with no key, so the same instance survives
            // every recomposition.
            var rememberedSpeakSource: Any? = composer.rememberedValue()
            val composerCompanion = Composer.Companion
            if (rememberedSpeakSource == composerCompanion.empty) {
                rememberedSpeakSource = InteractionSourceKt.MutableInteractionSource()
                composer.updateRememberedValue(rememberedSpeakSource)
            }
            val speakInteractionSource = rememberedSpeakSource as MutableInteractionSource
            composer.endReplaceableGroup()

            // Clicks on the speak icon run a new VoiceConversationScreenConstraintLayout6Speak
            // built with fromLang. The mic icon's handler below takes toLang in that place, and
            // every other argument is the same.
            val clickable__O2vRcR0 =
                ClickableKt.`clickable_O2vRcR0$default`(speakModifier, speakInteractionSource,
                    null,
                    false,
                    null,
                    null, VoiceConversationScreenConstraintLayout6Speak(context,ttsManager,speechRecognizerLauncher,voicePermissionState,isSentByCurrentUser,
                        fromLang,showAd,showInternetDialog,showRequestDialog
                    ), 28, null)

            // An unspecified tint draws the drawable with its own colours.
            IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(R.drawable.project_an_drlorn_500_u_t_speak, composer, 0),
                null,
                clickable__O2vRcR0, colorCompanion.unspecified_0d7_KjU, composer, 3128, 0)

            // The spacer is sized against the width left after the speak icon, not against the
            // full row.
            SpacerKt.Spacer(SizeKt.fillMaxWidth(modifier, 0.5f), composer, 6)
            composer.startReplaceableGroup(422830252)
            var rememberedTranslateSource: Any? = composer.rememberedValue()
            if (rememberedTranslateSource == composerCompanion.empty) {
                rememberedTranslateSource = InteractionSourceKt.MutableInteractionSource()
                composer.updateRememberedValue(rememberedTranslateSource)
            }
            val interactionSource = rememberedTranslateSource as MutableInteractionSource
            composer.endReplaceableGroup()

            // The mic icon uses the bare modifier, so it keeps the icon's default size rather than
            // taking a share of the row.
            val clickable__O2vRcR1 = ClickableKt.`clickable_O2vRcR0$default`(modifier, interactionSource,
                    null,
                    false,
                    null,
                null, VoiceConversationScreenConstraintLayout6Translate(context,ttsManager,speechRecognizerLauncher,voicePermissionState,isSentByCurrentUser,
                    toLang,showAd,showInternetDialog,showRequestDialog), 28, null)
            IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(R.drawable.project_an_drlorn_500_u_t_mic, composer, 0),
                null, clickable__O2vRcR1, colorCompanion.unspecified_0d7_KjU, composer, 3128, 0)

            // Closes the row. The language selector below becomes the column's second child.
            composer.endNode()

            // Placed after the row inside the panel column, so it appears under the two icons.
            VoiceConversationLanguagesKt.SelectConversationLanguages(prefs,navController,composer, AppPrefs.`$stable` or 64)

            // Closes the panel column node; at this point every node started in this body has been
            // ended.
            composer.endNode()

            // Pushes the built constraint sets to the layout once composition has been applied
            val changedScopeOrChannel = composer.changedInstance(scope) or composer.changedInstance(channel)
            // The effect lambda is rebuilt only when the scope or channel instance changes. start
            // and end are captured as state holders, so they are not part of the key.
            var rememberedEffect: Any? = composer.rememberedValue()
            if (changedScopeOrChannel || rememberedEffect == composerCompanion.empty) {
                rememberedEffect = VoiceConversationScreenConstraintLayout6Effect(
                    scope,
                    start,
                    end,
                    channel
                )
                composer.updateRememberedValue(rememberedEffect)
            }
            // SideEffect runs the lambda after each composition that is successfully applied, so
            // it sees the constraints the scope gathered in this pass.
            EffectsKt.SideEffect(rememberedEffect as () -> Unit, composer, 0)

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
