package dev.garroren.florisboard.neweditings.newgifs.gifapiservice

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object EmojiRetrofitClients {

    /**
     * Retrofit requires the trailing slash; relative endpoint paths resolve against it. The setting
     * voicekeyboard.giphy.emoji.url points the client at another host (a local one).
     */
    private const val BASE_URL = "https://api.giphy.com/v2/"

    val instance: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("voicekeyboard.giphy.emoji.url", BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
