/*
 * Holds one app open ad id with a show switch defaulting to true. ComposeAppOpenAdIds writes two
 * of these back to back, so this parcel layout of one string and then one int also fixes that
 * class's layout.
 */
package com.lantavel.voice.typing.keyboard.ads.dataclasses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ComposeOpenAddItem(
    var admobId: String = "",
    var show: Boolean = true
): Parcelable {
    /**
     * The order here must match writeToParcel: admobId first, then show.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(admobId)
        parcel.writeInt(if (show) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComposeOpenAddItem> {
        override fun createFromParcel(parcel: Parcel): ComposeOpenAddItem {
            return ComposeOpenAddItem(parcel)
        }

        override fun newArray(size: Int): Array<ComposeOpenAddItem?> {
            return arrayOfNulls(size)
        }
    }
}
