/*
 * Describes one banner ad slot: its id, whether it is enabled and whether it collapses. It
 * flattens the slot into a Parcel as one string followed by two ints.
 */
package com.lantavel.voice.typing.keyboard.ads.dataclasses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ComposeBannerAdItem(
    var adBannerId: String = "",
    var enabled: Boolean = false,
    var isCollapsing: Boolean = false
): Parcelable{
    /**
     * Fields must be read in the order writeToParcel writes them. Each Boolean travels as an int,
     * written as 1 or 0, and any nonzero value reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adBannerId)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (isCollapsing) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComposeBannerAdItem> {
        override fun createFromParcel(parcel: Parcel): ComposeBannerAdItem {
            return ComposeBannerAdItem(parcel)
        }

        override fun newArray(size: Int): Array<ComposeBannerAdItem?> {
            return arrayOfNulls(size)
        }
    }
}
