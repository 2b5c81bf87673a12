/*
 * Builds the app's single Compose navigation graph, binding each screen route to its enter, exit
 * and pop transitions, its declared navigation arguments and a content factory. SetupNavGraph
 * receives every view model, the preferences object, the activity and the rewarded-ad helper from
 * its caller. It hands each route factory only the subset that screen needs. Every route given the
 * same view model gets the same instance, so that state is shared across screens rather than
 * created per destination. The transition values, argument builders and content factories are
 * top-level values and functions in this package referenced by name. The screen shown first
 * depends only on the caller's path string.
 */
package com.lantavel.voice.typing.keyboard.navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.ConversationViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardLanguagesViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.PhotoViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel
import dev.garroren.florisboard.app.AppPrefs

/**
 * The parameters fan out unevenly across routes. The Activity reaches only Splash, Home,
 * OnBoardingLanguage, OnBoarding and KeyboardEnableScreen. extraValues, which may be null, is
 * forwarded only to the Home factory. premiumViewModel and rewardedAd go only to SetTheme and
 * Home. PhotoViewModel goes to the three photo translator routes, and textTranslateModel only to
 * the last of them. conversationViewModel, dictionaryViewModel and keyboardLanguagesViewModel each
 * feed exactly one route. Adding a screen that needs one of these objects means adding it to that
 * route's factory call here.
 */
@Composable
fun SetupNavGraph(
    activity: Activity,
    navController: NavHostController,
    photoViewModel: PhotoViewModel,
    keyboardConfigModel: KeyboardConfigViewModel,
    textTranslateModel: TextTranslateModel,
    prefs: AppPrefs,
    keyboardLanguagesViewModel: KeyboardLanguagesViewModel,
    path: String,
    extraValues: String?,
    mainAdsViewViewModel: MainAdsViewViewModel,
    premiumViewModel: PremiumViewModel,
    rewardedAd: RewardedAdsImplementation,
    conversationViewModel: ConversationViewModel,
    dictionaryViewModel: DictionaryViewModel
) {

    // The NavHost graph itself is given the route "root", separate from every screen route, so the
    // whole graph can be addressed by that name. startDestination is taken straight from path, and
    // Navigation Compose needs it to equal one of the route strings registered below, or the graph
    // cannot resolve its start. The order of the composable calls has no effect on which screen
    // appears first; only path decides that. Each composable call passes a content lambda produced
    // by a factory. Those factories run while this builder runs, and capture the objects passed
    // here.
    NavHost(
        navController = navController,
        startDestination = path,
        route = "root"
    ) {

        // Splash
        composable(
            NavScreens.Splash.route,
            enterTransition = splashEnterTransition,
            exitTransition = splashExitTransition,
            popEnterTransition = splashPopEnterTransition,
            popExitTransition = splashPopExitTransition,
            content = splashContent(
                activity,
                navController,
                prefs,
                mainAdsViewViewModel
            )
        )

        // Premium Screen
        composable(
            NavScreens.Premium.route,
            enterTransition = premiumEnterTransition,
            exitTransition = premiumExitTransition,
            popEnterTransition = premiumPopEnterTransition,
            popExitTransition = premiumPopExitTransition,
            content = premiumContent(
                navController,
                mainAdsViewViewModel
            )
        )

        // Landing Screen
        composable(
            NavScreens.Landing.route,
            arguments = listOf(
                navArgument("fromCreate", landingFromCreateArgument)
            ),
            enterTransition = landingEnterTransition,
            exitTransition = landingExitTransition,
            popEnterTransition = landingPopEnterTransition,
            popExitTransition = landingPopExitTransition,
            content = landingContent(
                navController,
                prefs,
                mainAdsViewViewModel,
                keyboardConfigModel
            )
        )

        // SetTheme declares two arguments, themeId and configId, built by their own argument
        // builders. The names given to navArgument must stay in step with the placeholders in
        // NavScreens.SetTheme.route, because Navigation Compose fills arguments by matching those
        // names. Among the theme-related routes, this one alone also receives premiumViewModel and
        // rewardedAd. It is given keyboardConfigModel as well, the same instance that Landing,
        // CreateKeyboard, NewSetTheme, KeyboardThemes and Home receive. Changes to that shared
        // model therefore carry across these keyboard screens without any argument passing.
        composable(
            NavScreens.SetTheme.route,
            arguments = listOf(
                navArgument("themeId", setThemeThemeIdArgument),
                navArgument("configId", setThemeConfigIdArgument)
            ),
            enterTransition = setThemeEnterTransition,
            exitTransition = setThemeExitTransition,
            popEnterTransition = setThemePopEnterTransition,
            popExitTransition = setThemePopExitTransition,
            content = setThemeContent(
                navController,
                prefs,
                mainAdsViewViewModel,
                keyboardConfigModel,
                premiumViewModel,
                rewardedAd
            )
        )
        // Home Screen
        composable(
            NavScreens.Home.route,
            arguments = listOf(
                navArgument("fromCustom", homeFromCustomArgument)
            ),
            enterTransition = homeEnterTransition,
            exitTransition = homeExitTransition,
            popEnterTransition = homePopEnterTransition,
            popExitTransition = homePopExitTransition,
            content = homeContent(
                activity,
                navController,
                prefs,
                extraValues,
                mainAdsViewViewModel,
                keyboardConfigModel,
                premiumViewModel,
                rewardedAd
            )
        )

        // OnBoarding Language
        composable(
            NavScreens.OnBoardingLanguage.route,
            enterTransition = onBoardingLanguageEnterTransition,
            exitTransition = onBoardingLanguageExitTransition,
            popEnterTransition = onBoardingLanguagePopEnterTransition,
            popExitTransition = onBoardingLanguagePopExitTransition,
            content = onBoardingLanguageContent(
                activity,
                navController,
                prefs,
                mainAdsViewViewModel
            )
        )

        // OnBoarding Screen
        composable(
            NavScreens.OnBoarding.route,
            arguments = listOf(
                navArgument("showAd", onBoardingShowAdArgument)
            ),
            enterTransition = onBoardingEnterTransition,
            exitTransition = onBoardingExitTransition,
            popEnterTransition = onBoardingPopEnterTransition,
            popExitTransition = onBoardingPopExitTransition,
            content = onBoardingContent(
                activity,
                navController,
                prefs,
                mainAdsViewViewModel
            )
        )

        // Conversation Mode

        composable(
            NavScreens.Conversation.route,
            enterTransition = conversationEnterTransition,
            exitTransition = conversationExitTransition,
            popEnterTransition = conversationPopEnterTransition,
            popExitTransition = conversationPopExitTransition,
            content = conversationContent(
                navController,
                prefs,
                mainAdsViewViewModel,
                conversationViewModel
            )
        )

        // Text Translator
        composable(
            NavScreens.TextTranslator.route,
            arguments = listOf(
                navArgument("showMic", textTranslatorShowMicArgument)
            ),
            enterTransition = textTranslatorEnterTransition,
            exitTransition = textTranslatorExitTransition,
            popEnterTransition = textTranslatorPopEnterTransition,
            popExitTransition = textTranslatorPopExitTransition,
            content = textTranslatorContent(
                navController,
                prefs,
                mainAdsViewViewModel
            )
        )

        // Photo Translator Capture Screen
        composable(
            NavScreens.PhotoTranslatorCapture.route,
            enterTransition = photoTranslatorCaptureEnterTransition,
            exitTransition = photoTranslatorCaptureExitTransition,
            popEnterTransition = photoTranslatorCapturePopEnterTransition,
            popExitTransition = photoTranslatorCapturePopExitTransition,
            content = photoTranslatorCaptureContent(
                navController,
                photoViewModel
            )
        )

        // Photo Translator Confirmation Screen
        composable(
            NavScreens.PhotoTranslatorConfirmation.route,
            enterTransition = photoTranslatorConfirmationEnterTransition,
            exitTransition = photoTranslatorConfirmationExitTransition,
            popEnterTransition = photoTranslatorConfirmationPopEnterTransition,
            popExitTransition = photoTranslatorConfirmationPopExitTransition,
            content = photoTranslatorConfirmationContent(
                navController,
                photoViewModel
            )
        )

        // Photo Translator Screen
        composable(
            NavScreens.PhotoTranslator.route,
            enterTransition = photoTranslatorEnterTransition,
            exitTransition = photoTranslatorExitTransition,
            popEnterTransition = photoTranslatorPopEnterTransition,
            popExitTransition = photoTranslatorPopExitTransition,
            content = photoTranslatorContent(
                navController,
                prefs,
                photoViewModel,
                textTranslateModel,
                mainAdsViewViewModel
            )
        )

        // Dictionary is the only route given dictionaryViewModel. Unlike most routes that receive
        // the ads view model, it is not passed prefs. Anything the dictionary screen needs from
        // preferences would have to come through its view model or be added to this factory call.
        composable(
            NavScreens.Dictionary.route,
            enterTransition = dictionaryEnterTransition,
            exitTransition = dictionaryExitTransition,
            popEnterTransition = dictionaryPopEnterTransition,
            popExitTransition = dictionaryPopExitTransition,
            content = dictionaryContent(
                navController,
                mainAdsViewViewModel,
                dictionaryViewModel
            )
        )

        // TranslatorLanguage declares two arguments, id and selectedItem. The names must match the
        // placeholders in NavScreens.TranslatorLanguage.route so the screen can read them from its
        // back stack entry. The route receives no translation view model, only the navController,
        // prefs and the ads view model. Whatever it decides must therefore go through prefs or
        // through navigation results rather than a shared model instance.
        composable(
            NavScreens.TranslatorLanguage.route,
            arguments = listOf(
                navArgument("id", translatorLanguageIdArgument),
                navArgument("selectedItem", translatorLanguageSelectedItemArgument)
            ),
            enterTransition = translatorLanguageEnterTransition,
            exitTransition = translatorLanguageExitTransition,
            popEnterTransition = translatorLanguagePopEnterTransition,
            popExitTransition = translatorLanguagePopExitTransition,
            content = translatorLanguageContent(
                navController,
                prefs,
                mainAdsViewViewModel
            )
        )

        // KeyboardEnableScreen declares a showAd argument from its own builder and is the one
        // keyboard-enable variant given the Activity. The Activity reference passed here is the
        // one the caller supplied to SetupNavGraph. The same object is shared with Splash, Home
        // and both onboarding routes, so replacing it for one screen means changing the caller.
        composable(
            NavScreens.KeyboardEnableScreen.route,
            arguments = listOf(
                navArgument("showAd", keyboardEnableScreenShowAdArgument)
            ),
            enterTransition = keyboardEnableScreenEnterTransition,
            exitTransition = keyboardEnableScreenExitTransition,
            popEnterTransition = keyboardEnableScreenPopEnterTransition,
            popExitTransition = keyboardEnableScreenPopExitTransition,
            content = keyboardEnableScreenContent(
                activity,
                navController,
                mainAdsViewViewModel
            )
        )

        // The in-app variant reuses the argument name showAd but takes its value from a separate
        // builder, so defaults or types can differ from the other enable screen. It gets no
        // Activity. mainAdsViewViewModel is passed by name, so renaming that parameter in
        // keyboardEnableScreenInAppContent breaks this call at compile time. A positional change
        // in the factory's parameter order does not break it.
        composable(
            NavScreens.KeyboardEnableScreenInApp.route,
            arguments = listOf(
                navArgument("showAd", keyboardEnableScreenInAppShowAdArgument)
            ),
            enterTransition = keyboardEnableScreenInAppEnterTransition,
            exitTransition = keyboardEnableScreenInAppExitTransition,
            popEnterTransition = keyboardEnableScreenInAppPopEnterTransition,
            popExitTransition = keyboardEnableScreenInAppPopExitTransition,
            content = keyboardEnableScreenInAppContent(
                navController,
                mainAdsViewViewModel = mainAdsViewViewModel
            )
        )

        // Keyboard Theme
        composable(
            NavScreens.CreateKeyboard.route,
            arguments = listOf(
                navArgument("id", createKeyboardIdArgument),
                navArgument("toLand", createKeyboardToLandArgument),
                navArgument("prevId", createKeyboardPrevIdArgument),
                navArgument("isCustom", createKeyboardIsCustomArgument),
                navArgument("defaultApplied", createKeyboardDefaultAppliedArgument)
            ),
            content = createKeyboardContent(
                navController,
                prefs,
                keyboardConfigModel,
                mainAdsViewViewModel
            )
        )

        // NewSetTheme declares the same five argument names as CreateKeyboard: id, toLand, prevId,
        // isCustom and defaultApplied. Each comes from its own builder, so the two routes can
        // share navigation call shapes while differing in defaults. Both routes also receive the
        // same four objects. Neither route passes transitions, so both fall back to the
        // NavHost-level transitions. This NavHost sets none, which leaves the Navigation Compose
        // library defaults in effect for these two screens only.
        composable(
            NavScreens.NewSetTheme.route,
            arguments = listOf(
                navArgument("id", newSetThemeIdArgument),
                navArgument("toLand", newSetThemeToLandArgument),
                navArgument("prevId", newSetThemePrevIdArgument),
                navArgument("isCustom", newSetThemeIsCustomArgument),
                navArgument("defaultApplied", newSetThemeDefaultAppliedArgument)
            ),
            content = newSetThemeContent(
                navController,
                prefs,
                keyboardConfigModel,
                mainAdsViewViewModel
            )
        )

        // Keyboard Camera
        composable(
            NavScreens.CreateKeyboardCamera.route,
            enterTransition = createKeyboardCameraEnterTransition,
            exitTransition = createKeyboardCameraExitTransition,
            popEnterTransition = createKeyboardCameraPopEnterTransition,
            popExitTransition = createKeyboardCameraPopExitTransition,
            content = createKeyboardCameraContent(navController, prefs)
        )

        // Keyboard Image Cropper
        composable(
            NavScreens.KeyboardImageCropper.route,
            enterTransition = keyboardImageCropperEnterTransition,
            exitTransition = keyboardImageCropperExitTransition,
            popEnterTransition = keyboardImageCropperPopEnterTransition,
            popExitTransition = keyboardImageCropperPopExitTransition,
            content = keyboardImageCropperContent(prefs, navController)
        )

        // Keyboard My Languages
        composable(
            NavScreens.KeyboardMyLanguages.route,
            enterTransition = keyboardMyLanguagesEnterTransition,
            exitTransition = keyboardMyLanguagesExitTransition,
            popEnterTransition = keyboardMyLanguagesPopEnterTransition,
            popExitTransition = keyboardMyLanguagesPopExitTransition,
            content = keyboardMyLanguagesContent(
                navController,
                keyboardLanguagesViewModel,
                mainAdsViewViewModel
            )
        )

        // Keyboard Themes
        composable(
            NavScreens.KeyboardThemes.route,
            arguments = listOf(
                navArgument("fromCreate", keyboardThemesFromCreateArgument)
            ),
            enterTransition = keyboardThemesEnterTransition,
            exitTransition = keyboardThemesExitTransition,
            popEnterTransition = keyboardThemesPopEnterTransition,
            popExitTransition = keyboardThemesPopExitTransition,
            content = keyboardThemesContent(
                navController,
                prefs,
                mainAdsViewViewModel,
                keyboardConfigModel
            )
        )

        // Keyboard Backgrounds
        composable(
            NavScreens.KeyboardBackgrounds.route,
            enterTransition = keyboardBackgroundsEnterTransition,
            exitTransition = keyboardBackgroundsExitTransition,
            popEnterTransition = keyboardBackgroundsPopEnterTransition,
            popExitTransition = keyboardBackgroundsPopExitTransition,
            content = keyboardBackgroundsContent(
                navController,
                prefs,
                mainAdsViewViewModel
            )
        )

        // Key Styles
        composable(
            NavScreens.KeyStyles.route,
            enterTransition = keyStylesEnterTransition,
            exitTransition = keyStylesExitTransition,
            popEnterTransition = keyStylesPopEnterTransition,
            popExitTransition = keyStylesPopExitTransition,
            content = keyStylesContent(
                navController,
                prefs,
                mainAdsViewViewModel
            )
        )

        // Keyboard Sound
        composable(
            NavScreens.KeyboardSound.route,
            enterTransition = keyboardSoundEnterTransition,
            exitTransition = keyboardSoundExitTransition,
            popEnterTransition = keyboardSoundPopEnterTransition,
            popExitTransition = keyboardSoundPopExitTransition,
            content = keyboardSoundContent(
                navController,
                prefs,
                mainAdsViewViewModel
            )
        )

        // Language Screen
        composable(
            NavScreens.LanguageScreen.route,
            enterTransition = languageScreenEnterTransition,
            exitTransition = languageScreenExitTransition,
            popEnterTransition = languageScreenPopEnterTransition,
            popExitTransition = languageScreenPopExitTransition,
            content = languageScreenContent(
                navController,
                prefs,
                mainAdsViewViewModel
            )
        )
    }
}
