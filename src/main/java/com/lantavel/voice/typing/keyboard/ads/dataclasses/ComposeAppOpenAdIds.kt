/*
 * Holds the splash and main app open ad settings as a pair. It makes the pair Parcelable by
 * handing each ComposeOpenAddItem to that item's own parcel code, so the pair travels as two items
 * in a row, splash first.
 */
package com.lantavel.voice.typing.keyboard.ads.dataclasses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ComposeAppOpenAdIds(
    val splash_appOpen: ComposeOpenAddItem = ComposeOpenAddItem(),
    val main_appOpen: ComposeOpenAddItem = ComposeOpenAddItem()
) : Parcelable {
    /**
     * Reads splash and then main, the same order writeToParcel writes them. Swapping either side
     * would give each field the other's values.
     */
    constructor(parcel: Parcel) : this(
        ComposeOpenAddItem.CREATOR.createFromParcel(parcel),
        ComposeOpenAddItem.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        splash_appOpen.writeToParcel(parcel, flags)
        main_appOpen.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComposeAppOpenAdIds> {
        override fun createFromParcel(parcel: Parcel): ComposeAppOpenAdIds {
            return ComposeAppOpenAdIds(parcel)
        }

        override fun newArray(size: Int): Array<ComposeAppOpenAdIds?> {
            return arrayOfNulls(size)
        }
    }
}
