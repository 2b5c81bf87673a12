package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Shared composable lambda instances used by ThemesScreen.
object `ComposableSingletons$ThemesScreenKt` {
    /**
     * Each body is empty; the integer is the group key Compose uses for this lambda, so it must
     * stay unique within the object.
     */
    internal var `lambda-1`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(852783833, false) { _: Composer, _: Int -> }

    internal var `lambda-2`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1925870310, false) { _: Composer, _: Int -> }

    internal var `lambda-3`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1384108810, false) { _: Composer, _: Int -> }

    // Empty content shown inside an AnimatedVisibility block.
    internal var `lambda-4`: Function3<AnimatedVisibilityScope, Composer, Int, Any?> =
        composableLambdaInstance(-725976325, false) { _: AnimatedVisibilityScope, _: Composer, changed: Int ->
            if (isTraceInProgress()) {
                // The trace section reuses this lambda's group key, so the trace entry matches its
                // composition group.
                traceEventStart(
                    -725976325, changed, -1,
                    "com.lantavel.voice.typing.keyboard.ui.screens.keyboard.ComposableSingletons\$ThemesScreenKt.lambda-4.<anonymous> (ThemesScreen.kt:377)"
                )
            }
            // Checked again so an end is recorded only when tracing is active, keeping start and
            // end paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
}
