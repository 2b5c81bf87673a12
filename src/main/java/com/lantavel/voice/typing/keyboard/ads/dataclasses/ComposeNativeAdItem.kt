/*
 * Configures one native ad: its id, an enable switch, a position string defaulting to "bottom", a
 * button color string, a numeric type and a cache switch. It flattens these into a Parcel in
 * declaration order.
 */
package com.lantavel.voice.typing.keyboard.ads.dataclasses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ComposeNativeAdItem(
    var admobId: String = "",
    var isEnable: Boolean = true,
    var adContainerPosition: String = "bottom",
    var ctaBtnColor: String = "#2567FC",
    var adType: Int = 0,
    var isCache: Boolean = false
): Parcelable{
    /**
     * The parcel layout is string, int, string, string, int, int, mirroring writeToParcel. Adding
     * a field means changing both places at the same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(admobId)
        parcel.writeInt(if (isEnable) 1 else 0)
        parcel.writeString(adContainerPosition)
        parcel.writeString(ctaBtnColor)
        // adType keeps its full int value, unlike the Booleans around it, which shrink to 1 or 0.
        parcel.writeInt(adType)
        parcel.writeInt(if (isCache) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComposeNativeAdItem> {
        override fun createFromParcel(parcel: Parcel): ComposeNativeAdItem {
            return ComposeNativeAdItem(parcel)
        }

        override fun newArray(size: Int): Array<ComposeNativeAdItem?> {
            return arrayOfNulls(size)
        }
    }
}
