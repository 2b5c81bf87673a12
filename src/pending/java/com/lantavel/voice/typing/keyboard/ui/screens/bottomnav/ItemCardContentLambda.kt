/*
 * Composes the settings item card in a ConstraintLayout scope: it resets the scope, creates three
 * references and places a 40 dp leading icon, a title and a trailing icon through this package's
 * constraint blocks. The title block is remembered per reference, and an ItemCardSideEffect
 * remembered per scope and channel publishes the constraint set after each applied composition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium

/**
 * Content of the settings item card's constraint layout: leading icon, title and trailing icon.
 */
class ItemCardContentLambda(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val cardIcon: Int,
    private val dirty: Int,
    private val rowTitle: Int,
    private val show: Boolean,
    private val rowIcon: ImageVector,
) : Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping; skipToGroupEnd then keeps the previous output.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            contentTracker.value = Unit
            // Only an Unknown source is replaced; a value set before this pass stays.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // scope.reset() runs before the three createRef() calls. ref, ref2 and ref3 go to the leading
            // icon, the title and the trailing icon, in that order.
            scope.reset()
            // apply returns its receiver, so state is scope itself and the three createRef calls
            // draw on the freshly reset scope.
            val state = scope.apply { createRefs() }
            val ref = state.createRef()
            val ref2 = state.createRef()
            val ref3 = state.createRef()
            // dirty and 0x0E forwards the slice of the caller's change flags given to
            // painterResource for cardIcon.
            val leadingIconPainter = painterResource(cardIcon, composer, dirty and 0x0E)
            val leadingTint = Color.Unspecified
            val rootRowModifier = Modifier
            // Pinned to the parent's top, start and bottom, the 40 dp icon sits vertically centred
            // at the start edge.
            val leadingIconModifier = with(scope) { rootRowModifier.size(40.dp).constrainAs(ref, ItemCardIconConstraints) }
            Icon(leadingIconPainter, null as String?, leadingIconModifier, leadingTint, composer, 3128, 0)
            // Shifting dirty right by three before the same mask hands stringResource a different
            // slice of the flags.
            val rowTitleText = stringResource(rowTitle, composer, dirty shr 3 and 0x0E)
            val rowTitleColor = homeScreenTitleColor
            val rowTitleSp = 14.sp
            val rowTitleFont = robotoMedium
            // Padding precedes constrainAs, so the 16 dp gap falls between the icon's end and the
            // title.
            val midStart = rootRowModifier.padding(start = 16.dp)
            // The replaceable group holds the title block in a stable slot; it is rebuilt on the
            // first pass or when ref changes, otherwise the same ItemCardLeadingIconConstraints
            // instance is reused.
            composer.startReplaceableGroup(1553699384)
            val refChanged = composer.changed(ref)
            var titleAnchorBlock = composer.rememberedValue()
            if (refChanged || titleAnchorBlock === Composer.Companion.Empty) {
                titleAnchorBlock = ItemCardLeadingIconConstraints(ref)
                composer.updateRememberedValue(titleAnchorBlock)
            }
            composer.endReplaceableGroup()
            // rememberedValue returns Any?, so the block is cast back to the type constrainAs
            // takes.
            @Suppress("UNCHECKED_CAST")
            val midModifier = with(scope) { midStart.constrainAs(ref2, titleAnchorBlock as Function1<ConstrainScope, Unit>) }
            Text(rowTitleText, midModifier, rowTitleColor, rowTitleSp, null as FontStyle?, null as FontWeight?, rowTitleFont, 0L, null as TextDecoration?, null as TextAlign?, 0L, 0, false, 0, 0, null as Function1<TextLayoutResult, Unit>?, null as TextStyle?, composer, 1576320, 0, 130992)
            // show true selects a right arrow that mirrors with layout direction; false selects
            // rowIcon.
            val trailingGlyph = if (show) {
                Icons.AutoMirrored.Filled.KeyboardArrowRight
            } else {
                rowIcon
            }
            val trailingTint = homeScreenTitleColor
            // Without a size modifier the trailing icon keeps Icon's default size, pinned to top,
            // end and bottom.
            val trailingIconModifier = with(scope) { rootRowModifier.constrainAs(ref3, ItemCardTrailingConstraints) }
            Icon(trailingGlyph, null as String?, trailingIconModifier, trailingTint, composer, 3120, 0)
            // Rebuilt only when the scope or channel instance changes; start and end stay the ones
            // captured at build time.
            val sideCompose = composer.changedInstance(scope) or composer.changedInstance(channel)
            var stabilizedSideEffect = composer.rememberedValue()
            if (sideCompose || stabilizedSideEffect === Composer.Companion.Empty) {
                stabilizedSideEffect = ItemCardSideEffect(scope, start, end, channel)
                composer.updateRememberedValue(stabilizedSideEffect)
            }
            // SideEffect runs after the composition is applied, so its clone is made after all
            // three constrainAs calls above.
            @Suppress("UNCHECKED_CAST")
            SideEffect(stabilizedSideEffect as Function0<Unit>, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
