/*
 * Declares the Retrofit calls for GIPHY's trending and search endpoints and the emoji endpoint.
 * Each returns an unexecuted Call that the caller must execute or enqueue, and the client's Gson
 * converter parses the body into a GifResponse. The rating and bundle strings go into the query
 * unchanged.
 */
package dev.garroren.florisboard.neweditings.newgifs.gifapiservice

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The GIPHY endpoints that FetchGifsData calls. Paths are relative to the client's base URL:
 * RetrofitClients (v1) for GIFs and stickers, EmojiRetrofitClients (v2) for emoji.
 */
interface GifApiService {
    /**
     * limit and offset page through results: the next page starts at the previous offset plus
     * limit, e.g. limit 25 with offset 50 asks for results 51 to 75.
     */
    @GET("gifs/trending")
    fun getTrendingGifs(
        @Query("api_key") apiKey: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("rating") rating: String,
        @Query("bundle") bundle: String,
    ): Call<GifResponse>

    /**
     * q carries the search text, and Retrofit URL-encodes it as a query value.
     */
    @GET("gifs/search")
    fun searchGif(
        @Query("api_key") apiKey: String,
        @Query("limit") limit: Int,
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("rating") rating: String,
        @Query("bundle") bundle: String,
    ): Call<GifResponse>

    @GET("stickers/trending")
    fun getTrendingStickers(
        @Query("api_key") apiKey: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("rating") rating: String,
        @Query("bundle") bundle: String,
    ): Call<GifResponse>

    @GET("stickers/search")
    fun searchStickers(
        @Query("api_key") apiKey: String,
        @Query("limit") limit: Int,
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("rating") rating: String,
        @Query("bundle") bundle: String,
    ): Call<GifResponse>

    /**
     * Takes no rating, bundle or search term; the path resolves against whichever client's base
     * URL built this service.
     */
    @GET("emoji")
    fun getEmoji(
        @Query("api_key") apiKey: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Call<GifResponse>
}
