/*
 * Shows the keyboard languages the user has added, followed by the catalog languages not yet
 * added. Tapping a catalog entry opens a dialog that adds the language. In edit mode, added
 * entries can be selected and removed. Adding and removing each update two stores together: the
 * subtype manager's subtypes and the view model's language list, which drives what is drawn. Rows
 * come from LanguageItem (addable) and DeleteLanguageItem (added). An ad container sits above or
 * below the list depending on the ad model's position value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.EventLogger
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.AdContainer
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData
import com.lantavel.voice.typing.keyboard.data.keyboardLanguagesData
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CircularCheckbox
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.KeyboardLangDialog
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardLanguagesViewModel
import dev.garroren.florisboard.app.settings.localization.getSubtypeFromLanguage
import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.lib.util.InputMethodUtils
import dev.garroren.florisboard.subtypeManager

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KeyboardLanguages(
    navController: NavHostController,
    keyboardLanguagesViewModel: KeyboardLanguagesViewModel,
    mainAdsVM: MainAdsViewViewModel,
) {
    val context = LocalContext.current
    context.adjustFontScale()
    val currentIME = LocalSoftwareKeyboardController.current
    // Passed to AdContainer and updated through its onScreenLoaded callback; both layout branches
    // read this one remembered value.
    var isScreenLoaded by remember { mutableStateOf(true) }
    val subtypeManager by context.subtypeManager()
    val subtypes by subtypeManager.subtypesFlow.collectAsState()
    // Until the LiveData emits, this is empty: no added rows are drawn, the addable list equals
    // the full catalog, and the edit actions stay hidden.
    val languagesInViewModel = keyboardLanguagesViewModel.languages.observeAsState(emptyList()).value
    // Holds language codes, not display names; toggleSelection adds listItem.languageCode, and
    // deleteSelectedItems matches these codes against each subtype's primary locale language.
    val (selectedItems, setSelectedItems) = remember { mutableStateOf<Set<String>>(emptySet()) }
    val (isEditing, setIsEditing) = remember { mutableStateOf(false) }
    // Rebuilt on every recomposition; it is the full catalog that the filter below compares
    // against.
    val fullLanguageList = keyboardLanguagesData()
    var showDialog by remember { mutableStateOf(false) }
    var langTitle by remember { mutableStateOf("") }
    //show dialog
    val addLang = remember { mutableStateOf<KeyboardLanguagesData?>(null) }
    // Languages that are not added yet
    val addLanguagesFilteredList = fullLanguageList.filter { fullLang ->
        languagesInViewModel.none { addedLang -> addedLang.languageCode == fullLang.languageCode }
    }
    // Only a scratch holder for the subtype matched during deleteSelectedItems; nothing else in
    // this function reads it.
    var toDelete by remember {
        mutableStateOf<Subtype?>(null)
    }
    val isVoiceKeyboardEnabled by InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = true)
    val isVoiceKeyboardSelected by InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)

    // For each selected code, finds the first subtype whose primary locale language equals it and
    // removes that subtype if one exists. removeLanguage on the view model runs even when no
    // subtype matched. Selecting {fr, de} gives two lookups and two removeLanguage calls.
    // Afterwards the selection is cleared and edit mode ends.
    fun deleteSelectedItems() {
        selectedItems.forEach { itemTitle ->
            toDelete = subtypes.find { it.primaryLocale.language == itemTitle }
            toDelete?.let { subtypeManager.removeSubtype(it) }
            keyboardLanguagesViewModel.removeLanguage(itemTitle)
        }

        setSelectedItems(emptySet())
        setIsEditing(false)
    }

    fun toggleSelection(languageCode: String) {
        // Builds a new immutable set so the state change triggers recomposition. Starting from
        // {fr}, toggling de gives {fr, de}; toggling fr then gives {de}.
        setSelectedItems(if (languageCode in selectedItems) selectedItems - languageCode else selectedItems + languageCode)
    }

    // This is keyed only on the selected flag, so a change in the enabled flag alone does not
    // rerun it. Both flags are read from the system settings at first composition.
    LaunchedEffect(isVoiceKeyboardSelected) {
        // Runs at first composition and whenever the selected flag changes. Either flag being
        // false redirects to the enable screen.
        if (!isVoiceKeyboardEnabled || !isVoiceKeyboardSelected) {
            navController.navigate(NavScreens.KeyboardEnableScreen.route)
        }
    }

    // The Unit key makes this fetch run once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        mainAdsVM.getRemoteValues()
    }

    // Back leaves edit mode only while more than one language is added. Otherwise it pops the
    // screen, even if edit mode is on. This mirrors the top bar arrow.
    BackHandler {
        if (languagesInViewModel.size > 1 && isEditing){
            setIsEditing(false)
        }else{
            navController.popBackStack()
        }

    }

    Scaffold(
        topBar = {
            Box {
                // The arrow also hides the soft keyboard before applying the same edit-or-pop rule
                // as the BackHandler.
                TopAppBar(
                    colors = TopAppBarDefaults.topAppBarColors(

                        containerColor = Color.White,
                    ),
                    title = {

                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            currentIME?.hide()
                            if (languagesInViewModel.size > 1 && isEditing) {
                                setIsEditing(false)
                            } else {
                                navController.popBackStack()
                            }
                        }) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        if (languagesInViewModel.size > 1) {
                            // The edit and delete actions appear only with more than one added
                            // language. Delete is enabled only while something is selected, so
                            // deleteSelectedItems never runs on an empty set.
                            if (isEditing) {
                                IconButton(
                                    onClick = { deleteSelectedItems() },
                                    enabled = selectedItems.isNotEmpty(),
                                ) {
                                    Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                                }
                            } else {
                                IconButton(onClick = { setIsEditing(true) }) {
                                    Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                                }
                            }
                        }
                    },
                )
            }
        },
    ) { innerPadding ->
        if (mainAdsVM.allLanguageAdItem().adContainerPosition == "top") {
            // Only the exact value "top" puts the ad above the list; any other value takes the
            // else branch, which places the ad at the bottom.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding())
                    .then(mainAdsVM.backgroundFromModel(Modifier))
            ) {
                val (adView, languageList) = createRefs()

                AdContainer(
                    modifier = Modifier.constrainAs(adView) {
                        top.linkTo(parent.top)
                    },
                    mainAdsVM = mainAdsVM,
                    context = context,
                    isScreenLoaded = isScreenLoaded,
                    onScreenLoaded = { isScreenLoaded = it },
                )

                // Linking the top to the ad and the bottom to the parent, with fillToConstraints,
                // gives the list exactly the remaining height, so it scrolls inside it.
                LazyColumn(
                    modifier = Modifier.constrainAs(languageList) {
                        top.linkTo(adView.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    }
                ) {
                    // Added languages are emitted first, then addable ones, both in the same
                    // LazyColumn.
                    items(languagesInViewModel) { listItem ->
                        DeleteLanguageItem(
                            listItem = listItem,
                            isSelected = selectedItems.contains(listItem.languageCode),
                            isEditing = isEditing,
                        ) {
                            // "en" can never enter the selection, so it cannot be deleted this
                            // way; DeleteLanguageItem also shows no checkbox for it.
                            if (isEditing && listItem.languageCode != "en") {
                                toggleSelection(listItem.languageCode)
                            }
                        }
                    }
                    items(addLanguagesFilteredList) { language ->
                        LanguageItem(itemTitle = language.languageName) {
                            // The tapped language is stored for the dialog and stays there after
                            // the dialog closes, until the next tap overwrites it.
                            addLang.value = language
                            langTitle = language.languageName
                            showDialog = true
                        }
                    }
                }
            }
        } else {
            // Same list content and order as the top branch; only the constraints change so the ad
            // is anchored to the parent bottom.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding())
                    .then(mainAdsVM.backgroundFromModel(Modifier))
            ) {
                val (languageList, adView) = createRefs()

                LazyColumn(
                    modifier = Modifier.constrainAs(languageList) {
                        top.linkTo(parent.top)
                        // Ending the list at the ad's top keeps the last rows from being drawn
                        // under the ad.
                        bottom.linkTo(adView.top)
                        height = Dimension.fillToConstraints
                    }
                ) {
                    items(languagesInViewModel) { listItem ->
                        DeleteLanguageItem(
                            listItem = listItem,
                            isSelected = selectedItems.contains(listItem.languageCode),
                            isEditing = isEditing,
                        ) {
                            if (isEditing && listItem.languageCode != "en") {
                                toggleSelection(listItem.languageCode)
                            }
                        }
                    }
                    items(addLanguagesFilteredList) { language ->
                        LanguageItem(itemTitle = language.languageName) {
                            addLang.value = language
                            langTitle = language.languageName
                            showDialog = true
                        }
                    }
                }

                AdContainer(
                    modifier = Modifier.constrainAs(adView) {
                        bottom.linkTo(parent.bottom)
                    },
                    mainAdsVM = mainAdsVM,
                    context = context,
                    isScreenLoaded = isScreenLoaded,
                    onScreenLoaded = { isScreenLoaded = it },
                )
            }
        }

        // The dialog renders only while showDialog is true and a language has been stored.
        // Dismissing just closes it. Confirming adds a subtype built from the returned language's
        // code, then records the language in the view model, then closes. It uses the language the
        // dialog hands back, not addLang directly.
        if (showDialog) {
            addLang.value?.let { language ->
                KeyboardLangDialog(
                    language,
                    { showDialog = false },
                ) { selectedLanguage ->
                    subtypeManager.addSubtype(getSubtypeFromLanguage(selectedLanguage.languageCode))
                    keyboardLanguagesViewModel.addLanguage(selectedLanguage)
                    showDialog = false
                }
            }
        }
    }
}

/**
 * One addable catalog row: a translucent rounded card that, when tapped, sends the
 * "keyboard_lang_clicked" event through both trackEvent and logEvent before calling onClick.
 */
@Composable
fun LanguageItem(
    itemTitle: String,
    onClick: () -> Unit
) {
    // Supplied with a null indication below, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // background, border and clip come before clickable, so the touch area follows the 10dp
    // rounded shape.
    Card(
        modifier = Modifier
            .padding(vertical = 5.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White.copy(alpha = 0.7f), RoundedCornerShape(10.dp))
            .border(1.dp, Color.White, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    EventLogger.trackEvent("keyboard_lang_clicked")
                    EventLogger.logEvent("keyboard_lang_clicked")
                    onClick()
                },
            ),
        colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.7f)),

        ) {

        Text(
            modifier = Modifier.padding(16.dp),
            color = TextColor,
            text = itemTitle,
            fontFamily = robotoMedium,
            fontSize = 15.sp
        )

    }

}


/**
 * One added-language row. The whole card and the checkbox both call the same onClick, so either
 * tap takes one path. The caller decides whether the tap toggles selection. The checkbox appears
 * only in edit mode and never for "en".
 */
@Composable
fun DeleteLanguageItem(
    listItem: KeyboardLanguagesData,
    isSelected: Boolean,
    isEditing: Boolean,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.7f)),

        ) {
        Row(
            modifier = Modifier
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            // weight(1f) lets the name take all free width, pushing the checkbox to the row's end.
            Text(
                modifier = Modifier.weight(1f),
                color = TextColor,
                text = listItem.languageName,
                fontFamily = robotoMedium,
                fontSize = 15.sp
            )
            if (isEditing) {
                if (listItem.languageCode != "en") {
                    CircularCheckbox(
                        checked = isSelected,
                        onCheckedChange = { onClick() }
                    )
                }

            }


        }
    }
}
