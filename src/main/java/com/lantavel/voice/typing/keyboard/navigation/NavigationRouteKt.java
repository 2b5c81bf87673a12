/*
 * Holds the constant route name for the root navigation graph.
 */
package com.lantavel.voice.typing.keyboard.navigation;

public final class NavigationRouteKt {

    public static final String ROOT_GRAPH_ROUTE = "root";
}
