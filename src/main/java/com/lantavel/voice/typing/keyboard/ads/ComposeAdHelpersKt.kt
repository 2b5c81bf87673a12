/*
 * Provides standalone helpers that each do one step of composition by hand: closing groups and
 * nodes on a Composer, creating values and storing them as remembered slot values, building
 * rounded-corner modifiers, and setting up ConstraintLayout scopes, constraint sets and measurers.
 * Several helpers pair an action with a read of isTraceInProgress, so one call both closes
 * structure and reports whether a composition trace is active. Some helpers open a replaceable
 * group and return with it still open, so the caller must end it. Null checks throw
 * NullPointerException with a message built from a name the caller passes in.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ads

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

import kotlin.Unit

import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeInterstitialAdItem
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem

import dev.garroren.florisboard.app.AppPrefs

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.Measurer2

import java.util.Locale

import kotlin.jvm.internal.Ref


/**
 * Closes the group before the node, innermost first, so the group must have been opened inside
 * that node; the result tells whether composition tracing is currently recording.
 */
fun endReplaceableGroupAndNode(composer: Composer): Boolean {
    composer.endReplaceableGroup()
    composer.endNode()
    return isTraceInProgress()
}

fun readDefaultApplied(prefs: AppPrefs): Boolean {
    return prefs.keyboard.defaultApplied.get()
}

/**
 * With no content, the Spacer's size comes only from the padding on all four sides, so sizeDp 8f
 * gives a 16 dp by 16 dp gap.
 */
@Composable
fun addPaddingSpacer(sizeDp: Float, modifier: Modifier.Companion) {
    Spacer(modifier.padding(sizeDp.dp))
}

/**
 * Closes two nested nodes in a row; the caller must have two nodes open with no group left open
 * inside them.
 */
fun endTwoNodes(composer: Composer): Boolean {
    composer.endNode()
    composer.endNode()
    return isTraceInProgress()
}

/**
 * When attachToRoot is true, inflate returns the frame rather than the inflated layout; expression
 * only names the value in the error message.
 */
fun inflateLayout(context: Context, layoutRes: Int, frame: FrameLayout?, attachToRoot: Boolean, expression: String): View {
    val view: View? = LayoutInflater.from(context).inflate(layoutRes, frame, attachToRoot)
    return view ?: throw NullPointerException("$expression must not be null")
}

/**
 * Only context is checked for null; the layout is built from frameContext.
 */
fun createFrameLayout(context: Context?, frameContext: Context, parameterName: String): FrameLayout {
    if (context == null) {
        throw NullPointerException("Parameter specified as non-null is null: parameter $parameterName")
    }
    return FrameLayout(frameContext)
}

/**
 * Stores the state in the slot the composer is positioned at, so the caller should have just read
 * that slot; an Int 3 becomes 3.0f.
 */
fun mutableFloatState(value: Number, composer: Composer): MutableFloatState {
    val state = mutableFloatStateOf(value.toFloat())
    composer.updateRememberedValue(state)
    return state
}

/**
 * Stores the new state in the current remembered slot, replacing what that slot held.
 */
fun rememberMutableState(value: Unit, composer: Composer): MutableState<Unit> {
    // neverEqualPolicy makes every write notify readers, even when the new Unit equals the old one.
    val state = mutableStateOf(value, neverEqualPolicy())
    composer.updateRememberedValue(state)
    return state
}

// The color is the packed value of a Compose Color
fun applyBorder(radius: Float, modifier: Modifier, width: Float, color: Long): Modifier {
    // toULong keeps the same bits, so a negative Long still decodes as the same packed color;
    // width and radius are both in dp.
    return modifier.border(width.dp, Color(color.toULong()), RoundedCornerShape(radius.dp))
}

fun applyBackground(radius: Float, modifier: Modifier, color: Long): Modifier {
    return modifier.background(Color(color.toULong()), RoundedCornerShape(radius.dp))
}

/**
 * The clip is built first and the group is left open; the caller must end it after emitting the
 * clipped content.
 */
fun clipRoundedWithGroup(radius: Float, modifier: Modifier, composer: Composer, groupKey: Int): Modifier {
    val clipped = modifier.clip(RoundedCornerShape(radius.dp))
    composer.startReplaceableGroup(groupKey)
    return clipped
}

fun Modifier.clipRounded(radius: Float): Modifier {
    return clip(RoundedCornerShape(radius.dp))
}

/**
 * The converted value is stored in the current slot and also returned, e.g. an Int 5 gives 5.0f.
 */
fun rememberBoxedFloat(value: Number, composer: Composer): Float {
    val boxed = value.toFloat()
    composer.updateRememberedValue(boxed)
    return boxed
}

/**
 * toInt truncates toward zero, so 2.9 is stored and returned as 2 and -2.9 as -2.
 */
fun rememberBoxedInt(value: Number, composer: Composer): Int {
    val boxed = value.toInt()
    composer.updateRememberedValue(boxed)
    return boxed
}

/**
 * The inner group opens and closes empty while the outer group stays open on return, and the
 * density is read at that position.
 */
@OptIn(InternalComposeApi::class)
fun consumeLocalDensity(outerGroupKey: Int, composer: Composer, innerGroupKey: Int): Density {
    composer.startReplaceGroup(outerGroupKey)
    composer.startReplaceGroup(innerGroupKey)
    composer.endReplaceGroup()
    return composer.consume(LocalDensity)
}

fun readAppliedTheme(prefs: AppPrefs): Long {
    return prefs.keyboard.appliedTheme.get()
}

/**
 * Only value is null-checked; the locale comes from language alone, with no country or variant.
 */
fun createLocale(value: String?, expression: String, language: String): Locale {
    if (value == null) {
        throw NullPointerException("$expression must not be null")
    }
    return Locale(language)
}

/**
 * The holder starts at 0f and the group is left open for the caller to end.
 */
fun rememberHolderOne(composer: Composer, groupKey: Int): Ref.FloatRef {
    val holder = Ref.FloatRef()
    composer.startReplaceableGroup(groupKey)
    return holder
}

/**
 * The holder starts at 0 and the group is left open for the caller to end.
 */
fun rememberHolderTwo(composer: Composer, groupKey: Int): Ref.IntRef {
    val holder = Ref.IntRef()
    composer.startReplaceableGroup(groupKey)
    return holder
}

fun rememberLayoutScope(composer: Composer): ConstraintLayoutScope {
    val scope = ConstraintLayoutScope()
    composer.updateRememberedValue(scope)
    return scope
}

/**
 * The set wraps the scope passed in, so the scope must be remembered before this call.
 */
fun rememberConstraintSet(scope: ConstraintLayoutScope, composer: Composer): ConstraintSetForInlineDsl {
    val state = ConstraintSetForInlineDsl(scope)
    composer.updateRememberedValue(state)
    return state
}

fun addLayerAndCreate(linker: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, offset: Float, flags: Int, label: String): DimensionDescription {
    // Bit 2 of flags marks the margin as defaulted; offset is then 0.
    linker.linkTo(anchor, offset.dp)
    // The returned dimension is built from label alone and does not depend on the link just made.
    return DimensionDescription(label)
}

fun rememberDensityHolder(density: Density, composer: Composer): Measurer2 {
    val holder = Measurer2(density)
    composer.updateRememberedValue(holder)
    return holder
}

/**
 * Only the height is set, so the width comes from the incoming constraints.
 */
@Composable
fun addHeightSpacer(sizeDp: Float, modifier: Modifier.Companion) {
    Spacer(modifier.height(sizeDp.dp))
}

fun logInterstitialAd(message: String, item: ComposeInterstitialAdItem, tag: String) {
    // Message and the item's string form are joined with no separator, so the message should end
    // with its own spacing.
    Log.d(tag, message + item)
}

fun logNativeAd(message: String, item: ComposeNativeAdItem, tag: String) {
    Log.d(tag, message + item)
}

fun logBoolean(message: String, tag: String, value: Boolean) {
    // For example, "loaded: " with true logs "loaded: true".
    Log.d(tag, message + value)
}

fun addAndBindItem(container: ConstrainScope, reference: DimensionDescription, label: String) {
    container.height = reference
    container.width = DimensionDescription(label)
}

/**
 * Checks scope before entry, so when both are null the message names only scopeName.
 */
fun isTraceInProgressForDestination(
    scope: AnimatedContentScope?,
    scopeName: String,
    entry: NavBackStackEntry?,
    entryName: String
): Boolean {
    if (scope == null) {
        throw NullPointerException("Parameter specified as non-null is null: parameter $scopeName")
    }
    if (entry == null) {
        throw NullPointerException("Parameter specified as non-null is null: parameter $entryName")
    }
    return isTraceInProgress()
}
