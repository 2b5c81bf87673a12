/*
 * Builds ad placement settings and UI switches from Firebase Remote Config, using the in-code
 * defaults map when the active config has no value for a listed key. Construction applies the
 * fetch settings and defaults, starts fetches, and hands the instance to NativeClassCompose and
 * InterstitialClassCompose. A guarded fetch-then-activate run in fetchAllRemoteValues then
 * publishes the splash interstitial and app-open settings through LiveData and copies the app-open
 * and keyboard banner values into ComposeAdsTinyDB. The per-screen accessors read a group of
 * related keys through three shared helpers and build a fresh native, interstitial or banner item
 * on each call, so they reflect whatever config is active at that moment. Subscription state in a
 * StateFlow and a consent flag in tinyDB combine in canRequestAds, and one JSON config value is
 * parsed into ImageItem lists for keyboard backgrounds.
 */
package com.lantavel.voice.typing.keyboard.ads.repository

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.lantavel.voice.typing.keyboard.ads.ComposeOpenAppManager
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeBannerAdItem
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeInterstitialAdItem
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeOpenAddItem
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.ads.dataclasses.PreLoadNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.logBoolean
import com.lantavel.voice.typing.keyboard.ads.logInterstitialAd
import com.lantavel.voice.typing.keyboard.ads.logNativeAd
import com.lantavel.voice.typing.keyboard.utlis.TimberTree
import com.lantavel.voice.typing.keyboard.utlis.ConstantsKt.baseUrlGDrive

import dev.garroren.florisboard.ComposeAdsTinyDB

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

/**
 * application and firebaseAnalytics are used only to build the TimberTree planted in init. tinyDB
 * receives copies of fetched values and also holds the GDPR and ad-request flags that this class
 * reads back.
 */
class ComposeAdsRepository(
    private val application: Application,
    private val tinyDB: ComposeAdsTinyDB,
    private val firebaseAnalytics: FirebaseAnalytics
) {

    var composeOpenAppManager: ComposeOpenAppManager? = null

    /**
     * Values the getters return when the active config has no usable value for a key. Each key
     * string here must match, character for character, the string an accessor passes. If either
     * side is misspelt, that key gets no in-app default and the getter returns the library's
     * static default for the type, which is false for booleans and 0 for longs. Native groups
     * carry an id, an enabled flag, a cache flag, a CTA colour, an ad_type and a position, and
     * only some of them also carry pre_load. Interstitial groups carry an id, is_enabled,
     * should_load and enable_count. Int values such as 4 are read back through getLong.
     */
    private val defaultRemoteConfigValues = mapOf<String, Any>(
        // App open
        "app_open_admob_id" to "ca-app-pub-0000000000000000/0000000001",
        "app_open_is_enabled" to true,
        // home banner
        "home_screen_banner_id" to "ca-app-pub-0000000000000000/0000000002",
        "home_screen_banner_enable" to true,
        // native remote data
        "app_language_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "app_language_native_is_enabled" to true,
        "app_language_native_is_cache" to false,
        "app_language_native_cta_btn_color" to "#F30F0F",
        "app_language_native_ad_type" to 4,
        "app_language_native_pre_load" to true,
        "app_language_native_position" to "bottom",

        "on_boarding_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "on_boarding_native_is_enabled" to true,
        "on_boarding_native_is_cache" to false,
        "on_boarding_native_cta_btn_color" to "#F30F0F",
        "on_boarding_native_ad_type" to 2,
        "on_boarding_native_pre_load" to true,
        "on_boarding_native_position" to "bottom",

        "enable_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "enable_native_is_enabled" to true,
        "enable_native_native_is_cache" to false,
        "enable_native_cta_btn_color" to "#F30F0F",
        "enable_native_ad_type" to 2,
        "enable_native_pre_load" to false,
        "enable_native_position" to "bottom",

        "enable_in_app_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "enable_in_app_native_is_enabled" to true,
        "enable_in_app_native_is_cache" to false,
        "enable_in_app_native_cta_btn_color" to "#F30F0F",
        "enable_in_app_native_ad_type" to 2,
        "enable_in_app_native_pre_load" to true,
        "enable_in_app_native_position" to "bottom",

        "main_keyboard_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "main_keyboard_native_is_enabled" to true,
        "main_keyboard_native_is_cache" to false,
        "main_keyboard_native_cta_btn_color" to "#F30F0F",
        "main_keyboard_native_ad_type" to 2,
        "main_keyboard_native_position" to "top",

        "main_translator_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "main_translator_native_is_enabled" to true,
        "main_translator_native_is_cache" to false,
        "main_translator_native_cta_btn_color" to "#F30F0F",
        "main_translator_native_ad_type" to 2,
        "main_translator_native_position" to "bottom",

        "main_settings_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "main_settings_native_is_enabled" to true,
        "main_settings_native_is_cache" to false,
        "main_settings_native_cta_btn_color" to "#F30F0F",
        "main_settings_native_ad_type" to 2,
        "main_settings_native_position" to "bottom",

        "text_translator_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "text_translator_native_is_enabled" to false,
        "text_translator_native_is_cache" to false,
        "text_translator_native_cta_btn_color" to "#F30F0F",
        "text_translator_native_ad_type" to 2,
        "text_translator_native_position" to "bottom",

        "conversation_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "conversation_native_is_enabled" to false,
        "conversation_native_is_cache" to false,
        "conversation_native_cta_btn_color" to "#F30F0F",
        "conversation_native_ad_type" to 2,
        "conversation_native_position" to "bottom",

        "camera_translator_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "camera_translator_native_is_enabled" to false,
        "camera_translator_native_is_cache" to false,
        "camera_translator_native_cta_btn_color" to "#F30F0F",
        "camera_translator_native_ad_type" to 2,
        "camera_translator_native_position" to "bottom",

        "dictionary_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "dictionary_native_is_enabled" to false,
        "dictionary_native_is_cache" to false,
        "dictionary_native_cta_btn_color" to "#F30F0F",
        "dictionary_native_ad_type" to 2,
        "dictionary_native_position" to "bottom",

        "translator_language_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "translator_language_native_is_enabled" to false,
        "translator_language_native_is_cache" to false,
        "translator_language_native_cta_btn_color" to "#F30F0F",
        "translator_language_native_ad_type" to 2,
        "translator_language_native_position" to "bottom",

        "locale_language_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "locale_language_native_is_enabled" to true,
        "locale_language_native_is_cache" to false,
        "locale_language_native_cta_btn_color" to "#F30F0F",
        "locale_language_native_ad_type" to 2,
        "locale_language_native_position" to "bottom",

        "theme_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "theme_native_is_enabled" to true,
        "theme_native_native_is_cache" to false,
        "theme_native_cta_btn_color" to "#F30F0F",
        "theme_native_ad_type" to 2,
        "theme_native_position" to "bottom",

        "background_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "background_native_is_enabled" to false,
        "background_native_is_cache" to false,
        "background_native_cta_btn_color" to "#F30F0F",
        "background_native_ad_type" to 4,
        "background_native_position" to "bottom",

        "keys_style_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "keys_style_native_is_enabled" to false,
        "keys_style_native_is_cache" to false,
        "keys_style_native_cta_btn_color" to "#F30F0F",
        "keys_style_native_ad_type" to 2,
        "keys_style_native_position" to "bottom",

        "keys_sound_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "keys_sound_native_is_enabled" to false,
        "keys_sound_native_is_cache" to false,
        "keys_sound_native_cta_btn_color" to "#F30F0F",
        "keys_sound_native_ad_type" to 2,
        "keys_sound_native_position" to "bottom",

        "all_language_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "all_language_native_is_enabled" to false,
        "all_language_native_is_cache" to false,
        "all_language_native_cta_btn_color" to "#F30F0F",
        "all_language_native_ad_type" to 2,
        "all_language_native_position" to "bottom",

        "add_language_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "add_language_native_is_enabled" to false,
        "add_language_native_is_cache" to false,
        "add_language_native_cta_btn_color" to "#F30F0F",
        "add_language_native_ad_type" to 2,
        "add_language_native_position" to "bottom",

        "custom_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "custom_native_is_enabled" to false,
        "custom_native_is_cache" to false,
        "custom_native_cta_btn_color" to "#F30F0F",
        "custom_native_ad_type" to 2,
        "custom_native_position" to "bottom",


        "create_background_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "create_background_native_is_enabled" to false,
        "create_background_native_is_cache" to false,
        "create_background_native_cta_btn_color" to "#F30F0F",
        "create_background_native_ad_type" to 2,
        "create_background_native_position" to "bottom",

        "create_key_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "create_key_native_is_enabled" to false,
        "create_key_native_is_cache" to false,
        "create_key_native_cta_btn_color" to "#F30F0F",
        "create_key_native_ad_type" to 2,
        "create_key_native_position" to "bottom",


        "create_top_bar_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "create_top_bar_native_is_enabled" to false,
        "create_top_bar_native_is_cache" to false,
        "create_top_bar_native_cta_btn_color" to "#F30F0F",
        "create_top_bar_native_ad_type" to 2,
        "create_top_bar_native_position" to "bottom",

        "create_sound_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "create_sound_native_is_enabled" to false,
        "create_sound_native_is_cache" to false,
        "create_sound_native_cta_btn_color" to "#F30F0F",
        "create_sound_native_ad_type" to 2,
        "create_sound_native_position" to "bottom",

        "set_theme_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "set_theme_native_is_enabled" to false,
        "set_theme_native_is_cache" to false,
        "set_theme_native_cta_btn_color" to "#F30F0F",
        "set_theme_native_ad_type" to 2,
        "set_theme_native_position" to "bottom",

        "create_keyboard_native_admob_id" to "ca-app-pub-0000000000000000/0000000003",
        "create_keyboard_native_is_enabled" to true,
        "create_keyboard_native_is_cache" to false,
        "create_keyboard_native_cta_btn_color" to "#F30F0F",
        "create_keyboard_native_ad_type" to 2,
        "create_keyboard_native_position" to "bottom",

        // main banner
        "keyboard_banner_admob_id" to "ca-app-pub-0000000000000000/0000000004",
        "keyboard_banner_is_enabled" to true,
        "keyboard_banner_cta_btn_color" to "#F30F0F",

        // interstitial remote data
        // splash interstitial
        "splash_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000005",
        "splash_interstitial_is_enabled" to true,
        "splash_interstitial_should_load" to true,
        "splash_interstitial_enable_count" to false,

        // language on boarding interstitial
        "onboarding_language_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "onboarding_language_interstitial_is_enabled" to true,
        "onboarding_language_interstitial_should_load" to true,
        "onboarding_language_interstitial_enable_count" to false,

        // keyboard enable screen on boarding interstitial
        "on_enable_skip_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "on_enable_skip_interstitial_is_enabled" to true,
        "on_enable_skip_interstitial_should_load" to true,
        "on_enable_skip_interstitial_enable_count" to false,

        // keyboard enable screen in app interstitial
        "on_enable_skip_inapp_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "on_enable_skip_inapp_interstitial_is_enabled" to true,
        "on_enable_skip_inapp_interstitial_should_load" to true,
        "on_enable_skip_inapp_interstitial_enable_count" to false,

        // on boarding information screen interstitial
        "onboarding_information_next_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "onboarding_information_next_interstitial_is_enabled" to true,
        "onboarding_information_next_interstitial_should_load" to true,
        "onboarding_information_next_interstitial_enable_count" to false,

        // on boarding information screen interstitial
        "onboarding_information_skip_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "onboarding_information_skip_interstitial_is_enabled" to true,
        "onboarding_information_skip_interstitial_should_load" to true,
        "onboarding_information_skip_interstitial_enable_count" to false,

        // keyboard main screen interstitial
        "keyboard_main_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "keyboard_main_interstitial_is_enabled" to false,
        "keyboard_main_interstitial_should_load" to false,
        "keyboard_main_interstitial_enable_count" to false,

        // translator main screen interstitial
        "translator_main_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "translator_main_interstitial_is_enabled" to true,
        "translator_main_interstitial_should_load" to true,
        "translator_main_interstitial_enable_count" to false,

        // settings main screen interstitial
        "settings_main_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "settings_main_interstitial_is_enabled" to false,
        "settings_main_interstitial_should_load" to true,
        "settings_main_interstitial_enable_count" to false,

        // main screen to conversation screen interstitial
        "main_to_conversation_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "main_to_conversation_interstitial_is_enabled" to true,
        "main_to_conversation_interstitial_should_load" to true,
        "main_to_conversation_interstitial_enable_count" to true,
        // main screen to camera screen interstitial
        "main_to_camera_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "main_to_camera_interstitial_is_enabled" to true,
        "main_to_camera_interstitial_should_load" to true,
        "main_to_camera_interstitial_enable_count" to true,
        // main screen to dictionary screen interstitial
        "main_to_dictionary_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "main_to_dictionary_interstitial_is_enabled" to true,
        "main_to_dictionary_interstitial_should_load" to true,
        "main_to_dictionary_interstitial_enable_count" to true,
        // main screen to theme screen interstitial
        "main_to_theme_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "main_to_theme_interstitial_is_enabled" to true,
        "main_to_theme_interstitial_should_load" to true,
        "main_to_theme_interstitial_enable_count" to true,
        // main screen to create screen interstitial
        "main_to_create_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "main_to_create_interstitial_is_enabled" to true,
        "main_to_create_interstitial_should_load" to true,
        "main_to_create_interstitial_enable_count" to true,

        // main screen to backgrounds screen interstitial
        "main_to_backgrounds_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "main_to_backgrounds_interstitial_is_enabled" to true,
        "main_to_backgrounds_interstitial_should_load" to true,
        "main_to_backgrounds_interstitial_enable_count" to true,

        // main screen to key style screen interstitial
        "main_to_key_style_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "main_to_key_style_interstitial_is_enabled" to true,
        "main_to_key_style_interstitial_should_load" to true,
        "main_to_key_style_interstitial_enable_count" to true,

        // main screen to sounds screen interstitial
        "main_to_sounds_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "main_to_sounds_interstitial_is_enabled" to false,
        "main_to_sounds_interstitial_should_load" to false,
        "main_to_sounds_interstitial_enable_count" to true,
        // main screen to keyboard languages screen interstitial
        "main_to_keyboard_lang_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "main_to_keyboard_lang_interstitial_is_enabled" to true,
        "main_to_keyboard_lang_interstitial_should_load" to true,
        "main_to_keyboard_lang_interstitial_enable_count" to true,


        // keyboard theme screen interstitial
        "keyboard_theme_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "keyboard_theme_interstitial_is_enabled" to false,
        "keyboard_theme_interstitial_should_load" to false,
        "keyboard_theme_interstitial_enable_count" to false,

        // keyboard create screen interstitial
        "keyboard_create_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "keyboard_create_interstitial_is_enabled" to false,
        "keyboard_create_interstitial_should_load" to false,
        "keyboard_create_interstitial_enable_count" to false,

        // keyboard background screen interstitial
        "keyboard_background_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "keyboard_background_interstitial_is_enabled" to false,
        "keyboard_background_interstitial_should_load" to false,
        "keyboard_background_interstitial_enable_count" to false,

        // keyboard key style screen interstitial
        "key_style_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "key_style_interstitial_is_enabled" to false,
        "key_style_interstitial_should_load" to false,
        "key_style_interstitial_enable_count" to false,

        // keyboard sounds screen interstitial
        "keyboard_sound_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "keyboard_sound_interstitial_is_enabled" to false,
        "keyboard_sound_interstitial_should_load" to false,
        "keyboard_sound_interstitial_enable_count" to false,

        // keyboard all languages screen interstitial
        "keyboard_all_languages_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "keyboard_all_languages_interstitial_is_enabled" to false,
        "keyboard_all_languages_interstitial_should_load" to false,
        "keyboard_all_languages_interstitial_enable_count" to false,

        // keyboard add language screen interstitial
        "keyboard_add_language_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "keyboard_add_language_interstitial_is_enabled" to false,
        "keyboard_add_language_interstitial_should_load" to false,
        "keyboard_add_language_interstitial_enable_count" to false,

        // text translator interstitial
        "text_translator_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "text_translator_interstitial_is_enabled" to true,
        "text_translator_interstitial_should_load" to true,
        "text_translator_interstitial_enable_count" to false,

        // conversation screen interstitial
        "conversation_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "conversation_interstitial_is_enabled" to false,
        "conversation_interstitial_should_load" to false,
        "conversation_interstitial_enable_count" to false,

        // camera translator screen interstitial
        "camera_translator_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "camera_translator_interstitial_is_enabled" to false,
        "camera_translator_interstitial_should_load" to false,
        "camera_translator_interstitial_enable_count" to false,

        // dictionary screen interstitial
        "dictionary_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "dictionary_interstitial_is_enabled" to false,
        "dictionary_interstitial_should_load" to false,
        "dictionary_interstitial_enable_count" to false,

        // in_app language selection interstitial
        "in_app_language_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "in_app_language_interstitial_is_enabled" to false,
        "in_app_language_interstitial_should_load" to false,
        "in_app_language_interstitial_enable_count" to false,

        // translator language selection interstitial
        "translator_language_screen_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "translator_language_screen_interstitial_is_enabled" to true,
        "translator_language_screen_interstitial_should_load" to true,
        "translator_language_screen_interstitial_enable_count" to false,


        // set theme interstitial ad
        "set_theme_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "set_theme_interstitial_is_enabled" to true,
        "set_theme_interstitial_should_load" to true,
        "set_theme_interstitial_enable_count" to false,



        // landing to create interstitial ad
        "landing_screen_create_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "landing_screen_create_interstitial_is_enabled" to true,
        "landing_screen_create_interstitial_should_load" to true,
        "landing_screen_create_interstitial_enable_count" to false,

        // landing to home screen interstitial ad
        "landing_screen_home_interstitial_admob_id" to "ca-app-pub-0000000000000000/0000000006",
        "landing_screen_home_interstitial_is_enabled" to true,
        "landing_screen_home_interstitial_should_load" to true,
        "landing_screen_home_interstitial_enable_count" to false,

        // theme rewarded ad
        "theme_rewarded_admob_id" to "ca-app-pub-3940256099942544/5354046379",
        "theme_rewarded_is_enabled" to true,
        "theme_rewarded_should_load" to true,
        "theme_rewarded_enable_count" to false,

        // other
        "always_show_on_boarding_language_screen" to false,
        "keyboard_enable_screen_skip_button" to false,
        "language_screen_large_button" to false,
        "on_ad_impression_ad_null" to true,
        "show_enable_screen_with_boarding" to true,
        "show_on_boarding_instruction_screen" to true,
        "show_on_boarding_language_screen" to true,
        "show_landing_screen" to true,

        "in_app_enable_bottom_sheet" to true,
        "in_app_enable_btn_hrzntl_anim" to true,
        "total_clicks_to_show_interstitial" to 1,
        "create_button_variation" to 1,
        "home_keyboard_tab_bar_variation" to 1,
        "create_screen_tab_bar_variation" to 1,
        "preview_theme_variation" to 1,
        "set_theme_variation" to 1,
        "trans_main_conversation_icon" to 1,
        "trans_main_camera_icon" to 1,
        "trans_main_dictionary_icon" to 1,
        "text_translate_layout" to 1,
        "dictionary_search_layout" to 1,
        "text_translate_button_color" to "#2483FB",
        "text_translate_mic_color" to "#2483FB",
        "dictionary_search_color" to "#2483FB",
        "dictionary_mic_color" to "#2483FB",
        "background_color" to "#F6F7FB",
        "enable_btn_color" to "#F5F7FF",
        "native_ad_bg_color" to "#E0DFDF",
        "premium_theme_list" to "1,2,3,4,5,6,7,8,9,10,201,202,203,204,205,206,207,208,209,210,301,302,303,304,305,306,307,308,309,310",
        "selected_premium_item" to "voice-yearly-sku",
        "open_application_from_keyboard_theme" to true
    );


    /**
     * Subscription state. It starts false, so canRequestAds can allow ads until
     * updateSubscriptionStatus(true) is called. StateFlow compares values by equality, so
     * assigning a value equal to the current one does not notify collectors.
     */
    private val _isUserSubscribed = MutableStateFlow(false)
    /**
     * Returns the same underlying flow as a read-only type on every call. canRequestAds reads its
     * current value directly instead of collecting it.
     */
    fun isUserSubscribed(): StateFlow<Boolean> = _isUserSubscribed

    /**
     * Guard for fetchAllRemoteValues. It is set before a fetch starts and reset only on failure. A
     * call made while a run is pending, or any call after a run has succeeded, therefore returns
     * without fetching for the rest of this instance's life.
     */
    var isIdsFetch = false

    /**
     * Once setConfigSettingsAsync has applied these settings, fetchAndActivate() and fetch()
     * without an argument reuse cached values when the last successful fetch is less than 3
     * seconds old.
     */
    private val configSettings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(3)
        .build()
    /**
     * This is the default FirebaseApp's shared instance, so the settings and defaults applied in
     * init also govern any other code that reads Remote Config. It must stay declared above init,
     * because Kotlin runs property initialisers and init blocks in textual order and init uses
     * this field at once.
     */
    private val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {

        // None of the four Tasks started here is awaited, so they proceed independently. The fetch
        // on the next line can therefore be issued before these settings or the defaults are in
        // place.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // The argument sets a 3-second cache lifetime for this one call. fetch() only downloads;
        // its values become visible to the getters at the next activate(), such as the one chained
        // in fetchAllRemoteValues.
        firebaseRemoteConfig.fetch(3)
        // Gives the getters the in-code values for keys that have no active value. Until this Task
        // finishes, such getters return the type's static default.
        firebaseRemoteConfig.setDefaultsAsync(defaultRemoteConfigValues)
        // Downloads and activates in one Task. No listener is attached, so nothing in this class
        // reacts when it completes.
        firebaseRemoteConfig.fetchAndActivate()

        // Timber keeps planted trees in a global list. Each construction of this class adds
        // another TimberTree, and every later Timber log call goes to all planted trees.
        Timber.plant(TimberTree(application, firebaseAnalytics))

        // Starts the tracked fetch run with no-op callbacks and sets isIdsFetch. A later
        // fetchRemoteValues() therefore does nothing while this run is pending or after it has
        // succeeded.
        fetchAllRemoteValues({}, {})

        // Passes this instance out before construction finishes. The LiveData fields declared
        // below init have not had their initialisers run yet, so they must not be reached through
        // these helpers during this call.
        NativeClassCompose.setDataRepository(this)
        InterstitialClassCompose.setDataRepository(this)
    }

    /**
     * Splash interstitial settings. They are assigned from handleRemoteConfigValues after each
     * successful fetch run. The LiveData holds no value before the first run, and observers added
     * earlier receive the first value when it arrives.
     */
    private val _splashInterstitialAdmob = MutableLiveData<ComposeInterstitialAdItem>()
    val splashInterstitialAdmob: LiveData<ComposeInterstitialAdItem>
        get() = _splashInterstitialAdmob

    /**
     * App-open settings, posted from getAppOpenAdData. postValue hands the value to the main
     * thread, so observers see it a little later. If two posts happen before delivery, only the
     * last one is delivered.
     */
    private val _appOpenInterstitialAdmob = MutableLiveData<ComposeOpenAddItem>()
    val appOpenInterstitialAdmob: LiveData<ComposeOpenAddItem>
        get() = _appOpenInterstitialAdmob

    val shouldSplashAdShow = MutableLiveData<Boolean>()

    // Native ad data
    // region Fetch Native Ad Data
    // AppLanguage
    fun appLanguageAdItem(): PreLoadNativeAdItem {
        // Passing eight keys selects the eight-key overload, so the result is a
        // PreLoadNativeAdItem that also carries the pre_load flag. With only defaults active it
        // holds enabled true, cache false, colour #F30F0F, layout 4, preloaded true and position
        // bottom. The item is rebuilt from the values active at each call, so callers that keep an
        // old item do not see later activations.
        val appLanguageAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "app_language_native_admob_id",
            "app_language_native_is_enabled",
            "app_language_native_is_cache",
            "app_language_native_cta_btn_color",
            "app_language_native_ad_type",
            "app_language_native_pre_load",
            "app_language_native_position"
        )
        Log.d("Ads_", "App Language Ad: $appLanguageAd")
        return appLanguageAd
    }

    // OnBoardingAd
    fun onBoardingAdItem(): PreLoadNativeAdItem {
        // Follows the same eight-key path as appLanguageAdItem. With defaults it gives enabled
        // true, cache false, layout 2, preloaded true and position bottom.
        val onBoardingAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "on_boarding_native_admob_id",
            "on_boarding_native_is_enabled",
            "on_boarding_native_is_cache",
            "on_boarding_native_cta_btn_color",
            "on_boarding_native_ad_type",
            "on_boarding_native_pre_load",
            "on_boarding_native_position"
        )
        Log.d("Ads_", "On Boarding Ad: $onBoardingAd")
        return onBoardingAd
    }

    // EnableScreenAd
    fun enableScreenAdItem(): PreLoadNativeAdItem {
        // The cache flag comes from enable_native_native_is_cache, spelled the same way in the
        // defaults map, so its false default applies. The pre_load default is false here, so this
        // item reports not preloaded unless the fetched config says otherwise.
        val enableScreenAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "enable_native_admob_id",
            "enable_native_is_enabled",
            "enable_native_native_is_cache",
            "enable_native_cta_btn_color",
            "enable_native_ad_type",
            "enable_native_pre_load",
            "enable_native_position"
        )
        Log.d("Ads_", "Enable Screen Ad: $enableScreenAd")
        return enableScreenAd
    }

    // EnableScreenInAppAd
    fun enableScreenInAppAdItem(): ComposeNativeAdItem {
        // Passing seven keys selects the plain overload, so enable_in_app_native_pre_load is never
        // read here even though it has a default, and the result is a ComposeNativeAdItem. The
        // item and the Ads_ tag are handed to logNativeAd before returning.
        val enableScreenInAppAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "enable_in_app_native_admob_id",
            "enable_in_app_native_is_enabled",
            "enable_in_app_native_is_cache",
            "enable_in_app_native_cta_btn_color",
            "enable_in_app_native_ad_type",
            "enable_in_app_native_position"
        )
        logNativeAd("Enable Screen In-App Ad: ", enableScreenInAppAd, "Ads_")
        return enableScreenInAppAd
    }

    // MainKeyboardAd
    fun mainKeyboardAdItem(): ComposeNativeAdItem {
        // This is the only native group whose default position is top. Its other defaults are
        // enabled true, cache false, colour #F30F0F and layout 2.
        val mainKeyboardAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "main_keyboard_native_admob_id",
            "main_keyboard_native_is_enabled",
            "main_keyboard_native_is_cache",
            "main_keyboard_native_cta_btn_color",
            "main_keyboard_native_ad_type",
            "main_keyboard_native_position"
        )
        logNativeAd("Main Keyboard Screen Ad: ", mainKeyboardAd, "Ads_")
        return mainKeyboardAd
    }

    // MainTranslatorAd
    fun mainTranslatorAdItem(): ComposeNativeAdItem {
        // Defaults give enabled true, layout 2 and position bottom. If an activation happens
        // between two calls, the second call returns the newly active values.
        val mainTranslatorAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "main_translator_native_admob_id",
            "main_translator_native_is_enabled",
            "main_translator_native_is_cache",
            "main_translator_native_cta_btn_color",
            "main_translator_native_ad_type",
            "main_translator_native_position"
        )
        logNativeAd("Main Translator Ad: ", mainTranslatorAd, "Ads_")
        return mainTranslatorAd
    }

    // MainSettingAd
    fun mainSettingAdItem(): ComposeNativeAdItem {
        // Reads the main_settings keys. Defaults give enabled true, cache false, layout 2 and
        // position bottom.
        val mainTranslatorAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "main_settings_native_admob_id",
            "main_settings_native_is_enabled",
            "main_settings_native_is_cache",
            "main_settings_native_cta_btn_color",
            "main_settings_native_ad_type",
            "main_settings_native_position"
        )
        logNativeAd("Main Setting Ad: ", mainTranslatorAd, "Ads_")
        return mainTranslatorAd
    }

    // TextTranslatorAd
    fun textTranslatorAdItem(): ComposeNativeAdItem {
        // Disabled by default, because text_translator_native_is_enabled defaults to false. The
        // returned isEnabled stays false until an activated config sets it true.
        val textTranslatorAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "text_translator_native_admob_id",
            "text_translator_native_is_enabled",
            "text_translator_native_is_cache",
            "text_translator_native_cta_btn_color",
            "text_translator_native_ad_type",
            "text_translator_native_position"
        )
        logNativeAd("Text Translator Ad: ", textTranslatorAd, "Ads_")
        return textTranslatorAd
    }

    // ConversationAd
    fun conversationAdItem(): ComposeNativeAdItem {
        // Disabled by default. The other fields default to cache false, colour #F30F0F, layout 2
        // and position bottom.
        val conversationAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "conversation_native_admob_id",
            "conversation_native_is_enabled",
            "conversation_native_is_cache",
            "conversation_native_cta_btn_color",
            "conversation_native_ad_type",
            "conversation_native_position"
        )
        logNativeAd("Conversation Ad: ", conversationAd, "Ads_")
        return conversationAd
    }

    // CameraTranslatorAd
    fun cameraTranslatorAdItem(): ComposeNativeAdItem {
        // Defaults leave this placement disabled, with layout 2 and position bottom. Only an
        // activated remote value can switch it on.
        val cameraTranslatorAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "camera_translator_native_admob_id",
            "camera_translator_native_is_enabled",
            "camera_translator_native_is_cache",
            "camera_translator_native_cta_btn_color",
            "camera_translator_native_ad_type",
            "camera_translator_native_position"
        )
        logNativeAd("Camera Translator Ad: ", cameraTranslatorAd, "Ads_")
        return cameraTranslatorAd
    }

    // DictionaryAd
    fun dictionaryAdItem(): ComposeNativeAdItem {
        // Disabled by default, with layout 2 and position bottom.
        val dictionaryAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "dictionary_native_admob_id",
            "dictionary_native_is_enabled",
            "dictionary_native_is_cache",
            "dictionary_native_cta_btn_color",
            "dictionary_native_ad_type",
            "dictionary_native_position"
        )
        logNativeAd("Dictionary Ad: ", dictionaryAd, "Ads_")
        return dictionaryAd
    }

    // TranslatorLanguageAd
    fun translatorLanguageAdItem(): ComposeNativeAdItem {
        // Reads the translator_language native group, which is disabled by default with layout 2
        // and position bottom. The interstitial for the same screen uses a separate
        // translator_language_screen key group.
        val translatorLanguageAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "translator_language_native_admob_id",
            "translator_language_native_is_enabled",
            "translator_language_native_is_cache",
            "translator_language_native_cta_btn_color",
            "translator_language_native_ad_type",
            "translator_language_native_position"
        )
        logNativeAd("Translator Language Ad: ", translatorLanguageAd, "Ads_")
        return translatorLanguageAd
    }

    // LocaleLanguageAd
    fun localeLanguageAdItem(): ComposeNativeAdItem {
        // Enabled by default, with cache false, layout 2 and position bottom.
        val localeLanguageAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "locale_language_native_admob_id",
            "locale_language_native_is_enabled",
            "locale_language_native_is_cache",
            "locale_language_native_cta_btn_color",
            "locale_language_native_ad_type",
            "locale_language_native_position"
        )
        logNativeAd("Locale Language Ad: ", localeLanguageAd, "Ads_")
        return localeLanguageAd
    }

    // ThemeAd
    fun themeAdItem(): ComposeNativeAdItem {
        // The cache flag is read from theme_native_native_is_cache, the same spelling the defaults
        // map uses. Defaults give enabled true and layout 2.
        val themeAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "theme_native_admob_id",
            "theme_native_is_enabled",
            "theme_native_native_is_cache",
            "theme_native_cta_btn_color",
            "theme_native_ad_type",
            "theme_native_position"
        )
        logNativeAd("Theme Ad: ", themeAd, "Ads_")
        return themeAd
    }


    // KeyStyleAd
    fun keyStyleAdItem(): ComposeNativeAdItem {
        // Reads the keys_style group, whose key prefix matches the defaults map. It is disabled by
        // default with layout 2.
        val keyStyleAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "keys_style_native_admob_id",
            "keys_style_native_is_enabled",
            "keys_style_native_is_cache",
            "keys_style_native_cta_btn_color",
            "keys_style_native_ad_type",
            "keys_style_native_position"
        )
        logNativeAd("Key Style Ad: ", keyStyleAd, "Ads_")
        return keyStyleAd
    }

    // KeySoundAd
    fun keySoundAdItem(): ComposeNativeAdItem {
        // Reads the keys_sound group, which is disabled by default with layout 2 and position
        // bottom.
        val keySoundAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "keys_sound_native_admob_id",
            "keys_sound_native_is_enabled",
            "keys_sound_native_is_cache",
            "keys_sound_native_cta_btn_color",
            "keys_sound_native_ad_type",
            "keys_sound_native_position"
        )
        logNativeAd("Key Sound Ad: ", keySoundAd, "Ads_")
        return keySoundAd
    }

    // AllLanguageAd
    fun allLanguageAdItem(): ComposeNativeAdItem {
        // Disabled by default with layout 2 and position bottom. Changing it needs only the
        // all_language_native keys in the remote config.
        val allLanguageAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "all_language_native_admob_id",
            "all_language_native_is_enabled",
            "all_language_native_is_cache",
            "all_language_native_cta_btn_color",
            "all_language_native_ad_type",
            "all_language_native_position"
        )
        logNativeAd("All Language Ad: ", allLanguageAd, "Ads_")
        return allLanguageAd
    }

    // AddLanguageAd
    fun addLanguageAdItem(): ComposeNativeAdItem {
        // Disabled by default. Its defaults otherwise match the other bottom-positioned native
        // groups: cache false, colour #F30F0F and layout 2.
        val addLanguageAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "add_language_native_admob_id",
            "add_language_native_is_enabled",
            "add_language_native_is_cache",
            "add_language_native_cta_btn_color",
            "add_language_native_ad_type",
            "add_language_native_position"
        )
        logNativeAd("Add Language Ad: ", addLanguageAd, "Ads_")
        return addLanguageAd
    }

    // CustomAd
    fun customAdItem(): ComposeNativeAdItem {
        // Reads the custom_native keys, which default to disabled with layout 2.
        val customAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "custom_native_admob_id",
            "custom_native_is_enabled",
            "custom_native_is_cache",
            "custom_native_cta_btn_color",
            "custom_native_ad_type",
            "custom_native_position"
        )
        logNativeAd("Custom Ad: ", customAd, "Ads_")
        return customAd
    }

    // CreateKeyboardAd
    fun createKeyboardAdItem(): ComposeNativeAdItem {
        // One of the few create-flow groups enabled by default, with
        // create_keyboard_native_is_enabled true, layout 2 and position bottom.
        val createKeyboardAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "create_keyboard_native_admob_id",
            "create_keyboard_native_is_enabled",
            "create_keyboard_native_is_cache",
            "create_keyboard_native_cta_btn_color",
            "create_keyboard_native_ad_type",
            "create_keyboard_native_position"
        )
        logNativeAd("Create Sound Ad: ", createKeyboardAd, "Ads_")
        return createKeyboardAd
    }

    // BackgroundAd
    fun backgroundAdItem(): ComposeNativeAdItem {
        // The only seven-key native group whose default layout is 4 rather than 2. It is disabled
        // by default.
        val backgroundAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "background_native_admob_id",
            "background_native_is_enabled",
            "background_native_is_cache",
            "background_native_cta_btn_color",
            "background_native_ad_type",
            "background_native_position"
        )
        logNativeAd("Background Ad: ", backgroundAd, "Ads_")
        return backgroundAd
    }

    // CreateTopBarAd
    fun createTopBarAdItem(): ComposeNativeAdItem {
        // Reads the create_top_bar group, which is disabled by default with layout 2 and position
        // bottom.
        val createTopBarAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "create_top_bar_native_admob_id",
            "create_top_bar_native_is_enabled",
            "create_top_bar_native_is_cache",
            "create_top_bar_native_cta_btn_color",
            "create_top_bar_native_ad_type",
            "create_top_bar_native_position"
        )
        logNativeAd("Create Top Bar Ad: ", createTopBarAd, "Ads_")
        return createTopBarAd
    }

    // CreateKeysAd
    fun createKeysAdItem(): ComposeNativeAdItem {
        // Reads the create_key group, which is disabled by default.
        val createKeysAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "create_key_native_admob_id",
            "create_key_native_is_enabled",
            "create_key_native_is_cache",
            "create_key_native_cta_btn_color",
            "create_key_native_ad_type",
            "create_key_native_position"
        )
        logNativeAd("Create Keys Ad: ", createKeysAd, "Ads_")
        return createKeysAd
    }

    // CreateSoundAd
    fun createSoundAdItem(): ComposeNativeAdItem {
        // Reads the create_sound group, which is disabled by default with layout 2.
        val createSoundAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "create_sound_native_admob_id",
            "create_sound_native_is_enabled",
            "create_sound_native_is_cache",
            "create_sound_native_cta_btn_color",
            "create_sound_native_ad_type",
            "create_sound_native_position"
        )
        logNativeAd("Create Sound Ad: ", createSoundAd, "Ads_")
        return createSoundAd
    }

    // CreateBackgroundAd
    fun createBackgroundAdItem(): ComposeNativeAdItem {
        // Reads the create_background group, which is disabled by default with layout 2 and
        // position bottom.
        val createBackgroundAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "create_background_native_admob_id",
            "create_background_native_is_enabled",
            "create_background_native_is_cache",
            "create_background_native_cta_btn_color",
            "create_background_native_ad_type",
            "create_background_native_position"
        )
        logNativeAd("Create Background Ad: ", createBackgroundAd, "Ads_")
        return createBackgroundAd
    }

    // SetThemeAd
    fun setThemeAdItem(): ComposeNativeAdItem {
        // Reads the set_theme native group, which is disabled by default. The interstitial for the
        // same action has its own set_theme_interstitial keys, and those are enabled by default.
        val setThemeAd = fetchNativeAdData(
            firebaseRemoteConfig,
            "set_theme_native_admob_id",
            "set_theme_native_is_enabled",
            "set_theme_native_is_cache",
            "set_theme_native_cta_btn_color",
            "set_theme_native_ad_type",
            "set_theme_native_position"
        )
        logNativeAd("Create Sound Ad: ", setThemeAd, "Ads_")
        return setThemeAd
    }

    // endregion

    // Interstitial Ad data
    // region Fetch Interstitial Ad Data
    // OnBoardingAd
    fun onboardingInterstitialAdItem(): ComposeInterstitialAdItem {
        // Built through fetchInterstitialAdData from four keys. The id maps to admobId, is_enabled
        // to show, should_load to shouldLoadNext and enable_count to enableCount. Defaults give
        // show true, shouldLoadNext true and enableCount false.
        val onboardingInterstitialAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "onboarding_language_interstitial_admob_id",
            "onboarding_language_interstitial_is_enabled",
            "onboarding_language_interstitial_should_load",
            "onboarding_language_interstitial_enable_count"
        )
        logInterstitialAd("App Language Interstitial Ad: ", onboardingInterstitialAd, "Ads_")
        return onboardingInterstitialAd
    }

    // enable screen skip ad
    fun onEnableSkipInterstitialAdItem(): ComposeInterstitialAdItem {
        // Defaults give show true, shouldLoadNext true and enableCount false.
        val onEnableSkipInterstitialAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "on_enable_skip_interstitial_admob_id",
            "on_enable_skip_interstitial_is_enabled",
            "on_enable_skip_interstitial_should_load",
            "on_enable_skip_interstitial_enable_count"
        )
        logInterstitialAd("Enable Screen Skip Interstitial Ad: ", onEnableSkipInterstitialAd, "Ads_")
        return onEnableSkipInterstitialAd
    }

    // enable screen in-app skip ad
    fun onEnableSkipInAppInterstitialAdItem(): ComposeInterstitialAdItem {
        // Uses the inapp-prefixed keys, which are separate from those read by
        // onEnableSkipInterstitialAdItem, so the two can be switched independently. Both groups
        // share the same defaults.
        val onEnableSkipInAppInterstitialAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "on_enable_skip_inapp_interstitial_admob_id",
            "on_enable_skip_inapp_interstitial_is_enabled",
            "on_enable_skip_inapp_interstitial_should_load",
            "on_enable_skip_inapp_interstitial_enable_count"
        )
        logInterstitialAd(
            "Enable Screen InApp Skip Interstitial Ad: ",
            onEnableSkipInAppInterstitialAd,
            "Ads_"
        )
        return onEnableSkipInAppInterstitialAd
    }

    // on boarding information next ad
    fun onboardingInformationNextInterstitialAdItem(): ComposeInterstitialAdItem {
        // The next and skip buttons read separate key groups with identical defaults: show true,
        // shouldLoadNext true and enableCount false.
        val onboardingInformationNextAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "onboarding_information_next_interstitial_admob_id",
            "onboarding_information_next_interstitial_is_enabled",
            "onboarding_information_next_interstitial_should_load",
            "onboarding_information_next_interstitial_enable_count"
        )
        logInterstitialAd("Onboarding info Next btn Interstitial Ad: ", onboardingInformationNextAd, "Ads_")
        return onboardingInformationNextAd
    }

    // on boarding information skip ad
    fun onboardingInformationSkipInterstitialAdItem(): ComposeInterstitialAdItem {
        // Reads the skip-button group, which is independent of the next-button keys above and has
        // the same defaults.
        val onboardingInformationSkipAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "onboarding_information_skip_interstitial_admob_id",
            "onboarding_information_skip_interstitial_is_enabled",
            "onboarding_information_skip_interstitial_should_load",
            "onboarding_information_skip_interstitial_enable_count"
        )
        logInterstitialAd("Onboarding info skip btn Interstitial Ad: ", onboardingInformationSkipAd, "Ads_")
        return onboardingInformationSkipAd
    }

    // keyboard main ad
    fun keyboardMainInterstitialAdItem(): ComposeInterstitialAdItem {
        // All three flags default to false, so without fetched values this item neither shows nor
        // asks to load the next ad.
        val keyboardMainAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "keyboard_main_interstitial_admob_id",
            "keyboard_main_interstitial_is_enabled",
            "keyboard_main_interstitial_should_load",
            "keyboard_main_interstitial_enable_count"
        )
        logInterstitialAd("keyboard main Interstitial Ad: ", keyboardMainAd, "Ads_")
        return keyboardMainAd
    }

    // translator main ad
    fun translatorMainInterstitialAdItem(): ComposeInterstitialAdItem {
        // Defaults give show true, shouldLoadNext true and enableCount false.
        val translatorMainAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "translator_main_interstitial_admob_id",
            "translator_main_interstitial_is_enabled",
            "translator_main_interstitial_should_load",
            "translator_main_interstitial_enable_count"
        )
        logInterstitialAd("translator main Interstitial Ad: ", translatorMainAd, "Ads_")
        return translatorMainAd
    }

    // translation btn ad
    fun textTranslatorInterstitialAdItem(): ComposeInterstitialAdItem {
        // Defaults give show true, shouldLoadNext true and enableCount false. This group is
        // separate from the text_translator native keys, which default to disabled.
        val textTranslatorAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "text_translator_interstitial_admob_id",
            "text_translator_interstitial_is_enabled",
            "text_translator_interstitial_should_load",
            "text_translator_interstitial_enable_count"
        )
        logInterstitialAd("translation btn Interstitial Ad: ", textTranslatorAd, "Ads_")
        return textTranslatorAd
    }

    // conversation btn ad
    fun conversationInterstitialAdItem(): ComposeInterstitialAdItem {
        // Every flag defaults to false.
        val conversationAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "conversation_interstitial_admob_id",
            "conversation_interstitial_is_enabled",
            "conversation_interstitial_should_load",
            "conversation_interstitial_enable_count"
        )
        logInterstitialAd("conversation Interstitial Ad: ", conversationAd, "Ads_")
        return conversationAd
    }

    // camera translator btn ad
    fun cameraTranslatorInterstitialAdItem(): ComposeInterstitialAdItem {
        // Every flag defaults to false, so with defaults only the item is fully off.
        val cameraTranslatorAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "camera_translator_interstitial_admob_id",
            "camera_translator_interstitial_is_enabled",
            "camera_translator_interstitial_should_load",
            "camera_translator_interstitial_enable_count"
        )
        logInterstitialAd("camera translation Interstitial Ad: ", cameraTranslatorAd, "Ads_")
        return cameraTranslatorAd
    }

    // dictionary search btn ad
    fun dictionaryInterstitialAdItem(): ComposeInterstitialAdItem {
        // Every flag defaults to false.
        val dictionaryAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "dictionary_interstitial_admob_id",
            "dictionary_interstitial_is_enabled",
            "dictionary_interstitial_should_load",
            "dictionary_interstitial_enable_count"
        )
        logInterstitialAd("dictionary search Interstitial Ad: ", dictionaryAd, "Ads_")
        return dictionaryAd
    }

    // in app language selection ad
    fun inAppLanguageInterstitialAdItem(): ComposeInterstitialAdItem {
        // Every flag defaults to false.
        val inAppLanguageAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "in_app_language_interstitial_admob_id",
            "in_app_language_interstitial_is_enabled",
            "in_app_language_interstitial_should_load",
            "in_app_language_interstitial_enable_count"
        )
        logInterstitialAd("in app language selection Interstitial Ad: ", inAppLanguageAd, "Ads_")
        return inAppLanguageAd
    }

    // translator language selection interstitial
    fun translatorLanguageInterstitialAdItem(): ComposeInterstitialAdItem {
        // The keys carry a _screen_ segment that the native translator_language keys do not.
        // Defaults give show true, shouldLoadNext true and enableCount false.
        val translatorLanguageScreenAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "translator_language_screen_interstitial_admob_id",
            "translator_language_screen_interstitial_is_enabled",
            "translator_language_screen_interstitial_should_load",
            "translator_language_screen_interstitial_enable_count"
        )
        logInterstitialAd(
            "translator language item Interstitial Ad: ",
            translatorLanguageScreenAd,
            "Ads_"
        )
        return translatorLanguageScreenAd
    }

    // set theme apply button interstitial
    fun setThemeInterstitialAdItem(): ComposeInterstitialAdItem {
        // Defaults give show true, shouldLoadNext true and enableCount false.
        val setThemeAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "set_theme_interstitial_admob_id",
            "set_theme_interstitial_is_enabled",
            "set_theme_interstitial_should_load",
            "set_theme_interstitial_enable_count"
        )
        logInterstitialAd("set theme apply Interstitial Ad: ", setThemeAd, "Ads_")
        return setThemeAd
    }

    /**
     * First of the main_to_* accessors. The main_to_conversation defaults set enable_count true as
     * well, giving show true, shouldLoadNext true and enableCount true.
     */
    fun mainToConversationInterstitialAdItem(): ComposeInterstitialAdItem {
        val ad = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "main_to_conversation_interstitial_admob_id",
            "main_to_conversation_interstitial_is_enabled",
            "main_to_conversation_interstitial_should_load",
            "main_to_conversation_interstitial_enable_count"
        )
        logInterstitialAd("main to conversation Interstitial Ad: ", ad, "Ads_")
        return ad
    }

    /**
     * Defaults give show true, shouldLoadNext true and enableCount true.
     */
    fun mainToCameraInterstitialAdItem(): ComposeInterstitialAdItem {
        val ad = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "main_to_camera_interstitial_admob_id",
            "main_to_camera_interstitial_is_enabled",
            "main_to_camera_interstitial_should_load",
            "main_to_camera_interstitial_enable_count"
        )
        logInterstitialAd("main to camera Interstitial Ad: ", ad, "Ads_")
        return ad
    }

    /**
     * Same defaults as the other main_to_* groups: all three flags true.
     */
    fun mainToDictionaryInterstitialAdItem(): ComposeInterstitialAdItem {
        val ad = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "main_to_dictionary_interstitial_admob_id",
            "main_to_dictionary_interstitial_is_enabled",
            "main_to_dictionary_interstitial_should_load",
            "main_to_dictionary_interstitial_enable_count"
        )
        logInterstitialAd("main to dictionary Interstitial Ad: ", ad, "Ads_")
        return ad
    }

    /**
     * Defaults give all three flags true.
     */
    fun mainToThemeInterstitialAdItem(): ComposeInterstitialAdItem {
        val ad = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "main_to_theme_interstitial_admob_id",
            "main_to_theme_interstitial_is_enabled",
            "main_to_theme_interstitial_should_load",
            "main_to_theme_interstitial_enable_count"
        )
        logInterstitialAd("main to theme Interstitial Ad: ", ad, "Ads_")
        return ad
    }


    /**
     * Reads the main_to_keyboard_lang keys, which default to all three flags true.
     */
    fun mainToKeyboardLangInterstitialAdItem(): ComposeInterstitialAdItem {
        val ad = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "main_to_keyboard_lang_interstitial_admob_id",
            "main_to_keyboard_lang_interstitial_is_enabled",
            "main_to_keyboard_lang_interstitial_should_load",
            "main_to_keyboard_lang_interstitial_enable_count"
        )
        logInterstitialAd("custom to all languages Interstitial Ad: ", ad, "Ads_")
        return ad
    }

    /**
     * Defaults give all three flags true.
     */
    fun mainToCreateInterstitialAdItem(): ComposeInterstitialAdItem {
        val ad = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "main_to_create_interstitial_admob_id",
            "main_to_create_interstitial_is_enabled",
            "main_to_create_interstitial_should_load",
            "main_to_create_interstitial_enable_count"
        )
        logInterstitialAd("custom to create theme Interstitial Ad: ", ad, "Ads_")
        return ad
    }

    /**
     * Reads main_to_backgrounds, which defaults to all three flags true.
     */
    fun mainToBackgroundsInterstitialAdItem(): ComposeInterstitialAdItem {
        val ad = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "main_to_backgrounds_interstitial_admob_id",
            "main_to_backgrounds_interstitial_is_enabled",
            "main_to_backgrounds_interstitial_should_load",
            "main_to_backgrounds_interstitial_enable_count"
        )
        logInterstitialAd("custom to backgrounds Interstitial Ad: ", ad, "Ads_")
        return ad
    }

    /**
     * Reads main_to_key_style, which defaults to all three flags true.
     */
    fun mainToKeyStyleInterstitialAdItem(): ComposeInterstitialAdItem {
        val ad = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "main_to_key_style_interstitial_admob_id",
            "main_to_key_style_interstitial_is_enabled",
            "main_to_key_style_interstitial_should_load",
            "main_to_key_style_interstitial_enable_count"
        )
        logInterstitialAd("custom to key style Interstitial Ad: ", ad, "Ads_")
        return ad
    }

    /**
     * Reads the main_to_sounds keys. Unlike the other main_to_* groups, its defaults are show
     * false and shouldLoadNext false, with enableCount still true.
     */
    fun mainToSoundInterstitialAdItem(): ComposeInterstitialAdItem {
        val ad = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "main_to_sounds_interstitial_admob_id",
            "main_to_sounds_interstitial_is_enabled",
            "main_to_sounds_interstitial_should_load",
            "main_to_sounds_interstitial_enable_count"
        )
        logInterstitialAd("custom to key sound Interstitial Ad: ", ad, "Ads_")
        return ad
    }


    /**
     * Reads the rewarded keys but returns the interstitial item type, so its four fields map
     * exactly as for interstitials. Defaults give show true, shouldLoadNext true and enableCount
     * false.
     */
    fun themeRewardedAdItem(): ComposeInterstitialAdItem {
        val themeAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "theme_rewarded_admob_id",
            "theme_rewarded_is_enabled",
            "theme_rewarded_should_load",
            "theme_rewarded_enable_count"
        )
        logInterstitialAd("Theme rewarded Ad: ", themeAd, "Ads_")
        return themeAd
    }




    /**
     * Every flag defaults to false.
     */
    fun keyboardThemeInterstitialAdItem(): ComposeInterstitialAdItem {
        val keyboardThemeAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "keyboard_theme_interstitial_admob_id",
            "keyboard_theme_interstitial_is_enabled",
            "keyboard_theme_interstitial_should_load",
            "keyboard_theme_interstitial_enable_count"
        )
        logInterstitialAd("custom to theme Interstitial Ad: ", keyboardThemeAd, "Ads_")
        return keyboardThemeAd
    }

    /**
     * Every flag defaults to false.
     */
    fun keyboardCreateInterstitialAdItem(): ComposeInterstitialAdItem {
        val keyboardCreateAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "keyboard_create_interstitial_admob_id",
            "keyboard_create_interstitial_is_enabled",
            "keyboard_create_interstitial_should_load",
            "keyboard_create_interstitial_enable_count"
        )
        logInterstitialAd("save custom keyboard Interstitial Ad: ", keyboardCreateAd, "Ads_")
        return keyboardCreateAd
    }

    /**
     * Every flag defaults to false, so the item is off unless activated values change it.
     */
    fun keyboardBackgroundInterstitialAdItem(): ComposeInterstitialAdItem {
        val keyboardBackgroundAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "keyboard_background_interstitial_admob_id",
            "keyboard_background_interstitial_is_enabled",
            "keyboard_background_interstitial_should_load",
            "keyboard_background_interstitial_enable_count"
        )
        logInterstitialAd(
            "save keyboard background btn Interstitial Ad: ",
            keyboardBackgroundAd,
            "Ads_"
        )
        return keyboardBackgroundAd
    }

    /**
     * Reads the key_style interstitial group, which is separate from main_to_key_style. Every flag
     * defaults to false.
     */
    fun keyStyleInterstitialAdItem(): ComposeInterstitialAdItem {
        val keyStyleAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "key_style_interstitial_admob_id",
            "key_style_interstitial_is_enabled",
            "key_style_interstitial_should_load",
            "key_style_interstitial_enable_count"
        )
        logInterstitialAd("save key style btn Interstitial Ad: ", keyStyleAd, "Ads_")
        return keyStyleAd
    }

    /**
     * Reads the keyboard_sound keys. Every flag defaults to false.
     */
    fun keyboardSoundInterstitialAdItem(): ComposeInterstitialAdItem {
        val keySoundAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "keyboard_sound_interstitial_admob_id",
            "keyboard_sound_interstitial_is_enabled",
            "keyboard_sound_interstitial_should_load",
            "keyboard_sound_interstitial_enable_count"
        )
        logInterstitialAd("save key sound btn Interstitial Ad: ", keySoundAd, "Ads_")
        return keySoundAd
    }

    /**
     * Every flag defaults to false.
     */
    fun keyboardAllLanguageInterstitialAdItem(): ComposeInterstitialAdItem {
        val allLanguageAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "keyboard_all_languages_interstitial_admob_id",
            "keyboard_all_languages_interstitial_is_enabled",
            "keyboard_all_languages_interstitial_should_load",
            "keyboard_all_languages_interstitial_enable_count"
        )
        logInterstitialAd("keyboard all languages Interstitial Ad: ", allLanguageAd, "Ads_")
        return allLanguageAd
    }

    /**
     * Every flag defaults to false.
     */
    fun keyboardAddLanguageInterstitialAdItem(): ComposeInterstitialAdItem {
        val addLanguageAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "keyboard_add_language_interstitial_admob_id",
            "keyboard_add_language_interstitial_is_enabled",
            "keyboard_add_language_interstitial_should_load",
            "keyboard_add_language_interstitial_enable_count"
        )
        logInterstitialAd("keyboard add languages Interstitial Ad: ", addLanguageAd, "Ads_")
        return addLanguageAd
    }

    // landing to create interstitial
    fun landingCreateInterstitialAdItem(): ComposeInterstitialAdItem {
        // Defaults give show true, shouldLoadNext true and enableCount false.
        val landingCrateAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "landing_screen_create_interstitial_admob_id",
            "landing_screen_create_interstitial_is_enabled",
            "landing_screen_create_interstitial_should_load",
            "landing_screen_create_interstitial_enable_count"
        )
        logInterstitialAd("landing to create Interstitial Ad: ", landingCrateAd, "Ads_")
        return landingCrateAd
    }

    // landing to home interstitial
    fun landingHomeInterstitialAdItem(): ComposeInterstitialAdItem {
        // Defaults give show true, shouldLoadNext true and enableCount false, the same as the
        // landing-to-create group.
        val landingHomeAd = fetchInterstitialAdData(
            firebaseRemoteConfig,
            "landing_screen_home_interstitial_admob_id",
            "landing_screen_home_interstitial_is_enabled",
            "landing_screen_home_interstitial_should_load",
            "landing_screen_home_interstitial_enable_count"
        )
        logInterstitialAd("landing to home Interstitial Ad: ", landingHomeAd, "Ads_")
        return landingHomeAd
    }
    // endregion

    // Banner Ad data
    // region Fetch Banner Ad Data
    // home banner ad
    fun bannerAdItem(): ComposeBannerAdItem {
        // Only two keys are read, the banner id and the enable flag, and the flag defaults to
        // true. Unlike the keyboard banner in getNAtiveAdBannerData, nothing is written to tinyDB
        // here.
        val bannerAd = fetchBannerAdData(
            firebaseRemoteConfig,
            "home_screen_banner_id",
            "home_screen_banner_enable"
        )
        return bannerAd
    }

    // endregion

    // App Open Ad data
    private fun getAppOpenAdData() {
        // Runs only from handleRemoteConfigValues after a fetch run has activated. Both values are
        // stored in tinyDB under the same names as their Remote Config keys and are also posted as
        // a ComposeOpenAddItem.
        val id = firebaseRemoteConfig.getString("app_open_admob_id")
        val isEnabled = firebaseRemoteConfig.getBoolean("app_open_is_enabled")
        tinyDB.putString("app_open_admob_id", id)
        tinyDB.putBoolean("app_open_is_enabled", isEnabled)
        Log.d("Ads_", "AppOpen admobId : $id")
        Log.d("Ads_", "AppOpen enabled : $isEnabled")
        // The id maps to admobId and the enabled flag maps to show. With defaults, show is true.
        val splashInterstitialAdItem = ComposeOpenAddItem(
            admobId = id,
            show = isEnabled
        )
        _appOpenInterstitialAdmob.postValue(splashInterstitialAdItem)
    }

    // region Fetch Interstitial Data
    // Splash interstitial
    private fun getInterstitialAdData(config: FirebaseRemoteConfig) {
        // Reads from the config passed in rather than the field, although the only caller passes
        // the same instance. With defaults the item has show true, shouldLoadNext true and
        // enableCount false.
        val id = config.getString("splash_interstitial_admob_id")
        val isEnabled = config.getBoolean("splash_interstitial_is_enabled")
        val shouldLoad = config.getBoolean("splash_interstitial_should_load")
        val isCountEnable = config.getBoolean("splash_interstitial_enable_count")
        val splashInterstitialAdItem = ComposeInterstitialAdItem(
            admobId = id,
            show = isEnabled,
            shouldLoadNext = shouldLoad,
            enableCount = isCountEnable
        )
        // Assigning value is LiveData.setValue, which must run on the main thread. The Task
        // success listener that leads here runs on the main thread because it is added without an
        // executor.
        _splashInterstitialAdmob.value = splashInterstitialAdItem
    }
    
    // endregion

    // region Fetch dynamic Banner data
    private fun getNAtiveAdBannerData() {
        // Copies the keyboard banner settings into tinyDB under names that differ from the Remote
        // Config keys. keyboard_banner_admob_id is stored as native_keyboard_admob_id,
        // keyboard_banner_is_enabled as native_keyboard_show, and the colour as
        // native_ad_button_color_keyboard. Code reading tinyDB must use the stored names. Nothing
        // here is posted to LiveData.
        val id = firebaseRemoteConfig.getString("keyboard_banner_admob_id")
        val isEnabled = firebaseRemoteConfig.getBoolean("keyboard_banner_is_enabled")
        val color = firebaseRemoteConfig.getString("keyboard_banner_cta_btn_color")
        tinyDB.putString("native_keyboard_admob_id", id)
        tinyDB.putBoolean("native_keyboard_show", isEnabled)
        tinyDB.putString("native_ad_button_color_keyboard", color)
        Log.d("Ads_", "Keyboard Banner admobId : $id")
        Log.d("Ads_", "Keyboard Banner enabled : $isEnabled")
        Log.d("Ads_", "Keyboard Banner CTA Color : $color")
    }
    // endregion

    // region Parse Json
    private fun parseAndStoreJson(rawJson: String): List<ImageItem>? {
        // Writes nothing to storage. It only returns the parsed list, or null when anything in the
        // parse throws.
        return try {
            // Parse JSON
            val jsonArray = JSONArray(rawJson)

            // Create a new configList
            val updatedConfigList = mutableListOf<ImageItem>()

            // Add an item for each entry
            for (i in 0 until jsonArray.length()) {
                // getJSONObject throws if an array element is not an object, and the getters below
                // throw if a field is missing. Any such throw lands in the catch, so one bad entry
                // discards the whole list instead of skipping that entry.
                val jsonObject = jsonArray.getJSONObject(i)

                // Retrieve the existing fields
                val id = jsonObject.getInt("id")
                val backgroundUrl = jsonObject.getString("background_url")
                val keyBackgroundUrl = jsonObject.getString("key_background_url")
                val hotkeyBackgroundUrl = jsonObject.getString("hot_key_background_url")
                val spacekeyBackgroundUrl = jsonObject.getString("space_key_background_url")

                // Log data for debugging
                Log.d("fetchBgs____", "ID: $id")
                // The logged URLs use a literal prefix written into the message, not
                // baseUrlGDrive, so they can differ from the strings stored in the ImageItem.
                Log.d(
                    "fetchBgs____",
                    "Background URL: https://drive.google.com/uc?export=view&id=${backgroundUrl}"
                );
                Log.d(
                    "fetchBgs____",
                    "HotKey Background URL: https://drive.google.com/uc?export=view&id=${hotkeyBackgroundUrl}"
                );
                Log.d(
                    "fetchBgs____",
                    "Key Background URL: https://drive.google.com/uc?export=view&id=${keyBackgroundUrl}"
                );
                Log.d(
                    "fetchBgs____",
                    "Space Key Background URL: https://drive.google.com/uc?export=view&id=${spacekeyBackgroundUrl}"
                );

                // Each field with text is appended to baseUrlGDrive, while a field with no text
                // stays empty rather than becoming a bare prefix. For example, background_url abc
                // becomes baseUrlGDrive followed by abc. The second constructor argument is always
                // passed empty, and the arguments are positional, so their order must follow
                // ImageItem's constructor.
                updatedConfigList.add(
                    ImageItem(
                        id,
                        "",
                        if (backgroundUrl != "") "$baseUrlGDrive${backgroundUrl}" else "",
                        if (keyBackgroundUrl != "") "$baseUrlGDrive${keyBackgroundUrl}" else "",
                        if (hotkeyBackgroundUrl != "") "$baseUrlGDrive${hotkeyBackgroundUrl}" else "",
                        if (spacekeyBackgroundUrl != "") "$baseUrlGDrive${spacekeyBackgroundUrl}" else ""
                    )
                )
            }

            Log.d("fetchBgs____", "Updated Config List: $updatedConfigList")
            updatedConfigList
        } catch (e: Exception) {
            // Every exception type is caught, so callers receive only null and cannot tell a
            // malformed JSON value from a missing field.
            e.printStackTrace()
            Log.e("fetchBgs____", "Error parsing JSON: ${e.localizedMessage}")
            Log.w("fetchBgs____", "Error parsing JSON: ${e.message}")
            null
        }
    }

    // endregion

    // region Process Data
    private fun handleRemoteConfigValues() {
        // Runs the three copy steps in a fixed order: splash interstitial, app open, then keyboard
        // banner. A throw in one step skips the steps after it.
        try {
            // Splash Interstitial Data
            getInterstitialAdData(firebaseRemoteConfig)

            // App Open Ad Data
            getAppOpenAdData()

            getNAtiveAdBannerData()

        } catch (e: Exception) {
            // This catch takes every exception from the three steps. fetchAllRemoteValues' own
            // catch therefore sees none of them, still calls onSuccess, and leaves isIdsFetch
            // true.
            Log.e("DataParsing", "Failed to parse JSON", e)
        }
    }

    /**
     * Seven-key variant used by the plain native placements; Kotlin chooses it over the eight-key
     * overload by argument count. Values go to ComposeNativeAdItem by position in the order id,
     * enabled, position, colour, layout, cache. Position and colour are both Strings, so swapping
     * them here or in the constructor would still compile and silently mix them up.
     */
    private fun fetchNativeAdData(
        config: FirebaseRemoteConfig,
        keyId: String,
        keyIsEnabled: String,
        keyIsCache: String,
        keyColor: String,
        keyAdLayout: String,
        position: String
    ): ComposeNativeAdItem {
        // Unless an activated value or the defaults map supplies one, each getter falls back to
        // the library's static default for its type.
        val admobId = config.getString(keyId)
        val isEnabled = config.getBoolean(keyIsEnabled)
        val color = config.getString(keyColor)
        // The parameter named position holds the key. This local of the same name is initialised
        // by reading that key, and from here on it shadows the parameter.
        val position = config.getString(position)
        // Remote Config hands back numbers as longs, and toInt keeps only the low 32 bits. A
        // stored 2 stays 2, but 4294967298 would also become 2.
        val layout = config.getLong(keyAdLayout).toInt()
        val isCache = config.getBoolean(keyIsCache)
        return ComposeNativeAdItem(
            admobId,
            isEnabled,
            position,
            color,
            layout,
            isCache,
        )
    }

    /**
     * Eight-key variant for placements that also carry a pre_load flag, read through the argument
     * named key. PreLoadNativeAdItem receives its fields in a different order from
     * ComposeNativeAdItem: id, enabled, colour, layout, preloaded, position, cache.
     */
    private fun fetchNativeAdData(
        config: FirebaseRemoteConfig,
        keyId: String,
        keyIsEnabled: String,
        keyIsCache: String,
        keyColor: String,
        keyAdLayout: String,
        key: String,
        position: String
    ): PreLoadNativeAdItem {
        val admobId = config.getString(keyId)
        val isEnabled = config.getBoolean(keyIsEnabled)
        val color = config.getString(keyColor)
        val position = config.getString(position)
        val layout = config.getLong(keyAdLayout).toInt()
        val isCache = config.getBoolean(keyIsCache)
        // This flag is the only value this overload reads that the seven-key overload does not.
        val isPreLoaded = config.getBoolean(key)
        return PreLoadNativeAdItem(
            admobId,
            isEnabled,
            color,
            layout,
            isPreLoaded,
            position,
            isCache
        )
    }

    /**
     * Read fresh on every call and logged through logBoolean. The default is true.
     */
    fun onAdImpressionAdNull(): Boolean {
        val onAdImpressionAdNull = firebaseRemoteConfig.getBoolean("on_ad_impression_ad_null")
        logBoolean("ON_AD_IMPRESSION_AD_NULL: ", "Ads_", onAdImpressionAdNull)
        return onAdImpressionAdNull
    }

    /**
     * Builds the banner item with named arguments, so the field order in ComposeBannerAdItem does
     * not matter here.
     */
    private fun fetchBannerAdData(
        config: FirebaseRemoteConfig,
        keyId: String,
        keyIsEnabled: String
    ): ComposeBannerAdItem {
        val admobId = config.getString(keyId)
        val isEnabled = config.getBoolean(keyIsEnabled)
        return ComposeBannerAdItem(
            adBannerId = admobId,
            enabled = isEnabled,
        )
    }

    /**
     * Used by each accessor that returns a ComposeInterstitialAdItem; the splash item is built
     * separately in getInterstitialAdData. A key missing from both the active config and the
     * defaults reads as false for each of the three booleans.
     */
    private fun fetchInterstitialAdData(
        config: FirebaseRemoteConfig,
        keyId: String,
        keyIsEnabled: String,
        keyShouldLoad: String,
        keyCount: String
    ): ComposeInterstitialAdItem {
        val admobId = config.getString(keyId)
        val isEnabled = config.getBoolean(keyIsEnabled)
        val shouldLoad = config.getBoolean(keyShouldLoad)
        val count = config.getBoolean(keyCount)
        return ComposeInterstitialAdItem(
            admobId = admobId,
            show = isEnabled,
            shouldLoadNext = shouldLoad,
            enableCount = count,
        )
    }

    // endregion


    // region Functional Items
    fun fetchAllRemoteValues(
        onSuccess: () -> Unit = {},
        onFailure: (Exception) -> Unit = {}
    ) {
        // Returns at once when a run is pending or has already succeeded. The callbacks passed to
        // such a call are never invoked.
        if (!isIdsFetch) {
            // Set before any request starts, so a second call arriving during the asynchronous
            // work is ignored.
            isIdsFetch = true;
            // This call and the fetch() call below each start their own request. Neither is
            // awaited, so they run concurrently and may complete in any order.
            firebaseRemoteConfig.fetchAndActivate();
            firebaseRemoteConfig.fetch()
                .onSuccessTask { firebaseRemoteConfig.activate() }
                .addOnSuccessListener {
                    // Fetched values stay invisible to the getters until they are activated. This
                    // listener runs only after activation completes, so the values read below are
                    // the newly fetched ones.
                    Log.d("RemoteConfig", "resp  === \$")
                    // handleRemoteConfigValues catches its own exceptions, so this catch only sees
                    // a throw from onSuccess itself. That path calls onFailure and re-arms the
                    // guard even though the fetch and activation succeeded.
                    try {
                        handleRemoteConfigValues()
                        onSuccess()
                    } catch (e: Exception) {
                        Log.d("configManager___", "Error during remote config fetch: $e")
                        onFailure(e)
                        isIdsFetch = false
                    } finally {
                        Log.d("configManager___", "remote fatching finish")
                    }
                }
                // Failure of the same fetch or of its activation is observed here
                .addOnFailureListener {
                    // The argument is the exception from the fetch or from its activation.
                    // Resetting the guard lets the next fetchRemoteValues call try again.
                    Log.w("RemoteConfig", "resp  === failed ${it.message}")
                    onFailure(it)
                    isIdsFetch = false
                }
        }
    }

    /**
     * Entry point with no-op callbacks. It is subject to the same guard, so it does nothing once a
     * run has succeeded.
     */
    fun fetchRemoteValues() {
        fetchAllRemoteValues({}, {})
    }

    /**
     * Reads the GDPRShown flag from tinyDB, which setGDPRScreenShown writes. The value before any
     * write depends on ComposeAdsTinyDB.
     */
    fun isGDPRScreenShown(): Boolean {
        return tinyDB.getBoolean("GDPRShown")
    }

    fun setGDPRScreenShown(GDPRValShown: Boolean) {
        tinyDB.putBoolean("GDPRShown", GDPRValShown)
    }

    /**
     * Updates the StateFlow that canRequestAds reads. Collectors of isUserSubscribed() receive the
     * new value unless it equals the current one.
     */
    fun updateSubscriptionStatus(isSubscribed: Boolean) {
        _isUserSubscribed.value = isSubscribed
    }

    /**
     * Stored under KEY_CAN_REQUEST_ADS, the flag that canRequestAds combines with subscription
     * state.
     */
    fun setCanRequestAds(canRequest: Boolean) {
        tinyDB.putBoolean("KEY_CAN_REQUEST_ADS", canRequest)
    }

    fun canRequestAds(): Boolean {
        // Ads are allowed only when the user is not subscribed and the stored flag is true.
        // Subscribed true gives false whatever the flag holds; subscribed false with the flag true
        // gives true. The flag is read from tinyDB again for the second log line.
        val result = !isUserSubscribed().value && tinyDB.getBoolean("KEY_CAN_REQUEST_ADS")
        logBoolean("canRequestAds: ", "adBhnsChor__", result)
        logBoolean(
            "tinyDB.getBoolean(KEY_CAN_REQUEST_ADS): ",
            "adBhnsChor__",
            tinyDB.getBoolean("KEY_CAN_REQUEST_ADS")
        )
        return result
    }

    // endregion

    // region other Values
    fun languageScreenLargeButton(): Boolean {
        // The flag accessors from here on each read the active value on every call and log it;
        // none of them keeps a copy. The default here is false.
        val largeButton = firebaseRemoteConfig.getBoolean("language_screen_large_button")
        logBoolean("LANGUAGE_SCREEN_LARGE_BUTTON: ", "Ads_", largeButton)
        return largeButton
    }

    fun alwaysShowOnBoardingLanguageScreen(): Boolean {
        // The default is false, so without fetched values this returns false.
        val alwaysShowLanguageScreen =
            firebaseRemoteConfig.getBoolean("always_show_on_boarding_language_screen")
        logBoolean(
            "ALWAYS_SHOW_ON_BOARDING_LANGUAGE_SCREEN: ",
            "Ads_",
            alwaysShowLanguageScreen
        )
        return alwaysShowLanguageScreen
    }

    fun keyboardEnableScreenSkipButton(): Boolean {
        // The default is false.
        val skipButton = firebaseRemoteConfig.getBoolean("keyboard_enable_screen_skip_button")
        logBoolean("KEYBOARD_ENABLE_SCREEN_SKIP: ", "Ads_", skipButton)
        return skipButton
    }

    fun showOnBoardingInstructionScreen(): Boolean {
        // The default is true.
        val showInstructionScreen =
            firebaseRemoteConfig.getBoolean("show_on_boarding_instruction_screen")
        logBoolean("SHOW_ON_BOARDING_INSTRUCTION_SCREEN: ", "Ads_", showInstructionScreen)
        return showInstructionScreen
    }

    fun showInAppEnableBottomSheet(): Boolean {
        // The default is true.
        val showInAppEnableBottomSheet =
            firebaseRemoteConfig.getBoolean("in_app_enable_bottom_sheet")
        logBoolean("IN_APP_ENABLE_BOTTOM_SHEET: ", "Ads_", showInAppEnableBottomSheet)
        return showInAppEnableBottomSheet
    }

    fun showOnBoardingLanguageScreen(): Boolean {
        // The default is true.
        val showLanguageScreen =
            firebaseRemoteConfig.getBoolean("show_on_boarding_language_screen")
        logBoolean("SHOW_ON_BOARDING_LANGUAGE_SCREEN: ", "Ads_", showLanguageScreen)
        return showLanguageScreen
    }

    fun openApplicationFromKeyboard(): Boolean {
        // Reads open_application_from_keyboard_theme, which defaults to true.
        val openApplication =
            firebaseRemoteConfig.getBoolean("open_application_from_keyboard_theme")
        logBoolean("OPEN_APPLICATION_FROM_KEYBOARD: ", "Ads_", openApplication)
        return openApplication
    }

    fun showLandingScreen(): Boolean {
        // The default is true.
        val showLandingScreen = firebaseRemoteConfig.getBoolean("show_landing_screen")
        logBoolean("SHOW_LANDING_SCREEN: ", "Ads_", showLandingScreen)
        return showLandingScreen
    }

    fun showEnableScreenWithBoarding(): Boolean {
        // The default is true.
        val showEnableScreenWithBoarding =
            firebaseRemoteConfig.getBoolean("show_enable_screen_with_boarding")
        logBoolean("SHOW_ENABLE_SCREEN_WITH_BOARDING: ", "Ads_", showEnableScreenWithBoarding)
        return showEnableScreenWithBoarding
    }

    fun inAppEnableButtonHorizontalAnim(): Boolean {
        // Reads in_app_enable_btn_hrzntl_anim, which defaults to true.
        val inAppEnableButtonHorizontalAnim =
            firebaseRemoteConfig.getBoolean("in_app_enable_btn_hrzntl_anim")
        logBoolean(
            "IN_APP_ENABLE_HORIZONTAL_ANIMATION: ",
            "Ads_",
            inAppEnableButtonHorizontalAnim
        )
        return inAppEnableButtonHorizontalAnim
    }

    fun totalClicksToShowInterstitial(): Long {
        // Returned as a Long with no range check, so 0 or negative values reach the caller
        // unchanged. The default is 1.
        val totalClicksToShowInterstitial =
            firebaseRemoteConfig.getLong("total_clicks_to_show_interstitial")
        Log.d("Ads_", "TOTAL_CLICKS_TO_SHOW_INTERSTITIAL: $totalClicksToShowInterstitial")
        return totalClicksToShowInterstitial
    }

    fun createButtonVariation(): Long {
        // The default is 1; the number is returned as read, with no range check.
        val createButtonVariations = firebaseRemoteConfig.getLong("create_button_variation")
        Log.d("Ads_", "CREATE_BUTTON_VARIATION: $createButtonVariations")
        return createButtonVariations
    }

    fun homeKeyboardScreenTabVariation(): Long {
        // Reads home_keyboard_tab_bar_variation, which defaults to 1.
        val createTabBarVariation =
            firebaseRemoteConfig.getLong("home_keyboard_tab_bar_variation")
        Log.d("Ads_", "CREATE_TAB_BAR_VARIATION: $createTabBarVariation")
        return createTabBarVariation
    }

    fun createScreenTabVariation(): Long {
        // Reads create_screen_tab_bar_variation, which defaults to 1.
        val createButtonVariations =
            firebaseRemoteConfig.getLong("create_screen_tab_bar_variation")
        Log.d("Ads_", "CREATE_SCREEN_TAB_BAR_VARIATION: $createButtonVariations")
        return createButtonVariations
    }

    fun previewThemeVariation(): Long {
        // The default is 1.
        val previewThemeVariation =
            firebaseRemoteConfig.getLong("preview_theme_variation")
        Log.d("Ads_", "PREVIEW_THEME_VARIATION: $previewThemeVariation")
        return previewThemeVariation
    }

    fun setThemeVariation(): Long {
        // The default is 1.
        val setThemeVariation =
            firebaseRemoteConfig.getLong("set_theme_variation")
        Log.d("Ads_", "SET_THEME_VARIATION: $setThemeVariation")
        return setThemeVariation
    }

    fun translatorConversationIcon(): Long {
        // The default is 1.
        val iconVariation =
            firebaseRemoteConfig.getLong("trans_main_conversation_icon")
        Log.d("Ads_", "TRANS_MAIN_CONVERSATION_VARIATION: $iconVariation")
        return iconVariation
    }

    fun translatorCameraIcon(): Long {
        // The default is 1.
        val iconVariation =
            firebaseRemoteConfig.getLong("trans_main_camera_icon")
        Log.d("Ads_", "TRANS_MAIN_CAMERA_VARIATION: $iconVariation")
        return iconVariation
    }

    fun translatorDictionaryIcon(): Long {
        // The default is 1.
        val iconVariation =
            firebaseRemoteConfig.getLong("trans_main_dictionary_icon")
        Log.d("Ads_", "TRANS_MAIN_DICTIONARY_VARIATION: $iconVariation")
        return iconVariation
    }

    fun textTranslateButtonColor(): String {
        // Returned as raw text with no colour validation, so a malformed fetched value reaches the
        // caller unchanged. The default is #2483FB.
        val color =
            firebaseRemoteConfig.getString("text_translate_button_color")
        Log.d("Ads_", "TEXT_TRANSLATE_BUTTON_COLOR: $color")
        return color
    }

    fun textTranslateMicColor(): String {
        // Raw colour text with the default #2483FB.
        val color =
            firebaseRemoteConfig.getString("text_translate_mic_color")
        Log.d("Ads_", "TEXT_TRANSLATE_MIC_COLOR: $color")
        return color
    }

    fun dictionarySearchColor(): String {
        // Raw colour text with the default #2483FB.
        val color =
            firebaseRemoteConfig.getString("dictionary_search_color")
        Log.d("Ads_", "DICTIONARY_SEARCH_COLOR: $color")
        return color
    }

    fun dictionaryMicColor(): String {
        // Raw colour text with the default #2483FB.
        val color =
            firebaseRemoteConfig.getString("dictionary_mic_color")
        Log.d("Ads_", "DICTIONARY_MIC_COLOR: $color")
        return color
    }

    fun textTranslateLayout(): Long {
        // The default is 1.
        val layout =
            firebaseRemoteConfig.getLong("text_translate_layout")
        Log.d("Ads_", "TEXT_TRANSLATE_LAYOUT: $layout")
        return layout
    }

    fun dictionaryLayout(): Long {
        // Reads dictionary_search_layout, which defaults to 1.
        val layout =
            firebaseRemoteConfig.getLong("dictionary_search_layout")
        Log.d("Ads_", "DICTIONARY_LAYOUT: $layout")
        return layout
    }

    fun backgroundColor(): String {
        // Raw colour text with the default #F6F7FB.
        val color =
            firebaseRemoteConfig.getString("background_color")
        Log.d("Ads_", "BACKGROUND_COLOR: $color")
        return color
    }

    fun enableButtonColor(): String {
        // Raw colour text with the default #F5F7FF.
        val color =
            firebaseRemoteConfig.getString("enable_btn_color")
        Log.d("Ads_", "ENABLE_BUTTON_COLOR: $color")
        return color
    }

    fun nativeAdBgColor(): String {
        // Raw colour text with the default #E0DFDF.
        val color =
            firebaseRemoteConfig.getString("native_ad_bg_color")
        Log.d("Ads_", "NATIVE_AD_BG_COLOR: $color")
        return color
    }

    fun premiumThemeKeyboard(): String {
        // Returns the comma-separated list unparsed. premiumThemesList reads the same key and
        // parses it.
        val premiumThemeList =
            firebaseRemoteConfig.getString("premium_theme_list")
        Log.d("Ads_", "PREMIUM_THEMES_LIST_KEYBOARD: $premiumThemeList")
        return premiumThemeList
    }

    fun premiumThemesList(): List<Long> {
        val premiumThemeList =
            firebaseRemoteConfig.getString("premium_theme_list");
        // Splits on commas and drops any piece that is not a whole number, including one with
        // surrounding spaces. The default string yields 30 values: 1 to 10, 201 to 210 and 301 to
        // 310. A fetched value of 1,x,3 gives [1, 3].
        val availablePositions = premiumThemeList.split(",").mapNotNull { it.toLongOrNull() }
        Log.d("Ads_", "PREMIUM_THEMES_LIST_InApp: $availablePositions")
        return availablePositions
    }

    fun selectedPremiumItem(): String {
        // Returns the selected_premium_item string unchanged. The default is voice-yearly-sku.
        val selected =
            firebaseRemoteConfig.getString("selected_premium_item")
        Log.d("Ads_", "SELECTED_PREMIUM_ITEM: $selected")
        return selected
    }

    fun backgroundImages(): List<ImageItem>? {
        // keyboard_background_config has no entry in the defaults map, so only a fetched and
        // activated value can yield a list. Any value that is not a JSON array of the expected
        // objects gives null.
        val newData = firebaseRemoteConfig.getValue("keyboard_background_config")
        val parsedJson = newData.asString()
        return parseAndStoreJson(parsedJson)
    }

    // endregion

}
