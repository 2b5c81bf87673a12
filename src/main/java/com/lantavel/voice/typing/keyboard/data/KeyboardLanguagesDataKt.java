package com.lantavel.voice.typing.keyboard.data;

import java.util.ArrayList;

public final class KeyboardLanguagesDataKt {
    public static final ArrayList<KeyboardLanguagesData> keyboardLanguagesData() {
        KeyboardLanguagesData[] languages = {new KeyboardLanguagesData("English", "en"), new KeyboardLanguagesData("Arabic", "ar"), new KeyboardLanguagesData("German", "de"), new KeyboardLanguagesData("Japanese", "ja"), new KeyboardLanguagesData("Spanish", "es"), new KeyboardLanguagesData("Hindi", "hi"), new KeyboardLanguagesData("Urdu", "ur")};
        ArrayList<KeyboardLanguagesData> list = new ArrayList<>();
        // The bound 7 must match the array length. A language added to the array is silently left
        // out unless this count is raised.
        for (int i = 0; i < 7; i++) {
            list.add(languages[i]);
        }
        return list;
    }
}
