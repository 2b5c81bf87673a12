package dev.garroren.florisboard.neweditings.newgifs.gifapiservice

import com.google.gson.annotations.SerializedName

/**
 * One page of GIPHY results: the items under "data".
 */
data class GifResponse(
    @SerializedName("data")
    val data: List<GifData>?,
)
