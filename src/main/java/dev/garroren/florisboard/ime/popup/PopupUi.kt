/*
 * Two composables draw a keyboard key popup. PopupBaseBox draws a single-key preview: the key's
 * label, centered in a band as tall as the key's visible bounds. PopupExtBox draws a grid of
 * extended choices from rows of PopupUiController.Element, inside a column that takes its shadow
 * and border from the theme's "key-popup" style. It highlights the element whose orderedIndex
 * equals activeElementIndex. No state is kept between calls: everything comes from parameters,
 * composition locals and the theme.
 */
package dev.garroren.florisboard.ime.popup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import dev.garroren.florisboard.ime.keyboard.Key
import dev.garroren.florisboard.ime.theme.FlorisImeTheme
import dev.garroren.florisboard.lib.compose.safeTimes
import dev.garroren.florisboard.lib.snygg.ui.snyggBorder
import dev.garroren.florisboard.lib.snygg.ui.snyggShadow
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale

@Composable
fun PopupBaseBox(
    modifier: Modifier = Modifier,
    key: Key,
    fontSize: TextUnit,
    buttonColor: Color,
    textColor: Color,
) {
    // Density converts the key's pixel height into dp for the label band.
    val scaling = LocalDensity.current

    Box(
        modifier = applyBackground(
            8f, modifier,
            buttonColor.value.toLong()
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // A key with a null label shows only the background box.
        key.label?.let { label ->
            Box (
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(scaling) { key.visibleBounds.height.toDp() }),
                contentAlignment = Alignment.TopStart
            ) {
                Text(  text = label,
                    modifier = Modifier
                        .align(
                            when (label.length) {
                                1 -> Alignment.Center
                                else -> Alignment.Center
                            } ),
                    color = textColor,
                    fontSize = fontSize,
                    softWrap = false,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
fun PopupExtBox(
    modifier: Modifier = Modifier,
    elements: List<List<PopupUiController.Element>>,
    fontSizeMultiplier: Float,
    elemArrangement: Arrangement.Horizontal,
    elemWidth: Float,
    elemHeight: Float,
    activeElementIndex: Int,
    popupBackground: Color,
    textColor: Color,
    selectionNewKeysColor: Color,
    selectionPopupTextSize: Float,
    fontSize: Float,
    newsSelectionBackground: Color
) {
    // Density is captured here and used later to turn an element's sp font size into a dp icon
    // size.
    val scaling = LocalDensity.current

    // Nothing is drawn while any element has an empty label
    for (row in elements)
        for (element in row)
            // This scan runs before anything is composed, so the early return also skips the font
            // scale adjustment and the theme lookup.
            if (element.data.label.isEmpty())
                return

    System.out.print("PopupExtBox: $elements")

    val context = LocalContext.current
    // adjustFontScale runs on the context on every composition that gets past the label check.
    context.adjustFontScale()

    // The style lookup uses the "key-popup" name with zero and false arguments, and its shadow and
    // border wrap the whole column.
    val styleElement = FlorisImeTheme.style.get("key-popup", 0, 0, 0, false, false)

    Column(
        modifier = applyBackground(8f, modifier
            .snyggShadow(styleElement)
            .snyggBorder(context, styleElement), popupBackground.value.toLong()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows are laid out bottom-up
        for (row in elements.asReversed()) {
            // Each row is a Row of fixed height. Because the rows are reversed, input rows [A, B]
            // put B above A.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(elemHeight.dp),
                horizontalArrangement = elemArrangement,
                verticalAlignment = Alignment.Top
            ) {
                for (element in row) {
                    // Selection is matched against orderedIndex, not the element's position in its
                    // row, so the index counts across all rows.
                    val isSelected = activeElementIndex == element.orderedIndex
                    // This local shadows the fontSize parameter. A selected element uses
                    // selectionPopupTextSize times 1.5 and ignores fontSizeMultiplier, so 20 gives
                    // 30 sp. Other elements use fontSize times the multiplier, so 16 with 1.25
                    // gives 20 sp.
                    val fontSize = when (isSelected) {
                        true -> selectionPopupTextSize.sp.safeTimes(1.5)
                        false -> (fontSize.sp).safeTimes(fontSizeMultiplier)
                    }

                    var boxModifier = Modifier
                        .size(elemWidth.dp, elemHeight.dp)

                    if (isSelected)
                        // Only the selected element gets its own background, in
                        // newsSelectionBackground.
                        boxModifier = applyBackground(8f, boxModifier,
                            newsSelectionBackground.value.toLong())

                    Box(
                        boxModifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // An element with both a label and an icon draws both centered, one over
                        // the other.
                        element.label?.let { label ->
                            Text(text = label,
                                modifier = Modifier.align(Alignment.Center),
                                color = if (isSelected) selectionNewKeysColor else textColor,
                                fontSize = fontSize,
                                softWrap = false,
                                maxLines = 1,
                            )
                        }

                        element.icon?.let { icon ->
                            Icon(imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier
                                    .requiredSize(with(scaling) { fontSize.toDp() } * 1.1f)
                                    .align(Alignment.Center),
                                tint = if (isSelected) selectionNewKeysColor else textColor)
                        }
                    }
                }
            }
        }
    }
}
