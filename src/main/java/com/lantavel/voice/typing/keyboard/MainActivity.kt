/*
 * Hosts the app's Compose UI. It reads a start route and an optional extra from the launch intent,
 * then starts the splash ad setup. Inside setContent it applies the stored locale and a
 * right-to-left or left-to-right direction, records the first-time theme, loads the cached
 * subscription flag and passes every view model to SetupNavGraph. A lifecycle observer reapplies
 * the locale on each resume and clears keyboard flags on destroy, and onDestroy also clears
 * settings flags.
 */
package com.lantavel.voice.typing.keyboard

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.navigation.SetupNavGraph
import com.lantavel.voice.typing.keyboard.theme.VoiceTypingKeyboardTheme
import com.lantavel.voice.typing.keyboard.ui.screens.localization.LanguagePreference
import com.lantavel.voice.typing.keyboard.utlis.InAppPurchase
import com.lantavel.voice.typing.keyboard.viewmodel.ConversationViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardLanguagesViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.PhotoViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel
import dagger.hilt.android.AndroidEntryPoint
import dev.garroren.florisboard.ComposeAdsTinyDB
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.lib.observeAsState
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    val premiumViewModel: PremiumViewModel by viewModels()
    private val photoViewModel: PhotoViewModel by viewModels()
    private val keyboardConfigModel: KeyboardConfigViewModel by viewModels()
    private val textTranslateModel: TextTranslateModel by viewModels()
    private val mainAdsViewViewModel: MainAdsViewViewModel by viewModels()
    /**
     * Hilt fills this field during super.onCreate, so it can be used anywhere after that call in
     * onCreate.
     */
    @Inject
    lateinit var rewardedAd: RewardedAdsImplementation

    private val conversationViewModel: ConversationViewModel by viewModels()

    private val dictionaryViewModel: DictionaryViewModel by viewModels()

    internal val prefs by florisPreferenceModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The "settings_key" extra picks the start route, and the Splash route is used when the
        // extra is absent; extraValues may be null and is passed on unchanged.
        val launchPath = this.intent.getStringExtra("settings_key") ?: NavScreens.Splash.route
        val extraValues = this.intent.getStringExtra("open_settings")

        enableEdgeToEdge()
        adjustFontScale()
        // This runs on every onCreate, so it runs again when the activity is recreated, for
        // example after a configuration change.
        mainAdsViewViewModel.splashInit()

        WindowCompat.setDecorFitsSystemWindows(window, false)


        setContent {
            val navController = rememberNavController()

            val context = LocalContext.current
            // This runs on every recomposition of this block, not only once per activity.
            context.adjustFontScale()

            val lifecycle = LocalLifecycleOwner.current
            val languagePreference = LanguagePreference(context)
            val keyboardLanguagesViewModel: KeyboardLanguagesViewModel = viewModel()
            // Observing the preference as State means a language change recomposes this block and
            // recomputes the layout direction below.
            val localisedLanguage = prefs.devtools.localizedLanguage.observeAsState()

            // Right-to-left layout for Arabic, Urdu and Persian
            prefs.devtools.layoutDirection.set(
                if ((listOf("ar", "ur", "fa"))
                        .contains(localisedLanguage.value)
                ) LayoutDirection.Rtl else LayoutDirection.Ltr
            )

            // A null or unlisted code such as "en" fails the contains check, so the direction
            // falls back to Ltr.
            val layoutDirection = prefs.devtools.layoutDirection.observeAsState()

            // This is a var because the resume observer reassigns it. The stored language is
            // written back, set as the JVM default and applied to the resources on every
            // recomposition.
            var currentLocale = languagePreference.getLanguage()
            languagePreference.setLanguage(currentLocale)
            Locale.setDefault(currentLocale)
            // The configuration is copied before setLocale, so the change reaches the resources
            // only through updateConfiguration.
            val config = Configuration(resources.configuration)
            config.setLocale(currentLocale)
            resources.updateConfiguration(config, resources.displayMetrics)

            val isFirstTheme = premiumViewModel.isUserFirstTime.observeAsState()

            // The effect is keyed on the flag's value. When the flag is true, the applied theme
            // index is stored as an item and the flag is set to false. That rerun of the effect
            // then does nothing.
            LaunchedEffect(key1 = isFirstTheme.value) {
                if (isFirstTheme.value == true) {
                    premiumViewModel.addItem(prefs.keyboard.appliedTheme.get().toLong())
                    premiumViewModel.setUser(false)
                }
            }

            // A Unit key runs this once each time the composition starts. The subscription flag
            // defaults to false when it has never been saved, and it is pushed to the ads view
            // model before in-app purchase setup starts with an empty callback.
            LaunchedEffect(Unit) {
                val tinyDB = ComposeAdsTinyDB.getInstance(this@MainActivity)
                val isUserSubscribed = tinyDB.getBoolean("isUserSubscribed", false)
                mainAdsViewViewModel.updateSubscriptionStatus(isUserSubscribed)
                InAppPurchase.initialize(this@MainActivity){

                }
            }

            // The observer is registered once per composition, and onDispose unregisters it so no
            // observer outlives the composable.
            DisposableEffect(key1 = Unit) {
                val lifecycleObserver = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // Re-reading the language on each resume applies a language chosen
                        // elsewhere when the user returns. Each resume also resets the
                        // notification-permission request flag to false.
                        currentLocale = languagePreference.getLanguage()
                        Locale.setDefault(currentLocale)
                        val configuration = context.resources.configuration
                        configuration.setLocale(currentLocale)
                        resources.updateConfiguration(
                            configuration,
                            context.resources.displayMetrics
                        )
                        prefs.advanced.hasRequestedNotificationPermission.set(false)

                    }
                    // On destroy, the voice-input and theme-editing flags are cleared and the top
                    // destination is popped.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        prefs.keyboard.isVoiceInputCalled.set(false)
                        prefs.keyboard.isEditingTheme.set(false)
                        navController.popBackStack()
                    }

                }
                lifecycle.lifecycle.addObserver(lifecycleObserver)
                // Disposal also pops the back stack before the observer is removed.
                onDispose {
                    navController.popBackStack()
                    lifecycle.lifecycle.removeObserver(lifecycleObserver)
                }

            }
            // Every composable inside the theme reads this observed direction as its layout
            // direction.
            CompositionLocalProvider(
                LocalLayoutDirection provides layoutDirection.value
            ) {

                VoiceTypingKeyboardTheme {

                    Column(
                        modifier = Modifier.fillMaxSize().systemBarsPadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // launchPath and extraValues from the intent reach the navigation graph
                        // here, together with the injected rewarded ad and every view model.
                        SetupNavGraph(
                            activity = this@MainActivity,
                            navController = navController,
                            photoViewModel = photoViewModel,
                            keyboardConfigModel = keyboardConfigModel,
                            textTranslateModel = textTranslateModel,
                            prefs = prefs,
                            keyboardLanguagesViewModel = keyboardLanguagesViewModel,
                            path = launchPath,
                            extraValues = extraValues,
                            mainAdsViewViewModel = mainAdsViewViewModel,
                            premiumViewModel = premiumViewModel,
                            rewardedAd = rewardedAd,
                            conversationViewModel = conversationViewModel,
                            dictionaryViewModel = dictionaryViewModel,

                            )
                    }

                }
            }
            // SideEffect runs after each successful composition, so the nav controller stays
            // attached to the activity's back-press dispatcher.
            SideEffect {


                navController.setOnBackPressedDispatcher(onBackPressedDispatcher)
            }


        }

    }
    /**
     * The settings-launched and theme-editing flags are reset before the activity is torn down.
     */
    override fun onDestroy() {
        prefs.advanced.hasSettingsLaunched.set(false)
        prefs.keyboard.isEditingTheme.set(false)
        super.onDestroy()
    }

}
