package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each field holds one shared lambda instance, so callers reuse the same object across
 * recompositions instead of allocating a new one.
 */
internal object ComposableSingletonsKeyboardEnableScreenInAppKt {
    /**
     * The first argument is the group key Compose uses to identify this lambda, so each field
     * needs a distinct key. Passing false leaves the lambda untracked.
     */
    @JvmField
    val lambda_1: (Composer, Int) -> Any? = composableLambdaInstance(
        1617240495,
        false,
        KeyboardEnableScreenInApp1
    )

    @JvmField
    val lambda_2: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(
        384043074,
        false,
        KeyboardEnableScreenInApp2
    )

    @JvmField
    val lambda_3: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(
        388232697,
        false,
        KeyboardEnableScreenInApp3
    )

    @JvmField
    val lambda_4: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(
        -1371935797,
        false,
        KeyboardEnableScreenInApp4
    )

    @JvmField
    val lambda_5: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(
        -1237853374,
        false,
        KeyboardEnableScreenInApp5
    )
}
