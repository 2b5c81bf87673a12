/*
 * Renders small preview cards for keyboard background themes, one card per background id. Each of
 * the three preview composables looks up the background, the two key fills and the key text colour
 * for its id. It paints the background as a solid colour, a brush or a Coil-loaded image, then
 * lays two sample keys built by KeyBox over it. Two observed preferences, the stored background id
 * and the defaultApplied flag, together decide whether a card shows the highlighted border and the
 * dimmed overlay. Tapping a card only forwards to the caller's onClick through delayClick, and the
 * variations differ only in shadow and in where the sample keys sit.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.lantavel.voice.typing.keyboard.theme.premiumIconBg as PremiumIconBg
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoRegular as RobotoRegular
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import dev.garroren.florisboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.KeyboardBackground
import dev.garroren.florisboard.ime.keyboardBackgrounds
import dev.garroren.florisboard.ime.keysSolidBg
import dev.garroren.florisboard.ime.keysStickBg
import dev.garroren.florisboard.ime.selectKeysFontColor
import dev.garroren.florisboard.lib.observeAsState
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale

/**
 * Draws one sample key with a 4dp rounded fill behind a 13sp label, so the key's size comes from
 * its text plus padding rather than from a fixed width.
 */
@Composable
fun KeyBox(
    modifier: Modifier = Modifier,
    bg: Color,
    text: String,
    textColor: Color
) {
    // The fill is a background with a shape, so only the colour is rounded; the Box still measures
    // as a plain rectangle around the padded text.
    Box(
        modifier = modifier.background(bg, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {
        // The padding sits inside the fill, so the label gets 7dp of colour on each side and 4dp
        // above and below.
        Text(
            text = text,
            modifier = modifier.padding(
                horizontal = 7.dp,
                vertical = 4.dp,
            ),
            color = textColor,
            fontSize = 13.sp,
            fontFamily = RobotoRegular
        )
    }
}

/**
 * Preview card whose two sample keys share a centred band 70% of the card width, and whose shadow
 * is dropped only for background id 208. backgroundId selects every colour and the background,
 * prefs supplies the selection state, tag is passed to delayClick along with the click, and
 * isPremium adds the corner badge.
 */
@Composable
fun PreviewThemeVariationOne(
    modifier: Modifier = Modifier,
    backgroundId: Int,
    onClick: () -> Unit,
    prefs: AppPrefs,
    tag: String,
    isPremium: Boolean
) {
    val context = LocalContext.current
    // adjustFontScale is called on the context each time this card composes, which is before any
    // of its text is measured.
    context.adjustFontScale()

    // Both preferences are read through Compose state delegates, so a change to the stored id or
    // to defaultApplied recomposes the card and updates its border and overlay.
    val newSelectedTheme by prefs.keyboard.newKeyboardBackground.observeAsState()
    // The four lookups are keyed on backgroundId, so they run once per id and again only when the
    // card is given another id. The selection preferences are not keys, because they do not affect
    // the colours.
    val background = remember(backgroundId) { keyboardBackgrounds(backgroundId) }
    val buttonBackground = remember(backgroundId) { keysSolidBg(backgroundId) }
    val stickyButtonBackground = remember(backgroundId) { keysStickBg(backgroundId) }
    val textColor = remember(backgroundId) { selectKeysFontColor(backgroundId) }

    // A card shows as selected only when this flag is true and the stored id equals this card's
    // id; a matching id on its own leaves the card unmarked.
    val isAppTheme by prefs.keyboard.defaultApplied.observeAsState()
    // Forcing left-to-right keeps start on the left edge. In a right-to-left locale the "Aa" key
    // therefore still sits left, "123" sits right, and the TopEnd badge stays in the top-right
    // corner.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Modifier order matters here. The shadow is drawn with the 15dp shape, and clip then cuts
        // all later drawing to that shape. The border is painted over the clipped content, and the
        // click target covers the whole 104dp-high card.
        Box(
            modifier = modifier
                .height(104.dp)
                .background(Color.Transparent, RoundedCornerShape(15.dp))
                .shadow(
                    if (backgroundId == 208) {
                        // Background id 208 gets no elevation, while every other id gets 1dp.
                        0.dp
                    } else {
                        1.dp
                    }, RoundedCornerShape(15.dp)
                )
                .clip(RoundedCornerShape(15.dp))
                .border(
                    3.dp,
                    if (newSelectedTheme == backgroundId && isAppTheme) {
                        // The 3dp border is drawn in every state but is transparent when the card
                        // is not selected, so selection changes only colour and never the card's
                        // size or layout.
                        PrimaryColor
                    } else {
                        Color.Transparent
                    },
                    RoundedCornerShape(15.dp)
                ).delayClick(tag) {
                    // The card writes no preference itself; the highlight appears only after
                    // whatever onClick does changes the observed values.
                    onClick()
                },
            contentAlignment = Alignment.Center
        ) {
            // Exactly one layer fills the card for each of the three handled background kinds. Any
            // other KeyboardBackground value draws nothing, leaving the card transparent so that
            // only the keys and badge show. This layer is the first child, so everything below
            // draws over it.
            when (background) {
                is KeyboardBackground.SolidColor -> {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(background.color, RoundedCornerShape(15.dp))
                    )
                }

                is KeyboardBackground.BrushBackground -> {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(background.brush, RoundedCornerShape(15.dp))
                    )
                }

                is KeyboardBackground.ImageBackground -> {
                    // Coil loads the resource asynchronously with a crossfade, and
                    // allowHardware(false) asks it for a software bitmap. Crop scales the image
                    // until it covers the whole card and trims the overflow, so a square image on
                    // a wide card loses strips at its top and bottom.
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(context)
                                .data(background.imageResourceId)
                                .crossfade(true)
                                .allowHardware(false)
                                .build()
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize()
                            .clip(RoundedCornerShape(15.dp)),
                        contentScale = ContentScale.Crop
                    )
                }

                else -> {}
            }

            // The band is 70% of the card width and is centred by the Box's contentAlignment. For
            // a 300dp card it is 210dp wide, leaving 45dp on each side. The 12dp bottom padding
            // puts the bottoms of the keys 92dp below the top of the 104dp card.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.7f)
                    .padding(bottom = 12.dp)
            ) {
                // Each key links only its bottom and one horizontal side. Both keys are therefore
                // bottom-aligned and pushed to opposite ends of the band, with free space between
                // them.
                val (letterKey, stickyKey) = createRefs()
                // The letter key uses the solid key fill for this id.
                KeyBox(
                    modifier = Modifier.constrainAs(letterKey) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
                    bg = buttonBackground,
                    text = "Aa",
                    textColor = textColor
                )
                // The number key uses the sticky-key fill, so the preview shows both key colours
                // for the id, while both keys share one text colour.
                KeyBox(
                    modifier = Modifier.constrainAs(stickyKey) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                    bg = stickyButtonBackground,
                    text = "123",
                    textColor = textColor
                )
            }

            // The badge is aligned to the card's top-right corner, 5dp in from both edges, as a
            // 28dp circle. Its 20dp icon is drawn with an unspecified tint, so the drawable's own
            // colours show.
            if (isPremium) {
                Box(
                    modifier = modifier
                        .padding(top = 5.dp, end = 5.dp)
                        .align(Alignment.TopEnd)
                        .size(28.dp)
                        .background(PremiumIconBg, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.best_seller),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified
                    )
                }
            }

            // Dimmed overlay with a check mark on the applied background
            if (newSelectedTheme == backgroundId && isAppTheme) {
                // This layer is drawn after the keys and badge, so it dims them too. Its 8dp
                // corners lie inside the card's 15dp clip, so the visible outline still follows
                // the clip.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(8.dp))
                )
                // The icon is centred by the outer Box's contentAlignment and drawn untinted at
                // 40dp, on top of the dark layer.
                Icon(
                    painter = painterResource(2131231554),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Same card as PreviewThemeVariationOne, except that every background gets the 1dp shadow with no
 * per-id exception; inputs and selection rules are identical.
 */
@Composable
fun PreviewThemeVariationTwo(
    modifier: Modifier = Modifier,
    backgroundId: Int,
    onClick: () -> Unit,
    prefs: AppPrefs,
    tag: String,
    isPremium: Boolean
) {
    val context = LocalContext.current
    context.adjustFontScale()

    val newSelectedTheme by prefs.keyboard.newKeyboardBackground.observeAsState()
    val background = remember(backgroundId) { keyboardBackgrounds(backgroundId) }
    val buttonBackground = remember(backgroundId) { keysSolidBg(backgroundId) }
    val stickyButtonBackground = remember(backgroundId) { keysStickBg(backgroundId) }
    val textColor = remember(backgroundId) { selectKeysFontColor(backgroundId) }

    val isAppTheme by prefs.keyboard.defaultApplied.observeAsState()
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Elevation is fixed here, so background id 208 casts a shadow like any other id.
        Box(
            modifier = modifier
                .height(104.dp)
                .background(Color.Transparent, RoundedCornerShape(15.dp))
                .shadow(
                    1.dp, RoundedCornerShape(15.dp)
                )
                .clip(RoundedCornerShape(15.dp))
                .border(
                    3.dp,
                    if (newSelectedTheme == backgroundId && isAppTheme) {
                        PrimaryColor
                    } else {
                        Color.Transparent
                    },
                    RoundedCornerShape(15.dp)
                ).delayClick(tag) {
                    onClick()
                },
            contentAlignment = Alignment.Center
        ) {
            when (background) {
                is KeyboardBackground.SolidColor -> {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(background.color, RoundedCornerShape(15.dp))
                    )
                }

                is KeyboardBackground.BrushBackground -> {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(background.brush, RoundedCornerShape(15.dp))
                    )
                }

                is KeyboardBackground.ImageBackground -> {
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(context)
                                .data(background.imageResourceId)
                                .crossfade(true)
                                .allowHardware(false)
                                .build()
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize()
                            .clip(RoundedCornerShape(15.dp)),
                        contentScale = ContentScale.Crop
                    )
                }

                else -> {}
            }

            // This uses the same centred 70% band as the first variation, so the sample keys sit
            // inset from the card's side edges.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.7f)
                    .padding(bottom = 12.dp)
            ) {
                val (letterKey, stickyKey) = createRefs()
                KeyBox(
                    modifier = Modifier.constrainAs(letterKey) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
                    bg = buttonBackground,
                    text = "Aa",
                    textColor = textColor
                )
                KeyBox(
                    modifier = Modifier.constrainAs(stickyKey) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                    bg = stickyButtonBackground,
                    text = "123",
                    textColor = textColor
                )
            }

            if (isPremium) {
                Box(
                    modifier = modifier
                        .padding(top = 5.dp, end = 5.dp)
                        .align(Alignment.TopEnd)
                        .size(28.dp)
                        .background(PremiumIconBg, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.best_seller),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified
                    )
                }
            }

            // Dimmed overlay with a check mark on the applied background
            if (newSelectedTheme == backgroundId && isAppTheme) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(8.dp))
                )
                Icon(
                    painter = painterResource(2131231554),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Card like PreviewThemeVariationTwo, but the key band spans the full card width and has 16dp of
 * top padding, so the sample keys reach the card's left and right edges.
 */
@Composable
fun PreviewThemeVariationThree(
    modifier: Modifier = Modifier,
    backgroundId: Int,
    onClick: () -> Unit,
    prefs: AppPrefs,
    tag: String,
    isPremium: Boolean
) {
    val context = LocalContext.current
    context.adjustFontScale()

    val newSelectedTheme by prefs.keyboard.newKeyboardBackground.observeAsState()
    val background = remember(backgroundId) { keyboardBackgrounds(backgroundId) }
    val buttonBackground = remember(backgroundId) { keysSolidBg(backgroundId) }
    val stickyButtonBackground = remember(backgroundId) { keysStickBg(backgroundId) }
    val textColor = remember(backgroundId) { selectKeysFontColor(backgroundId) }

    val isAppTheme by prefs.keyboard.defaultApplied.observeAsState()
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Box(
            modifier = modifier
                .height(104.dp)
                .background(Color.Transparent, RoundedCornerShape(15.dp))
                .shadow(
                    1.dp, RoundedCornerShape(15.dp)
                )
                .clip(RoundedCornerShape(15.dp))
                .border(
                    3.dp,
                    if (newSelectedTheme == backgroundId && isAppTheme) {
                        PrimaryColor
                    } else {
                        Color.Transparent
                    },
                    RoundedCornerShape(15.dp)
                ).delayClick(tag) {
                    onClick()
                },
            contentAlignment = Alignment.Center
        ) {
            when (background) {
                is KeyboardBackground.SolidColor -> {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(background.color, RoundedCornerShape(15.dp))
                    )
                }

                is KeyboardBackground.BrushBackground -> {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(background.brush, RoundedCornerShape(15.dp))
                    )
                }

                is KeyboardBackground.ImageBackground -> {
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(context)
                                .data(background.imageResourceId)
                                .crossfade(true)
                                .allowHardware(false)
                                .build()
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize()
                            .clip(RoundedCornerShape(15.dp)),
                        contentScale = ContentScale.Crop
                    )
                }

                else -> {}
            }

            // At full width the band for a 300dp card is 300dp rather than 210dp, so the keys sit
            // at the card's sides. The 16dp top padding leaves 76dp of height above the 12dp
            // bottom padding, and the bottom-linked keys stay where they are as long as they fit
            // in it.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 12.dp)
            ) {
                val (letterKey, stickyKey) = createRefs()
                KeyBox(
                    modifier = Modifier.constrainAs(letterKey) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
                    bg = buttonBackground,
                    text = "Aa",
                    textColor = textColor
                )
                KeyBox(
                    modifier = Modifier.constrainAs(stickyKey) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                    bg = stickyButtonBackground,
                    text = "123",
                    textColor = textColor
                )
            }

            // The badge and selection overlay behave exactly as in the other two variations.
            if (isPremium) {
                Box(
                    modifier = modifier
                        .padding(top = 5.dp, end = 5.dp)
                        .align(Alignment.TopEnd)
                        .size(28.dp)
                        .background(PremiumIconBg, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.best_seller),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified
                    )
                }
            }

            // Dimmed overlay with a check mark on the applied background
            if (newSelectedTheme == backgroundId && isAppTheme) {
                // The overlay appears under the same condition as the coloured border, so both
                // always appear and disappear together.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(8.dp))
                )
                Icon(
                    painter = painterResource(2131231554),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}
