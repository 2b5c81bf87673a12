/*
 * Holds twelve composable lambdas built through the Compose runtime's composableLambdaInstance.
 * Each is built from its own integer key, with the tracked flag set to false, and a separate block
 * object. Being vals of an object, all of them are created when the object first initializes and
 * are then reused.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsMainKeyboardScreenKt {
    /**
     * The twelve keys here are all different, so any new entry should use a key that none of the
     * others use.
     */
    internal val lambda1 =
        composableLambdaInstance(
            537064165,
            false,
            ComposableSingletonsMainKeyboardScreenKt1
        )

    internal val lambda2 =
        composableLambdaInstance(
            -1410137924,
            false,
            ComposableSingletonsMainKeyboardScreenKt5
        )

    internal val lambda3 =
        composableLambdaInstance(
            1898303283,
            false,
            ComposableSingletonsMainKeyboardScreenKt6
        )

    internal val lambda4 =
        composableLambdaInstance(
            -1333475404,
            false,
            ComposableSingletonsMainKeyboardScreenKt7
        )

    internal val lambda5 =
        composableLambdaInstance(
            322151618,
            false,
            ComposableSingletonsMainKeyboardScreenKt8
        )

    internal val lambda6 =
        composableLambdaInstance(
            181242297,
            false,
            ComposableSingletonsMainKeyboardScreenKt9
        )

    internal val lambda7 =
        composableLambdaInstance(
            -1865720850,
            false,
            ComposableSingletonsMainKeyboardScreenKt10
        )

    internal val lambda8 =
        composableLambdaInstance(
            474149765,
            false,
            ComposableSingletonsMainKeyboardScreenKt11
        )

    internal val lambda9 =
        composableLambdaInstance(
            -2047544388,
            false,
            ComposableSingletonsMainKeyboardScreenKt12
        )

    /**
     * Block suffixes do not follow the property numbers. lambda1 takes block 1 and lambda2 through
     * lambda9 take blocks 5 through 12, while lambda10 through lambda12 take blocks 2, 3 and 4.
     * Match each lambda to its block by name, not by position.
     */
    internal val lambda10 =
        composableLambdaInstance(
            1980373117,
            false,
            ComposableSingletonsMainKeyboardScreenKt2
        )

    internal val lambda11 =
        composableLambdaInstance(
            -1387732725,
            false,
            ComposableSingletonsMainKeyboardScreenKt3
        )

    internal val lambda12 = composableLambdaInstance(
        -315254846,
        false,
        ComposableSingletonsMainKeyboardScreenKt4
    )
}
