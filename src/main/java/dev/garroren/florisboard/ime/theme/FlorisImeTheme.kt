/*
 * Supplies the keyboard's default stylesheet and theme config to Compose. FlorisImeStyle maps
 * element names to property sets and returns an empty set for an unknown element, whose unset
 * values make readers use their own defaults. invoke provides the default style through a static
 * composition local and wraps the content in MaterialTheme. style and config read those locals, so
 * they must be read during composition; outside invoke they get the locals' own defaults.
 */
package dev.garroren.florisboard.ime.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.garroren.florisboard.lib.snygg.SnyggPropertySet
import dev.garroren.florisboard.lib.snygg.value.SnyggSolidColorValue
import dev.garroren.florisboard.lib.snygg.value.SnyggSpSizeValue

/**
 * The keyboard's stylesheet: the style of each element. The colours the user picks (keys,
 * backgrounds, fonts) come from the preferences where the keys are drawn; the stylesheet gives the
 * rest.
 */
class FlorisImeStyle(private val elements: Map<String, SnyggPropertySet>) {
    /** The style of [element]; the state arguments are taken for states that have a style of their own. */
    fun get(
        element: String,
        code: Int = 0,
        group: Int = 0,
        mode: Int = 0,
        isPressed: Boolean = false,
        isFocus: Boolean = false,
    ): SnyggPropertySet = elements[element] ?: SnyggPropertySet()
}

data class FlorisImeThemeConfig(val isBorderless: Boolean)

object FlorisImeTheme {
    /**
     * A static local: when its provided value changes, everything below the provider recomposes
     * instead of only the readers; with no provider, the lambda's default style is used.
     */
    private val LocalStyle = staticCompositionLocalOf { defaultStyle }
    /**
     * Nothing shown provides this local, so config reads give isBorderless = false.
     */
    private val LocalConfig = staticCompositionLocalOf { FlorisImeThemeConfig(isBorderless = false) }

    /**
     * A getter, so each read builds a new style and map; elements not named here come back from
     * get as an empty property set.
     */
    private val defaultStyle: FlorisImeStyle
        get() = FlorisImeStyle(
            mapOf(
                "keyboard" to SnyggPropertySet(background = SnyggSolidColorValue(Color(0xFFE9EEF4))),
                "key-hint" to SnyggPropertySet(fontSize = SnyggSpSizeValue(10.sp)),
                "key-popup" to SnyggPropertySet(
                    background = SnyggSolidColorValue(Color.White),
                    shadowElevation = 2.dp,
                    shape = RoundedCornerShape(8.dp),
                ),
                "smartbar-shared-actions-toggle" to SnyggPropertySet(
                    background = SnyggSolidColorValue(Color.White),
                    foreground = SnyggSolidColorValue(Color.Black),
                ),
                "smartbar-extended-actions-toggle" to SnyggPropertySet(
                    background = SnyggSolidColorValue(Color.White),
                    foreground = SnyggSolidColorValue(Color.Black),
                    shadowElevation = 1.dp,
                ),
            )
        )

    val style: FlorisImeStyle
        /**
         * ReadOnlyComposable: the getter only reads composition state, so it can be called from
         * any composable without adding a group.
         */
        @Composable @ReadOnlyComposable get() = LocalStyle.current

    val config: FlorisImeThemeConfig
        @Composable @ReadOnlyComposable get() = LocalConfig.current

    /**
     * Black whatever the style says.
     */
    @Composable
    fun fallbackContentColor(): Color = Color.Black

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        // Only the style is provided here; config keeps its local default.
        CompositionLocalProvider(LocalStyle provides defaultStyle) {
            MaterialTheme(content = content)
        }
    }
}
