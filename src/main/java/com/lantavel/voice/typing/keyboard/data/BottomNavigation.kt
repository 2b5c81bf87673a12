/*
 * Draws a bottom tab bar whose highlight follows a pager rather than state of its own. BottomBar
 * lays out one AddItem per screen in a white full-width row and marks the item whose index equals
 * the pager's current page. A tap only reports that index through onTabSelected, so the caller
 * must move the pager before the highlight changes.
 */
package com.lantavel.voice.typing.keyboard.data

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.unSelectedColor

@Composable
fun AddItem(
    screen: BottomBarScreen,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The selected item uses primaryColor for both icon tint and label, and the others use
    // unSelectedColor.
    val color = if (isSelected) primaryColor else unSelectedColor
    // The selected tab gets a pill behind its icon in primaryColor at 20% opacity, while
    // unselected tabs draw no background.
    val bgColor = if (isSelected) primaryColor.copy(alpha = 0.2f) else Color.Transparent
    val icon = if (isSelected) screen.selectedIcon else screen.icon

    // indication = null removes the ripple, so the colour change is the only feedback on a tap;
    // the remembered interaction source persists across recompositions.
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }
            )
            .padding(8.dp)
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The rounded background sits only on this Box, so the icon is highlighted but the label
        // is not.
        Box(
            modifier = Modifier
                .background(bgColor, RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.TopStart
        ){
            Icon(
                painter = painterResource(id = icon),
                contentDescription = screen.description,
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 3.dp
                ),
                tint = color
            )
        }

        Text(
            text = stringResource(screen.title),
            color = color,
            fontSize = 14.sp,
            fontFamily = robotoMedium
        )
    }
}


@Composable
fun BottomBar(
    pagerState: PagerState,
    screens: List<BottomBarScreen>,
    onTabSelected: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .background(Color.White)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selection is by position, so the order of screens must match the pager's page order; for
        // example, the third screen is highlighted when currentPage is 2.
        screens.forEachIndexed { index, screen ->

            AddItem(
                screen = screen,
                isSelected = pagerState.currentPage == index,
                onClick = { onTabSelected(index) }
            )
        }
    }
}
