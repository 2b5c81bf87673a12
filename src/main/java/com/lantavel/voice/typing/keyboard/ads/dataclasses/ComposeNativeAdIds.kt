/*
 * Groups one ComposeNativeAdItem per screen or ad slot, 25 in all, and sends them across Parcel
 * boundaries by hand. writeToParcel hands each item to that item's own writeToParcel in property
 * order. CREATOR.createFromParcel reads them back in the same order through
 * ComposeNativeAdItem.CREATOR and passes them to the constructor by position. The property list,
 * the write sequence and the read sequence must stay in step. A field added, removed or moved in
 * only one of them shifts every later item, so each read consumes bytes meant for another screen.
 * Every property defaults to a fresh ComposeNativeAdItem(), so ComposeNativeAdIds() builds a
 * complete instance with no arguments.
 */
package com.lantavel.voice.typing.keyboard.ads.dataclasses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ComposeNativeAdIds(
    val keyboard_native: ComposeNativeAdItem = ComposeNativeAdItem(),
    val app_language_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val locale_language_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val onboarding_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val enable_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val enable_screen_inapp: ComposeNativeAdItem = ComposeNativeAdItem(),
    val main_keyboard_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val main_translator_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val main_settings_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val text_translator_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val conversation_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val camera_translation_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val dictionary_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val translator_language_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val keyboard_themes_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val keyboard_backgrounds_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val keyboard_keys_style_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val keyboard_sounds_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val keyboard_all_language_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val keyboard_add_language_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val custom_keyboard_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val create_keyboard_background_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val create_keyboard_key_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val create_keyboard_topbar_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
    val create_keyboard_sound_screen: ComposeNativeAdItem = ComposeNativeAdItem(),
) : Parcelable {

    // Android finds a Parcelable's reader through a static field named CREATOR, so this companion
    // must keep that exact name.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComposeNativeAdIds> =
            object : Parcelable.Creator<ComposeNativeAdIds> {
                // Reads the 25 items in exactly the order writeToParcel wrote them. Each call
                // consumes only the bytes one item wrote, and nothing in the stream marks where an
                // item starts or ends. If an item's reader and writer disagree on size, every
                // later field is misread.
                override fun createFromParcel(source: Parcel): ComposeNativeAdIds {
                    // The first item read is the first written, keyboard_native; the pairing stays
                    // one to one down to create_keyboard_sound_screen.
                    val keyboardNative = ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val appLanguageScreen = ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val localeLanguageScreen = ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val onboardingScreen = ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val enableScreen = ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val enableScreenInapp = ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val mainKeyboardScreen = ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val mainTranslatorScreen = ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val mainSettingsScreen = ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val textTranslatorScreen = ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val conversationScreen = ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val cameraTranslationScreen =
                        ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val dictionaryScreen = ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val translatorLanguageScreen =
                        ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val keyboardThemesScreen = ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val keyboardBackgroundsScreen =
                        ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val keyboardKeysStyleScreen =
                        ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val keyboardSoundsScreen = ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val keyboardAllLanguageScreen =
                        ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val keyboardAddLanguageScreen =
                        ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val customKeyboardScreen = ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val createKeyboardBackgroundScreen =
                        ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val createKeyboardKeyScreen =
                        ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val createKeyboardTopbarScreen =
                        ComposeNativeAdItem.CREATOR.createFromParcel(source)
                    val createKeyboardSoundScreen =
                        ComposeNativeAdItem.CREATOR.createFromParcel(source)

                    // Arguments are passed by position, and every parameter has the same type. The
                    // compiler would not flag two swapped names, which would silently give one
                    // screen's ad item to another.
                    return ComposeNativeAdIds(
                        keyboardNative,
                        appLanguageScreen,
                        localeLanguageScreen,
                        onboardingScreen,
                        enableScreen,
                        enableScreenInapp,
                        mainKeyboardScreen,
                        mainTranslatorScreen,
                        mainSettingsScreen,
                        textTranslatorScreen,
                        conversationScreen,
                        cameraTranslationScreen,
                        dictionaryScreen,
                        translatorLanguageScreen,
                        keyboardThemesScreen,
                        keyboardBackgroundsScreen,
                        keyboardKeysStyleScreen,
                        keyboardSoundsScreen,
                        keyboardAllLanguageScreen,
                        keyboardAddLanguageScreen,
                        customKeyboardScreen,
                        createKeyboardBackgroundScreen,
                        createKeyboardKeyScreen,
                        createKeyboardTopbarScreen,
                        createKeyboardSoundScreen
                    )
                }

                // Parcel calls this when it reads an array of ComposeNativeAdIds; it returns slots
                // of the requested size that start as null and are filled as elements are read.
                override fun newArray(size: Int): Array<ComposeNativeAdIds?> {
                    return arrayOfNulls(size)
                }
            }
    }

    // Returning 0 sets no contents flags, such as CONTENTS_FILE_DESCRIPTOR, for this object.
    override fun describeContents(): Int {
        return 0
    }

    // Writes each item in declaration order and passes the caller's flags through unchanged. No
    // count or length header is written first, so the reader depends entirely on order and on each
    // item writing exactly what ComposeNativeAdItem.CREATOR later reads.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay the first write, because createFromParcel reads keyboardNative first.
        keyboard_native.writeToParcel(dest, flags)
        app_language_screen.writeToParcel(dest, flags)
        locale_language_screen.writeToParcel(dest, flags)
        onboarding_screen.writeToParcel(dest, flags)
        enable_screen.writeToParcel(dest, flags)
        enable_screen_inapp.writeToParcel(dest, flags)
        main_keyboard_screen.writeToParcel(dest, flags)
        main_translator_screen.writeToParcel(dest, flags)
        main_settings_screen.writeToParcel(dest, flags)
        text_translator_screen.writeToParcel(dest, flags)
        conversation_screen.writeToParcel(dest, flags)
        camera_translation_screen.writeToParcel(dest, flags)
        dictionary_screen.writeToParcel(dest, flags)
        translator_language_screen.writeToParcel(dest, flags)
        keyboard_themes_screen.writeToParcel(dest, flags)
        keyboard_backgrounds_screen.writeToParcel(dest, flags)
        keyboard_keys_style_screen.writeToParcel(dest, flags)
        keyboard_sounds_screen.writeToParcel(dest, flags)
        keyboard_all_language_screen.writeToParcel(dest, flags)
        keyboard_add_language_screen.writeToParcel(dest, flags)
        custom_keyboard_screen.writeToParcel(dest, flags)
        create_keyboard_background_screen.writeToParcel(dest, flags)
        create_keyboard_key_screen.writeToParcel(dest, flags)
        create_keyboard_topbar_screen.writeToParcel(dest, flags)
        // The last write pairs with the last read, createKeyboardSoundScreen. A new property needs
        // a write here, a read at the end of createFromParcel, and an argument at the end of the
        // constructor call, all at matching positions.
        create_keyboard_sound_screen.writeToParcel(dest, flags)
    }

}
