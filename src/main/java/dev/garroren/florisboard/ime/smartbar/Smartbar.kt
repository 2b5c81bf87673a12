/*
 * Draws the smart bar row from the smart bar preferences. Every colour and the expanded flag are
 * observed, so changing a preference recomposes the bar. The toggle writes the expanded flag back
 * to the preferences. One transition on that flag turns the arrow and fades the action row
 * together.
 */
package dev.garroren.florisboard.ime.smartbar

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.app.settings.localization.LanguageScreenDialog
import dev.garroren.florisboard.ime.keyboard.FlorisImeSizing
import dev.garroren.florisboard.ime.selectKeysFontColor
import dev.garroren.florisboard.ime.selectSmartBarKeyBg
import dev.garroren.florisboard.ime.selectTopBarBg
import dev.garroren.florisboard.ime.smartbar.quickaction.QuickActionsRow
import dev.garroren.florisboard.lib.observeAsState

/**
 * The bar above the keys: a toggle that expands the quick actions over the whole bar (turned
 * with a spring), then the row of quick actions, in the top bar colours of the key style
 * preferences. The typing language popup opens over it when asked for.
 */
@Composable
fun Smartbar(prefs: AppPrefs, textColor: Color) {
    val enabled by prefs.smartbar.enabled.observeAsState()
    val showSubtypesPop by prefs.localization.showSubtypesPop.observeAsState()
    // This is checked before the enabled flag, so the language popup can still open while the bar
    // itself is hidden.
    if (showSubtypesPop) LanguageScreenDialog()
    // A disabled bar takes no space: nothing below is composed, not even the empty row.
    if (!enabled) return

    // Each preset colour comes with an opacity. A custom string below overrides the pair when it
    // is not empty.
    val barBackground by prefs.smartbar.topBarBackground.observeAsState()
    val barOpacity by prefs.smartbar.topBarBackgroundOpacity.observeAsState()
    val barCustom by prefs.smartbar.topBarCustomBackground.observeAsState()
    val keyBackground by prefs.smartbar.topBarKeyBackground.observeAsState()
    val keyOpacity by prefs.smartbar.topBarKeyBackgroundOpacity.observeAsState()
    val keyCustom by prefs.smartbar.topBarCustomKeyBackground.observeAsState()
    val iconColor by prefs.smartbar.topBarIconColor.observeAsState()
    val iconCustom by prefs.smartbar.topBarCustomIconColor.observeAsState()
    val borderColor by prefs.smartbar.topBarKeyBorderColor.observeAsState()
    val borderOpacity by prefs.smartbar.topBarKeyBorderOpacity.observeAsState()
    val borderCustom by prefs.smartbar.topBarKeyBorderCustom.observeAsState()
    val expanded by prefs.smartbar.sharedActionsExpanded.observeAsState()

    // A custom ARGB hex colour wins over the preset, as for the keys.
    val background = if (barCustom != "") Color(barCustom.toLong(16))
        else remember(barBackground, barOpacity) { selectTopBarBg(barBackground, barOpacity) }
    // The custom string must be hex that fits a Long. Color(Long) reads its low 32 bits as ARGB,
    // so "80FFFFFF" is half-transparent white, while six digits such as "FFFFFF" leave alpha 0 and
    // draw nothing.
    val buttonColor = if (keyCustom != "") Color(keyCustom.toLong(16))
        else remember(keyBackground, keyOpacity) { selectSmartBarKeyBg(keyBackground, keyOpacity) }
    // Icon colour has no opacity preference, so the preset is used as selectKeysFontColor returns
    // it.
    val icons = if (iconCustom != "") Color(iconCustom.toLong(16))
        else remember(iconColor) { selectKeysFontColor(iconColor) }
    // The preset border is the font-colour preset with its alpha replaced by the border opacity
    // preference.
    val border = if (borderCustom != "") Color(borderCustom.toLong(16))
        else remember(borderColor, borderOpacity) { selectKeysFontColor(borderColor).copy(alpha = borderOpacity) }

    // One transition drives both animations, so rotation and fade start and end together when the
    // flag flips.
    val transition = updateTransition(expanded, label = "smartbarSharedActionsToggle")
    // Going from 0 to 180 degrees makes the right-pointing arrow point left while expanded.
    val rotation by transition.animateFloat(transitionSpec = { extendedActionsToggleFloatSpec1() }, label = "rotation") {
        if (it) 180f else 0f
    }
    val rowAlpha by transition.animateFloat(transitionSpec = { extendedActionsToggleFloatSpec2() }, label = "alpha") {
        if (it) 1f else 0.85f
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(FlorisImeSizing.smartbarHeight)
            .background(background),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // fillMaxHeight with aspectRatio(1f) makes a square as tall as the bar. Padding comes
        // before background, so the circle is inset 6 dp on each side.
        Box(
            modifier = Modifier.fillMaxHeight().aspectRatio(1f).padding(6.dp).background(buttonColor, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // This only writes the preference. The new value comes back through observeAsState,
            // which recomposes the bar and starts the transition.
            IconButton(onClick = { prefs.smartbar.sharedActionsExpanded.set(!expanded) }) {
                // The arrow is tinted with the textColor parameter, not with the icon colour
                // preference used for the action row.
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = textColor,
                    modifier = Modifier.rotate(rotation),
                )
            }
        }
        // weight(1f) gives the row all the width left after the square toggle. The preference icon
        // colour and border are passed on for the actions.
        QuickActionsRow(
            elementName = "smartbar",
            modifier = Modifier.weight(1f).alpha(rowAlpha),
            buttonColor = buttonColor,
            textColor = icons,
            iconSize = 22f,
            newSmartBarKeyBorder = border,
        )
    }
}
