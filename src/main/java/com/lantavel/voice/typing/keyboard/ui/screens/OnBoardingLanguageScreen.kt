/*
 * Shows the onboarding language picker: a list of language options loaded off the main thread, a
 * spinner until the list arrives, and a check button that applies the chosen language. State flows
 * one way. The load writes the countries and loading states, row taps write the selected locale,
 * and the check handler reads the selection together with the onboarding and keyboard-status
 * states. On first composition the screen logs analytics, saves the configuration, starts the load
 * and attaches the app-open ad observer. A native ad may also be preloaded when its item enables
 * it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import analytics.Analytics
import android.app.Activity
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
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.LanguageOption
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor as HomeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.ui.screens.localization.LanguagePreference
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.saveConfiguration
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.lib.util.InputMethodUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import android.content.Context
import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.data.getAllCountries

/**
 * The list is written before the loading flag is cleared, so the spinner is replaced only once the
 * list is already set.
 */
fun loadLocaleData(context: Context, countries: MutableState<List<LanguageOption>>, isLoading: MutableState<Boolean>) {
    val locales = getAllCountries(context)
    countries.value = locales
    isLoading.value = false
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnBoardingLanguageScreen(
    activity: Activity,
    navController: NavHostController,
    prefs: AppPrefs,
    mainAdsVM: MainAdsViewViewModel
) {
    val context = LocalContext.current
    context.adjustFontScale()

    val lifecycleOwner = LocalLifecycleOwner.current

    val coroutineScope = rememberCoroutineScope()
    // These are kept as MutableState objects rather than delegates, so they can be handed to
    // loadLocaleData, which writes them. The delegates below only read them.
    val countries = remember { mutableStateOf<List<LanguageOption>>(emptyList()) }
    val isLoading = remember { mutableStateOf(true) }
    val allCountries by countries
    val loadingLocaleData by isLoading
    val languagePreference = remember { LanguagePreference(context) }
    // Remembered once, so the locale effect and the apply handler both work on this same
    // Configuration reference.
    val configuration = remember { context.resources.configuration }
    // This reads false until the preference is observed.
    val onBoarding = prefs.advanced.onboardingCompleted.observeAsState(false)
    // Read once per screen instance. The saved language is both the first selection and the key of
    // the locale effect.
    val currentLocale = remember { languagePreference.getLanguage() }
    val selectedLanguageState = remember {
        mutableStateOf(currentLocale)
    }
    var selectedLanguage by selectedLanguageState
    var isScreenLoaded by remember { mutableStateOf(true) }
    var requestSend by remember { mutableStateOf(true) }

    // Apply the saved app language to the current resources
    LaunchedEffect(key1 = currentLocale) {
        // Sets the default locale, then the configuration locale, then pushes the configuration
        // into the resources, so resource lookups use the saved language.
        Locale.setDefault(currentLocale)
        configuration.setLocale(currentLocale)
        context.resources.updateConfiguration(
            configuration,
            context.resources.displayMetrics
        )
    }

    // Both states are watched only in the foreground and are passed to the apply handler.
    val isVoiceKeyboardEnabled = InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = true)
    val isVoiceKeyboardSelected = InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)

    val item = mainAdsVM.onBoardingAdItem()
    // Checked on each composition. The preload cast requires the local context to be an Activity.
    if (item.preLoad && item.isEnable) {
        NativeClassCompose.preLoadNativeAd(context as Activity, item, "instruction_nat")
    }

    // Keyed on Unit, so this block runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        Analytics.logger.logEvent("boarding_screen_created")
        Analytics.logger.trackEvent("boarding_screen_created")
        saveConfiguration(context)
        // The list is read on the IO dispatcher inside the remembered scope, so it does not block
        // the main thread and is cancelled when the screen leaves composition. The effect carries
        // on without waiting for it.
        coroutineScope.launch(Dispatchers.IO) {
            loadLocaleData(context, countries, isLoading)
        }

        // The app-open ad is requested only when ads may be requested and the user is not
        // subscribed. The observer is bound to this screen's lifecycle owner; one left there by an
        // earlier visit is removed first, so each emission is handled once.
        if (mainAdsVM.canRequestAds())
            if (!mainAdsVM.isUserSubscribed().value)
                mainAdsVM.appOpenInterstitialAdmob()
                    .apply { removeObservers(lifecycleOwner) }
                    .observe(lifecycleOwner) {
                        // A new callback is built for each emission. It may create the shared
                        // app-open manager and then fetches the ad.
                        OnBoardingLanguageAdCallback(mainAdsVM, activity, navController)(it)
                    }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                actions = {
                    // The check applies the picked language (stored, resources, right-to-left
                    // direction) once the interstitial is done, then goes to the next step.
                    IconButton(onClick = OnBoardingLanguageApplyClick(
                        context, mainAdsVM, languagePreference, configuration, prefs, navController,
                        selectedLanguageState, onBoarding, isVoiceKeyboardEnabled, isVoiceKeyboardSelected
                    )) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        }
    ) { innerPadding ->
        Box(modifier = mainAdsVM.backgroundFromModel(
            Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
        )) {
            // Only the exact string "top" makes this true; any other value takes the else branch.
            // Both branches lay out the list in the same way.
            val isAdShowHigh: Boolean = mainAdsVM.appLanguageAdItem().adContainerPosition == "top"

            if (isAdShowHigh) {
                ConstraintLayout(
                    Modifier
                        .padding(16.dp)
                        .fillMaxSize()
                ) {
                    // A single ref is shared by whichever child is shown: the spinner centered in
                    // the parent, or the list linked to the parent's top and bottom.
                    val listRef = createRef()
                    if (loadingLocaleData) {
                        CircularProgressIndicator(
                            modifier = Modifier.constrainAs(listRef) {
                                centerTo(parent)
                            }
                        )
                    } else {
                        LazyColumn(
                            modifier = Modifier.constrainAs(listRef) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                // With fillToConstraints, the list's height spans its linked top
                                // and bottom, so it scrolls inside the padded area instead of
                                // growing to fit its content.
                                height = Dimension.fillToConstraints
                            }
                        ) {
                            // A row is marked selected when its locale equals the current
                            // selection. A tap replaces the selection, and the recomposed list
                            // moves the selected radio to each row whose locale matches.
                            items(allCountries) { language ->
                                OnBoardingLanguageItem(
                                    onLanguageSelected = { selectedLanguage = it },
                                    language = language,
                                    selectedItem = selectedLanguage == language.locale
                                )
                            }
                        }
                    }
                }
            } else {
                ConstraintLayout(
                    Modifier
                        .padding(16.dp)
                        .fillMaxSize()
                ) {
                    // Same structure as the top branch: one shared ref for either the spinner or
                    // the stretched list.
                    val listRef = createRef()
                    if (loadingLocaleData) {
                        CircularProgressIndicator(
                            modifier = Modifier.constrainAs(listRef) {
                                centerTo(parent)
                            }
                        )
                    } else {
                        LazyColumn(
                            modifier = Modifier.constrainAs(listRef) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                height = Dimension.fillToConstraints
                            }
                        ) {
                            items(allCountries) { language ->
                                OnBoardingLanguageItem(
                                    onLanguageSelected = { selectedLanguage = it },
                                    language = language,
                                    selectedItem = selectedLanguage == language.locale
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * One tappable row, 60dp tall. A tap logs the click and then reports this row's locale to the
 * caller, which owns the selection; the row keeps no state of its own.
 */
@Composable
fun OnBoardingLanguageItem(onLanguageSelected: (Locale) -> Unit, language: LanguageOption, selectedItem: Boolean) {
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .height(60.dp)
        .clickable {
            Analytics.logger.logEvent("boarding_lang_item_clkd")
            Analytics.logger.trackEvent("boarding_lang_item_clkd")
            onLanguageSelected(language.locale)
        }
        .padding(horizontal = 12.dp)
    ) {
        // Destructuring takes the first three refs from the created group, one for each child.
        val (iconRef, nameRef, radioRef) = createRefs()

        Icon(
            painter = painterResource(id = language.icon),
            contentDescription = null,
            modifier = Modifier
                .size(34.dp)
                .constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    // centerVerticallyTo links both top and bottom to the parent, so each child
                    // sits in the vertical middle of the row.
                    centerVerticallyTo(parent)
                },
            tint = Color.Unspecified
        )
        // Language name
        Text(
            text = language.name,
            color = HomeScreenTitleColor,
            fontSize = 14.sp,
            fontFamily = robotoMedium,
            modifier = Modifier
                .padding(start = 16.dp)
                .wrapContentWidth()
                .constrainAs(nameRef) {
                    start.linkTo(iconRef.end)
                    centerVerticallyTo(parent)
                }
        )

        Icon(
            painter = painterResource( if (selectedItem) R.drawable.boarding_radio_selected else R.drawable.boarding_radio),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .constrainAs(radioRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
            tint = Color.Unspecified
        )
    }
}
