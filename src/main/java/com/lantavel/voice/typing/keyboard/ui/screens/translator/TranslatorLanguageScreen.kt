/*
 * Picks a translator language. The search text in toSearchLang is the only local state. Each
 * recomposition filters the full language list by it and hands the result, with id and selectItem,
 * to LanguageListContent. The ad view is constrained to the top and the search column is
 * constrained below it. The column's height fills the space left, and the card inside it either
 * wraps the list or fills for the empty message.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.LanguagesDataKt
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor
import dev.garroren.florisboard.app.AppPrefs

/**
 * The translator's language picker. id names the preference a tapped language is saved to
 * (textSource, textDest, voiceSource, voiceTarget) and selectItem is the code shown as chosen. A
 * native ad sits on top; below it a search field filters the languages by name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TranslatorLanguageScreen(
    navController: NavHostController,
    prefs: AppPrefs,
    id: String,
    selectItem: String,
    mainAdsViewViewModel: MainAdsViewViewModel
) {
    val context = LocalContext.current
    // The lifecycle owner is the key of the disposable effect below.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts true and is passed only to the ad loader.
    val isScreenLoaded = remember { mutableStateOf(true) }
    // With an empty query every language matches, since any name contains the empty string.
    val toSearchLang = remember { mutableStateOf("") }

    // Keyed on lifecycleOwner: if the owner changes, the effect is disposed and built again for
    // the new owner.
    DisposableEffect(lifecycleOwner, effect = TranslatorLanguageScreenLifecycleEffect(lifecycleOwner))

    // The whole list is filtered again on each recomposition as a case-insensitive substring
    // match. A query of "ENG" keeps "English".
    val filteredList = LanguagesDataKt.getCountryLists().filter {
        it.langName.contains(toSearchLang.value, ignoreCase = true)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsTranslatorLanguageScreen.titleText,
                navigationIcon = { TranslatorLanguageBackButton(navController) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        }
    ) { innerPadding ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
        ) {
            val (adRef, searchRef) = createRefs()

            // The ad card is built once by the factory. The loader runs as the update callback
            // with isScreenLoaded and the context.
            AndroidView(
                factory = TranslatorLanguageAdCardFactory,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(adRef, TranslatorLanguageContentConstraints),
                update = TranslatorLanguageAdLoader(mainAdsViewViewModel, isScreenLoaded, context)
            )

            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .constrainAs(searchRef) {
                        // The shared constraints are applied first and the height is set right
                        // after. fillToConstraints then stretches the column between the links
                        // those constraints set.
                        TranslatorLanguageAdBoxConstraints(adRef).invoke(this)
                        height = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The change listener is remembered once; it receives the same toSearchLang state
                // throughout.
                TextField(
                    value = toSearchLang.value,
                    onValueChange = remember { TranslatorLanguageSearchChanged(toSearchLang) },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = textColor, fontSize = 16.sp, fontFamily = robotoMedium),
                    placeholder = ComposableSingletonsTranslatorLanguageScreen.placeholderText,
                    trailingIcon = if (toSearchLang.value.isNotEmpty()) {
                        {
                            // The click handler receives the same query state as the change
                            // listener.
                            Column(Modifier.clickable(onClick = TranslatorLanguageSearchClose(toSearchLang))) {
                                ComposableSingletonsTranslatorLanguageScreen.closeIcon()
                            }
                        }
                    } else null,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = TranslatorLanguageSearchKeyboardAction),
                    singleLine = true,
                    shape = RoundedCornerShape(30.dp),
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = textColor,
                        unfocusedTextColor = textColor,
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                        cursorColor = textColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
                // Leaves 12 dp between the search field and the card.
                addHeightSpacer(12f, Modifier)
                // With no match the card fills the rest of the screen for the empty message;
                // otherwise it wraps the list.
                if (filteredList.isEmpty()) {
                    Card(
                        modifier = Modifier.fillMaxSize(),
                        elevation = CardDefaults.cardElevation(),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        content = ComposableSingletonsTranslatorLanguageScreen.cardContent
                    )
                } else {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        elevation = CardDefaults.cardElevation(),
                        colors = CardDefaults.cardColors(containerColor = Color.White)
                    ) {
                        // LanguageListContent returns a lambda that is called with the card's
                        // ColumnScope. id goes in as configId and selectItem as selectedItem.
                        LanguageListContent(
                            filteredList = filteredList,
                            selectedItem = selectItem,
                            context = context,
                            mainAdsVM = mainAdsViewViewModel,
                            configId = id,
                            prefs = prefs,
                            navController = navController
                        )(this)
                    }
                }
            }
        }
    }
}
