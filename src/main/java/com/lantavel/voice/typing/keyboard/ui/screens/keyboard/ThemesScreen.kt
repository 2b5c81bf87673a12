/*
 * Shows the keyboard settings screen as four swipeable tabs for language, themes, height and
 * border, with a top bar whose actions select and delete saved themes. The selected-id set, the
 * edit flag and the dialog flag are shared by the top bar actions and the delete dialog, so a
 * selection made in the bar is what the dialog deletes or clears. A looping animation value is
 * passed to the pager. If the keyboard is not both enabled and selected, the screen navigates to
 * the enable screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ThemeDeleteDialog
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.util.InputMethodUtils
import kotlinx.coroutines.launch

/**
 * Deletes through the view model one id at a time, then clears the selection and leaves edit mode.
 * With an empty set nothing is deleted, but the selection and edit flag are still reset.
 */
internal fun deleteSelectedItems(selectedItems: Set<Long>, setSelectedItems: (Set<Long>) -> Unit, keyboardConfigModel: KeyboardConfigViewModel, isEditingTheme: MutableState<Boolean>) {
    selectedItems.forEach { itemId ->
        keyboardConfigModel.deleteConfig(itemId)
    }
    setSelectedItems(emptySet())
    isEditingTheme.value = false
}
/**
 * Flips one id's membership: toggling 7 in {3, 7} gives {3}, and toggling 9 gives {3, 7, 9}.
 */
private fun toggleSelection(setSelectedItems: (Set<Long>) -> Unit, selectedItems: Set<Long>, itemId: Long) {
    val newSelection = if (selectedItems.contains(itemId)) {
        selectedItems - itemId
    } else {
        selectedItems + itemId
    }
    setSelectedItems(newSelection)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemesScreen(
    navController: NavHostController,
    prefs: AppPrefs,
    mainAdsVM: MainAdsViewViewModel,
    keyboardConfigModel: KeyboardConfigViewModel,
    fromCreate:Boolean,

    ) {
    val context = LocalContext.current
    context.adjustFontScale()
    var coroutineScope = rememberCoroutineScope()

    val isLoaded = remember { mutableStateOf(true) }
    val isEnabled by InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = true)
    val isSelected by InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)

    val isEditingTheme = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }

    // Sends the user to the enable screen while the keyboard is not enabled and selected
    LaunchedEffect(isSelected) {
        // The effect is keyed only on isSelected, so a change in isEnabled alone does not rerun
        // this check.
        if (!isEnabled || !isSelected) {
            navController.navigate(NavScreens.KeyboardEnableScreen.route)
        }
    }

    // Starts at 0 and is driven by the loop below. Despite its name, it is handed to the pager as
    // translationX.
    val infiniteTransition = remember { Animatable(0f) }

    val tabs = listOf(
        stringResource(R.string.language),
        stringResource(R.string.themes_tab),
        stringResource(R.string.height),
        stringResource(R.string.border)
    )

    // The page count comes from the tab list, which gives 4 pages, indexed 0 to 3.
    val pagerState = rememberPagerState(pageCount = { tabs.size })

    // Starts true and is passed to the pager as isVisible.
    val isKeyboardLayoutDirty = remember { mutableStateOf(true) }

    // Keyed on Unit, so it runs once while the screen stays in composition. Its endless loop ends
    // only when leaving composition cancels the coroutine.
    LaunchedEffect(Unit) {
        mainAdsVM.getRemoteValues()
        if (fromCreate) {
            // The scroll goes into its own coroutine so the loop below starts without waiting for
            // it to finish. Here lastIndex is 3, the border tab.
            coroutineScope.launch {
                pagerState.animateScrollToPage(tabs.lastIndex)
            }
        }

        var deg = 5f
        var timee = 500
        // Each tween takes 500 ms whatever the distance. The first leg moves 0 to 5 and every
        // later leg moves 10 units, so the full swing from 5 to -5 and back takes 1000 ms.
        while (true) {
            infiniteTransition.animateTo(deg, tween(timee, easing = LinearEasing))
            infiniteTransition.animateTo(-deg, tween(timee, easing = LinearEasing))
        }
    }
    // Destructured into value and setter. The setter always replaces the whole set, which is how
    // toggling and deletion update it.
    val (selectedItems, setSelectedItems) = remember { mutableStateOf(setOf<Long>()) }


    Scaffold(modifier = Modifier, topBar = {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            TopAppBar(title = {
                ThemesScreenTitle()
            }, navigationIcon = {
                ThemesScreenBack(navController)

            }, actions = {
                ThemesTopAppBarActions(
                    pagerState = pagerState,
                    pagerTabs = tabs,
                    selectedItems = selectedItems,
                    setSelectedItems = setSelectedItems,
                    isEditingTheme = isEditingTheme,
                    showDialog = showDeleteDialog
                )

            }, colors = TopAppBarDefaults.topAppBarColors(Color.White)

            )

        }
    }) { innerPadding ->
        ConstraintLayout(
            modifier = mainAdsVM.backgroundFromModel(
                Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding())
            )
        ) {
            ThemesScreenPager(
                navController = navController,
                context = context,
                mainAdsVM = mainAdsVM,
                pagerState = pagerState,
                tabs = tabs,
                coroutineScope = coroutineScope,
                translationX = infiniteTransition,
                isVisible = isKeyboardLayoutDirty,
                isLoaded = isLoaded
            )
        }
    }
    // Declared after the Scaffold, so the dialog is drawn on top of the screen while the flag is
    // true.
    AnimatedVisibility(visible = showDeleteDialog.value) {
        // Any count above one uses the plural string. Zero or one uses the singular.
        val stringId = if (selectedItems.size > 1) R.string.themes else R.string.theme
        // Delete removes the selected themes and then hides the dialog. Dismiss only clears the
        // selection and edit mode, and nothing is deleted.
        ThemeDeleteDialog(
            onDeleteClick = {
                deleteSelectedItems(selectedItems, setSelectedItems, keyboardConfigModel, isEditingTheme)
                showDeleteDialog.value = false
            },
            onDismissClick = {
                setSelectedItems(emptySet())
                isEditingTheme.value = false
                showDeleteDialog.value = false
            },
            stringId = stringId
        )
    }




}
