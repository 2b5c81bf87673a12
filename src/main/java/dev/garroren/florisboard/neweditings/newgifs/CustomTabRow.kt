/*
 * Draws a transparent, full-height row of five icon-only tabs from the shared tabs list, and marks
 * the selected one by tinting its icon with the primary color rather than with an indicator or
 * divider. The caller owns the selected index and gets both the index and the tab's category
 * string on each click, so it must pass the new index back in for the tint to move.
 */
package dev.garroren.florisboard.neweditings.newgifs

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dev.garroren.florisboard.R

/**
 * A tab's position in this list is the index TabRow uses, so reordering entries changes which
 * index maps to which category.
 */
val tabs = listOf(
    TabItem(R.drawable.ic_gif, "Gif Icon", "gif"),
    TabItem(R.drawable.ic_sticker, "Sticker Icon", "sticker"),
    TabItem(R.drawable.ic_text, "Text Icon", "text"),
    TabItem(R.drawable.ic_emoji_emotions, "Emoji Icon", "emoji"),
    TabItem(R.drawable.ic_hashtag_icon, "Hashtag Icon", "hashtag")
)

@Composable
fun CustomTabRow(textColor: Color, selectedTab: Int, onTabSelected: (Int, String) -> Unit) {

    TabRow(
        selectedTabIndex = selectedTab,
        modifier = Modifier
            .fillMaxHeight(),
        containerColor = Color.Transparent,
        contentColor = textColor,
        indicator = {},
        divider = {},

        tabs = {
            tabs.forEachIndexed { index, tab ->
                val isSelected = selectedTab == index
                // Unselected icons keep the caller's textColor; for example, selectedTab 2 gives
                // the primary tint to the text tab only.
                val tabColor = if (isSelected) colorResource(R.color.colorPrimary) else textColor


                Tab(
                    selected = isSelected,
                    onClick = { onTabSelected(index, tab.category) },
                    enabled = true,
                    content = {
                        Icon(
                            painter = painterResource(tab.iconResId),
                            contentDescription = tab.contentDescription,
                            modifier = Modifier.size(24.dp),
                            tint = tabColor
                        )
                    }
                )
            }
        }
    )
}
