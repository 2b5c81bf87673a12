/*
 * Reusable Jetpack Compose pieces: five banner cards that report taps through delayClick, and
 * three tab rows driven by a PagerState. Each card keeps its own Animatable horizontal offset,
 * which a LaunchedEffect swings left and right for as long as the card is on screen. Depending on
 * the card, the offset moves either the whole card or only its pill-shaped call-to-action. Each
 * tab row reads subPagerState.currentPage for its highlight and fonts, and only passes taps out
 * through onTabClick. The caller must move the pager so that the highlight follows.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoBold
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import kotlin.math.roundToInt

/**
 * Card with a stretched background image, a headline of up to two lines and a yellow pill; the
 * card stays still and only the pill sways by up to 10 px each way.
 */
@Composable
fun CreateButtonVariationFive(
    onClick: () -> Unit,
    tag: String,
) {
    // remember keeps one Animatable, starting at 0, across recompositions, so the loop below and
    // the offset lambda read the same value.
    val translationX = remember { androidx.compose.animation.core.Animatable(0f) }

    // Keyed on Unit, the effect starts once when the card enters composition; the endless loop
    // stops only when leaving composition cancels the coroutine.
    LaunchedEffect(Unit) {
        while (true) {
            // animateTo suspends until it finishes, so the legs run strictly in turn. Each tween
            // lasts 350 ms whatever the distance, so the first leg covers 0 to 10 and later legs
            // cover 20. One full swing therefore takes 700 ms, and the values are raw pixels, not
            // dp.
            translationX.animateTo(10f, animationSpec = tween(350, easing = LinearEasing))
            translationX.animateTo(-10f, animationSpec = tween(350, easing = LinearEasing))
        }
    }

    // The shadow comes before the clip, so it is drawn around the rounded shape and not cut off;
    // the clip then bounds the image, and the whole 110dp card is the click target.
    Box(
        contentAlignment = Alignment.TopStart, modifier = Modifier
            .fillMaxWidth(0.9f)
            .height(110.dp)
            .shadow(1.dp, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .delayClick(tag) {
                onClick.invoke()
            }
    ) {
        // matchParentSize sizes the image to the Box without taking part in the Box's measurement;
        // FillBounds stretches it to the card even if that changes its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_native_ad_bg), contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )

        // The text column takes the left 60% of the card width, so the background image stays
        // visible on the right.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.6f)
                .padding(start = 24.dp, top = 10.dp, bottom = 10.dp)
        ) {
            Text(
                text = stringResource(R.string.text_installed_keyboard),
                color = Color(0xFFFBDE02),
                fontSize = 18.sp,
                fontFamily = robotoBold,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(10.dp))
            // offset comes before background and padding, so the yellow fill, label and arrow all
            // move together as one pill.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(45.dp)
                    .offset {
                        // The lambda form of offset reads the animated value during placement, so
                        // each frame moves the pill without recomposing it; roundToInt maps, for
                        // example, 7.6f to 8 px.
                        IntOffset(
                            x = translationX.value.roundToInt(),
                            y = 0
                        )
                    }
                    .background(Color(0xFFFBDE02), shape = RoundedCornerShape(35.dp))
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(35.dp)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.text_make_it_yours),
                    color = Color(0xFF383644),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = robotoMedium,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.width(5.dp))
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_ad), contentDescription = null,
                    modifier = Modifier.size(18.dp), tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Same tap handling as the other cards, but here the offset is on the outer Box, so the whole
 * card, including its clickable area, sways by up to 10 px.
 */
@Composable
fun CreateButtonVariationFour(
    onClick: () -> Unit,
    tag: String,
) {
    val translationX = remember { androidx.compose.animation.core.Animatable(0f) }

    LaunchedEffect(Unit) {
        while (true) {
            translationX.animateTo(10f, animationSpec = tween(350, easing = LinearEasing))
            translationX.animateTo(-10f, animationSpec = tween(350, easing = LinearEasing))
        }
    }

    Box(
        contentAlignment = Alignment.Center, modifier = Modifier
            .fillMaxWidth(0.9f)
            .height(110.dp)
            .offset {
                IntOffset(
                    x = translationX.value.roundToInt(),
                    y = 0
                )
            }
            .clip(RoundedCornerShape(12.dp))
            .delayClick(tag) {
                onClick.invoke()
            }
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_native_ad_bg2), contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // align(BottomStart) overrides the Box's Center alignment for this column alone, pinning
        // the text to the lower left and 18dp above the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .padding(start = 24.dp, bottom = 18.dp)
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.ad_img_high_texture),
                color = Color.Black,
                fontSize = 18.sp,
                fontFamily = robotoBold,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp
            )
            Spacer(modifier = Modifier.height(3.dp))
            // The label wraps its own width and its end padding leaves a 10dp gap before the
            // arrow, so the arrow sits right after the text and not at the far edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(R.string.ad_img_free),
                    color = Color(0xFF1D1C23),
                    fontSize = 18.sp,
                    fontFamily = robotoBold,
                    textAlign = TextAlign.Start,
                    lineHeight = 24.sp,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(end = 10.dp)
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_ad2), contentDescription = null,
                    modifier = Modifier.size(18.dp), tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Same structure with no pill: two lines of white text over the image, and the whole card sways by
 * 15 px each way, the widest swing here.
 */
@Composable
fun CreateButtonVariationOne(
    onClick: () -> Unit,
    tag: String,
) {
    val translationX = remember { androidx.compose.animation.core.Animatable(0f) }

    LaunchedEffect(Unit) {
        while (true) {
            // Each swing covers 30 px in 350 ms, so this card moves faster than the cards using 10
            // px.
            translationX.animateTo(15f, animationSpec = tween(350, easing = LinearEasing))
            translationX.animateTo(-15f, animationSpec = tween(350, easing = LinearEasing))
        }
    }
    Box(
        contentAlignment = Alignment.TopStart, modifier = Modifier
            .fillMaxWidth(0.9f)
            .height(110.dp)
            .offset {
                IntOffset(
                    x = translationX.value.roundToInt(),
                    y = 0
                )
            }
            .shadow(1.dp, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .delayClick(tag) {
                onClick.invoke()
            }
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_native_ad_back), contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )

        // matchParentSize makes the column fill the 110dp card, so Arrangement.Center centres the
        // two texts vertically.
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Limited to 70% of the width and one line, so the headline stays clear of the image's
            // right side.
            Text(
                text = stringResource(R.string.text_installed_keyboard),
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .padding(start = 16.dp, bottom = 3.dp),
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = robotoMedium,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                maxLines = 1
            )

            // The second line has no maxLines, so a long string wraps onto further lines within
            // the same 70% width.
            Text(
                text = stringResource(R.string.text_voice_typing),
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .padding(start = 16.dp),
                color = Color.White,
                fontSize = 12.sp,
                fontFamily = robotoRegular,
                textAlign = TextAlign.Start,
                lineHeight = 14.sp
            )
        }
    }
}

/**
 * Same layout as variation four with another background, except that the text column's height is
 * capped as well, and the whole card sways by 10 px.
 */
@Composable
fun CreateButtonVariationThree(
    onClick: () -> Unit,
    tag: String,
) {
    val translationX = remember { androidx.compose.animation.core.Animatable(0f) }

    LaunchedEffect(Unit) {
        while (true) {
            translationX.animateTo(10f, animationSpec = tween(350, easing = LinearEasing))
            translationX.animateTo(-10f, animationSpec = tween(350, easing = LinearEasing))
        }
    }

    Box(
        contentAlignment = Alignment.TopStart, modifier = Modifier
            .fillMaxWidth(0.9f)
            .height(110.dp)
            .offset {
                IntOffset(
                    x = translationX.value.roundToInt(),
                    y = 0
                )
            }
            .clip(RoundedCornerShape(12.dp))
            .delayClick(tag) {
                onClick.invoke()
            }
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_native_ad_bg3), contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )

        // fillMaxHeight(0.7f) together with BottomStart places the column's top 30% down the card,
        // i.e. 0.3 × 110dp = 33dp from the top edge.
        Column(
            modifier = Modifier
                .fillMaxHeight(0.7f)
                .fillMaxWidth(0.5f)
                .padding(start = 16.dp)
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.ad_img_high_texture),
                color = Color.Black,
                fontSize = 18.sp,
                fontFamily = robotoBold,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp
            )
            Spacer(modifier = Modifier.height(3.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(R.string.ad_img_free),
                    color = Color(0xFF1D1C23),
                    fontSize = 18.sp,
                    fontFamily = robotoBold,
                    textAlign = TextAlign.Start,
                    lineHeight = 24.sp,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(end = 10.dp)
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_ad2), contentDescription = null,
                    modifier = Modifier.size(18.dp), tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Headline on the upper left and a gradient pill on the lower right; only the pill sways, by 8 px
 * each way.
 */
@Composable
fun CreateButtonVariationTwo(
    onClick: () -> Unit,
    tag: String,
) {
    val translationX = remember { androidx.compose.animation.core.Animatable(0f) }

    LaunchedEffect(Unit) {
        while (true) {
            translationX.animateTo(8f, animationSpec = tween(350, easing = LinearEasing))
            translationX.animateTo(-8f, animationSpec = tween(350, easing = LinearEasing))
        }
    }

    Box(
        contentAlignment = Alignment.TopStart, modifier = Modifier
            .fillMaxWidth(0.9f)
            .height(110.dp)
            .shadow(1.dp, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .delayClick(tag) { onClick.invoke() }
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_native_ad_bg4), contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // The headline takes at most 40% of the width and three lines; longer text ends in an
        // ellipsis instead of running under the pill.
        Text(
            text = stringResource(R.string.text_installed_keyboard),
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 24.dp, top = 20.dp, bottom = 20.dp)
                .fillMaxWidth(0.4f),
            color = Color.White,
            fontSize = 18.sp,
            fontFamily = robotoBold,
            textAlign = TextAlign.Start,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        // The wrapper takes the right 60% of the card, and CenterEnd aligns the pill to its right
        // edge, 12dp in from the card's corner.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .align(Alignment.BottomEnd)
                .padding(end = 12.dp, bottom = 12.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // widthIn keeps to the incoming constraints, so the 200dp minimum holds only when the
            // wrapper is at least that wide.
            ConstraintLayout(
                modifier = Modifier
                    .widthIn(min = 200.dp)
                    .height(45.dp)
                    .offset {
                        IntOffset(
                            x = translationX.value.roundToInt(),
                            y = 0
                        )
                    }
                    .border(
                        BorderStroke(1.dp, Color.White),
                        shape = RoundedCornerShape(35.dp)
                    )
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(Color(0xFF80BBFF), Color(0xFF396AFC))
                        ),
                        shape = RoundedCornerShape(35.dp)
                    )
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(35.dp))
            ) {
                // Two references let the label and the arrow be placed relative to each other
                // inside the pill.
                val (textRef, iconRef) = createRefs()

                // With both its start and its end linked, the label is centred between the pill's
                // start and the arrow; its top and bottom links centre it vertically in the 45dp
                // height.
                Text(
                    text = stringResource(R.string.ad_img_make_it_yours),
                    modifier = Modifier.constrainAs(textRef) {
                        start.linkTo(parent.start)
                        end.linkTo(iconRef.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                    color = Color.White,
                    fontSize = 13.sp,
                    fontFamily = robotoMedium,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The arrow is pinned to the pill's end and vertically centred; tint forces it to
                // white whatever colours the drawable has.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_tint_white), contentDescription = null,
                    modifier = Modifier
                        .size(12.dp)
                        .constrainAs(iconRef) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Scrollable tab row with an underline as wide as the tab's text and no divider. Selection comes
 * only from subPagerState.currentPage, and a tap only calls onTabClick(index), so the highlight
 * changes once the caller scrolls the pager.
 */
@Composable
fun CreateTabBarVariationOne(
    modifier: Modifier = Modifier,
    subPagerState: PagerState,
    subPagerTabs: List<String>,
    onTabClick: (page: Int) -> Unit,
    bgColor: Color = Color.Transparent,
    topPad: Dp = 5.dp,
    startPad: Dp = 16.dp,
    endPad: Dp = 16.dp
) {
    // tabPositions has one entry per title, so currentPage must stay below subPagerTabs.size; with
    // three titles, for example, only pages 0 to 2 can be shown.
    val currentPage = subPagerState.currentPage
    ScrollableTabRow(
        selectedTabIndex = currentPage, modifier = modifier
            .fillMaxWidth()
            .padding(start = startPad, top = topPad, end = endPad),
        containerColor = bgColor,
        edgePadding = 0.dp,
        indicator = { tabPositions ->
            TabRowDefaults.PrimaryIndicator(
                modifier = with(TabRowDefaults) {
                    // tabIndicatorOffset places the indicator at the selected tab's position, and
                    // width = contentWidth narrows it to the text, so the 3dp bar sits under the
                    // label rather than across the full tab.
                    Modifier.tabIndicatorOffset(tabPositions[subPagerState.currentPage])
                }, width = tabPositions[subPagerState.currentPage].contentWidth,
                height = 3.dp, color = primaryColor
            )
        },
        divider = {}
    ) {
        // One Tab per title, in list order, so the index passed to onTabClick is the title's
        // position; the selected tab uses bold and primaryColor, the others medium and
        // secondaryTextColor.
        subPagerTabs.forEachIndexed { index, title ->
            Tab(
                selected = subPagerState.currentPage == index,
                onClick = { onTabClick.invoke(index) },
                text = {
                    Text(
                        text = title,
                        fontFamily = if (subPagerState.currentPage == index) robotoBold else robotoMedium
                    )
                },
                selectedContentColor = primaryColor,
                unselectedContentColor = secondaryTextColor
            )
        }
    }
}

/**
 * Same as variation one, with a full-width 1dp divider under the tabs.
 */
@Composable
fun CreateTabBarVariationTwo(
    modifier: Modifier = Modifier,
    bgColor: Color = Color.Transparent,
    subPagerState: PagerState,
    subPagerTabs: List<String>,
    onTabClick: (page: Int) -> Unit,
    topPad: Dp = 5.dp,
    startPad: Dp = 16.dp,
    endPad: Dp = 16.dp
) {
    val currentPage = subPagerState.currentPage
    ScrollableTabRow(
        selectedTabIndex = currentPage,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = startPad, top = topPad, end = endPad),
        containerColor = bgColor,
        edgePadding = 0.dp,
        indicator = { tabPositions ->
            TabRowDefaults.PrimaryIndicator(
                modifier = with(TabRowDefaults) {
                    // Like variation one, this indexes tabPositions by the pager's current page,
                    // so the pager cannot have more pages than there are titles.
                    Modifier.tabIndicatorOffset(tabPositions[subPagerState.currentPage])
                },
                width = tabPositions[subPagerState.currentPage].contentWidth,
                height = 3.dp,
                color = primaryColor
            )
        },
        divider = {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = Color(0xFFCAC4D0)
            )
        }
    ) {
        subPagerTabs.forEachIndexed { index, title ->
            Tab(
                selected = subPagerState.currentPage == index,
                onClick = { onTabClick.invoke(index) },
                text = {
                    Text(
                        text = title,
                        fontFamily = if (subPagerState.currentPage == index) robotoBold else robotoMedium
                    )
                },
                selectedContentColor = primaryColor,
                unselectedContentColor = secondaryTextColor
            )
        }
    }
}

/**
 * Segmented-pill tab bar: a rounded light background holds the tabs, and the selected tab is drawn
 * as a filled primaryColor pill in place of an underline indicator.
 */
@Composable
fun CreateTabBarVariationThree(
    modifier: Modifier = Modifier,
    subPagerState: PagerState,
    subPagerTabs: List<String>,
    onTabClick: (page: Int) -> Unit
) {
    // The main rounded background for tabs
    Box(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(50))
            .background(Color(0xFFE8EDF9))
    ) {
        // Read from the pager, not kept locally, so swiping the pager and tapping a tab both
        // change the highlight through the same value.
        val currentPage = subPagerState.currentPage
        // indicator and divider are empty because the selection is drawn by each item's own
        // background below.
        ScrollableTabRow(
            selectedTabIndex = currentPage, modifier = Modifier.fillMaxWidth(),
            containerColor = Color.Transparent,
            edgePadding = 0.dp,
            indicator = {},
            divider = {}
        ) {
            // The selection check is repeated per item so that the fill colour, the text colour,
            // the size and the font all switch together.
            subPagerTabs.forEachIndexed { index, title ->
                val isSelected = subPagerState.currentPage == index
                // Modifier order: the outer 4dp padding leaves a gap around each pill; the clip
                // comes before clickable, so the touch ripple stays inside the rounded shape; the
                // inner padding sets the pill's size around the text.
                Box(
                    modifier = Modifier
                        .padding(4.dp)
                        .clip(RoundedCornerShape(50))
                        .background(if (isSelected) primaryColor else Color.Transparent)
                        .clickable { onTabClick.invoke(index) }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The selected text grows from 15sp to 16sp and turns bold, so a tab gets
                    // slightly wider when chosen and the tabs next to it shift.
                    Text(
                        text = title,
                        color = if (isSelected) Color.White else Color(0x99000000),
                        fontSize = if (isSelected) 16.sp else 15.sp,
                        fontFamily = if (isSelected) robotoBold else robotoMedium
                    )
                }
            }
        }
    }
}
