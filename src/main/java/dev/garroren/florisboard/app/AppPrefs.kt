/*
 * Declares the keyboard's settings as typed groups of preferences that all live in one
 * SharedPreferences store. PreferenceGroup's helpers build each entry as a PreferenceData that has
 * a full key, a default, a reader and a writer. AppPrefs makes one instance of each group on the
 * same store, and the group name prefixed to each key keeps entries apart. For example, glide,
 * smartbar and suggestion each have an "enabled" entry. The model built from the AppPrefs
 * constructor is the single shared entry point.
 */
package dev.garroren.florisboard.app

import android.content.SharedPreferences
import androidx.compose.ui.unit.LayoutDirection
import dev.garroren.florisboard.ime.keyboard.SpaceBarMode
import dev.garroren.florisboard.ime.onehanded.OneHandedMode
import dev.garroren.florisboard.ime.smartbar.SmartbarLayout
import dev.garroren.florisboard.ime.smartbar.quickaction.QuickActionArrangement
import dev.garroren.florisboard.samplemodel.PreferenceData
import dev.garroren.florisboard.samplemodel.PreferenceModel

/**
 * A single top-level value, so every call to florisPreferenceModel returns this same model object.
 */
private val AppPrefsModel = PreferenceModel("florisboard-app-prefs", ::AppPrefs)

/**
 * The keyboard's settings, shared by the app's screens and the keyboard service. The application
 * calls `florisPreferenceModel().initialize(context)` when it starts; after that
 * `val prefs by florisPreferenceModel()` gives the same model everywhere.
 */
fun florisPreferenceModel(): PreferenceModel<AppPrefs> = AppPrefsModel

/**
 * Makes the preferences of one group, each stored under "group.name".
 */
abstract class PreferenceGroup(private val store: SharedPreferences, private val group: String) {
    /**
     * Each helper passes the store, the key "group.name", the default, and a reader and a writer
     * lambda whose receivers PreferenceData supplies. For example, Keyboard's keysFontSize gets
     * the key "keyboard.keysFontSize".
     */
    protected fun boolean(name: String, default: Boolean) =
        PreferenceData(store, "$group.$name", default, { k, d -> getBoolean(k, d) }, { k, v -> putBoolean(k, v) })

    protected fun int(name: String, default: Int) =
        PreferenceData(store, "$group.$name", default, { k, d -> getInt(k, d) }, { k, v -> putInt(k, v) })

    protected fun long(name: String, default: Long) =
        PreferenceData(store, "$group.$name", default, { k, d -> getLong(k, d) }, { k, v -> putLong(k, v) })

    protected fun float(name: String, default: Float) =
        PreferenceData(store, "$group.$name", default, { k, d -> getFloat(k, d) }, { k, v -> putFloat(k, v) })

    /**
     * getString can return null, so the reader falls back to the default.
     */
    protected fun string(name: String, default: String) =
        PreferenceData(store, "$group.$name", default, { k, d -> getString(k, d) ?: d }, { k, v -> putString(k, v) })

    // Stored by name; a name no longer in the enum reads as the default.
    protected inline fun <reified E : Enum<E>> enum(name: String, default: E) =
        enumPreference(name, default, enumValues<E>())

    /**
     * enum is inline with a reified type so callers need not pass the values; it passes enumValues
     * here. The reader asks for a null default, so a missing key and an unknown name both end at
     * d. The writer stores only v.name.
     */
    protected fun <E : Enum<E>> enumPreference(name: String, default: E, values: Array<E>) =
        PreferenceData(
            store, "$group.$name", default,
            { k, d -> getString(k, null).let { stored -> values.firstOrNull { it.name == stored } ?: d } },
            { k, v -> putString(k, v.name) },
        )
}

/**
 * Each group reads and writes the same store; only the key prefix passed to each group's
 * constructor separates them.
 */
class AppPrefs(store: SharedPreferences) {
    val advanced = Advanced(store)
    val clipboard = Clipboard(store)
    val devtools = Devtools(store)
    val glide = Glide(store)
    val inputFeedback = InputFeedback(store)
    val internal = Internal(store)
    val keyboard = Keyboard(store)
    val localization = Localization(store)
    val photoTranslate = PhotoTranslate(store)
    val smartbar = Smartbar(store)
    val suggestion = Suggestion(store)

    /**
     * appUrl and updateMessageKey default to the empty string.
     */
    class Advanced(store: SharedPreferences) : PreferenceGroup(store, "advanced") {
        val appUrl = string("appUrl", "")
        val hasRequestedNotificationPermission = boolean("hasRequestedNotificationPermission", false)
        val hasSettingsLaunched = boolean("hasSettingsLaunched", false)
        val isCancelable = boolean("isCancelable", true)
        val onboardingCompleted = boolean("onboardingCompleted", false)
        val onboardingCompletedLanguage = boolean("onboardingCompletedLanguage", false)
        val updateMessageKey = string("updateMessageKey", "")
    }

    /**
     * Stored as "clipboard.historyEnabled", off by default.
     */
    class Clipboard(store: SharedPreferences) : PreferenceGroup(store, "clipboard") {
        val historyEnabled = boolean("historyEnabled", false)
    }

    class Devtools(store: SharedPreferences) : PreferenceGroup(store, "devtools") {
        /**
         * Stored as the constant's name, so the default is the string "Ltr".
         */
        val layoutDirection = enum("layoutDirection", LayoutDirection.Ltr)
        val localizedLanguage = string("localizedLanguage", "en")
        val showKeyTouchBoundaries = boolean("showKeyTouchBoundaries", false)
    }

    class Glide(store: SharedPreferences) : PreferenceGroup(store, "glide") {
        val enabled = boolean("enabled", false)
        /**
         * The colour is held in two entries: an int and a string that defaults to empty.
         */
        val glideTrailColor = int("glideTrailColor", 0)
        val glideTrailColorCustom = string("glideTrailColorCustom", "")
    }

    class InputFeedback(store: SharedPreferences) : PreferenceGroup(store, "inputFeedback") {
        val audioEnabled = boolean("audioEnabled", false)
        /**
         * audioSound is a plain int defaulting to 0, stored under "inputFeedback.audioSound".
         */
        val audioSound = int("audioSound", 0)
        // Volume and vibration strength are percentages; their sliders run from 10 to 100.
        val audioVolume = int("audioVolume", 50)
        val hapticEnabled = boolean("hapticEnabled", false)
        val hapticVibrationStrength = int("hapticVibrationStrength", 50)
    }

    /**
     * The only entry of this group is "internal.hasUserEditedTranslation".
     */
    class Internal(store: SharedPreferences) : PreferenceGroup(store, "internal") {
        val hasUserEditedTranslation = boolean("hasUserEditedTranslation", false)
    }

    /**
     * Colour preferences hold a preset index (0 is the default theme, 99999 marks a custom
     * colour); the matching "Custom" string holds the custom colour as ARGB hex, empty for none.
     */
    class Keyboard(store: SharedPreferences) : PreferenceGroup(store, "keyboard") {
        /**
         * appliedTheme is a long, unlike the int colour indexes below.
         */
        val appliedTheme = long("appliedTheme", 0L)
        val bottomOffsetLandscape = int("bottomOffsetLandscape", 0)
        val bottomOffsetPortrait = int("bottomOffsetPortrait", 0)
        val conversationSourceLanguage = string("conversationSourceLanguage", "en-GB")
        val conversationTargetLanguage = string("conversationTargetLanguage", "es-ES")
        val customBackground = string("customBackground", "")
        val customColorBackground = string("customColorBackground", "")
        /**
         * Defaults to true, so a fresh install counts as using the default theme.
         */
        val defaultApplied = boolean("defaultApplied", true)
        // Percent of the standard height, 50 to 100.
        val heightFactorPortrait = int("heightFactorPortrait", 100)
        val hotKeysBackground = int("hotKeysBackground", 0)
        val hotKeysBackgroundCustom = string("hotKeysBackgroundCustom", "")
        /**
         * Opacities in this class default to 1f except keyboardBackgroundOpacity, which defaults
         * to 0f.
         */
        val hotKeysBackgroundOpacity = float("hotKeysBackgroundOpacity", 1f)
        val hotKeysImageBackground = string("hotKeysImageBackground", "")
        val isEditingTheme = boolean("isEditingTheme", false)
        val isListening = boolean("isListening", false)
        val isVoiceInputCalled = boolean("isVoiceInputCalled", false)
        // In dp, 2 to 10.
        val keySpacingHorizontal = float("keySpacingHorizontal", 2f)
        val keySpacingVertical = float("keySpacingVertical", 2f)
        val keyboardBackgroundBlur = float("keyboardBackgroundBlur", 0f)
        /**
         * Starts at 0f, unlike the other opacities.
         */
        val keyboardBackgroundOpacity = float("keyboardBackgroundOpacity", 0f)
        val keyboardKeysBackground = int("keyboardKeysBackground", 0)
        val keyboardKeysBlur = float("keyboardKeysBlur", 1f)
        val keyboardKeysBorder = boolean("keyboardKeysBorder", false)
        val keyboardKeysBorderColor = int("keyboardKeysBorderColor", 0)
        val keyboardKeysBorderCustom = string("keyboardKeysBorderCustom", "")
        val keyboardKeysBorderSize = float("keyboardKeysBorderSize", 1f)
        val keyboardKeysCustomBackground = string("keyboardKeysCustomBackground", "")
        // Corner value of the keys: 0, 8, 12, 22 or 55 from the presets.
        val keyboardKeysShape = float("keyboardKeysShape", 8f)
        val keysFontColor = int("keysFontColor", 0)
        val keysFontColorCustom = string("keysFontColorCustom", "")
        // Text sizes in sp, 14 to 28.
        val keysFontSize = float("keysFontSize", 20f)
        val keysImageBackground = string("keysImageBackground", "")
        val newCustomBackground = string("newCustomBackground", "")
        val newKeyboardBackground = int("newKeyboardBackground", 0)
        /**
         * Stored as the OneHandedMode constant's name; OFF when absent or unknown.
         */
        val oneHandedMode = enum("oneHandedMode", OneHandedMode.OFF)
        // Percent of the width the keyboard keeps in one-handed mode.
        val oneHandedModeScaleFactor = int("oneHandedModeScaleFactor", 87)
        val openApplicationFromKeyboard = boolean("openApplicationFromKeyboard", false)
        val popupBackColor = int("popupBackColor", 0)
        val popupBackColorCustom = string("popupBackColorCustom", "")
        val popupBackColorOpacity = float("popupBackColorOpacity", 1f)
        val popupSelectionTextColor = int("popupSelectionTextColor", 0)
        val popupSelectionTextColorCustom = string("popupSelectionTextColorCustom", "")
        val popupSelectionTextSize = float("popupSelectionTextSize", 20f)
        val popupTextColor = int("popupTextColor", 0)
        val popupTextColorCustom = string("popupTextColorCustom", "")
        val popupTextSize = float("popupTextSize", 20f)
        val premiumThemeKeyboard = string("premiumThemeKeyboard", "")
        val queryToSearch = string("queryToSearch", "")
        val selectionPopupBackColor = int("selectionPopupBackColor", 0)
        val selectionPopupBackColorCustom = string("selectionPopupBackColorCustom", "")
        val selectionPopupBackColorOpacity = float("selectionPopupBackColorOpacity", 1f)
        val showGifs = boolean("showGifs", false)
        val showHotKeysBg = boolean("showHotKeysBg", true)
        val showKeysBackground = boolean("showKeysBackground", true)
        val showSearch = boolean("showSearch", false)
        val showSpaceBg = boolean("showSpaceBg", true)
        val spaceBackground = int("spaceBackground", 0)
        val spaceBackgroundCustom = string("spaceBackgroundCustom", "")
        val spaceBackgroundOpacity = float("spaceBackgroundOpacity", 1f)
        /**
         * Stored by name; CURRENT_LANGUAGE is used when the key is absent or the name is unknown.
         */
        val spaceBarMode = enum("spaceBarMode", SpaceBarMode.CURRENT_LANGUAGE)
        val spaceImageBackground = string("spaceImageBackground", "")
        val stickyKeysBackground = int("stickyKeysBackground", 0)
        val stickyKeysBackgroundOpacity = float("stickyKeysBackgroundOpacity", 1f)
        val stickyKeysCustomBackground = string("stickyKeysCustomBackground", "")
        val stickyKeysFontColor = int("stickyKeysFontColor", 0)
        val stickyKeysFontColorCustom = string("stickyKeysFontColorCustom", "")
        val stickyKeysFontSize = float("stickyKeysFontSize", 20f)
        val tempCustomBackgroundHolder = string("tempCustomBackgroundHolder", "")
        /**
         * Language tags default to "en-GB" as source and "es-ES" as target, the same pair as the
         * conversation entries.
         */
        val translatorSourceLanguage = string("translatorSourceLanguage", "en-GB")
        val translatorTargetLanguage = string("translatorTargetLanguage", "es-ES")

        // Key text is sized by keysFontSize and the other sizes above; no setting scales it
        // further, so the multiplier is 1.
        fun fontSizeMultiplier(): Float = 1f

        // No setting configures key hints, so the popup controller is given none.
        fun keyHintConfiguration(): Any? = null
    }

    /**
     * Key "localization.showSubtypesPop", off by default.
     */
    class Localization(store: SharedPreferences) : PreferenceGroup(store, "localization") {
        val showSubtypesPop = boolean("showSubtypesPop", false)
    }

    /**
     * Key "photoTranslate.lastPhotoTextToTranslate", empty by default.
     */
    class PhotoTranslate(store: SharedPreferences) : PreferenceGroup(store, "photoTranslate") {
        val lastPhotoTextToTranslate = string("lastPhotoTextToTranslate", "")
    }

    class Smartbar(store: SharedPreferences) : PreferenceGroup(store, "smartbar") {
        /**
         * Built by hand rather than by a helper, so the key prefix is written out and must stay
         * "smartbar." to match the group. The value is stored through encode and read back through
         * decode. A missing key, or a decode that yields null, gives Default.
         */
        val actionArrangement = PreferenceData(
            store, "smartbar.actionArrangement", QuickActionArrangement.Default,
            { k, d -> getString(k, null)?.let { QuickActionArrangement.decode(it) } ?: d }, { k, v -> putString(k, v.encode()) },
        )
        val enabled = boolean("enabled", true)
        val isFocusedTranslator = boolean("isFocusedTranslator", false)
        /**
         * Stored by name; SUGGESTIONS_ACTIONS_SHARED is used when the key is absent or the name is
         * unknown.
         */
        val layout = enum("layout", SmartbarLayout.SUGGESTIONS_ACTIONS_SHARED)
        val sharedActionsExpanded = boolean("sharedActionsExpanded", false)
        val topBarBackground = int("topBarBackground", 0)
        val topBarBackgroundOpacity = float("topBarBackgroundOpacity", 1f)
        val topBarCustomBackground = string("topBarCustomBackground", "")
        val topBarCustomIconColor = string("topBarCustomIconColor", "")
        val topBarCustomKeyBackground = string("topBarCustomKeyBackground", "")
        val topBarIconColor = int("topBarIconColor", 0)
        val topBarKeyBackground = int("topBarKeyBackground", 0)
        val topBarKeyBackgroundOpacity = float("topBarKeyBackgroundOpacity", 1f)
        val topBarKeyBorderColor = int("topBarKeyBorderColor", 0)
        val topBarKeyBorderCustom = string("topBarKeyBorderCustom", "")
        /**
         * Starts at 0f, unlike the other top-bar opacities, which start at 1f.
         */
        val topBarKeyBorderOpacity = float("topBarKeyBorderOpacity", 0f)
    }

    class Suggestion(store: SharedPreferences) : PreferenceGroup(store, "suggestion") {
        /**
         * Key "suggestion.enabled", kept apart from "smartbar.enabled" by its prefix; on by
         * default.
         */
        val enabled = boolean("enabled", true)
    }
}
