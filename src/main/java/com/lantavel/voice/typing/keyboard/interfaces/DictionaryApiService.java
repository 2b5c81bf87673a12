/*
 * Retrofit interface with one suspend GET call: the word argument replaces {word} in the relative
 * path, resolved against the Retrofit base URL, and the response decodes to a WordData list.
 */
package com.lantavel.voice.typing.keyboard.interfaces;

import com.lantavel.voice.typing.keyboard.data.WordData;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DictionaryApiService {
    @GET("api/v2/entries/en/{word}")
    Object getWordData(@Path("word") String str, Continuation<? super List<WordData>> continuation);

}
