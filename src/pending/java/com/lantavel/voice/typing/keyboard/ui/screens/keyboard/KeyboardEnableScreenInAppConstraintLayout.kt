/*
 * Builds the content of a constraint layout for the screen that walks the user through turning on
 * and picking the voice keyboard. A headphone image sits at the top, centred over a column placed
 * just below it. The column holds a scrollable card of headings, descriptions and two buttons.
 * Each pass resets the scope, creates two references, caches each constraint block in the
 * composer, and then emits the column node and its children. Node starts and trace starts are
 * paired with their ends before the pass returns. The button states, colours and pulse scale come
 * from `State` values read during composition.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import composehelpers.ComposeNodeHelper
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.ComposeAdHelpersKt
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Composable lambda of two arguments (composer, changed flags) passed as a constraint layout's
 * content. It reads `isVoiceKeyboardEnabled`, `isVoiceKeyboardSelected`, `scale` and the two
 * colour states while composing, so a change to any of them recomposes this body. `context`
 * launches the settings screen and fetches the input method service in the click handlers.
 */
class KeyboardEnableScreenInAppConstraintLayout(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val scale: State<Float>,
    private val enableButtonColor: State<Color>,
    private val context: Context,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val selectedButtonColor: State<Color>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits equal to 2 mean no argument changed; with the composer also skipping,
        // the whole group is reused and nothing below runs. This return comes before the trace
        // start, so no matching trace end is needed.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1200550679, changed, -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
        }
        // Writes the tracker state shared with the layout on every pass, before any reference is
        // created.
        contentTracker.value = Unit
        // Resets the scope before `createRefs`, so each pass hands out the same two references
        // instead of adding new ones.
        scope.reset()
        val (ref_txt_subtitle, ref_column) = scope.createRefs()
        val modifier = Modifier

        // Caches the image constraint block under this group key, keyed on `ref_column`. The block
        // is rebuilt only when that reference changes or nothing is stored yet, so the modifier
        // gets the same lambda across passes.
        composer.startReplaceableGroup(1423512078)
        val changedImage = composer.changed(ref_column)
        var rememberedValueImageConstraints = composer.rememberedValue()
        if (changedImage || rememberedValueImageConstraints == Composer.Empty) {
            // Pins the image to the parent top and centres it between the column's start and end
            // edges.
            rememberedValueImageConstraints = fun ConstrainScope.() {
                top.linkTo(parent.top)
                start.linkTo(ref_column.start)
                end.linkTo(ref_column.end)
            }
            composer.updateRememberedValue(rememberedValueImageConstraints)
        }
        @Suppress("UNCHECKED_CAST")
        val function = rememberedValueImageConstraints as ConstrainScope.() -> Unit
        composer.endReplaceableGroup()
        // The image is bound to `ref_txt_subtitle`, which the column below uses as its top anchor.
        val modifierConstrainAsImage = with(scope) { modifier.constrainAs(ref_txt_subtitle, function) }

        // A null content description leaves the image out of accessibility announcements.
        Image(
            painter = painterResource(id = R.drawable.headphone),
            contentDescription = null,
            modifier = modifierConstrainAsImage,
            composer = composer,
            changed = 56,
            mask1 = 120
        )

        // The column fills the layout width; only its top edge is constrained.
        val modifochildIn = modifier.fillMaxWidth()
        composer.startReplaceableGroup(1423512807)
        val changedColumn = composer.changed(ref_txt_subtitle)
        var rememberedValueColConstraints = composer.rememberedValue()
        // Same caching scheme as the image block, but keyed on `ref_txt_subtitle`.
        if (changedColumn || rememberedValueColConstraints == Composer.Empty) {
            rememberedValueColConstraints = fun ConstrainScope.() {
                top.linkTo(ref_txt_subtitle.bottom)
            }
            composer.updateRememberedValue(rememberedValueColConstraints)
        }
        @Suppress("UNCHECKED_CAST")
        val col_function = rememberedValueColConstraints as ConstrainScope.() -> Unit
        composer.endReplaceableGroup()
        // Order of the chain matters: constrain, then vertical scroll from position 0, then 16dp
        // padding inside the scrolled area. The helpers then wrap that result with a background
        // and a border. The trailing padding adds 16dp on start, top and end but none on the
        // bottom.
        val modifierConstrainAsCol = ComposeAdHelpersKt.applyBorder(
            30f,
            ComposeAdHelpersKt.applyBackground(
                30f,
                with(scope) { modifochildIn.constrainAs(ref_column, col_function) }
                    .verticalScroll(state = rememberScrollState(0, composer, 0, 1))
                    .padding(16.dp),
                Color.White.copy(alpha = 0.7f)
            ),
            2.dp,
            Color.White
        ).padding(start = 16.dp, top = 16.dp, end = 16.dp)

        val a1 = Alignment.Start
        val a2 = Arrangement.Top
        // The column places children top to bottom, aligned to the start edge.
        val boxMeasurePolicy = columnMeasurePolicy(a2, a1, composer, 54)
        val rememberValue = currentCompositeKeyHash(composer, 0)
        val currentCompositionLocal = composer.currentCompositionLocalMap
        val materializeModifierOfChild = composer.materializeModifier(modifierConstrainAsCol)
        val composeUiNodeConstructor = ComposeUiNode.Constructor
        // Emitting a UI node requires an `Applier`; any other composer is rejected before a node
        // is started.
        if (!(composer.applier is Applier<*>))
            invalidApplier()
        // Starts the column node. A new node is created only while inserting; otherwise the
        // existing node is reused. Every child emitted until `endNode` becomes a child of this
        // node.
        composer.startReusableNode()
        if (composer.inserting)
            composer.createNode(composeUiNodeConstructor)
        else
            composer.useNode()
        val updaterConstructImpl = Updater.constructor_impl(composer)
        val updateProviders = ComposeNodeHelper.updateMeasurePolicyAndLocals(ComposeUiNode.Companion, updaterConstructImpl, boxMeasurePolicy, updaterConstructImpl, currentCompositionLocal)
        // The composite key hash is written only on first insertion or when the stored hash
        // differs from the current one.
        if (updaterConstructImpl.inserting || updaterConstructImpl.rememberedValue() != rememberValue)
            ComposeNodeHelper.updateCompositeKeyHash(rememberValue, updaterConstructImpl, rememberValue, updateProviders)
        // The modifier is set on the node after the measure policy and locals are in place.
        Updater.set_impl(updaterConstructImpl, materializeModifierOfChild, ComposeUiNode.Companion.SetModifier)

        Text(
            text = stringResource(id = R.string.tryvoicetyping),
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = robotoMedium,
            composer = composer,
            changed = 1772928,
            changed1 = 0,
            mask1 = 130962
        )

        ComposeAdHelpersKt.addHeightSpacer(12f, modifier, composer, 6)
        Text(
            text = stringResource(id = R.string.enable_keyboard),
            color = textColor,
            fontSize = 16.sp,
            fontFamily = robotoMedium,
            composer = composer,
            changed = 1576320,
            changed1 = 0,
            mask1 = 130994
        )

        ComposeAdHelpersKt.addHeightSpacer(8f, modifier, composer, 6)
        Text(text = stringResource(id = R.string.enable_keyboard_description),
            modifier = modifier.fillMaxWidth(),
            color = textColor,
            fontSize = 14.sp,
            fontFamily = robotoRegular,
            composer = composer,
            changed = 1576368,
            changed1 = 0,
            mask1 = 130992
        )
        ComposeAdHelpersKt.addHeightSpacer(10f, modifier, composer, 6)
        // Opens the system input method settings. The button is disabled once the voice keyboard
        // is enabled. Until then it is scaled on both axes by `scale`; for example, a scale of 1.1
        // draws it 10% larger, and after enabling it drops back to 1f.
        TextButton(
            onClick = { context.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)) },
            modifier = ComposeAdHelpersKt.applyBackground(
                40f,
                modifier.fillMaxWidth().height(Dp(40f))
                    .graphicsLayer(if (!isVoiceKeyboardEnabled.value) scale.value else 1f, if (!isVoiceKeyboardEnabled.value) scale.value else 1f),
                enableButtonColor.value
            ),
            enabled = !isVoiceKeyboardEnabled.value,
            content = { Text(text = stringResource(id = R.string.enable), color = Color.White) },
            composer = composer, changed = 805306368, mask1 = 504)

        ComposeAdHelpersKt.addHeightSpacer(12f, modifier, composer, 6)
        Text(
            text = stringResource(id = R.string.tr_tpw_voice_typing),
            color = textColor,
            fontSize = 16.sp,
            fontFamily = robotoMedium,
            composer = composer,
            changed = 1576320,
            changed1 = 0,
            mask1 = 130994
        )

        ComposeAdHelpersKt.addHeightSpacer(10f, modifier, composer, 6)
        Text(
            text = stringResource(id = R.string.tr_tpw_voice_typing_des),
            modifier = modifier.fillMaxWidth(),
            color = textColor,
            fontSize = 14.sp,
            fontFamily = robotoRegular,
            composer = composer,
            changed = 1576368,
            changed1 = 0,
            mask1 = 130992
        )

        ComposeAdHelpersKt.addHeightSpacer(12f, modifier, composer, 6)
        TextButton(
            onClick = {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
            },
            modifier = ComposeAdHelpersKt.applyBackground(
                40f,
                modifier.fillMaxWidth().height(Dp(40f))
                    .graphicsLayer(if (!isVoiceKeyboardSelected.value && isVoiceKeyboardEnabled.value) scale.value else 1f, if (!isVoiceKeyboardSelected.value && isVoiceKeyboardEnabled.value) scale.value else 1f),
                selectedButtonColor.value
            ),
            enabled = !isVoiceKeyboardSelected.value,
            content = { Text(text = stringResource(id = R.string.select), color = Color.White) },
            composer = composer, changed = 805306368, mask1 = 504)

        // A final 16dp spacer gives room below the select button inside the column.
        Spacer(modifier.height(16.dp), composer, 6)

        // Closes the column node opened by `startReusableNode`. It must run after the last child
        // so that later content is not attached to the column.
        composer.endNode()

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
