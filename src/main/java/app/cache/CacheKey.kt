/*
 * A cache key made of a string plus string extras, with value equality so it works as a map key,
 * and able to pass through a Parcel.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable

class CacheKey(val key: String, val extras: Map<String, String>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(extras.size)
        // The extras count is written before the pairs so createFromParcel knows how many key and
        // value strings to read back, in the same order.
        extras.forEach { (k, v) ->
            dest.writeString(k)
            dest.writeString(v)
        }
    }

    /**
     * Map equality ignores insertion order, so keys with the same extras compare and hash equal
     * however they were built.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        return key == other.key && extras == other.extras
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = object : Parcelable.Creator<CacheKey> {
            override fun createFromParcel(parcel: Parcel): CacheKey {
                val key = parcel.readString()!!
                val size = parcel.readInt()
                val map = mutableMapOf<String, String>()
                // Reads exactly size pairs; the !! throws if any string read back is null.
                repeat(size) {
                    val k = parcel.readString()!!
                    val v = parcel.readString()!!
                    map[k] = v
                }
                return CacheKey(key, map)
            }

            override fun newArray(size: Int): Array<CacheKey?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

}
