/*
 * Draws the body of a keyboard setup screen inside a ConstraintLayout: a header image and a
 * scrolling, bordered column of instructions with two step buttons, each constrained against the
 * other. The constructor captures the layout's scope and content tracker, plus State objects for
 * keyboard status, scale and button colours. invoke reads these States during composition, so any
 * change to them recomposes this body. The first button is active and scaled only until the
 * keyboard is enabled, and the second only after enabling and before selecting, which makes the
 * user take the steps in order.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.applyBorder
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.theme.ColorKt
import com.lantavel.voice.typing.keyboard.theme.TypeKt
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Content lambda of arity two that takes the Composer and the changed-flags word; it reads each
 * State field's value on every run instead of copying it once.
 */
class ConstraintLayoutContent5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: Function0<Unit>,
    private val isVoiceKeyboardEnabledDelegate: State<Boolean>,
    private val scaleDelegate: State<Float>,
    private val enableButtonColorDelegate: State<Color>,
    private val context: Context,
    private val isVoiceKeyboardSelectedDelegate: State<Boolean>,
    private val selectedButtonColorDelegate: State<Color>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // Calls ending in a mask and null take the library defaults for the masked parameters.
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, i: Int) {
        // The body is skipped only when the low two bits equal 2, meaning no input changed, and
        // the composer allows skipping. For example, i = 2 with skipping allowed jumps to
        // skipToGroupEnd at the bottom, while i = 3 or a composer that cannot skip draws
        // everything again.
        if ((i and 3) != 2 || !composer.getSkipping()) {
            // Tracing start is paired with traceEventEnd after the column closes and runs only
            // while a trace is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1200550679,
                    i,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
                )
            }
            val contentTrackerValue = this.contentTracker
            // Writes the shared tracker state each time this content runs, so anything reading it
            // sees that the content was composed again.
            contentTrackerValue.setValue(Unit)
            // Resets the scope's reference counter before createRefs, so the same two references
            // come back on every pass instead of new ones being allocated on each recomposition.
            this.scope.reset()
            val scopeValue2 = this.scope.createRefs()
            // The first reference anchors the header image and the second the instruction column;
            // each one's constraint block is built from the other reference.
            val scopeValue3 = scopeValue2.component1()
            val scopeValue4 = scopeValue2.component2()
            val modifier = Modifier.Companion
            // In this group, a new constraint block is made only when the column reference changed
            // or nothing has been remembered yet; otherwise the same instance is reused across
            // recompositions.
            composer.startReplaceableGroup(328779166)
            val changed = composer.changed(scopeValue4)
            var rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = `KeyboardEnableScreenKt$KeyboardEnableScreen$5$1$5$1$1`(scopeValue4)
                composer.updateRememberedValue(rememberedValue)
            }
            val rememberedValue2 = rememberedValue as Function1<Any, Unit>
            composer.endReplaceableGroup()
            // constrainAs is a member of the layout scope, so it is called inside with(scope).
            val constraintAs = with(scope) { modifier.constrainAs(scopeValue3, rememberedValue2) }
            // The header image has no content description and uses the library defaults for
            // alignment, scaling, alpha and colour filter.
            ImageKt.Image(
                PainterResources_androidKt.painterResource(
                    R.drawable.ic_header_text,
                    composer,
                    0
                ), null as String?, constraintAs, null as Alignment?, null as ContentScale?, 0.0f,
                null as ColorFilter?, composer, 56, 120
            )
            val fillMaxWidth = SizeKt.fillMaxWidth(modifier, 0.0f, 1, null)
            // Mirrors the group above: the column's constraint block is keyed on the image
            // reference and rebuilt only when that reference changes.
            composer.startReplaceableGroup(328779895)
            val changed2 = composer.changed(scopeValue3)
            var rememberedValue3 = composer.rememberedValue()
            if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = `KeyboardEnableScreenKt$KeyboardEnableScreen$5$1$5$2$1`(scopeValue3)
                composer.updateRememberedValue(rememberedValue3)
            }
            val rememberedValue4 = rememberedValue3 as Function1<Any, Unit>
            composer.endReplaceableGroup()
            val modifierConstrain = with(scope) { fillMaxWidth.constrainAs(scopeValue4, rememberedValue4) }
            // The scroll position starts at 0 and is remembered, so it survives recomposition.
            val scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1)
            val defaultValue = false
            val defaultValue2 = true
            // Scrolling is enabled and not reversed. Everything chained after verticalScroll
            // applies to the scrolled content, so the padding, background and border below all
            // move with the scroll.
            val padding = PaddingKt.padding(
                ScrollKt.verticalScroll(
                    modifierConstrain,
                    scrollState,
                    defaultValue2,
                    null as FlingBehavior?,
                    defaultValue,
                    14,
                    null as Any?
                ), Dp(16.0f.toFloat())
            )
            // The 30 dp radius is shared by the background and the border so their corners line
            // up; the fill is white at 70% alpha under a solid white 2 dp stroke.
            val colorToken = Color.Companion.getWhite().copy(alpha = 0.7f)
            val cornerRadius = 30.0f.toFloat()
            val backgroundModifier = applyBackground(cornerRadius, padding, colorToken)
            val color = Color.Companion.getWhite()
            val strokeWidth = Dp(2.0f.toFloat())
            val borderModifier = applyBorder(cornerRadius, backgroundModifier, strokeWidth, color)
            // Inner padding is 16 dp on the start, top and end and 0 on the bottom; the gap at the
            // bottom comes from the 16 dp Spacer that ends the column.
            val paddingHorizontal = PaddingKt.padding(
                borderModifier,
                Dp(16.0f.toFloat()),
                Dp(16.0f.toFloat()),
                Dp(16.0f.toFloat()),
                0.0f,
                8,
                null as Any?
            )
            // Children stack from the top and align to the start edge.
            val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 54)
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, paddingHorizontal)
            val ui = ComposeUiNode.Companion.getConstructor()
            // Fails fast unless an applier is attached, since the node operations below need one.
            if (!(composer.getApplier() is Applier<*>)) {
                ComposablesKt.invalidApplier()
            }
            // On first composition a new layout node is created; on later passes the existing node
            // is reused and only its properties are updated.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(ui)
            } else {
                composer.useNode()
            }
            val constructorValue = Updater.`constructor-impl`(composer)
            Updater.`set-impl`(constructorValue, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.`set-impl`(constructorValue, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setValue = ComposeUiNode.Companion.getSetCompositeKeyHash()
            // The composite key hash is remembered and applied only on insert or when it changed,
            // so an unchanged hash is not pushed to the node again.
            if (constructorValue.getInserting() || constructorValue.rememberedValue() != currentCompositeKeyHash) {
                constructorValue.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash))
                constructorValue.apply(Integer.valueOf(currentCompositeKeyHash), setValue)
            }
            // The modifier is set after the measure policy and composition locals, which completes
            // the node's setup before any children are emitted.
            Updater.`set-impl`(constructorValue, materializedModifier, ComposeUiNode.Companion.getSetModifier())
            val columnScopeInstance = ColumnScopeInstance.INSTANCE
            // A semibold 16 sp heading; the remaining lines use the regular weight, at 16 sp for
            // step titles and 14 sp for hints.
            TextKt.Text(
                StringResources_androidKt.stringResource(R.string.please_follow_3_step, composer, 0),
                null as Modifier?,
                ColorKt.getTextColor(),
                TextUnitKt.getSp(16),
                null as FontStyle?,
                FontWeight.Companion.getSemiBold(),
                TypeKt.getRobotoMedium(),
                0L,
                null as TextDecoration?,
                null as TextAlign?,
                0L,
                0,
                false,
                0,
                0,
                null as Function1<TextLayoutResult, Unit>?,
                null as TextStyle?,
                composer,
                1772928,
                0,
                130962
            )
            // Spacers of 12, 8 and 10 dp separate the heading, the step title and its hint before
            // the first button.
            addHeightSpacer(12.0f.toFloat(), modifier, composer, 6)
            TextKt.Text(
                StringResources_androidKt.stringResource(R.string.tap_enable_keyboard_button, composer, 0),
                null as Modifier?,
                ColorKt.getTextColor(),
                TextUnitKt.getSp(16),
                null as FontStyle?,
                null as FontWeight?,
                TypeKt.getRobotoMedium(),
                0L,
                null as TextDecoration?,
                null as TextAlign?,
                0L,
                0,
                false,
                0,
                0,
                null as Function1<TextLayoutResult, Unit>?,
                null as TextStyle?,
                composer,
                1576320,
                0,
                130994
            )
            addHeightSpacer(8.0f.toFloat(), modifier, composer, 6)
            TextKt.Text(
                StringResources_androidKt.stringResource(R.string.select_on_keyboard_settings, composer, 0),
                SizeKt.fillMaxWidth(modifier, 0.0f, 1, null),
                ColorKt.getTextColor(),
                TextUnitKt.getSp(14),
                null as FontStyle?,
                null as FontWeight?,
                TypeKt.getRobotoRegular(),
                0L,
                null as TextDecoration?,
                null as TextAlign?,
                0L,
                0,
                false,
                0,
                0,
                null as Function1<TextLayoutResult, Unit>?,
                null as TextStyle?,
                composer,
                1576368,
                0,
                130992
            )
            addHeightSpacer(10.0f.toFloat(), modifier, composer, 6)
            // Both buttons are full width and 40 dp high.
            val heightModifier = SizeKt.height(SizeKt.fillMaxWidth(modifier, 0.0f, 1, null), Dp(40.0f.toFloat()))
            // Scale is 1.0 once the keyboard is enabled and otherwise takes scaleDelegate's value.
            // For example, enabled false with a scale of 1.1 draws the button at 110%, while
            // enabled true draws it at 100%.
            val scaleXTarget = if (this.isVoiceKeyboardEnabledDelegate.value) 1.0f else this.scaleDelegate.value
            val scaleYTarget = if (this.isVoiceKeyboardEnabledDelegate.value) 1.0f else this.scaleDelegate.value
            val scaledModifier = GraphicsLayerModifierKt.graphicsLayer(heightModifier, scaleXTarget, scaleYTarget, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null as Shape?, false, null as RenderEffect?, 0L, 0L, 0, 131068, null as Any?)
            val buttonBgColor = this.enableButtonColorDelegate.value
            val cornerRadius2 = 40.0f.toFloat()
            // The button background uses a 40 dp radius and the colour currently held in
            // enableButtonColorDelegate.
            val elevatedModifier = applyBackground(cornerRadius2, scaledModifier, buttonBgColor)
            // The button is clickable only while the keyboard is not yet enabled, so after
            // enabling, this step is both disabled and unscaled.
            val enabledState = !this.isVoiceKeyboardEnabledDelegate.value
            // This value is the button's click handler, built from the context and passed as
            // TextButton's first argument.
            val colorFilter = `KeyboardEnableScreenKt$KeyboardEnableScreen$5$1$5$3$1`(this.context)
            // The button's content comes from a singleton holder and is reused, not created on
            // each composition.
            ButtonKt.TextButton(
                colorFilter, elevatedModifier, enabledState, null as Shape?, null as ButtonColors?,
                null as ButtonElevation?, null as BorderStroke?, null as PaddingValues?,
                null as androidx.compose.foundation.interaction.MutableInteractionSource?,
                `ComposableSingletons$KeyboardEnableScreenKt`.INSTANCE.`getLambda_2$Custom_Voice_Typing_Keyboard_vc_16_vn_1_16__release`(),
                composer, 805306368, 504
            )
            addHeightSpacer(12.0f.toFloat(), modifier, composer, 6)
            TextKt.Text(
                StringResources_androidKt.stringResource(R.string.tap_enable_voice_button, composer, 0),
                null as Modifier?,
                ColorKt.getTextColor(),
                TextUnitKt.getSp(16),
                null as FontStyle?,
                null as FontWeight?,
                TypeKt.getRobotoMedium(),
                0L,
                null as TextDecoration?,
                null as TextAlign?,
                0L,
                0,
                false,
                0,
                0,
                null as Function1<TextLayoutResult, Unit>?,
                null as TextStyle?,
                composer,
                1576320,
                0,
                130994
            )
            addHeightSpacer(10.0f.toFloat(), modifier, composer, 6)
            // Same full-width, 14 sp regular style as the first step's hint.
            TextKt.Text(
                StringResources_androidKt.stringResource(2131952242, composer, 0),
                SizeKt.fillMaxWidth(modifier, 0.0f, 1, null),
                ColorKt.getTextColor(),
                TextUnitKt.getSp(14),
                null as FontStyle?,
                null as FontWeight?,
                TypeKt.getRobotoRegular(),
                0L,
                null as TextDecoration?,
                null as TextAlign?,
                0L,
                0,
                false,
                0,
                0,
                null as Function1<TextLayoutResult, Unit>?,
                null as TextStyle?,
                composer,
                1576368,
                0,
                130992
            )
            addHeightSpacer(12.0f.toFloat(), modifier, composer, 6)
            val heightModifier2 = SizeKt.height(SizeKt.fillMaxWidth(modifier, 0.0f, 1, null), Dp(40.0f.toFloat()))
            // Scaling applies only in the middle step. Enabled true and selected false give
            // scaleDelegate's value; selected true or enabled false give 1.0.
            val scaleXTarget2 = if (!this.isVoiceKeyboardSelectedDelegate.value && this.isVoiceKeyboardEnabledDelegate.value) this.scaleDelegate.value else 1.0f
            val scaleYTarget2 = if (!this.isVoiceKeyboardSelectedDelegate.value && this.isVoiceKeyboardEnabledDelegate.value) this.scaleDelegate.value else 1.0f
            val scaledModifier2 = GraphicsLayerModifierKt.graphicsLayer(heightModifier2, scaleXTarget2, scaleYTarget2, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null as Shape?, false, null as RenderEffect?, 0L, 0L, 0, 131068, null as Any?)
            val buttonBgColor2 = this.selectedButtonColorDelegate.value
            val elevatedModifier2 = applyBackground(cornerRadius2, scaledModifier2, buttonBgColor2)
            // Clickable under the same condition that drives its scale, so this button wakes only
            // after the first step is done and goes idle once the keyboard is selected.
            val enabledState2 = !this.isVoiceKeyboardSelectedDelegate.value && this.isVoiceKeyboardEnabledDelegate.value
            // The second click handler is likewise built from the context.
            val colorFilter2 = `KeyboardEnableScreenKt$KeyboardEnableScreen$5$1$5$3$2`(this.context)
            ButtonKt.TextButton(
                colorFilter2, elevatedModifier2, enabledState2, null as Shape?, null as ButtonColors?,
                null as ButtonElevation?, null as BorderStroke?, null as PaddingValues?,
                null as androidx.compose.foundation.interaction.MutableInteractionSource?,
                `ComposableSingletons$KeyboardEnableScreenKt`.INSTANCE.`getLambda_3$Custom_Voice_Typing_Keyboard_vc_16_vn_1_16__release`(),
                composer, 805306368, 504
            )
            // Fixed 16 dp gap at the bottom of the column, standing in for the bottom padding left
            // at 0 above.
            SpacerKt.Spacer(SizeKt.height(modifier, Dp(16.0f.toFloat())), composer, 6)
            // Closes the column node opened by startReusableNode; the two calls must stay paired
            // or the composer's node tree goes out of step.
            composer.endNode()
            // Ends the trace section only if one was started at the top.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
                return
            }
            return
        }
        // When skipped, the composer keeps the previous output of this group unchanged.
        composer.skipToGroupEnd()
    }
}
