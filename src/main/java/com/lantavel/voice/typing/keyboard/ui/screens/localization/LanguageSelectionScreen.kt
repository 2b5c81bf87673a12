/*
 * Shows a list of languages from getAllCountries as tappable rows, each with an icon, a name and a
 * selected or unselected mark, and keeps the tapped locale in local state. On every composition it
 * reads the saved language from LanguagePreference and applies it as the default Locale and as the
 * resources configuration. A LaunchedEffect sets hasChanged whenever the selection differs from
 * the saved language. Both state holders, the preference and the configuration are handed to
 * LanguageSelectionTopBarAction in the top bar. The content background and layout branch depend on
 * mainAdsVM.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.LanguageOption
import com.lantavel.voice.typing.keyboard.data.getAllCountries
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor as HomeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import dev.garroren.florisboard.app.AppPrefs
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageSelectionScreen(
    navController: NavHostController,
    prefs: AppPrefs,
    mainAdsVM: MainAdsViewViewModel
) {

    val context = LocalContext.current
    val  lifecycleOwner = LocalLifecycleOwner.current
    // This call sits in the composable body, so it runs again on every recomposition.
    context.adjustFontScale()
    var isScreenLoaded by remember { mutableStateOf(true) }

    // The preference object is not remembered, so each recomposition builds a new one and reads
    // the saved language again.
    val languagePreference = LanguagePreference(context)

    // Apply the saved language to the app configuration
    val language = languagePreference.getLanguage()
    // This is the live configuration object of the context's resources, so setLocale below changes
    // it in place; the same object is then passed to the top bar action.
    val configuration = context.resources.configuration
    Locale.setDefault(language)
    configuration.setLocale(language)
    context.resources.updateConfiguration(configuration, context.resources.displayMetrics)

    // You can maintain local state to remember the selected language
    val selectedLanguageState = remember { mutableStateOf(language) }
    // Reads and writes here go through the delegate, while the state object itself is passed to
    // the top bar action so both work on one shared value.
    var selectedLanguage by selectedLanguageState
    // Remembered so the language list is built once while this screen stays in the composition,
    // not on each recomposition.
    val allCountries = remember { getAllCountries(context) }  // Get the Languages

    val hasChangedState = remember { mutableStateOf(false) }
    var hasChanged by hasChangedState
    // Keyed on selectedLanguage, so it reruns only when the selection changes, and it runs after
    // that composition. With a saved English locale, tapping French sets hasChanged to true, and
    // tapping English again sets it back to false, using Locale equality.
    LaunchedEffect(selectedLanguage) {
        hasChanged = language != selectedLanguage
    }

    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, _ ->
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            // Remove the observer when the composable is removed from the composition tree
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Scaffold(
        topBar = {
            Box(modifier = Modifier) {
                // The title is an empty string, so the bar shows only the back arrow and the
                // actions.
                TopAppBar(
                    title = { Text("") },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White
                    ),
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    // Save appears once another language is picked; it applies it and leaves.
                    actions = {
                        LanguageSelectionTopBarAction(
                            hasChangedState, context, mainAdsVM, languagePreference, configuration, prefs,
                            navController, selectedLanguageState
                        ).invoke(this)
                    },
                )
            }
        },
        content = { innerPadding ->
            val modifiers = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
            val contentModifiers = mainAdsVM.backgroundFromModel(modifiers)

            // The layout differs depending on where the ad container is placed
            if (mainAdsVM.localeLanguageAdItem().adContainerPosition == "top") {
                // This branch is taken only when adContainerPosition is exactly "top"; the string
                // comparison is case-sensitive.
                ConstraintLayout(modifier = contentModifiers) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // A row is marked as selected when its locale equals selectedLanguage; if
                        // the saved locale matches no option, no row is marked.
                        items(allCountries) { option ->
                            LocalItem(
                                onLanguageSelected = { newLanguage ->
                                    selectedLanguage =
                                        newLanguage  // Update the selected language when a new one is selected
                                },
                                language = option,
                                selectedItem = option.locale == selectedLanguage
                            )
                        }
                    }
                }
            } else {
                // This branch handles every other adContainerPosition value.
                ConstraintLayout(modifier = contentModifiers) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        items(allCountries) { option ->
                            LocalItem(
                                onLanguageSelected = { newLanguage ->
                                    selectedLanguage =
                                        newLanguage  // Update the selected language when a new one is selected
                                },
                                language = option,
                                selectedItem = option.locale == selectedLanguage
                            )
                        }
                    }
                }
            }
        })
}

/**
 * Draws one 60 dp row in which the whole row is clickable and reports this option's locale. The
 * trailing drawable switches between the selected and unselected icon based on selectedItem, which
 * the caller works out.
 */
@Composable
fun LocalItem(
    onLanguageSelected: (Locale) -> Unit,
    language: LanguageOption,
    selectedItem: Boolean
) {
    // Create a ConstraintLayout and apply any necessary modifiers
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable { onLanguageSelected(language.locale) }
            .padding(horizontal = 12.dp)
    ) {
        // One reference each for the flag icon, the name text and the trailing check icon.
        val (iconRef, nameRef, checkRef) = createRefs()

        // Create the icon for the language
        Icon(
            painter = painterResource(id = language.icon),
            contentDescription = null,
            modifier = Modifier
                .size(34.dp)
                .constrainAs(iconRef) {
                    // Linking both the top and the bottom to the parent centers the 34 dp icon
                    // vertically at the start of the row.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            tint = Color.Unspecified
        )

        // Create the text for the language name
        Text(
            text = language.name,
            color = HomeScreenTitleColor,
            fontSize = 14.sp,
            fontFamily = RobotoMedium,
            modifier = Modifier
                .padding(start = 16.dp)
                .wrapContentWidth()
                .constrainAs(nameRef) {
                    // The name follows the icon's end and is centered against the icon's own top
                    // and bottom. The 16 dp start padding comes before constrainAs, so it sets the
                    // gap after the icon.
                    start.linkTo(iconRef.end)
                    top.linkTo(iconRef.top)
                    bottom.linkTo(iconRef.bottom)
                },
        )

        // Tint is Unspecified here, as on the flag icon, so the drawable's own colors are kept.
        Icon(
            painter = painterResource(
                id = if (selectedItem) R.drawable.ic_language_selected else R.drawable.ic_language_unselected
            ),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .constrainAs(checkRef) {
                    // The check icon is pinned to the row's end and centered vertically. The name
                    // has no end link, so its position depends only on the icon.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            tint = Color.Unspecified
        )
    }
}
