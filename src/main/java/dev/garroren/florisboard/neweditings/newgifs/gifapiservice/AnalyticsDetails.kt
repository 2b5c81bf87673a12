/*
 * Wraps the single JSON "url" field that Gson deserializes.
 */
package dev.garroren.florisboard.neweditings.newgifs.gifapiservice

import com.google.gson.annotations.SerializedName

data class AnalyticsDetails(
    @SerializedName("url")
    val url: String,
)
