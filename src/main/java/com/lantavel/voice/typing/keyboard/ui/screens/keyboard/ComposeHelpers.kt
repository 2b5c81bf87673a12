/*
 * Small standalone helpers called from keyboard-screen Compose code: state-code lookups,
 * arithmetic, color parsing, vector path builders, string joins, preference setters, null checks
 * and wrappers around Composer group and remembered-slot calls. The functions share no state of
 * their own. Several Composer wrappers open a replaceable group and leave it open, so they depend
 * on the caller ending it to keep groups nested. The suppressions let the file reach internal
 * members such as checkRadix and CompositionScopedCoroutineScopeCanceller.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import kotlinx.coroutines.CoroutineScope
import kotlin.text.checkRadix
import dev.garroren.florisboard.ime.selectKeysFontColor
import dev.garroren.florisboard.samplemodel.PreferenceData
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Intrinsics
import coil.request.ImageRequest

/**
 * Maps codes 1 through 9 to fixed names, so 5 gives "PENDING_START". Any other code, including 0,
 * gives the four-letter string "null", not a null reference.
 */
fun describeState(state: Int): String {
    return when (state) {
        1 -> "CONFIGURED"
        2 -> "STARTED"
        3 -> "PAUSED"
        4 -> "STOPPING"
        5 -> "PENDING_START"
        6 -> "PENDING_START_PAUSED"
        7 -> "PENDING_RELEASE"
        8 -> "ERROR"
        9 -> "RELEASED"
        else -> "null"
    }
}

/**
 * Codes 1–3 give false and codes 4–5 give true. Every other code throws NullPointerException
 * instead of returning.
 */
fun isTransitionState(state: Int): Boolean {
    return when (state) {
        1, 2, 3 -> false
        4, 5 -> true
        else -> throw NullPointerException()
    }
}

/**
 * Shifts t by x1, scales the result by x2, then adds y2. For example, t=3, x1=1, x2=2, y2=5 gives
 * (3-1)*2+5 = 9.
 */
fun linearMap(t: Float, x1: Float, x2: Float, y2: Float): Float = (t - x1) * x2 + y2

/**
 * checkRadix rejects a checkedRadix outside 2..36, while the digits are parsed with radix. A bad
 * digit throws NumberFormatException.
 */
fun parseColor(checkedRadix: Int, radix: Int, digits: String): Color {
    checkRadix(checkedRadix)
    // The parsed Long is read as packed 0xAARRGGBB, so "FF0000FF" in radix 16 gives opaque blue.
    return Color(java.lang.Long.parseLong(digits, radix))
}

/**
 * Writes the canceller into the composer's current remembered slot, so its lifetime follows that
 * slot. The caller must already be positioned at that slot.
 */
fun rememberCoroutineCanceller(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
    composer.updateRememberedValue(canceller)
    return canceller
}

/**
 * Writes the computed color into the current remembered slot before returning it, so a later
 * rememberedValue read at that slot returns the same color.
 */
fun rememberKeysFontColor(composer: Composer, themeIndex: Int): Color {
    val color = selectKeysFontColor(themeIndex)
    composer.updateRememberedValue(color)
    return color
}

/**
 * Loads value into x but builds the filter from matrix. The new values reach the filter only when
 * x and matrix are the same instance.
 */
fun createColorFilter(value: FloatArray, x: ColorMatrix, companion: ColorFilter.Companion, matrix: ColorMatrix): ColorFilter {
    x.set(ColorMatrix(value))
    return companion.colorMatrix(matrix)
}

/**
 * Returns an open builder holding a move and a relative line. For example, start (2, 4) with
 * length 5 leaves the pen at (7, 4).
 */
fun horizontalLinePath(startX: Float, startY: Float, length: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(startX, startY)
    builder.horizontalLineToRelative(length)
    return builder
}

/**
 * The relative move is measured from the absolute start: (1, 1) followed by (2, 3) leaves the pen
 * at (3, 4) and draws nothing.
 */
fun relativeMovePath(startX: Float, startY: Float, deltaX: Float, deltaY: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(startX, startY)
    builder.moveToRelative(deltaX, deltaY)
    return builder
}

/**
 * Closes the group that is already open, opens a sibling replaceable group under key and reads its
 * slot. On first composition the read yields Composer.Empty rather than a stored value.
 */
fun rememberGroupValue(composer: Composer, key: Int): Any? {
    composer.endReplaceableGroup()
    composer.startReplaceableGroup(key)
    return composer.rememberedValue()
}

/**
 * ("id=", 42) gives "id=42". concatWithObject below appends a null value as the text "null".
 */
fun concatWithLong(prefix: String, value: Long): String = StringBuilder(prefix).append(value).toString()

fun concatWithObject(prefix: String, value: Any?, suffix: String): String = StringBuilder(prefix).append(value).append(suffix).toString()

/**
 * Returns the builder's whole content, including anything appended before this call. The builder
 * keeps holding that text.
 */
fun appendIntAndChar(builder: StringBuilder, a: Int, c: Char): String {
    builder.append(a)
    builder.append(c)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, a: String, b: String): String {
    builder.append(a)
    builder.append(b)
    return builder.toString()
}

/**
 * The Boolean is appended before the string, so ("x", true) returns "truex".
 */
fun appendStringAndBool(builder: StringBuilder, a: String, b: Boolean): String {
    builder.append(b)
    builder.append(a)
    return builder.toString()
}

fun newStringBuilder(a: String, b: String, c: String): StringBuilder {
    return StringBuilder(a).append(b).append(c)
}

/**
 * Ends with a relative horizontal line and a close back to the current subpath's start. It returns
 * the accumulated nodes, not the builder.
 */
fun closedPathNodes(builder: PathBuilder, lastX: Float): List<PathNode> {
    builder.horizontalLineToRelative(lastX)
    builder.close()
    return builder.nodes
}

/**
 * Opens a replaceable group that the caller must end, and returns a fresh holder whose element
 * starts as null.
 */
fun createGroupHolder(composer: Composer, key: Int): Ref.ObjectRef<Any?> {
    val holder = Ref.ObjectRef<Any?>()
    composer.startReplaceableGroup(key)
    return holder
}

fun verticalLinePath(startX2: Float, startY2: Float, length: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(startX2, startY2)
    builder.verticalLineToRelative(length)
    return builder
}

/**
 * Leaves a replaceable group open for the caller to end, and starts a new Coil request builder for
 * context.
 */
fun createContextHolder(context: android.content.Context, composer: Composer, key: Int): ImageRequest.Builder {
    composer.startReplaceableGroup(key)
    return ImageRequest.Builder(context)
}

// bit 1 of the mask leaves the second argument of set at its default
fun setFloatPreference(value: Float, pref: PreferenceData<Float>, b: Boolean, mask: Int) {
    if (mask and 2 != 0) pref.set(value) else pref.set(value, b)
}

// bit 1 of the mask leaves the second argument of set at its default
fun setIntPreference(value: Int, pref: PreferenceData<Int>, b: Boolean, mask: Int) {
    if (mask and 2 != 0) pref.set(value) else pref.set(value, b)
}

/**
 * Closing first ends the current subpath, so the line that follows starts a separate subpath at
 * (x, y).
 */
fun closeAndMoveTo(builder: PathBuilder, x: Float, y: Float, dx: Float) {
    builder.close()
    builder.moveTo(x, y)
    builder.horizontalLineToRelative(dx)
}

/**
 * Appends three connected segments. For example, lineTo(2, 2) followed by dy 3 and dx 4 leaves the
 * pen at (6, 5).
 */
fun linePathSegment(builder: PathBuilder, x: Float, y: Float, dy: Float, dx: Float) {
    builder.lineTo(x, y)
    builder.verticalLineToRelative(dy)
    builder.horizontalLineToRelative(dx)
}

/**
 * A null value returns silently; any non-null value throws ClassCastException.
 */
fun checkNullCast(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * Mutates builder in place and returns nothing. For example, (1, "a", 2, "b") appends "1a2b".
 */
fun appendFourParts(builder: StringBuilder, a: Int, b: String, c: Int, d: String) {
    builder.append(a)
    builder.append(b)
    builder.append(c)
    builder.append(d)
}

// throws the standard Kotlin null-parameter exception, naming the calling method
fun checkParameterNotNull(present: Int, paramName: String) {
    // Only a present value of exactly 0 throws; any other value returns at once.
    if (present == 0) {
        val stackTrace = Thread.currentThread().stackTrace
        val name = Intrinsics::class.java.name
        var index = 0
        // Skips frames up to and through the run belonging to Intrinsics; the next frame names the method
        // reported. Without an Intrinsics frame, the caller of this function is reported.
        while (index < stackTrace.size && stackTrace[index].className != name) index++
        if (index == stackTrace.size) index = stackTrace.indexOfFirst { it.methodName == "checkParameterNotNull" } + 1
        while (stackTrace[index].className == name) index++
        val element = stackTrace[index]
        // A typical message reads "Parameter specified as non-null is null: method a.B.run,
        // parameter name".
        val message = "Parameter specified as non-null is null: method " + element.className + "." +
            element.methodName + ", parameter " + paramName
        val exception = NullPointerException(message)
        // Intrinsics.sanitizeStackTrace is not public: the frames up to its class's last one are dropped here.
        exception.stackTrace = exception.stackTrace.let { t -> t.copyOfRange(t.indexOfLast { it.className == name } + 1, t.size) }
        throw exception
    }
}
