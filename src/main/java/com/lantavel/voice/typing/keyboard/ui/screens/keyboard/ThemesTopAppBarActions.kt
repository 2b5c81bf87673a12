/*
 * Top bar action for the themes pager that appears only on the last tab, where it toggles an edit
 * mode for selecting themes. On any other tab it resets both the selection and edit mode.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.primaryColor

@Composable
fun RowScope.ThemesTopAppBarActions(
    pagerState: PagerState,
    pagerTabs: List<String>,
    setSelectedItems: (Set<Long>) -> Unit,
    selectedItems: Set<Long>,
    isEditingTheme: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    ) {
    if (pagerState.currentPage == pagerTabs.lastIndex) {
        // The button works in three steps: the first tap enters edit mode; while editing, a tap
        // with items selected raises the dialog, and a tap with none selected leaves edit mode.
        IconButton(onClick = {
            when {
                !isEditingTheme.value -> isEditingTheme.value = true
                selectedItems.isNotEmpty() -> showDialog.value = true
                else -> isEditingTheme.value = false
            }
        }) {
            // Shows a paint icon in primaryColor while not editing and a red delete icon while
            // editing.
            Icon(
                painter = painterResource(id = if (isEditingTheme.value) R.drawable.icon_delete else R.drawable.icon_paint),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (!isEditingTheme.value) primaryColor else Color(0xffff0000)
            )
        }
    } else {
        // Runs on every composition while another tab is shown, so swiping away drops any
        // selection and exits edit mode.
        setSelectedItems(emptySet())
        isEditingTheme.value = false
    }
}
