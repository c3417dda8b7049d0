/*
 * Holds a string key plus string extras and writes them into a Parcel. Two keys are equal, and
 * hash alike, exactly when both the key and the extras match; reading back goes through the shared
 * CREATOR.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class BundleKey(val key: String, val extras: Map<String, String>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // The pair count is written first so a reader knows how many key and value strings follow.
        parcel.writeInt(extras.size)
        for ((key, value) in extras.toList()) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BundleKey) return false
        if (key != other.key) return false
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString() = "Key(key=$key, extras=$extras)"

    companion object {
        @Deprecated("")
        @JvmField
        val CREATOR: Parcelable.Creator<BundleKey> = IndexedCreator(5)
    }
}
