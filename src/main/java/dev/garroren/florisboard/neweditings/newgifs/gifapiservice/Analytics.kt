/*
 * Holds three Gson-mapped AnalyticsDetails values, read from the JSON fields "onload", "onclick"
 * and "onsent".
 */
package dev.garroren.florisboard.neweditings.newgifs.gifapiservice

import com.google.gson.annotations.SerializedName

data class Analytics(
    @SerializedName("onload")
    val onload: AnalyticsDetails,

    @SerializedName("onclick")
    val onclick: AnalyticsDetails,

    @SerializedName("onsent")
    val onsent: AnalyticsDetails,
)
