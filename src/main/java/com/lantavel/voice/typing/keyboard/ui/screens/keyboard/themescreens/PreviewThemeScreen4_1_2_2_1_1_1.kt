/*
 * Navigation options used when the preview has no previous back stack entry and Home is opened.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.navigation.NavOptionsBuilder
import com.lantavel.voice.typing.keyboard.navigation.NavigationRouteKt

/**
 * Clears the whole back stack before Home is opened.
 */
internal class PreviewThemeScreen4_1_2_2_1_1_1 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigate: NavOptionsBuilder) {
        // The nested builder makes the root route itself inclusive.
        navigate.popUpTo(
            NavigationRouteKt.ROOT_GRAPH_ROUTE,
            PreviewThemeScreen4_1_2_2_1_1_1_1()
        )
    }
}
