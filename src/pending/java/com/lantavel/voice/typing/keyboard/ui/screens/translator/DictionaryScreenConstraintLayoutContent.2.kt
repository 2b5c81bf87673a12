/*
 * Composes the content of the dictionary screen's constraint layout each time the layout invokes
 * it. The content is a column holding a heading, a search text field, a search and voice row, a
 * second heading and a results card, followed by an Android view constrained to a second
 * reference. Screen state comes in through the constructor: the search word, button color,
 * permission, dialog and network flags, and the dictionary response. That state is handed to the
 * search and voice lambdas, the results card and the view's update block. Each pass writes the
 * content tracker that DictionaryScreenConstraintMeasurePolicy reads, and it ends by scheduling a
 * side effect that receives the scope, the start and end constraint-set states and the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import com.lantavel.voice.typing.keyboard.ads.UiHelpers
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.ColorKt
import com.lantavel.voice.typing.keyboard.theme.TypeKt
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel
import helpers.ComposeNodeHelper
import kotlinx.coroutines.channels.Channel

/**
 * None of these states is created here, so the caller owns them and they outlive any single pass.
 * Several of them, such as wordToSearchState and showInternetDialogState, are shared by more than
 * one lambda built below.
 */
class DictionaryScreenConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val modifier: Modifier,
    private val mainAdsVM: MainAdsViewViewModel,
    private val wordToSearchState: MutableState<String>,
    private val searchButtonState: MutableState<Color>,
    private val context: Context,
    private val speechRecognizerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val voicePermissionState: MutableIntState,
    private val showAdState: MutableState<Boolean>,
    private val showInternetDialogState: MutableState<Boolean>,
    private val showRequestDialogState: MutableState<Boolean>,
    private val currentIme: SoftwareKeyboardController?,
    private val isNetworkAvailableState: MutableState<Boolean>,
    private val showNoInternetImageState: MutableState<Boolean>,
    private val dictionaryViewModel: DictionaryViewModel,
    private val dictionaryResponse: State<ScrapeResult?>,
    private val isScreenLoadedState: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    /**
     * Only the two low bits of i are tested here. When they equal 2 and the composer allows
     * skipping, nothing has changed, so the body is skipped through skipToGroupEnd. For example, i
     * = 2 while skipping skips the body, and i = 0 composes it.
     */
    override fun invoke(composer: Composer, i: Int) {
        if (i and 3 != 2 || !composer.skipping) {
            // Tracing is opt-in, and this start call is matched by traceEventEnd at the end of the
            // body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-74958949, i, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            // The measure policy reads this same state during measure, so this write is what links
            // a content recomposition to a new measurement.
            contentTracker.value = Unit
            // A source that has already been recorded is kept. Only the initial Unknown value is
            // replaced with Content.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // The references from the previous pass are cleared, so the two references created
            // next start fresh on every pass.
            scope.reset()
            // The first reference positions the column below, and the second positions the Android
            // view.
            val (createRefId, createRefId2) = scope.createRefs()
            val modifier2 = Modifier
            // Applies 16 dp of horizontal padding and leaves the vertical padding at its default.
            val paddedModifier = PaddingKt.`padding-VpY3zN4$default`(
                modifier2,
                Dp(16f),
                0.0f,
                2,
                null
            )
            // The column's constraint block depends on createRefId2. It is rebuilt only when
            // composer.changed reports a change in that reference; otherwise the remembered block
            // is reused.
            composer.startReplaceableGroup(-723032551)
            val changed = composer.changed(createRefId2)
            var rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = DictionaryScreenPositionLambda(createRefId2)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            // The padded modifier is bound to createRefId, and the remembered block supplies its
            // constraints.
            val constrainAs = with(scope) {
                paddedModifier.constrainAs(
                    createRefId,
                    rememberedValue as ConstrainScope.() -> Unit
                )
            }
            val horizontalAlignment = Alignment.Start
            // Children are stacked from the top and aligned to the start edge.
            val columnMeasurePolicy =
                ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 54)
            // The key hash, composition locals and materialized modifier are all gathered before
            // the node is created, because the updater steps below write them onto that node.
            val currentCompositeKeyHash =
                ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializeModifier =
                ComposedModifierKt.materializeModifier(composer, constrainAs)
            val companion = ComposeUiNode.Companion
            val constructor = companion.constructor
            // invalidApplier throws, so composition stops here if the composer's applier is not of
            // the expected type.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            // A new layout node is created only while inserting. On later passes the existing node
            // is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updaterComposer = Updater.`constructor-impl`(composer)
            // Writes the column measure policy and the current composition locals onto the node.
            // The returned value is passed to applyCompositeKeyHash below.
            val setCompositeKeyHash = ComposeNodeHelper.setMeasurePolicyAndLocals(
                companion,
                updaterComposer,
                columnMeasurePolicy,
                updaterComposer,
                currentCompositionLocalMap
            )
            // The key hash is written only on insertion or when the stored value differs, so
            // unchanged passes skip the write.
            if (updaterComposer.inserting || updaterComposer.rememberedValue() != currentCompositeKeyHash) {
                ComposeNodeHelper.applyCompositeKeyHash(currentCompositeKeyHash, updaterComposer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            Updater.`set-impl`(updaterComposer, materializeModifier, companion.setModifier)
            val columnScopeInstance = ColumnScopeInstance
            // The spacers size the constructor's modifier, not Modifier, so anything already on
            // that modifier also applies to each spacer.
            SpacerKt.Spacer(
                SizeKt.`height-3ABfNKs`(
                    modifier,
                    Dp(16f)
                ),
                composer,
                0
            )
            // First heading, drawn at 14 sp in RobotoMedium with the theme text color.
            val stringResource = StringResources_androidKt.stringResource(2131951911, composer, 0)
            val textColor = ColorKt.getTextColor()
            TextKt.`Text--4IGK_g`(
                stringResource,
                null,
                textColor,
                TextUnitKt.getSp(14),
                null,
                null,
                TypeKt.getRobotoMedium(),
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1576320,
                0,
                130994
            )
            SpacerKt.Spacer(
                SizeKt.`height-3ABfNKs`(
                    modifier,
                    Dp(12f)
                ),
                composer,
                0
            )
            // The search field spans the full width and gets a white background with a radius
            // value of 16.
            val backgroundModifier = UiHelpers.roundedBackground(
                16f,
                SizeKt.`fillMaxWidth$default`(modifier2, 0.0f, 1, null),
                Color.White
            )
            val value = wordToSearchState.value
            // ContentOrLtr picks the direction from the typed text and falls back to
            // left-to-right, so a right-to-left word is laid out correctly.
            val textStyle = TextStyle(
                color = ColorKt.getTextColor(),
                fontSize = TextUnitKt.getSp(14),
                fontFamily = TypeKt.getRobotoMedium(),
                textDirection = TextDirection.ContentOrLtr
            )
            val textFieldDefaults = TextFieldDefaults
            val transparent = Color.Transparent
            val transparent2 = Color.Transparent
            val transparent3 = Color.Transparent
            val transparent4 = Color.Transparent
            // Primary color for the selection handles, and the same color at 30% alpha for the
            // selection highlight.
            val selectionColors =
                TextSelectionColors(
                    ColorKt.getPrimaryColor(),
                    ColorKt.getPrimaryColor().copy(alpha = 0.3f)
                )
            // Text colors come from the theme, the cursor uses the primary color, and the four
            // transparent slots cover the focused and unfocused containers and indicators. Only
            // the white rounded background shows. Every 0L slot keeps the library default.
            val textFieldColors = textFieldDefaults.`colors-0hiis_0`(
                ColorKt.getTextColor(),
                ColorKt.getTextColor(),
                0L,
                0L,
                transparent,
                transparent2,
                0L,
                0L,
                ColorKt.getPrimaryColor(),
                0L,
                selectionColors,
                transparent3,
                transparent4,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                composer,
                100884534,
                438,
                0,
                0,
                3072,
                2147476172,
                4095
            )
            // The change handler is remembered without a key, so the same instance is passed to
            // TextField on every pass. It is built around wordToSearchState, which is read above
            // to supply the field's value.
            composer.startReplaceableGroup(-698013102)
            var rememberedValue2 = composer.rememberedValue()
            if (rememberedValue2 === Composer.Empty) {
                rememberedValue2 = DictionaryScreenWordLambda(wordToSearchState)
                composer.updateRememberedValue(rememberedValue2)
            }
            composer.endReplaceableGroup()
            // A single-line field showing wordToSearchState, with the style, colors and
            // placeholder set up above.
            TextFieldKt.TextField(
                value,
                rememberedValue2 as (String) -> Unit,
                backgroundModifier,
                false,
                false,
                textStyle,
                null,
                `ComposableSingletons$DictionaryScreenKt`.`lambda-3`,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                textFieldColors,
                composer,
                12582960,
                12582912,
                0,
                4063064
            )
            UiHelpers.heightSpacer(14, modifier2, composer, 6)
            // An empty search word always gets the disabled color. For example, "" gives
            // getSearchDisableBtn(), while "apple" gives whatever searchButtonState currently
            // holds.
            val buttonColor = if (wordToSearchState.value == "") ColorKt.getSearchDisableBtn() else searchButtonState.value
            // Only a dictionaryLayout() value of exactly 2 selects SearchLayoutTwo; any other
            // value, such as 1 or 3, selects SearchLayoutOne. Both branches receive the same view
            // model, button color and captured states.
            if ((mainAdsVM.dictionaryLayout().toInt() == 2)) {
                // Each branch opens a group with its own key, and both are closed after the if.
                // Switching layouts therefore replaces that part of the composition instead of
                // reusing the other branch's slots.
                composer.startReplaceableGroup(-698009904)
                DictionaryScreenKt.`SearchLayoutTwo-3IgeMak`(
                    mainAdsVM,
                    buttonColor,
                    DictionaryScreenVoiceLambda(
                        context,
                        speechRecognizerLauncher,
                        voicePermissionState,
                        showAdState,
                        showInternetDialogState,
                        showRequestDialogState
                    ),
                    DictionaryScreenSearchLambda(
                        currentIme,
                        context,
                        mainAdsVM,
                        isNetworkAvailableState,
                        showNoInternetImageState,
                        wordToSearchState,
                        dictionaryViewModel,
                        showInternetDialogState
                    ),
                    composer,
                    8
                )
            } else {
                composer.startReplaceableGroup(-698005080)
                DictionaryScreenKt.`SearchLayoutOne-3IgeMak`(
                    mainAdsVM,
                    buttonColor,
                    DictionaryScreenVoiceLambdaOne(
                        context,
                        speechRecognizerLauncher,
                        voicePermissionState,
                        showAdState,
                        showInternetDialogState,
                        showRequestDialogState
                    ),
                    DictionaryScreenSearchLambdaOne(
                        currentIme,
                        context,
                        mainAdsVM,
                        isNetworkAvailableState,
                        showNoInternetImageState,
                        wordToSearchState,
                        dictionaryViewModel,
                        showInternetDialogState
                    ),
                    composer,
                    8
                )
            }
            composer.endReplaceableGroup()
            // 20 dp gap between the search row and the second heading.
            SpacerKt.Spacer(
                SizeKt.`height-3ABfNKs`(
                    modifier,
                    Dp(20f)
                ),
                composer,
                0
            )
            // Second heading, using the same size, font and color as the first.
            val stringResource2 =
                StringResources_androidKt.stringResource(2131951907, composer, 0)
            val textColor6 = ColorKt.getTextColor()
            TextKt.`Text--4IGK_g`(
                stringResource2,
                null,
                textColor6,
                TextUnitKt.getSp(14),
                null,
                null,
                TypeKt.getRobotoMedium(),
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1576320,
                0,
                130994
            )
            SpacerKt.Spacer(
                SizeKt.`height-3ABfNKs`(
                    modifier,
                    Dp(12f)
                ),
                composer,
                0
            )
            // The results card fills the remaining width and height, leaving 16 dp of padding only
            // at the bottom, and has a white container. Its content lambda receives the dictionary
            // response state and the no-internet flag.
            CardKt.Card(
                PaddingKt.`padding-qDBjuR0$default`(
                    SizeKt.`fillMaxHeight$default`(
                        SizeKt.`fillMaxWidth$default`(
                            modifier2,
                            0.0f,
                            1,
                            null
                        ),
                        0.0f,
                        1,
                        null
                    ),
                    0.0f,
                    0.0f,
                    0.0f,
                    Dp(16f),
                    7,
                    null
                ),
                null,
                CardDefaults.`cardColors-ro-MJ88`(Color.White, 0L, 0L, 0L, composer, (CardDefaults.`$stable` shl 12) or 6, 14),
                null,
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    54867579,
                    true,
                    DictionaryScreenResultsLambda(dictionaryResponse, showNoInternetImageState),
                    composer,
                    54
                ),
                composer,
                196614,
                26
            )
            // Closes the column node, so everything from the first spacer through the card becomes
            // its children.
            composer.endNode()
            // The Android view's modifier is bound to createRefId2 with full width, and
            // DictionaryScreenModifierLambda supplies its constraints.
            val constrainAs2 = with(scope) {
                SizeKt.`fillMaxWidth$default`(modifier2, 0.0f, 1, null).constrainAs(
                    createRefId2,
                    DictionaryScreenModifierLambda
                )
            }
            // DictionaryScreenViewFactory creates the view once. DictionaryScreenWebViewLambda,
            // built from mainAdsVM, isScreenLoadedState and context, serves as the update block.
            AndroidView_androidKt.AndroidView(
                DictionaryScreenViewFactory,
                constrainAs2,
                DictionaryScreenWebViewLambda(mainAdsVM, isScreenLoadedState, context),
                composer,
                6,
                0
            )
            // The side-effect lambda is rebuilt when the scope or channel instance changes. start
            // and end are captured but are not part of this check.
            val changedInstance =
                composer.changedInstance(scope) or composer.changedInstance(channel)
            val scope2 = scope
            val start2 = start
            val end2 = end
            val channel2 = channel
            var rememberedValue3 = composer.rememberedValue()
            if (changedInstance || rememberedValue3 === Composer.Empty) {
                rememberedValue3 =
                    DictionaryScreenSideEffect(scope2, start2, end2, channel2)
                composer.updateRememberedValue(rememberedValue3)
            }
            // SideEffect runs the remembered lambda after each composition that is successfully
            // applied, never during composition itself.
            EffectsKt.SideEffect(
                rememberedValue3 as () -> Unit,
                composer,
                0
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Nothing has changed and skipping is allowed, so the existing content is kept as is.
            composer.skipToGroupEnd()
        }
    }
}
