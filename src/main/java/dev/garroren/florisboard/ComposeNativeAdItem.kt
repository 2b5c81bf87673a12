/*
 * Describes one native ad slot's settings and lets Android pass it between components through a
 * Parcel. writeToParcel and CREATOR.createFromParcel work as a pair: both must handle the fields
 * in the same order, or every later field is misread.
 */
package dev.garroren.florisboard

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
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComposeNativeAdItem> = object: Parcelable.Creator<ComposeNativeAdItem> {
            override fun createFromParcel(parcel: Parcel): ComposeNativeAdItem {
                // Reads the fields in writeToParcel's order; each !! throws if a string slot holds
                // null.
                return ComposeNativeAdItem(
                    admobId = parcel.readString()!!,
                    isEnable = parcel.readInt() != 0,
                    adContainerPosition = parcel.readString()!!,
                    ctaBtnColor = parcel.readString()!!,
                    adType = parcel.readInt(),
                    isCache = parcel.readInt() != 0
                )
            }
            override fun newArray(size: Int): Array<ComposeNativeAdItem?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(admobId)
        // Booleans are written as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (isEnable) 1 else 0)
        out.writeString(adContainerPosition)
        out.writeString(ctaBtnColor)
        out.writeInt(adType)
        out.writeInt(if (isCache) 1 else 0)
    }
}
