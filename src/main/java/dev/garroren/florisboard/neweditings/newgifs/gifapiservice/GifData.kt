package dev.garroren.florisboard.neweditings.newgifs.gifapiservice

import com.google.gson.annotations.SerializedName

/**
 * One GIPHY result. type is "gif", "sticker" or "emoji"; the palette shows only the items of its
 * category and downloads images.original.url.
 */
data class GifData(
    @SerializedName("type")
    val type: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("images")
    val images: GifImages,

    @SerializedName("analytics")
    val analytics: Analytics?,
)

data class GifImages(
    @SerializedName("original")
    val original: GifImage,
)

data class GifImage(
    @SerializedName("url")
    val url: String,
)
