/*
 * Compose helpers: scaling a text size while leaving an unspecified size untouched, and running
 * callbacks when the lifecycle of the composition's owner resumes or is destroyed.
 */
package dev.garroren.florisboard.lib.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Multiplies a text size, leaving an unspecified size as it is. */
fun TextUnit.safeTimes(other: Float): TextUnit = if (isUnspecified) this else this * other

/**
 * The Double version of the Float overload; TextUnit.Unspecified stays unspecified instead of
 * being multiplied.
 */
fun TextUnit.safeTimes(other: Double): TextUnit = if (isUnspecified) this else this * other

/** Runs [onResume] and [onDestroy] when the lifecycle of the composition's owner reaches them. */
@Suppress("DEPRECATION")
@Composable
fun DisposableLifecycleEffect(
    onResume: () -> Unit = {},
    onDestroy: () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner only: a new owner replaces the observer, but new onResume or onDestroy
    // lambdas passed while the owner stays the same are not picked up.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_DESTROY -> onDestroy()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the effect leaves composition stops the callbacks from firing
        // after that.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
