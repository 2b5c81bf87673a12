/*
 * Holds the id and three switches for one interstitial ad, with show and shouldLoadNext defaulting
 * to true. It makes the ad Parcelable as one string followed by three ints.
 */
package com.lantavel.voice.typing.keyboard.ads.dataclasses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ComposeInterstitialAdItem(
    var admobId: String = "",
    var show: Boolean = true,
    var shouldLoadNext: Boolean = true,
    var enableCount: Boolean = false
) : Parcelable {
    /**
     * Reads admobId, show, shouldLoadNext and enableCount in that order. The !! throws if the
     * parcel holds a null string, which writeToParcel does not write because admobId is a non-null
     * String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(admobId)
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeInt(if (shouldLoadNext) 1 else 0)
        parcel.writeInt(if (enableCount) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComposeInterstitialAdItem> {
        override fun createFromParcel(parcel: Parcel): ComposeInterstitialAdItem {
            return ComposeInterstitialAdItem(parcel)
        }

        override fun newArray(size: Int): Array<ComposeInterstitialAdItem?> {
            return arrayOfNulls(size)
        }
    }
}
