/*
 * Draws the popup for the key a pointer holds down. show and hide set one snapshot-state key, and
 * RenderPopups reads it, so each change recomposes the popup or removes it. The colours and text
 * size come from the popup preferences each time it is drawn. rememberPopupUiController keeps one
 * controller for each keyboard and set of keys; a change to any of them makes a new controller
 * with no popup showing.
 */
package dev.garroren.florisboard.ime.popup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.sp
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.ime.keyboard.ComputingEvaluator
import dev.garroren.florisboard.ime.keyboard.Key
import dev.garroren.florisboard.ime.selectKeysFontColor
import dev.garroren.florisboard.ime.selectPopupBackground
import dev.garroren.florisboard.ime.text.keyboard.TextKeyData
import dev.garroren.florisboard.lib.compose.safeTimes
import dev.garroren.florisboard.lib.observeAsState

/**
 * Shows the popup of the key a pointer holds down: the key's label, one key height above it, in
 * the popup colours and size of the key style preferences.
 */
class PopupUiController(
    private val keyboardProvider: () -> Any?,
    private val onHide: () -> Unit,
) {
    /** One entry of an extended popup: [orderedIndex] is its place in selection order. */
    data class Element(
        val data: TextKeyData,
        val orderedIndex: Int,
        val label: String? = data.label,
        val icon: ImageVector? = null,
    )

    /**
     * Of these fields, RenderPopups reads only fontSizeMultiplier, which it joins with the
     * text-size preference through safeTimes.
     */
    var evaluator: ComputingEvaluator? = null
    var fontSizeMultiplier = 1f
    var keyHintConfiguration: Any? = null

    /**
     * Null means no popup. Because it is snapshot state, the calls below redraw RenderPopups on
     * their own.
     */
    private var activeKey: Key? by mutableStateOf(null)

    /**
     * Replaces any key shown before without calling onHide; only one popup is shown at a time.
     */
    fun show(key: Key) {
        activeKey = key
    }

    /**
     * The check makes onHide run once per shown popup, however often hide is called.
     */
    fun hide() {
        if (activeKey != null) {
            activeKey = null
            onHide()
        }
    }

    @Composable
    fun RenderPopups() {
        // Returns before reading any preference, so nothing is drawn or observed while no key is
        // held.
        val key = activeKey ?: return
        val prefs by florisPreferenceModel()
        val density = LocalDensity.current
        val backColor by prefs.keyboard.popupBackColor.observeAsState()
        val backColorCustom by prefs.keyboard.popupBackColorCustom.observeAsState()
        val backOpacity by prefs.keyboard.popupBackColorOpacity.observeAsState()
        val textColor by prefs.keyboard.popupTextColor.observeAsState()
        val textColorCustom by prefs.keyboard.popupTextColorCustom.observeAsState()
        val textSize by prefs.keyboard.popupTextSize.observeAsState()
        // A custom ARGB hex colour wins over the preset, as for the keys.
        val background = if (backColorCustom != "") Color(backColorCustom.toLong(16)) else selectPopupBackground(backColor, backOpacity)
        // A non-empty custom string is read as hex into an ARGB Long; for example "FF000000" gives
        // opaque black. Otherwise the preset colour is used.
        val foreground = if (textColorCustom != "") Color(textColorCustom.toLong(16)) else selectKeysFontColor(textColor)
        // The bounds are in pixels, so they are used as is for the offset and turned into dp for
        // the size.
        val bounds = key.visibleBounds
        // The popup is placed at the key's left edge with its bottom on the key's top, and has the
        // key's own size. For example, a key at top 300px and 100px high gets a popup from 200px
        // to 300px.
        Box(
            modifier = Modifier
                .absoluteOffset { IntOffset(bounds.left.toInt(), (bounds.top - bounds.height).toInt()) }
                .requiredSize(with(density) { bounds.width.toDp() }, with(density) { bounds.height.toDp() }),
        ) {
            PopupBaseBox(
                key = key,
                fontSize = textSize.sp.safeTimes(fontSizeMultiplier),
                buttonColor = background,
                textColor = foreground,
            )
        }
    }
}

/** The popup controller of a keyboard, made again when any of [keys] changes. */
@Composable
fun rememberPopupUiController(
    keyboard: Any?,
    keys: () -> Array<Any>,
    keyboardProvider: () -> Any?,
    onHide: () -> Unit,
): PopupUiController = remember(keyboard, *keys()) { PopupUiController(keyboardProvider, onHide) }
