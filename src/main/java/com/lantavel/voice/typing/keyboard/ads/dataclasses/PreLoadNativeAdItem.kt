/*
 * Mutable settings for one native ad slot, passed between Android components as a Parcelable.
 * writeToParcel stores the seven fields in declaration order, with booleans as 1 or 0, and Creator
 * reads them back in that same order. The platform finds Creator through CREATOR.
 */
package com.lantavel.voice.typing.keyboard.ads.dataclasses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PreLoadNativeAdItem(
    var admobId: String = "",
    var isEnable: Boolean = true,
    var ctaBtnColor: String = "#2567FC",
    var adType: Int = 0,
    var preLoad: Boolean = true,
    var adContainerPosition: String = "bottom",
    var isCache: Boolean = false
) : Parcelable {

    /**
     * Any write that is added or reordered here must be matched in createFromParcel, or values
     * land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(admobId)
        out.writeInt(if (isEnable) 1 else 0)
        out.writeString(ctaBtnColor)
        out.writeInt(adType)
        out.writeInt(if (preLoad) 1 else 0)
        out.writeString(adContainerPosition)
        out.writeInt(if (isCache) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PreLoadNativeAdItem> {
        override fun createFromParcel(parcel: Parcel): PreLoadNativeAdItem {
            // Arguments follow the write order, and a null string throws instead of taking a
            // default.
            return PreLoadNativeAdItem(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PreLoadNativeAdItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreLoadNativeAdItem> = Creator()
    }
}
