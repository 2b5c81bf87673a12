/*
 * Names each screen of the app as a singleton object in a sealed class, and each object holds a
 * route string. Routes with brace placeholders are patterns. A helper on the same object fills
 * those query keys with concrete values to give a route to navigate to. The pattern and its
 * builder spell the key names separately, so renaming a key in one needs the same change in the
 * other. Screens without arguments use one fixed route.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these objects.
 */
@Keep
sealed class NavScreens(val route: String) {
    data object PhotoTranslator : NavScreens("photo_translator")

    data object Dictionary : NavScreens("dictionary_screen")

    data object PhotoTranslatorConfirmation : NavScreens("photo_translator_confirmation")

    data object PhotoTranslatorCapture : NavScreens("photo_translator_capture")

    data object TranslatorLanguage : NavScreens("translator_language_screen?id={id}&selectedItem={selectedItem}") {
        /**
         * With the defaults, languageId() returns translator_language_screen?id=&selectedItem=,
         * with both values empty. Values are inserted as given, without any encoding.
         */
        fun languageId(id: String = "", selectedItem: String = ""): String {
            return "translator_language_screen?id=$id&selectedItem=$selectedItem"
        }
    }

    data object LanguageScreen : NavScreens("language_screen")

    data object TranslatorScreen : NavScreens("translator_screen")

    data object KeyStyles : NavScreens("key_styles")

    data object KeyboardBackgrounds : NavScreens("keyboard_backgrounds")

    data object Conversation : NavScreens("conversation_screen")

    data object KeyboardThemes : NavScreens("keyboard_themes?fromCreate={fromCreate}") {
        fun fromCreate(fromCreate: Boolean = false): String {
            return "keyboard_themes?fromCreate=$fromCreate"
        }

    }

    data object CreateKeyboard :
        NavScreens("create_keyboard?id={id}&toLand={toLand}&prevId={prevId}&isCustom={isCustom}&defaultApplied={defaultApplied}") {
        /**
         * Builds the concrete route for the five placeholders above. For example, passValues(id =
         * 5L, toLand = true) yields
         * create_keyboard?id=5&toLand=true&prevId=0&isCustom=false&defaultApplied=true.
         */
        fun passValues(
            id: Long = 0L,
            toLand: Boolean = false,
            prevId: Int = 0,
            isCustom: Boolean = false,
            defaultApplied: Boolean = true
        ): String {
            return "create_keyboard?id=$id&toLand=$toLand&prevId=$prevId&isCustom=$isCustom&defaultApplied=$defaultApplied"
        }
    }

    data object CreateKeyboardCamera : NavScreens("create_keyboard_camera")

    data object KeyboardImageCropper : NavScreens("keyboard_image_cropper")

    data object NewSetTheme :
        NavScreens("new_set_theme?id={id}&prevId={prevId}&isCustom={isCustom}&defaultApplied={defaultApplied}") {
        /**
         * Uses the same keys and defaults as CreateKeyboard but without toLand, so passValues()
         * gives new_set_theme?id=0&prevId=0&isCustom=false&defaultApplied=true.
         */
        fun passValues(
            id: Long = 0L,
            prevId: Int = 0,
            isCustom: Boolean = false,
            defaultApplied: Boolean = true
        ): String {
            return "new_set_theme?id=$id&prevId=$prevId&isCustom=$isCustom&defaultApplied=$defaultApplied"
        }
    }

    data object KeyboardScreen : NavScreens("keyboard_screen")

    data object Premium : NavScreens("premium_screen")

    data object KeyboardEnableScreen : NavScreens("keyboard_enable_screen?showAd={showAd}") {
        fun showAd(showAd: Boolean = false): String {
            return "keyboard_enable_screen?showAd=$showAd"
        }
    }

    /**
     * Its path differs from KeyboardEnableScreen, so the two routes stay distinct even though both
     * take showAd.
     */
    data object KeyboardEnableScreenInApp : NavScreens("keyboard_enable_screenInApp?showAd={showAd}") {
        fun showAd(showAd: Boolean = false): String {
            return "keyboard_enable_screenInApp?showAd=$showAd"
        }
    }

    data object Splash : NavScreens("splash_screen")

    data object Home : NavScreens("home_screen?fromCustom={fromCustom}") {
        /**
         * The Boolean is written as its text, true or false, so fromCustomScreen() gives
         * home_screen?fromCustom=false.
         */
        fun fromCustomScreen(fromCustom: Boolean = false): String {
            return "home_screen?fromCustom=$fromCustom"
        }
    }

    data object Landing : NavScreens("landing_screen?fromCreate={fromCreate}") {
        fun fromCreateScreen(fromCreate: Boolean = false): String {
            return "landing_screen?fromCreate=$fromCreate"
        }
    }

    data object OnBoardingLanguage : NavScreens("onboarding_language_screen?showAd={showAd}") {
        fun showAd(showAd: Boolean = false): String {
            return "onboarding_language_screen?showAd=$showAd"
        }
    }

    data object OnBoarding : NavScreens("onboarding_screen?showAd={showAd}") {
        fun showAd(showAd: Boolean = false): String {
            return "onboarding_screen?showAd=$showAd"
        }
    }

    data object SettingsScreen : NavScreens("settings_screen")

    data object SetTheme : NavScreens("set_theme_screen?themeId={themeId}&configId={configId}") {
        /**
         * With no arguments both keys take 11111, giving
         * set_theme_screen?themeId=11111&configId=11111. themeId is an Int while configId is a
         * Long.
         */
        fun passTheme(themeId: Int = 11111, configId: Long = 11111): String {
            return "set_theme_screen?themeId=$themeId&configId=$configId"
        }
    }

    data object TextTranslator : NavScreens("text_translator?showMic={showMic}") {
        /**
         * micFunction(true) yields text_translator?showMic=true, and the default gives
         * showMic=false.
         */
        fun micFunction(showMic: Boolean = false): String {
            return "text_translator?showMic=$showMic"
        }
    }

    data object KeyboardSound : NavScreens("keyboard_sound")

    data object KeyboardMyLanguages : NavScreens("keyboard_MyLanguages")
}
