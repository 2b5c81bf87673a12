/*
 * Provides a fixed, ordered list of thirteen GIF keyword entries through one static getter; each
 * entry is built from two strings, the second a display form such as "Miss you" for "miss".
 */
package dev.garroren.florisboard.neweditings.editingdata;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class GifKeywordsDataKt {
    /**
     * The list is built once when the class loads, so every getter call returns this same list
     * object in the order shown here.
     */
    private static final List<GifsKeywords> gifKeywords = CollectionsKt.listOf(new GifsKeywords[]{new GifsKeywords("funny", "Funny"), new GifsKeywords("happy", "Happy"), new GifsKeywords("sad", "Sad"), new GifsKeywords("angry", "Angry"), new GifsKeywords("miss", "Miss you"), new GifsKeywords("wink", "Wink"), new GifsKeywords("whatever", "Whatever"), new GifsKeywords("hungry", "Hungry"), new GifsKeywords("dance", "Dance"), new GifsKeywords("annoyed", "Annoyed"), new GifsKeywords("oMG", "OMG"), new GifsKeywords("crazy", "Crazy"), new GifsKeywords("awkward", "Awkward")});

    public static final List<GifsKeywords> getGifKeywords() {
        return gifKeywords;
    }
}
