/*
 * Shows hashtag keywords in a keyboard panel: a scrollable row of category tabs sits above a
 * horizontal pager, and each page is a three-column staggered grid of keyword cards. The tabs and
 * the pager share one pager state, so tapping a tab moves the pager and swiping the pager changes
 * which tab is highlighted. Each page's grid looks up its own keywords again from getCategoryData,
 * and tapping a card types that keyword, followed by a space, into the field that has focus.
 */
package dev.garroren.florisboard.neweditings.newgifs.gifLayouts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.R
import dev.garroren.florisboard.ime.keyboard.FlorisImeSizing
import dev.garroren.florisboard.neweditings.editingdata.HashtagsDataKt.getCategoryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun HashtagInputLayout(textColor: Color) {
    // Tabs and pages are both built from this one list, so tab i always matches page i, in the
    // map's key order; an empty map gives no tabs and zero pages.
    val categories = getCategoryData().keys.toList()
    // The page count is read through a lambda over the same list, which keeps the pager's size
    // equal to the number of tabs.
    val pagerState = rememberPagerState(pageCount = { categories.size })
    val coroutineScope = rememberCoroutineScope()

    Column(modifier = Modifier
        .fillMaxWidth()
        .height(FlorisImeSizing.gifUiHeight()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The selected index comes from the pager, so swiping alone updates the highlighted tab
        // without extra state.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .height(FlorisImeSizing.keyboardRowBaseHeight * 0.8f),
            containerColor = Color.Transparent,
            contentColor = textColor,
            edgePadding = 0.dp,
            indicator = {},
            divider = {}
        ) {
            // With the indicator and divider emptied, the only sign of the selected tab is the
            // colorPrimary text colour given below.
            categories.forEachIndexed { index, category ->
                val isSelected = pagerState.currentPage == index
                Tab(
                    selected = isSelected,
                    onClick = {
                        coroutineScope.launch(Dispatchers.Main) {
                            // scrollToPage is a suspend call, so it runs in the remembered scope;
                            // it jumps straight to the page without animating through the pages in
                            // between.
                            pagerState.scrollToPage(index)
                        }
                    },
                    text = {
                        Text(
                            text = category,
                            modifier = Modifier.padding(horizontal = 0.dp),
                            color = if (isSelected) colorResource(id = R.color.colorPrimary) else textColor
                        )
                    }
                )
            }
        }

        // Content below the tab row, using the pager state from the tab row section
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f)  // Ensuring the pager takes the remaining space
        ) { page ->
            val category = categories[page]
            // Only the category name is passed, and HashtagGrid fetches that category's keyword
            // list itself.
            HashtagGrid(category, textColor = textColor)
        }
    }
}




@Composable
fun HashtagGrid(category: String, textColor: Color) {
    // A category with no entry in the map falls back to an empty list, which shows an empty grid
    // instead of throwing.
    val keywords = getCategoryData()[category] ?: emptyList()
    Box(modifier = Modifier
        .background(Color.Transparent)
        .fillMaxSize(), contentAlignment = Alignment.TopStart){
        // The connection is looked up on each tap, so every card commits to the field focused then.
        val ims = { FlorisImeService.currentInputConnection() }
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(3), // Staggered grid with three columns
            modifier = Modifier
                .fillMaxWidth()
                .height(FlorisImeSizing.gifUiHeight()),
            state = rememberLazyStaggeredGridState(),
            contentPadding = PaddingValues(0.dp),
            verticalItemSpacing = 0.dp,
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            flingBehavior = ScrollableDefaults.flingBehavior()
        ) {
            items(keywords) { keyword ->
                Card(modifier = Modifier
                    .clickable {
                        // Tapping "travel", for example, commits "travel " with cursor position 1,
                        // which leaves the cursor after the space so the next word starts apart;
                        // if there is no input connection, the ?. call commits nothing.
                        ims()?.commitText(keyword.name + " ", 1)
                    }
                    .padding(5.dp)) {
                    // The card text is black on white whatever textColor is passed in, unlike the
                    // tab labels, which use textColor.
                    Text(
                        text = keyword.name,
                        color = Color.Black,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                    )
                }
            }
        }
    }

}
