/*
 * Renders the trailing top-bar action for the languages list as a single icon button that either
 * turns on edit mode or, while editing, passes the current selection on for deletion. Every value
 * and setter is fixed when the instance is built, so the button shows the state it was built with.
 * The button appears only while more than one language is listed.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardLanguagesViewModel
import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.ime.core.SubtypeManager

internal class KeyboardLanguagesTopAppBarActions(
    private val languagesInViewModel: List<KeyboardLanguagesData>,
    private val isEditing: Boolean,
    private val setIsEditing: (Boolean) -> Unit,
    private val selectedItems: Set<String>,
    private val setSelectedItems: (Set<String>) -> Unit,
    private val keyboardLanguagesViewModel: KeyboardLanguagesViewModel,
    private val subtypesDelegate: State<List<Subtype>>,
    private val toDeleteDelegate: MutableState<Subtype>,
    private val subtypeManagerDelegate: Lazy<SubtypeManager>,
) {
    /**
     * This is an extension on RowScope, so it can be called inside a row-scoped slot such as a top
     * app bar's actions. The first tap enters edit mode, and a tap while already editing calls
     * deleteSelectedItems.
     */
    @Composable
    operator fun RowScope.invoke() {
        // With one language or none, the button is hidden, so edit mode cannot be started from
        // here when only a single language remains.
        if (languagesInViewModel.size > 1) {
            IconButton(
                onClick = {
                    if (isEditing) {
                        // Edit mode is not switched off here. setIsEditing and setSelectedItems
                        // are passed along, so deleteSelectedItems controls the state after the
                        // tap.
                        deleteSelectedItems(
                            selectedItems,
                            setSelectedItems,
                            setIsEditing,
                            keyboardLanguagesViewModel,
                            subtypesDelegate,
                            toDeleteDelegate,
                            subtypeManagerDelegate
                        )
                    } else {
                        // Entering edit mode only flips the flag; the selection is left as it is.
                        setIsEditing(true)
                    }
                }
            ) {
                // The icon follows isEditing: the delete-toggle drawable in red while editing, and
                // the edit drawable in primaryColor otherwise. The 5 dp end padding inside the 28
                // dp box leaves the glyph 23 dp wide.
                Icon(
                    painter = painterResource(id = if (isEditing) R.drawable.ic_delete_languages_toggle else R.drawable.ic_edit_languages),
                    contentDescription = "Settings",
                    modifier = Modifier
                        .size(28.dp)
                        .padding(end = 5.dp),
                    tint = if (isEditing) Color(0xFFFD6161) else primaryColor
                )
            }
        }
    }
}
