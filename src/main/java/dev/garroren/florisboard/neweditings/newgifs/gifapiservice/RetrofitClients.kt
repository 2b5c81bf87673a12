package dev.garroren.florisboard.neweditings.newgifs.gifapiservice

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClients {

    /**
     * GIPHY's v1 API, where the GIF and sticker endpoints live. The setting voicekeyboard.giphy.url
     * points the client at another host (a local one).
     */
    private const val BASE_URL = "https://api.giphy.com/v1/"

    val instance: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("voicekeyboard.giphy.url", BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
