/*
 * Draws three variants of a 104dp-tall preview card for a saved keyboard theme, each built from
 * one KeyboardConfig. Each composable looks up preset backgrounds and the key font colour through
 * the florisboard helper functions, then lets non-empty hex strings in the config replace them. It
 * then stacks the card background, a ConstraintLayout of sample keys, an optional applied overlay
 * and a corner action icon inside one Box, in that drawing order. Taps and long presses on the
 * card go to onApplyClick and onLongPress, and the corner icon calls onModify. The variants differ
 * in the sample content: four letter keys, a large "Aa" label, or five letter keys above a second
 * row of keys.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.net.toUri
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoBold as RobotoBold
import dev.garroren.florisboard.ime.KeyboardBackground
import dev.garroren.florisboard.ime.selectKeysFontColor
import dev.garroren.florisboard.ime.keyboardBackgrounds
import dev.garroren.florisboard.ime.selectCustomKeysBackground
import dev.garroren.florisboard.ime.selectStickyKeysBackground

/**
 * Preview card with a row of four sample letter keys above a thin space bar and a small round
 * sticky-key dot. Nothing here writes back to config. All interaction is reported through the
 * three callbacks, and applied and isEditing only change what is drawn. Every config field is read
 * again on each composition, so the card follows a new config as soon as the caller passes one in.
 */
@Composable
fun CustomThemeVariationOne(
    config: KeyboardConfig,
    modifier: Modifier = Modifier,
    onApplyClick: () -> Unit,
    onLongPress: () -> Unit,
    onModify: () -> Unit,
    applied: Boolean,
    isEditing: Boolean
) {
    // Used only by the Coil ImageRequest builder for the custom image background.
    val context = LocalContext.current


    // Local copies of the config fields, which the steps below read instead of config. For the
    // custom-string copies, the empty string means no override; any other value must be hex
    // digits, because it is parsed with toLong(16).
    var newKeyboardBackground = config.newKeyboardBackground
    var keyboardKeysBlur = config.keyboardKeysBlur
    var stickyKeysBackgroundOpacity = config.stickyKeysBackgroundOpacity
    var spaceBackgroundOpacity = config.spaceBackgroundOpacity
    var keyboardKeysBackground = config.keyboardKeysBackground
    var keyboardKeysCustomBackground = config.keyboardKeysCustomBackground
    var stickyKeysCustomBackground = config.stickyKeysCustomBackground
    var stickyKeysBackground = config.stickyKeysBackground
    var spaceBackground = config.spaceBackground
    var spaceBackgroundCustom = config.spaceBackgroundCustom
    var keysFontColor = config.keysFontColor
    var keysFontColorCustom = config.keysFontColorCustom
    var customBackground = config.customBackground
    var customColorBackground = config.customColorBackground
    // Cached per newKeyboardBackground, so the preset lookup reruns only when that value changes.
    // The result is the KeyboardBackground that the card background branches below match on.
    val keyboardBg = remember(newKeyboardBackground) {
        keyboardBackgrounds(newKeyboardBackground)
    }
    // Preset background for the letter keys. The cache is keyed on keyboardKeysBlur as well as
    // keyboardKeysBackground, so a change to either reruns the lookup. It is a var because a
    // custom colour may replace it for the current composition.
    var selectedKeysBg = remember(keyboardKeysBlur, keyboardKeysBackground) {
        selectCustomKeysBackground(keyboardKeysBackground)
    }
    // Preset for the sticky-key dot, cached the same way with the same blur key but looked up
    // through the sticky selector.
    var selectedStickyKeysBg = remember(keyboardKeysBlur, stickyKeysBackground) {
        selectStickyKeysBackground(stickyKeysBackground)
    }
    // Space bar preset. It uses the same selector as the letter keys and is cached on
    // spaceBackgroundOpacity and spaceBackground.
    var selectedSpaceKeysBg = remember(spaceBackgroundOpacity, spaceBackground) {
        selectCustomKeysBackground(spaceBackground)
    }
    // Fallback text colour, used below only when keysFontColorCustom is empty.
    val keysTextColorDefault = remember(keysFontColor) {
        selectKeysFontColor(keysFontColor)
    }
    when {
        // A non-empty custom key colour replaces the preset on every composition. The replacement
        // goes into the local var, not into the remember cache. Once the string is empty again,
        // the cached preset shows without a new lookup.
        keyboardKeysCustomBackground != "" -> {
            // The string must be bare hex digits with no leading '#'; any other character throws
            // NumberFormatException during composition. Color(Long) reads the low 32 bits as ARGB,
            // so "FF3366CC" gives an opaque colour, while the six-digit "3366CC" has alpha 0 and
            // draws nothing visible.
            val pickedKeyboardKeysCustomBackground =
                keyboardKeysCustomBackground.toLong(16)
            keyboardKeysCustomBackground = ""
            // Wrapped as SolidColor so that the same when over KeyboardBackground used for presets
            // can draw it. A custom colour therefore always lands in the SolidColor branch, never
            // in the brush or image branches.
            selectedKeysBg = KeyboardBackground.SolidColor(
                color = Color(pickedKeyboardKeysCustomBackground)
            )
        }
    }
    when {
        // Same override rule for the sticky dot: an ARGB hex string replaces the preset, and an
        // empty string keeps it.
        stickyKeysCustomBackground != "" -> {
            val pickedStickyKeysCustomBackground =
                stickyKeysCustomBackground.toLong(16)
            stickyKeysCustomBackground = ""
            selectedStickyKeysBg = KeyboardBackground.SolidColor(
                color = Color(pickedStickyKeysCustomBackground)
            )
        }
    }
    when {
        // Same override for the space bar. Once it applies, the bar is a SolidColor, so its image
        // branch with blur and colour matrix is not reached.
        spaceBackgroundCustom != "" -> {
            val pickedSpaceBackgroundCustom =
                spaceBackgroundCustom.toLong(16)
            spaceBackgroundCustom = ""
            selectedSpaceKeysBg = KeyboardBackground.SolidColor(
                color = Color(pickedSpaceBackgroundCustom)
            )
        }
    }
    // The custom text colour wins whenever its string is non-empty. It is parsed like the
    // background colours, so it also needs an alpha byte; for example, "FFFFFFFF" is opaque white.
    val keysTextColor =
        if (keysFontColorCustom == "") keysTextColorDefault
        else Color(keysFontColorCustom.toLong(16))

    // Card container at full width and a fixed 104dp height. Its children paint in order, so later
    // ones cover earlier ones. The border comes before clip in the chain, so the 3dp outline is
    // not cut by the 16dp clip. When the card is not applied, the outline is transparent rather
    // than removed, so the layout stays the same in both states.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(104.dp)
            .border(
                3.dp,
                if (applied) PrimaryColor else Color.Transparent,
                RoundedCornerShape(15.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .pointerInput(onApplyClick, onLongPress) {
                // Keyed on onApplyClick and onLongPress, so this block restarts when either
                // changes and always calls the current callbacks. A tap applies the theme. A
                // recognised long press fires onLongPress instead of onTap.
                detectTapGestures(
                    onLongPress = {
                        onLongPress()
                    },
                    onTap = {
                        onApplyClick()
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Picks the card background from two strings. Image set and colour empty gives the loaded
        // image. Both set gives the preset keyboardBg. Colour set and image empty gives the flat
        // custom colour. Both empty gives the preset.
        when {
            customBackground != "" && customColorBackground == "" -> {
                // Coil loads this asynchronously from the stored URI string, so no background
                // shows until the load finishes. Crossfade is off, so the image appears at once.
                // allowHardware(false) asks Coil for a software bitmap instead of a hardware one.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(customBackground.toUri())
                        .crossfade(false)
                        .allowHardware(false)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .clip(
                            RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            )
                        ),
                    contentScale = ContentScale.Crop
                )
            }

            // Reached only when the colour string is non-empty, because the branch above already
            // took the image-only case.
            customColorBackground != "" -> {
                // With both strings set, neither custom value is drawn and the preset appears,
                // exactly as in the else branch.
                if (customBackground != "") {
                    // Only the top corners are rounded here; the card's outer 16dp clip still
                    // rounds the bottom corners.
                    when (keyboardBg) {
                        is KeyboardBackground.SolidColor -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    color = keyboardBg.color, RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                )
                        )

                        is KeyboardBackground.BrushBackground -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    brush = keyboardBg.brush, RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                )
                        )

                        is KeyboardBackground.ImageBackground -> Image(
                            painter = painterResource(id = keyboardBg.imageResourceId),
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clip(
                                    RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                ),
                            contentScale = ContentScale.Crop // Crop image to fill bounds while preserving aspect ratio
                        )
                    }

                } else {
                    // Flat fill with no shape of its own, so the card's clip gives it rounded
                    // corners. The colour is parsed by the same rule as the key colours, so a
                    // malformed string throws here.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(color = Color(customColorBackground.toLong(16)))
                    )
                }
            }

            else -> {
                // Default path when neither custom string is set. It draws the same three preset
                // cases as the both-set branch.
                when (keyboardBg) {
                    is KeyboardBackground.SolidColor -> Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(
                                color = keyboardBg.color, RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            )
                    )

                    is KeyboardBackground.BrushBackground -> Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(
                                brush = keyboardBg.brush, RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            )
                    )

                    is KeyboardBackground.ImageBackground -> Image(
                        painter = painterResource(id = keyboardBg.imageResourceId),
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize()
                            .clip(
                                RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            ),
                        contentScale = ContentScale.Crop // Crop image to fill bounds while preserving aspect ratio
                    )
                }

            }
        }

        // Lays the sample keys over the background. The 12dp bottom padding lifts the space-bar
        // row off the card's lower edge.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(bottom = 12.dp)
        ) {
            // Two references: topRow for the letter keys and row for the space bar and sticky dot.
            val (topRow, row) = createRefs()

            // Linked to the parent's top and both sides. With fillToConstraints width, the row
            // spans the whole width between the side links.
            Row(
                modifier = Modifier.constrainAs(topRow) {
                    start.linkTo(parent.start, margin = 0.dp)
                    end.linkTo(parent.end, margin = 0.dp)
                    top.linkTo(parent.top, margin = 0.dp)
                    verticalChainWeight = 1f
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Every sample key gets the same resolved background, the raw keyboardKeysBlur
                // value as keysAlphaVal, and the resolved text colour. A single config change
                // therefore alters all four keys alike.
                KeyBoxAnyBg(
                    text = "Q",
                    bg = selectedKeysBg,
                    keysAlphaVal = keyboardKeysBlur,
                    textColor = keysTextColor
                )
                KeyBoxAnyBg(
                    text = "W",
                    bg = selectedKeysBg,
                    keysAlphaVal = keyboardKeysBlur,
                    textColor = keysTextColor
                )
                KeyBoxAnyBg(
                    text = "E",
                    bg = selectedKeysBg,
                    keysAlphaVal = keyboardKeysBlur,
                    textColor = keysTextColor
                )
                KeyBoxAnyBg(
                    text = "R",
                    bg = selectedKeysBg,
                    keysAlphaVal = keyboardKeysBlur,
                    textColor = keysTextColor
                )
            }
            // Bottom row, linked to the parent's bottom and both sides and sized to 60% of the
            // width it is offered. It holds the space bar, then the sticky dot.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .constrainAs(row) {
                        bottom.linkTo(parent.bottom, margin = 0.dp)
                        start.linkTo(parent.start, margin = 0.dp)
                        end.linkTo(parent.end, margin = 0.dp)
                        verticalChainWeight = 1f
                        height = Dimension.fillToConstraints
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Space bar, 80% of the row's offered width and 13dp tall. For example, if the row
                // is 200dp wide, the bar asks for 160dp, leaving 40dp for the 5dp spacer and the
                // 12dp dot.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .height(13.dp)
                        .background(Color.Transparent, RoundedCornerShape(20.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // Matched on a val copy, so each branch reads one fixed value. In the image
                    // case, the blur radius in dp equals spaceBackgroundOpacity on both axes.
                    // Unbounded lets the blur spread past the image's own edges, but the clip
                    // earlier in the chain still trims it to the rounded bar.
                    when (val spaceBg = selectedSpaceKeysBg) {
                        is KeyboardBackground.SolidColor -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(spaceBg.color, RoundedCornerShape(20.dp))
                        )

                        is KeyboardBackground.BrushBackground -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(spaceBg.brush, RoundedCornerShape(20.dp))
                        )

                        is KeyboardBackground.ImageBackground -> Image(
                            painter = painterResource(id = spaceBg.imageResourceId),
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clip(RoundedCornerShape(20.dp))
                                .blur(
                                    spaceBackgroundOpacity.dp,
                                    spaceBackgroundOpacity.dp,
                                    BlurredEdgeTreatment.Unbounded
                                ),
                            contentScale = ContentScale.Crop,
                            colorFilter = ColorFilter.colorMatrix(
                                ColorMatrix().apply {
                                    // On a fresh matrix, saturation 1 leaves colours unchanged, so
                                    // the whole filter comes down to the channel scale that
                                    // follows.
                                    setToSaturation(1f)
                                    // Scale the RGB channels by (1 + opacity)
                                    val scale = 1 + spaceBackgroundOpacity
                                    // timesAssign multiplies this matrix by the diagonal one. With
                                    // spaceBackgroundOpacity 0.5, the scale is 1.5, so a red value
                                    // of 100 becomes 150 and one of 200 saturates at 255. Alpha
                                    // keeps its factor of 1, and the fifth column adds no offset.
                                    // With 0, the scale is 1 and the blur radius is 0, so the
                                    // image draws unchanged.
                                    timesAssign(
                                        ColorMatrix(
                                            floatArrayOf(
                                                scale, 0f, 0f, 0f, 0f,
                                                0f, scale, 0f, 0f, 0f,
                                                0f, 0f, scale, 0f, 0f,
                                                0f, 0f, 0f, 1f, 0f
                                            )
                                        )
                                    )
                                }
                            )
                        )
                    }
                }
                // The only gap between bar and dot, since the row uses Arrangement.Start with no
                // spacing of its own.
                Spacer(modifier = Modifier.width(5.dp))
                // Sticky-key dot, a 12dp square. The 20dp corners used inside are more than half
                // its side, so the rounded shape scales them down to 6dp and the fill draws as a
                // circle.
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .background(Color.Transparent, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Same three-way match as the space bar, but stickyKeysBackgroundOpacity sets
                    // the blur radius and the brightness scale here.
                    when (val stickyBg = selectedStickyKeysBg) {
                        is KeyboardBackground.SolidColor -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(stickyBg.color, RoundedCornerShape(20.dp))
                        )

                        is KeyboardBackground.BrushBackground -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(stickyBg.brush, RoundedCornerShape(20.dp))
                        )

                        is KeyboardBackground.ImageBackground -> Image(
                            painter = painterResource(id = stickyBg.imageResourceId),
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clip(RoundedCornerShape(20.dp))
                                .blur(
                                    stickyKeysBackgroundOpacity.dp,
                                    stickyKeysBackgroundOpacity.dp,
                                    BlurredEdgeTreatment.Unbounded
                                ),
                            contentScale = ContentScale.Crop,
                            colorFilter = ColorFilter.colorMatrix(
                                ColorMatrix().apply {
                                    // Identity again, so only the diagonal scale below changes the
                                    // dot's image.
                                    setToSaturation(1f)
                                    // Scale the RGB channels by (1 + opacity)
                                    val scale = 1 + stickyKeysBackgroundOpacity
                                    // With stickyKeysBackgroundOpacity 0.2, each RGB channel is
                                    // multiplied by 1.2, so 50 becomes 60. The alpha channel keeps
                                    // a factor of 1.
                                    timesAssign(
                                        ColorMatrix(
                                            floatArrayOf(
                                                scale, 0f, 0f, 0f, 0f,
                                                0f, scale, 0f, 0f, 0f,
                                                0f, 0f, scale, 0f, 0f,
                                                0f, 0f, 0f, 1f, 0f
                                            )
                                        )
                                    )
                                }
                            )
                        )
                    }
                }
            }
        }

        // Applied state. These are drawn after the keys, so the dark veil and the check icon cover
        // them. The Box's Center alignment places the 40dp icon in the middle of the card.
        if (applied) {
            // The veil has 8dp corners, but the card's larger 16dp clip cuts more, so the visible
            // corners follow the card outline.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Color.Black.copy(alpha = 0.7f),
                        RoundedCornerShape(8.dp)
                    ),
            )
            // Color.Unspecified leaves the drawable's own colours instead of tinting it with the
            // current content colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_check_filled_rounded),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.Unspecified
            )
        }

        // Exactly one corner icon is drawn. Both icons call onModify, so the caller can tell the
        // edit case from the add case only by its own isEditing value.
        if (isEditing) {
            // clickable comes before padding, so the 10dp padding is part of the touch area.
            // indication = null removes the ripple. The remembered interaction source belongs to
            // this branch's position, so switching isEditing creates a fresh one.
            Icon(
                painter = painterResource(id = R.drawable.ic_edit),
                contentDescription = null,
                modifier = Modifier
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = { onModify() }
                    )
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 10.dp),
                tint = Color.Unspecified
            )
        } else {
            // Shown when not editing. It has the same placement, touch area and callback as the
            // edit icon, only a different drawable.
            Icon(
                painter = painterResource(id = R.drawable.preset_add),
                contentDescription = null,
                modifier = Modifier
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = { onModify() }
                    )
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 10.dp),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Same card as CustomThemeVariationOne, but with a large "Aa" label in the resolved key text
 * colour where that variant has letter keys. Background choice, space bar, sticky dot, applied
 * overlay and corner icon follow the same rules and the same order.
 */
@Composable
fun CustomThemeVariationTwo(
    config: KeyboardConfig,
    modifier: Modifier = Modifier,
    onApplyClick: () -> Unit,
    onLongPress: () -> Unit,
    onModify: () -> Unit,
    applied: Boolean,
    isEditing: Boolean
) {
    // As in the first variant, used only for the Coil request behind the custom image.
    val context = LocalContext.current


    // Copies of the config fields. The custom strings use "" for no override and otherwise must be
    // hex digits.
    var newKeyboardBackground = config.newKeyboardBackground
    var keyboardKeysBlur = config.keyboardKeysBlur
    var stickyKeysBackgroundOpacity = config.stickyKeysBackgroundOpacity
    var spaceBackgroundOpacity = config.spaceBackgroundOpacity
    var keyboardKeysBackground = config.keyboardKeysBackground
    var keyboardKeysCustomBackground = config.keyboardKeysCustomBackground
    var stickyKeysCustomBackground = config.stickyKeysCustomBackground
    var stickyKeysBackground = config.stickyKeysBackground
    var spaceBackground = config.spaceBackground
    var spaceBackgroundCustom = config.spaceBackgroundCustom
    var keysFontColor = config.keysFontColor
    var keysFontColorCustom = config.keysFontColorCustom
    var customBackground = config.customBackground
    var customColorBackground = config.customColorBackground
    // Preset card background, looked up again only when newKeyboardBackground changes.
    val keyboardBg = remember(newKeyboardBackground) {
        keyboardBackgrounds(newKeyboardBackground)
    }
    // The cache keys are keyboardKeysBlur and keyboardKeysBackground; a change to either reruns
    // selectCustomKeysBackground.
    var selectedKeysBg = remember(keyboardKeysBlur, keyboardKeysBackground) {
        selectCustomKeysBackground(keyboardKeysBackground)
    }
    // Sticky preset, cached on keyboardKeysBlur and stickyKeysBackground.
    var selectedStickyKeysBg = remember(keyboardKeysBlur, stickyKeysBackground) {
        selectStickyKeysBackground(stickyKeysBackground)
    }
    // Space preset, cached on spaceBackgroundOpacity and spaceBackground.
    var selectedSpaceKeysBg = remember(spaceBackgroundOpacity, spaceBackground) {
        selectCustomKeysBackground(spaceBackground)
    }
    // Default colour for the "Aa" label when keysFontColorCustom is empty.
    val keysTextColorDefault = remember(keysFontColor) {
        selectKeysFontColor(keysFontColor)
    }
    when {
        // The override replaces only the local var. The remembered preset stays in the cache and
        // returns once the string is emptied.
        keyboardKeysCustomBackground != "" -> {
            // Color(Long) takes the low 32 bits as ARGB, so "80FFFFFF" gives half-transparent
            // white: the alpha byte 0x80 is 128 of 255.
            val pickedKeyboardKeysCustomBackground =
                keyboardKeysCustomBackground.toLong(16)
            keyboardKeysCustomBackground = ""
            selectedKeysBg = KeyboardBackground.SolidColor(
                color = Color(pickedKeyboardKeysCustomBackground)
            )
        }
    }
    when {
        // Sticky dot override, applied the same way as the key override.
        stickyKeysCustomBackground != "" -> {
            val pickedStickyKeysCustomBackground =
                stickyKeysCustomBackground.toLong(16)
            stickyKeysCustomBackground = ""
            selectedStickyKeysBg = KeyboardBackground.SolidColor(
                color = Color(pickedStickyKeysCustomBackground)
            )
        }
    }
    when {
        // Space bar override, which also skips the image branch with its blur and colour matrix.
        spaceBackgroundCustom != "" -> {
            val pickedSpaceBackgroundCustom =
                spaceBackgroundCustom.toLong(16)
            spaceBackgroundCustom = ""
            selectedSpaceKeysBg = KeyboardBackground.SolidColor(
                color = Color(pickedSpaceBackgroundCustom)
            )
        }
    }
    // Label colour: the custom hex when present, otherwise the preset. A malformed string throws
    // at this point.
    val keysTextColor =
        if (keysFontColorCustom == "") keysTextColorDefault
        else Color(keysFontColorCustom.toLong(16))
    // Same container as the first variant: 104dp tall, outline drawn outside the clip, and tap and
    // long-press detection over the whole card.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(104.dp)
            .border(
                3.dp,
                if (applied) PrimaryColor else Color.Transparent,
                RoundedCornerShape(15.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .pointerInput(onApplyClick, onLongPress) {
                // Keyed on both callbacks, so the detector restarts with the current onLongPress
                // and onApplyClick.
                detectTapGestures(
                    onLongPress = {
                        onLongPress()
                    },
                    onTap = {
                        onApplyClick()
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // The image-only test runs first, so a non-empty colour string turns the custom image off
        // even when an image URI is stored.
        when {
            customBackground != "" && customColorBackground == "" -> {
                // Loaded from the URI string with no crossfade and a software bitmap. Nothing
                // shows here until Coil finishes loading.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(customBackground.toUri())
                        .crossfade(false)
                        .allowHardware(false)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .clip(
                            RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            )
                        ),
                    contentScale = ContentScale.Crop
                )
            }

            // Reached only when the colour string is set.
            customColorBackground != "" -> {
                // When the image URI is also set, the preset keyboardBg is drawn instead of either
                // custom value.
                if (customBackground != "") {
                    // Top corners rounded here; the card's clip handles the bottom corners.
                    when (keyboardBg) {
                        is KeyboardBackground.SolidColor -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    color = keyboardBg.color, RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                )
                        )

                        is KeyboardBackground.BrushBackground -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    brush = keyboardBg.brush, RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                )
                        )

                        is KeyboardBackground.ImageBackground -> Image(
                            painter = painterResource(id = keyboardBg.imageResourceId),
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clip(
                                    RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                ),
                            contentScale = ContentScale.Crop // Crop image to fill bounds while preserving aspect ratio
                        )
                    }

                } else {
                    // Flat custom colour over the whole card, rounded only by the card's clip.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(color = Color(customColorBackground.toLong(16)))
                    )
                }
            }

            else -> {
                // Neither custom string is set, so the preset decides among solid, brush and
                // image.
                when (keyboardBg) {
                    is KeyboardBackground.SolidColor -> Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(
                                color = keyboardBg.color, RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            )
                    )

                    is KeyboardBackground.BrushBackground -> Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(
                                brush = keyboardBg.brush, RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            )
                    )

                    is KeyboardBackground.ImageBackground -> Image(
                        painter = painterResource(id = keyboardBg.imageResourceId),
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize()
                            .clip(
                                RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            ),
                        contentScale = ContentScale.Crop // Crop image to fill bounds while preserving aspect ratio
                    )
                }

            }
        }
        // Same padding as the first variant, but the top slot holds a text label instead of keys.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(bottom = 12.dp)
        ) {
            // topRow holds the label, and row holds the space bar and sticky dot.
            val (topRow, row) = createRefs()

            // Fills the space between the parent's top and sides and centres the label inside it.
            Box(
                modifier = Modifier.constrainAs(topRow) {
                    start.linkTo(parent.start, margin = 0.dp)
                    end.linkTo(parent.end, margin = 0.dp)
                    top.linkTo(parent.top, margin = 0.dp)
                    verticalChainWeight = 1f
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                contentAlignment = Alignment.Center
            ) {
                // Limited to one line, so the 28sp label stays on a single line inside the small
                // top slot.
                Text(
                    text = "Aa",
                    fontSize = 28.sp,
                    fontFamily = RobotoBold,
                    color = keysTextColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
            // Bottom row, sized and linked exactly as in the first variant.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .constrainAs(row) {
                        bottom.linkTo(parent.bottom, margin = 0.dp)
                        start.linkTo(parent.start, margin = 0.dp)
                        end.linkTo(parent.end, margin = 0.dp)
                        verticalChainWeight = 1f
                        height = Dimension.fillToConstraints
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Space bar, 80% of the row's offered width and 13dp tall, with pill-shaped 20dp
                // corners.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .height(13.dp)
                        .background(Color.Transparent, RoundedCornerShape(20.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // Solid and brush fills draw directly. An image is blurred by
                    // spaceBackgroundOpacity dp and then brightened.
                    when (val spaceBg = selectedSpaceKeysBg) {
                        is KeyboardBackground.SolidColor -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(spaceBg.color, RoundedCornerShape(20.dp))
                        )

                        is KeyboardBackground.BrushBackground -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(spaceBg.brush, RoundedCornerShape(20.dp))
                        )

                        is KeyboardBackground.ImageBackground -> Image(
                            painter = painterResource(id = spaceBg.imageResourceId),
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clip(RoundedCornerShape(20.dp))
                                .blur(
                                    spaceBackgroundOpacity.dp,
                                    spaceBackgroundOpacity.dp,
                                    BlurredEdgeTreatment.Unbounded
                                ),
                            contentScale = ContentScale.Crop,
                            colorFilter = ColorFilter.colorMatrix(
                                ColorMatrix().apply {
                                    // Saturation 1 on a fresh matrix is the identity.
                                    setToSaturation(1f)
                                    // Scale the RGB channels by (1 + opacity)
                                    val scale = 1 + spaceBackgroundOpacity
                                    // With spaceBackgroundOpacity 1.0, the scale is 2.0. A channel
                                    // of 128 would become 256 and is held at 255, while alpha
                                    // stays as it was.
                                    timesAssign(
                                        ColorMatrix(
                                            floatArrayOf(
                                                scale, 0f, 0f, 0f, 0f,
                                                0f, scale, 0f, 0f, 0f,
                                                0f, 0f, scale, 0f, 0f,
                                                0f, 0f, 0f, 1f, 0f
                                            )
                                        )
                                    )
                                }
                            )
                        )
                    }
                }
                // Fixed 5dp gap, since the row arranges its children from the start with no
                // spacing.
                Spacer(modifier = Modifier.width(5.dp))
                // 12dp dot. Its 20dp corners are scaled down to half the side, so it draws round.
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .background(Color.Transparent, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Same match as the space bar, driven by stickyKeysBackgroundOpacity.
                    when (val stickyBg = selectedStickyKeysBg) {
                        is KeyboardBackground.SolidColor -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(stickyBg.color, RoundedCornerShape(20.dp))
                        )

                        is KeyboardBackground.BrushBackground -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(stickyBg.brush, RoundedCornerShape(20.dp))
                        )

                        is KeyboardBackground.ImageBackground -> Image(
                            painter = painterResource(id = stickyBg.imageResourceId),
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clip(RoundedCornerShape(20.dp))
                                .blur(
                                    stickyKeysBackgroundOpacity.dp,
                                    stickyKeysBackgroundOpacity.dp,
                                    BlurredEdgeTreatment.Unbounded
                                ),
                            contentScale = ContentScale.Crop,
                            colorFilter = ColorFilter.colorMatrix(
                                ColorMatrix().apply {
                                    // Identity matrix, so only the scale below affects the image.
                                    setToSaturation(1f)
                                    // Scale the RGB channels by (1 + opacity)
                                    val scale = 1 + stickyKeysBackgroundOpacity
                                    // With stickyKeysBackgroundOpacity 0.25, the scale is 1.25, so
                                    // a channel of 80 becomes 100.
                                    timesAssign(
                                        ColorMatrix(
                                            floatArrayOf(
                                                scale, 0f, 0f, 0f, 0f,
                                                0f, scale, 0f, 0f, 0f,
                                                0f, 0f, scale, 0f, 0f,
                                                0f, 0f, 0f, 1f, 0f
                                            )
                                        )
                                    )
                                }
                            )
                        )
                    }
                }
            }
        }
        // Drawn after the keys, so the 70% black veil and the centred check icon cover the
        // preview.
        if (applied) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Color.Black.copy(alpha = 0.7f),
                        RoundedCornerShape(8.dp)
                    ),
            )
            // Untinted, 40dp, and centred by the card Box's alignment.
            Icon(
                painter = painterResource(id = R.drawable.ic_check_filled_rounded),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.Unspecified
            )
        }
        // One corner icon or the other. Either one reports through onModify.
        if (isEditing) {
            // Padding comes after clickable, so the 10dp padding around the icon also accepts
            // taps.
            Icon(
                painter = painterResource(id = R.drawable.ic_edit),
                contentDescription = null,
                modifier = Modifier
                    .clickable(
                        indication = null, // Remove ripple indication
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        onClick = {
                            onModify()
                        }
                    )
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 10.dp),
                tint = Color.Unspecified
            )
        } else {
            // Add icon for the non-editing state, with the same touch handling as the edit icon.
            Icon(
                painter = painterResource(id = R.drawable.preset_add),
                contentDescription = null,
                modifier = Modifier
                    .clickable(
                        indication = null, // Remove ripple indication
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        onClick = {
                            onModify()
                        }
                    )
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 10.dp),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Card with a taller sample: five equal-width letter keys in the top row. The bottom row holds one
 * extra key, a rectangular space bar and a square sticky key. The card background, overlay, corner
 * icon and gesture handling follow the same rules as CustomThemeVariationOne.
 */
@Composable
fun CustomThemeVariationThree(
    config: KeyboardConfig,
    modifier: Modifier = Modifier,
    onApplyClick: () -> Unit,
    onLongPress: () -> Unit,
    onModify: () -> Unit,
    applied: Boolean,
    isEditing: Boolean
) {
    // Used only to build the Coil request for the custom image.
    val context = LocalContext.current


    // Config copies. As in the other variants, "" means no custom override.
    var newKeyboardBackground = config.newKeyboardBackground
    var keyboardKeysBlur = config.keyboardKeysBlur
    var stickyKeysBackgroundOpacity = config.stickyKeysBackgroundOpacity
    var spaceBackgroundOpacity = config.spaceBackgroundOpacity
    var keyboardKeysBackground = config.keyboardKeysBackground
    var keyboardKeysCustomBackground = config.keyboardKeysCustomBackground
    var stickyKeysCustomBackground = config.stickyKeysCustomBackground
    var stickyKeysBackground = config.stickyKeysBackground
    var spaceBackground = config.spaceBackground
    var spaceBackgroundCustom = config.spaceBackgroundCustom
    var keysFontColor = config.keysFontColor
    var keysFontColorCustom = config.keysFontColorCustom
    var customBackground = config.customBackground
    var customColorBackground = config.customColorBackground
    // Preset card background, cached per newKeyboardBackground.
    val keyboardBg = remember(newKeyboardBackground) {
        keyboardBackgrounds(newKeyboardBackground)
    }
    // Key preset, used for all six sample keys here, including the one in the bottom row.
    var selectedKeysBg = remember(keyboardKeysBlur, keyboardKeysBackground) {
        selectCustomKeysBackground(keyboardKeysBackground)
    }
    // Sticky preset, cached on keyboardKeysBlur and stickyKeysBackground.
    var selectedStickyKeysBg = remember(keyboardKeysBlur, stickyKeysBackground) {
        selectStickyKeysBackground(stickyKeysBackground)
    }
    // Space preset, cached on spaceBackgroundOpacity and spaceBackground.
    var selectedSpaceKeysBg = remember(spaceBackgroundOpacity, spaceBackground) {
        selectCustomKeysBackground(spaceBackground)
    }
    // Default text colour for all sample keys.
    val keysTextColorDefault = remember(keysFontColor) {
        selectKeysFontColor(keysFontColor)
    }
    when {
        // The override applies to the local var only and is worked out again on each composition.
        keyboardKeysCustomBackground != "" -> {
            // Requires eight hex digits with the alpha first for a visible colour. A '#' or other
            // non-hex character throws NumberFormatException.
            val pickedKeyboardKeysCustomBackground =
                keyboardKeysCustomBackground.toLong(16)
            keyboardKeysCustomBackground = ""
            selectedKeysBg = KeyboardBackground.SolidColor(
                color = Color(pickedKeyboardKeysCustomBackground)
            )
        }
    }
    when {
        // Sticky override, applied the same way as the key override.
        stickyKeysCustomBackground != "" -> {
            val pickedStickyKeysCustomBackground =
                stickyKeysCustomBackground.toLong(16)
            stickyKeysCustomBackground = ""
            selectedStickyKeysBg = KeyboardBackground.SolidColor(
                color = Color(pickedStickyKeysCustomBackground)
            )
        }
    }
    when {
        // Space override. A SolidColor result avoids the blurred image path.
        spaceBackgroundCustom != "" -> {
            val pickedSpaceBackgroundCustom =
                spaceBackgroundCustom.toLong(16)
            spaceBackgroundCustom = ""
            selectedSpaceKeysBg = KeyboardBackground.SolidColor(
                color = Color(pickedSpaceBackgroundCustom)
            )
        }
    }
    // Custom text colour when present, otherwise the preset.
    val keysTextColor =
        if (keysFontColorCustom == "") keysTextColorDefault
        else Color(keysFontColorCustom.toLong(16))
    // 104dp container. Its transparent outline keeps the size fixed whether or not the theme is
    // applied.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(104.dp)
            .border(
                3.dp,
                if (applied) PrimaryColor else Color.Transparent,
                RoundedCornerShape(15.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .pointerInput(onApplyClick, onLongPress) {
                // Keyed on both callbacks, so the detector restarts with the current onLongPress
                // and onApplyClick.
                detectTapGestures(
                    onLongPress = {
                        onLongPress()
                    },
                    onTap = {
                        onApplyClick()
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Same priority as the other variants: image only, then colour, then preset.
        when {
            customBackground != "" && customColorBackground == "" -> {
                // Asynchronous load from the stored URI. Nothing is drawn here until Coil has the
                // image.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(customBackground.toUri())
                        .crossfade(false)
                        .allowHardware(false)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .clip(
                            RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            )
                        ),
                    contentScale = ContentScale.Crop
                )
            }

            // Colour string present.
            customColorBackground != "" -> {
                // With an image URI as well, the preset wins over both custom values.
                if (customBackground != "") {
                    // Only the top corners are rounded; the card's outer clip rounds the rest.
                    when (keyboardBg) {
                        is KeyboardBackground.SolidColor -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    color = keyboardBg.color, RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                )
                        )

                        is KeyboardBackground.BrushBackground -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    brush = keyboardBg.brush, RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                )
                        )

                        is KeyboardBackground.ImageBackground -> Image(
                            painter = painterResource(id = keyboardBg.imageResourceId),
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clip(
                                    RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                ),
                            contentScale = ContentScale.Crop // Crop image to fill bounds while preserving aspect ratio
                        )
                    }

                } else {
                    // Flat custom colour filling the card. A malformed string throws here during
                    // composition.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(color = Color(customColorBackground.toLong(16)))
                    )
                }
            }

            else -> {
                // Preset background when no custom string is set.
                when (keyboardBg) {
                    is KeyboardBackground.SolidColor -> Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(
                                color = keyboardBg.color, RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            )
                    )

                    is KeyboardBackground.BrushBackground -> Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(
                                brush = keyboardBg.brush, RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            )
                    )

                    is KeyboardBackground.ImageBackground -> Image(
                        painter = painterResource(id = keyboardBg.imageResourceId),
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize()
                            .clip(
                                RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            ),
                        contentScale = ContentScale.Crop // Crop image to fill bounds while preserving aspect ratio
                    )
                }

            }
        }

        // The 16dp top and bottom padding leaves 72dp of the 104dp card for the two rows.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 16.dp)
        ) {
            // topRow holds the five letter keys, and row holds the bottom keys.
            val (topRow, row) = createRefs()

            // The five keys have weight 1 and 5dp spacing. For example, a 255dp row has four gaps
            // totalling 20dp, which leaves 235dp, or 47dp per key.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .constrainAs(topRow) {
                        start.linkTo(parent.start, margin = 0.dp)
                        end.linkTo(parent.end, margin = 0.dp)
                        top.linkTo(parent.top, margin = 0.dp)
                        verticalChainWeight = 1f
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The weight modifier comes from the Row scope. Passing it into KeyBoxAnyBg makes
                // each key take an equal share of the width.
                KeyBoxAnyBg(
                    text = "Q",
                    bg = selectedKeysBg,
                    keysAlphaVal = keyboardKeysBlur,
                    textColor = keysTextColor,
                    modifier = Modifier.weight(1f)
                )
                KeyBoxAnyBg(
                    text = "W",
                    bg = selectedKeysBg,
                    keysAlphaVal = keyboardKeysBlur,
                    textColor = keysTextColor,
                    modifier = Modifier.weight(1f)
                )
                KeyBoxAnyBg(
                    text = "E",
                    bg = selectedKeysBg,
                    keysAlphaVal = keyboardKeysBlur,
                    textColor = keysTextColor,
                    modifier = Modifier.weight(1f)
                )
                KeyBoxAnyBg(
                    text = "R",
                    bg = selectedKeysBg,
                    keysAlphaVal = keyboardKeysBlur,
                    textColor = keysTextColor,
                    modifier = Modifier.weight(1f)
                )
                KeyBoxAnyBg(
                    text = "T",
                    bg = selectedKeysBg,
                    keysAlphaVal = keyboardKeysBlur,
                    textColor = keysTextColor,
                    modifier = Modifier.weight(1f)
                )
            }
            // Bottom row, linked to the parent's bottom and both sides, with the same 85% width
            // and 5dp spacing as the top row.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .constrainAs(row) {
                        bottom.linkTo(parent.bottom, margin = 0.dp)
                        start.linkTo(parent.start, margin = 0.dp)
                        end.linkTo(parent.end, margin = 0.dp)
                        verticalChainWeight = 1f
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Not weighted, so it is measured first at its own width, and the space bar is
                // measured from what remains.
                KeyBoxAnyBg(
                    text = "\ud83d\ude00",
                    bg = selectedKeysBg,
                    keysAlphaVal = keyboardKeysBlur,
                    textColor = keysTextColor
                )
                // Space bar, 80% of the width still offered after the first key, 30dp tall, with
                // 4dp corners to match a rectangular key rather than a pill.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .height(30.dp)
                        .background(Color.Transparent, RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // The 4dp shape is used for both the fill and the image clip, so every
                    // background type gets the same outline.
                    when (val spaceBg = selectedSpaceKeysBg) {
                        is KeyboardBackground.SolidColor -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(spaceBg.color, RoundedCornerShape(4.dp))
                        )

                        is KeyboardBackground.BrushBackground -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(spaceBg.brush, RoundedCornerShape(4.dp))
                        )

                        is KeyboardBackground.ImageBackground -> Image(
                            painter = painterResource(id = spaceBg.imageResourceId),
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clip(RoundedCornerShape(4.dp))
                                .blur(
                                    spaceBackgroundOpacity.dp,
                                    spaceBackgroundOpacity.dp,
                                    BlurredEdgeTreatment.Unbounded
                                ),
                            contentScale = ContentScale.Crop,
                            colorFilter = ColorFilter.colorMatrix(
                                ColorMatrix().apply {
                                    // Identity saturation, so only the channel scale below changes
                                    // the image.
                                    setToSaturation(1f)
                                    // Scale the RGB channels by (1 + opacity)
                                    val scale = 1 + spaceBackgroundOpacity
                                    // With spaceBackgroundOpacity 0.5, each RGB channel is
                                    // multiplied by 1.5, so 120 becomes 180. Alpha is left alone.
                                    timesAssign(
                                        ColorMatrix(
                                            floatArrayOf(
                                                scale, 0f, 0f, 0f, 0f,
                                                0f, scale, 0f, 0f, 0f,
                                                0f, 0f, scale, 0f, 0f,
                                                0f, 0f, 0f, 1f, 0f
                                            )
                                        )
                                    )
                                }
                            )
                        )
                    }
                }
                // Sticky key, a 30dp square with 4dp corners, placed after the space bar with the
                // row's 5dp spacing.
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .background(Color.Transparent, RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // Same three-way match as the space bar, with stickyKeysBackgroundOpacity as
                    // the blur radius and the brightness factor.
                    when (val stickyBg = selectedStickyKeysBg) {
                        is KeyboardBackground.SolidColor -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(stickyBg.color, RoundedCornerShape(4.dp))
                        )

                        is KeyboardBackground.BrushBackground -> Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(stickyBg.brush, RoundedCornerShape(4.dp))
                        )

                        is KeyboardBackground.ImageBackground -> Image(
                            painter = painterResource(id = stickyBg.imageResourceId),
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clip(RoundedCornerShape(4.dp))
                                .blur(
                                    stickyKeysBackgroundOpacity.dp,
                                    stickyKeysBackgroundOpacity.dp,
                                    BlurredEdgeTreatment.Unbounded
                                ),
                            contentScale = ContentScale.Crop,
                            colorFilter = ColorFilter.colorMatrix(
                                ColorMatrix().apply {
                                    // Identity matrix first, so the diagonal scale is the only
                                    // change.
                                    setToSaturation(1f)
                                    // Scale the RGB channels by (1 + opacity)
                                    val scale = 1 + stickyKeysBackgroundOpacity
                                    // With stickyKeysBackgroundOpacity 0, the scale is 1 and the
                                    // blur radius is 0dp, so the image draws as stored.
                                    timesAssign(
                                        ColorMatrix(
                                            floatArrayOf(
                                                scale, 0f, 0f, 0f, 0f,
                                                0f, scale, 0f, 0f, 0f,
                                                0f, 0f, scale, 0f, 0f,
                                                0f, 0f, 0f, 1f, 0f
                                            )
                                        )
                                    )
                                }
                            )
                        )
                    }
                }
            }
        }

        // Applied overlay, drawn last among the content so that it covers both rows of keys.
        if (applied) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Color.Black.copy(alpha = 0.7f),
                        RoundedCornerShape(8.dp)
                    ),
            )
            // Check icon without tint, centred by the card Box.
            Icon(
                painter = painterResource(id = R.drawable.ic_check_filled_rounded),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.Unspecified
            )
        }

        // Edit icon while editing, add icon otherwise. Both forward to onModify.
        if (isEditing) {
            // The touch area includes the 10dp padding because clickable comes first in the chain.
            // The ripple is off.
            Icon(
                painter = painterResource(id = R.drawable.ic_edit),
                contentDescription = null,
                modifier = Modifier
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = { onModify() }
                    )
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 10.dp),
                tint = Color.Unspecified
            )
        } else {
            // Non-editing icon with the same placement, touch area and callback.
            Icon(
                painter = painterResource(id = R.drawable.preset_add),
                contentDescription = null,
                modifier = Modifier
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = { onModify() }
                    )
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 10.dp),
                tint = Color.Unspecified
            )
        }
    }
}
