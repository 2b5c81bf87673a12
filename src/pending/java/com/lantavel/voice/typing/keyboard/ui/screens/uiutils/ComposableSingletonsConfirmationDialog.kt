/*
 * Exposes four shared three-argument composable lambdas. Each wraps the INSTANCE singleton of one
 * of the classes ComposableSingletonsConfirmationDialog1 to 4, with its own fixed key and tracking
 * off.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsConfirmationDialog {
    @JvmField
    var lambda_1: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(913196907, false, ComposableSingletonsConfirmationDialog1.INSTANCE)
    @JvmField
    var lambda_2: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(-333731884, false, ComposableSingletonsConfirmationDialog2.INSTANCE)
    @JvmField
    var lambda_3: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(1750280416, false, ComposableSingletonsConfirmationDialog3.INSTANCE)
    @JvmField
    var lambda_4: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(-987534633, false, ComposableSingletonsConfirmationDialog4.INSTANCE)
}
