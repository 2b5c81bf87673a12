/*
 * Five top-level functions each build a GifApiService from a lazily created Retrofit client,
 * enqueue one asynchronous call and report the result through the caller's callbacks. The trending
 * and search functions use RetrofitClients, while fetchEmoji uses EmojiRetrofitClients, whose base
 * URL a system property can override. A network failure reaches onError with the throwable's
 * message. An HTTP error becomes an empty list everywhere except in fetchEmoji, which calls
 * onError instead. When a successful response has a null body or null data, neither callback runs,
 * so callers should not wait on one.
 */
package dev.garroren.florisboard.neweditings.newgifs.gifapiservice

import kotlin.random.Random

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passed as the first argument of every request below.
 */
private const val apiKey = "YOUR_GIPHY_API_KEY"

/**
 * Requests a 50-item page starting at offset, rated "r", with low-bandwidth renditions. An HTTP
 * error yields an empty list, while a network failure calls onError.
 */
fun fetchTrendingStickers(onSuccess: (List<GifData>) -> Unit, onError: (String) -> Unit, offset : Int) {
    RetrofitClients.instance.create(GifApiService::class.java)
        .getTrendingStickers(apiKey,50, offset,"r", "low_bandwidth")
        .enqueue(object : Callback<GifResponse> {
            override fun onResponse(call: Call<GifResponse>, response: Response<GifResponse>) {

                if (response.isSuccessful) {
                     // If the body or its data list is null, the let block is skipped and no
                     // callback fires.
                     response.body()?.data?.let { onSuccess(it) }
                } else{
                     onSuccess(emptyList())
                }

            }

            override fun onFailure(call: Call<GifResponse>, t: Throwable) {
                onError("Failure: ${t.message}")
            }
        })
}

/**
 * Fetches up to 100 emoji from offset 0 in one request, with no rating or rendition arguments.
 */
fun fetchEmoji(onSuccess: (List<GifData>) -> Unit, onError: (String) -> Unit) {
    EmojiRetrofitClients.instance.create(GifApiService::class.java)
        .getEmoji(apiKey,100, 0)
        .enqueue(object : Callback<GifResponse> {
            override fun onResponse(call: Call<GifResponse>, response: Response<GifResponse>) {
                if (response.isSuccessful) {
                    response.body()?.data?.let { onSuccess(it) }
                } else {
                    onError("Error: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<GifResponse>, t: Throwable) {
                onError("Failure: ${t.message}")
            }
        })
}

/**
 * Follows the same flow as fetchTrendingStickers but for GIFs, with the caller supplying the page
 * offset.
 */
fun fetchTrendingGifs(onSuccess: (List<GifData>) -> Unit, onError: (String) -> Unit, newOffset : Int) {
    RetrofitClients.instance.create(GifApiService::class.java)
        .getTrendingGifs(apiKey,50, newOffset,"r", "low_bandwidth")
        .enqueue(object : Callback<GifResponse> {
            override fun onResponse(call: Call<GifResponse>, response: Response<GifResponse>) {

                if (response.isSuccessful) {
                    response.body()?.data?.let { onSuccess(it) }
                } else{
                    onSuccess(emptyList())
                }

            }

            override fun onFailure(call: Call<GifResponse>, t: Throwable) {
                onError("Failure: ${t.message}")
            }
        })
}

/**
 * Offsets run from 0 to 450: for example, nextInt returns 437, integer division by 50 gives 8, and
 * 8 * 50 gives 400.
 */
fun searchGifs(query: String, onSuccess: (List<GifData>) -> Unit, onError: (String) -> Unit) {
    // Random offset rounded down to a multiple of the page size
    val newOffset  = Random.nextInt(0, 500) / 50 * 50
    RetrofitClients.instance.create(GifApiService::class.java)
        .searchGif(apiKey,50, query,newOffset,"r", "low_bandwidth")
        .enqueue(object : Callback<GifResponse> {
            override fun onResponse(call: Call<GifResponse>, response: Response<GifResponse>) {
                if (response.isSuccessful) {
                    response.body()?.data?.let { onSuccess(it) }
                } else{
                    onSuccess(emptyList())
                }
            }

            override fun onFailure(call: Call<GifResponse>, t: Throwable) {
                onError("Failure: ${t.message}")
            }
        })
}

/**
 * Mirrors searchGifs against the sticker search endpoint, so the same query can return a different
 * page on each call.
 */
fun searchStickers(query: String, onSuccess: (List<GifData>) -> Unit, onError: (String) -> Unit) {
    // Random offset rounded down to a multiple of the page size
    val newOffset  = Random.nextInt(0, 500) / 50 * 50

    RetrofitClients.instance.create(GifApiService::class.java)
        .searchStickers(apiKey,50, query,newOffset,"r", "low_bandwidth")
        .enqueue(object : Callback<GifResponse> {
            override fun onResponse(call: Call<GifResponse>, response: Response<GifResponse>) {
                if (response.isSuccessful) {
                    response.body()?.data?.let { onSuccess(it) }
                } else{
                    onSuccess(emptyList())
                }
            }

            override fun onFailure(call: Call<GifResponse>, t: Throwable) {
                onError("Failure: ${t.message}")
            }
        })
}
