/*
 * Names, for each destination of the setup navigation graph, its four transition values, its
 * route-argument configs and a factory for its body, so SetupNavGraph can refer to each by a
 * readable name. A factory takes only the dependencies its screen needs and captures them in a
 * NavContent lambda. Inside that lambda it builds the holder and invokes it with the
 * AnimatedContentScope receiver and the NavBackStackEntry. Because the holder is built inside the
 * lambda, each run of the destination's body gets a fresh holder from the same captured arguments,
 * so fields of a holder do not carry over between runs. Each val refers to the holder object
 * itself.
 */
package com.lantavel.voice.typing.keyboard.navigation

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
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

/*
 * The names SetupNavGraph uses, pointed at the holders that carry their bodies. The holders'
 * numbers are the lambdas' places in the graph (1-5 splash, 6-10 premium, 11-16 landing, ...,
 * 139-143 language); holders without a number fill the places that have none, each by its motion.
 */

/**
 * A destination body as `composable` takes it. Each holder is called from such a lambda: a class
 * that implements a composable function type has no invoke that the NavHost can call at run time.
 */
internal typealias NavContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

// Splash
internal val splashEnterTransition = SetupNavGraphSlideInEnter
/**
 * Navigation Compose applies enter when this destination is navigated to, exit when another is
 * pushed over it, popEnter when it comes back to the top through a pop, and popExit when it is
 * popped; every group below supplies all four.
 */
internal val splashExitTransition = SetupNavGraph2
internal val splashPopEnterTransition = SetupNavEnter3
internal val splashPopExitTransition = ExitSlideOut4
/**
 * One of the five factories that take the Activity, along with home, onboarding language,
 * onboarding and keyboard enable screen; prefs and the ads view model are whatever instances the
 * caller passes.
 */
internal fun splashContent(activity: Activity, navController: NavHostController, prefs: AppPrefs, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { SplashRoute(activity, navController, prefs, mainAdsViewViewModel)(this, it) }

// Premium
internal val premiumEnterTransition = EnterVertical6
internal val premiumExitTransition = ExitUpward7
internal val premiumPopEnterTransition = SetupNavGraphLambda1_8
internal val premiumPopExitTransition = SetupNavGraph1_9
/**
 * Premium receives no prefs, only the nav controller and the ads view model.
 */
internal fun premiumContent(navController: NavHostController, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { SetupNavGraphPremiumScreen(navController, mainAdsViewViewModel)(this, it) }

// Landing
internal val landingFromCreateArgument = SetupNavGraphBoolArgument11
/**
 * Landing declares its one argument config ahead of its transitions, as every group with arguments
 * does.
 */
internal val landingEnterTransition = SetupNavGraph12
internal val landingExitTransition = ExitLeft500
internal val landingPopEnterTransition = SetupNavGraph14
internal val landingPopExitTransition = SetupNavGraph15
/**
 * Landing and keyboard themes take the same four parameters in the same order, with
 * KeyboardConfigViewModel last.
 */
internal fun landingContent(navController: NavHostController, prefs: AppPrefs, mainAdsViewViewModel: MainAdsViewViewModel, keyboardConfigModel: KeyboardConfigViewModel): NavContent =
    { SetupNavGraph16(navController, prefs, mainAdsViewViewModel, keyboardConfigModel)(this, it) }

// Set theme
internal val setThemeThemeIdArgument = SetupNavGraph17
/**
 * Set theme declares two arguments, a theme id and a config id, each with its own config object.
 */
internal val setThemeConfigIdArgument = SetupNavGraph18
internal val setThemeEnterTransition = SetupNavGraph19
internal val setThemeExitTransition = SetupNavGraph1_20
internal val setThemePopEnterTransition = SetupNavGraph1_21
internal val setThemePopExitTransition = SetupNavGraph1_22
/**
 * Set theme and home are the only factories that take PremiumViewModel and
 * RewardedAdsImplementation, so the two screens share whichever rewarded-ad object the caller
 * passes to both.
 */
internal fun setThemeContent(navController: NavHostController, prefs: AppPrefs, mainAdsViewViewModel: MainAdsViewViewModel, keyboardConfigModel: KeyboardConfigViewModel, premiumViewModel: PremiumViewModel, rewardedAd: RewardedAdsImplementation): NavContent =
    { SetupNavGraph1_23(navController, prefs, mainAdsViewViewModel, keyboardConfigModel, premiumViewModel, rewardedAd)(this, it) }

// Home
internal val homeFromCustomArgument = SetupNavGraph1_24
internal val homeEnterTransition = SetupNavGraph1_25
internal val homeExitTransition = SetupNavGraph1_26
internal val homePopEnterTransition = SetupNavGraph1_27
internal val homePopExitTransition = SetupNavGraph1_28
/**
 * extraValues is the only nullable parameter of any factory here; it is captured when homeContent
 * is called, not read again each time the body runs.
 */
internal fun homeContent(activity: Activity, navController: NavHostController, prefs: AppPrefs, extraValues: String?, mainAdsViewViewModel: MainAdsViewViewModel, keyboardConfigModel: KeyboardConfigViewModel, premiumViewModel: PremiumViewModel, rewardedAd: RewardedAdsImplementation): NavContent =
    { SetupNavGraph1_29(activity, navController, prefs, extraValues, mainAdsViewViewModel, keyboardConfigModel, premiumViewModel, rewardedAd)(this, it) }

// Onboarding language
internal val onBoardingLanguageEnterTransition = SetupNavEnter30
internal val onBoardingLanguageExitTransition = SetupNavExit31
internal val onBoardingLanguagePopEnterTransition = SetupNavEnter32
internal val onBoardingLanguagePopExitTransition = SetupNavExit33
/**
 * Onboarding language and onboarding take the same four parameters in the same order; only
 * onboarding declares a route argument.
 */
internal fun onBoardingLanguageContent(activity: Activity, navController: NavHostController, prefs: AppPrefs, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { SetupNavBoardingLanguage(activity, navController, prefs, mainAdsViewViewModel)(this, it) }

// Onboarding
internal val onBoardingShowAdArgument = SetupNavBoolArgument
internal val onBoardingEnterTransition = SetupNavEnter36
internal val onBoardingExitTransition = SetupNavExit37
internal val onBoardingPopEnterTransition = SetupNavEnter38
internal val onBoardingPopExitTransition = SetupNavExit39
/**
 * Onboarding's body gets the same dependencies as onboarding language; its one argument config is
 * declared ahead of its transitions.
 */
internal fun onBoardingContent(activity: Activity, navController: NavHostController, prefs: AppPrefs, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { OnBoardingContent(activity, navController, prefs, mainAdsViewViewModel)(this, it) }

// Conversation
internal val conversationEnterTransition = EnterSlideIn41
internal val conversationExitTransition = ExitSlideOut42
internal val conversationPopEnterTransition = EnterSlideIn43
internal val conversationPopExitTransition = ExitSlideOut44
/**
 * The only factory that receives ConversationViewModel.
 */
internal fun conversationContent(navController: NavHostController, prefs: AppPrefs, mainAdsViewViewModel: MainAdsViewViewModel, conversationViewModel: ConversationViewModel): NavContent =
    { VoiceConversationContent(navController, prefs, mainAdsViewViewModel, conversationViewModel)(this, it) }

// Text translator
internal val textTranslatorShowMicArgument = BoolArgumentConfig
internal val textTranslatorEnterTransition = EnterSlideIn47
internal val textTranslatorExitTransition = ExitSlideOut48
internal val textTranslatorPopEnterTransition = EnterSlideIn49
internal val textTranslatorPopExitTransition = ExitSlideOutRepeat
/**
 * Text translator takes no TextTranslateModel; photoTranslatorContent is the only factory given
 * one.
 */
internal fun textTranslatorContent(navController: NavHostController, prefs: AppPrefs, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { TextTranslatorRoute(navController, prefs, mainAdsViewViewModel)(this, it) }

// Photo translator: capture
internal val photoTranslatorCaptureEnterTransition = EnterSlideInHorizontal
internal val photoTranslatorCaptureExitTransition = ExitSlideOutReversed
internal val photoTranslatorCapturePopEnterTransition = EnterSlideInReversed
internal val photoTranslatorCapturePopExitTransition = ExitSlideOutHorizontal
/**
 * Capture and confirmation receive only the nav controller and PhotoViewModel, with no prefs or
 * ads view model; they see one photo state only if the caller passes the same PhotoViewModel to
 * both.
 */
internal fun photoTranslatorCaptureContent(navController: NavHostController, photoViewModel: PhotoViewModel): NavContent =
    { CameraPhotoTranslatorRoute(navController, photoViewModel)(this, it) }

// Photo translator: confirmation
internal val photoTranslatorConfirmationEnterTransition = EnterSlideInRepeat
internal val photoTranslatorConfirmationExitTransition = ExitSlideOutReversedRepeat
internal val photoTranslatorConfirmationPopEnterTransition = EnterHorizontal59
internal val photoTranslatorConfirmationPopExitTransition = ExitHorizontal60
/**
 * Confirmation takes the same two parameters as capture, in the same order.
 */
internal fun photoTranslatorConfirmationContent(navController: NavHostController, photoViewModel: PhotoViewModel): NavContent =
    { CameraPhotoConfirmScreen(navController, photoViewModel)(this, it) }

// Photo translator
internal val photoTranslatorEnterTransition = EnterHorizontal62
internal val photoTranslatorExitTransition = ExitHorizontal63
internal val photoTranslatorPopEnterTransition = EnterHorizontal64
internal val photoTranslatorPopExitTransition = ExitHorizontal65
/**
 * Here photoViewModel and textTranslateModel come before mainAdsViewViewModel, so a positional
 * call must follow this order, not the prefs-then-ads order of most factories.
 */
internal fun photoTranslatorContent(navController: NavHostController, prefs: AppPrefs, photoViewModel: PhotoViewModel, textTranslateModel: TextTranslateModel, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { PhotoTranslatorScreen(navController, prefs, photoViewModel, textTranslateModel, mainAdsViewViewModel)(this, it) }

// Dictionary
internal val dictionaryEnterTransition = EnterHorizontal67
internal val dictionaryExitTransition = ExitHorizontal68
internal val dictionaryPopEnterTransition = EnterFromLeft69
internal val dictionaryPopExitTransition = ExitToRight70
/**
 * Dictionary takes no prefs; its only view models are the ads one and DictionaryViewModel.
 */
internal fun dictionaryContent(navController: NavHostController, mainAdsViewViewModel: MainAdsViewViewModel, dictionaryViewModel: DictionaryViewModel): NavContent =
    { DictionaryRoute71(navController, mainAdsViewViewModel, dictionaryViewModel)(this, it) }

// Translator language
internal val translatorLanguageIdArgument = StringArgDefault72
/**
 * Translator language is the other destination besides set theme with two arguments: an id and a
 * selected item.
 */
internal val translatorLanguageSelectedItemArgument = StringArgDefault73
internal val translatorLanguageEnterTransition = EnterFromRight74
internal val translatorLanguageExitTransition = ExitToLeft75
internal val translatorLanguagePopEnterTransition = EnterFromLeft76
internal val translatorLanguagePopExitTransition = ExitToRight77
/**
 * Same parameter list as text translator: nav controller, prefs, ads view model.
 */
internal fun translatorLanguageContent(navController: NavHostController, prefs: AppPrefs, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { TranslatorLanguageRoute78(navController, prefs, mainAdsViewViewModel)(this, it) }

// Keyboard enable screen
internal val keyboardEnableScreenShowAdArgument = BoolArgDefaultFalse79
internal val keyboardEnableScreenEnterTransition = SetupNavGraphLambda1_80
internal val keyboardEnableScreenExitTransition = SetupNavGraphLambda1_81
internal val keyboardEnableScreenPopEnterTransition = SetupNavGraphLambda1_82
internal val keyboardEnableScreenPopExitTransition = SetupNavGraphLambda1_83
/**
 * The keyboard enable screen takes the Activity; its in-app twin below does not, and each declares
 * its own single argument config.
 */
internal fun keyboardEnableScreenContent(activity: Activity, navController: NavHostController, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { SetupNavGraphLambda1_84(activity, navController, mainAdsViewViewModel)(this, it) }

// Keyboard enable screen, in-app
internal val keyboardEnableScreenInAppShowAdArgument = SetupNavGraphLambda1_85
internal val keyboardEnableScreenInAppEnterTransition = SetupNavGraphLambda1_86
internal val keyboardEnableScreenInAppExitTransition = SetupNavGraphLambda1_87
internal val keyboardEnableScreenInAppPopEnterTransition = SetupNavGraphLambda1_88
internal val keyboardEnableScreenInAppPopExitTransition = SetupNavGraphLambda1_89
/**
 * Same as the enable screen above, minus the Activity.
 */
internal fun keyboardEnableScreenInAppContent(navController: NavHostController, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { SetupNavGraph1_90(navController, mainAdsViewViewModel)(this, it) }

// Create keyboard
internal val createKeyboardIdArgument = SetupNavGraph1_91
internal val createKeyboardToLandArgument = SetupNavGraph1_92
internal val createKeyboardPrevIdArgument = SetupNavGraph1_93
internal val createKeyboardIsCustomArgument = SetupNavGraph1_94
internal val createKeyboardDefaultAppliedArgument = SetupNavGraph1_95
/**
 * Five argument configs precede this factory; its keyboardConfigModel comes before
 * mainAdsViewViewModel, the reverse of landing and keyboard themes, so a positional call must keep
 * this order.
 */
internal fun createKeyboardContent(navController: NavHostController, prefs: AppPrefs, keyboardConfigModel: KeyboardConfigViewModel, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { SetupNavGraph1_96(navController, prefs, keyboardConfigModel, mainAdsViewViewModel)(this, it) }

// New set theme
internal val newSetThemeIdArgument = SetupNavGraph1_97
internal val newSetThemeToLandArgument = SetupNavGraph1_98
internal val newSetThemePrevIdArgument = SetupNavGraph1_99
/**
 * New set theme declares arguments with the same five roles as create keyboard, but through
 * separate config objects, so changing one group leaves the other as it is.
 */
internal val newSetThemeIsCustomArgument = SetupNavGraphBoolArgFalse
internal val newSetThemeDefaultAppliedArgument = SetupNavGraphBoolArgTrue
/**
 * Same parameter list and order as createKeyboardContent.
 */
internal fun newSetThemeContent(navController: NavHostController, prefs: AppPrefs, keyboardConfigModel: KeyboardConfigViewModel, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { SetupNavGraphSetThemeScreen(navController, prefs, keyboardConfigModel, mainAdsViewViewModel)(this, it) }

// Create keyboard: camera
internal val createKeyboardCameraEnterTransition = EnterRight300
internal val createKeyboardCameraExitTransition = ExitLeft300
internal val createKeyboardCameraPopEnterTransition = EnterLeft300
internal val createKeyboardCameraPopExitTransition = ExitRight300
/**
 * The camera step takes only the nav controller and prefs, with no ads view model.
 */
internal fun createKeyboardCameraContent(navController: NavHostController, prefs: AppPrefs): NavContent =
    { SetupNavGraphCameraBackground(navController, prefs)(this, it) }

// Keyboard image cropper
internal val keyboardImageCropperEnterTransition = SetupNavGraphSlideInEnterAlt
internal val keyboardImageCropperExitTransition = SetupNavGraphExit109
internal val keyboardImageCropperPopEnterTransition = SetupNavGraphEnter110
internal val keyboardImageCropperPopExitTransition = SetupNavGraphExit111
/**
 * prefs comes before navController here, the reverse of every other factory in this file; a
 * positional call must follow this order.
 */
internal fun keyboardImageCropperContent(prefs: AppPrefs, navController: NavHostController): NavContent =
    { SetupNavGraphContent112(prefs, navController)(this, it) }

// Keyboard: my languages
internal val keyboardMyLanguagesEnterTransition = SetupNavGraphEnter113
internal val keyboardMyLanguagesExitTransition = SetupNavGraphExit114
internal val keyboardMyLanguagesPopEnterTransition = SetupNavGraphEnter115
internal val keyboardMyLanguagesPopExitTransition = SetupNavGraphExit116
/**
 * The only factory given KeyboardLanguagesViewModel.
 */
internal fun keyboardMyLanguagesContent(navController: NavHostController, keyboardLanguagesViewModel: KeyboardLanguagesViewModel, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { SetupNavGraphContent117(navController, keyboardLanguagesViewModel, mainAdsViewViewModel)(this, it) }

// Keyboard themes
internal val keyboardThemesFromCreateArgument = SetupNavGraphBoolArgument118
internal val keyboardThemesEnterTransition = SetupNavGraphEnter119
internal val keyboardThemesExitTransition = SetupNavGraph120
internal val keyboardThemesPopEnterTransition = SetupNavGraph121
internal val keyboardThemesPopExitTransition = SetupNavGraph122
/**
 * Keyboard themes declares one argument config and takes the same parameters as landing.
 */
internal fun keyboardThemesContent(navController: NavHostController, prefs: AppPrefs, mainAdsViewViewModel: MainAdsViewViewModel, keyboardConfigModel: KeyboardConfigViewModel): NavContent =
    { SetupNavGraph123(navController, prefs, mainAdsViewViewModel, keyboardConfigModel)(this, it) }

// Keyboard backgrounds
internal val keyboardBackgroundsEnterTransition = SetupNavGraph124
internal val keyboardBackgroundsExitTransition = SetupNavGraph125
internal val keyboardBackgroundsPopEnterTransition = SetupNavGraph126
internal val keyboardBackgroundsPopExitTransition = SetupNavGraph127
/**
 * Keyboard backgrounds has no arguments and takes the three-parameter list shared by the key
 * styles, keyboard sound and language screen factories.
 */
internal fun keyboardBackgroundsContent(navController: NavHostController, prefs: AppPrefs, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { SetupNavGraph128(navController, prefs, mainAdsViewViewModel)(this, it) }

// Key styles
internal val keyStylesEnterTransition = SetupNavGraph129
internal val keyStylesExitTransition = SetupNavGraphSlideOutExit
internal val keyStylesPopEnterTransition = SetupNavGraphSlideInNegEnter
internal val keyStylesPopExitTransition = SetupNavGraphSlideOutExitAlt
/**
 * Key styles takes the nav controller, prefs and ads view model, in that order.
 */
internal fun keyStylesContent(navController: NavHostController, prefs: AppPrefs, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { KeyStylesDestination(navController, prefs, mainAdsViewViewModel)(this, it) }

// Keyboard sound
internal val keyboardSoundEnterTransition = EnterRight300B
internal val keyboardSoundExitTransition = ExitLeft300B
internal val keyboardSoundPopEnterTransition = EnterLeft300B
internal val keyboardSoundPopExitTransition = ExitRight300B
/**
 * Keyboard sound takes the same three parameters as key styles.
 */
internal fun keyboardSoundContent(navController: NavHostController, prefs: AppPrefs, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { KeyboardSoundsDestination(navController, prefs, mainAdsViewViewModel)(this, it) }

// Language screen
internal val languageScreenEnterTransition = SetupNavGraphSlideInEnterAlt2
internal val languageScreenExitTransition = SetupNavGraph140
internal val languageScreenPopEnterTransition = SetupNavGraph141
internal val languageScreenPopExitTransition = SetupNavGraph142
/**
 * The language screen also takes the shared three-parameter list and declares no route arguments.
 */
internal fun languageScreenContent(navController: NavHostController, prefs: AppPrefs, mainAdsViewViewModel: MainAdsViewViewModel): NavContent =
    { SetupNavGraph143(navController, prefs, mainAdsViewViewModel)(this, it) }
