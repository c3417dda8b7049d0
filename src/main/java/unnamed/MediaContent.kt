package unnamed

import android.os.Parcel
import android.os.Parcelable

data class MediaContent(
    val selectedIndex: Int,
    val mediaBundles: ArrayList<
        Any
    >
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaContent> = ParcelCreator(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        return mediaBundles.hashCode() * 31 + selectedIndex.hashCode()
    }

    override fun toString(): String {
        return "MediaContent(mediaBundles=$mediaBundles, selectedIndex=$selectedIndex)"
    }

    /**
     * Writes the count, each bundle, then selectedIndex. The creator must read them in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mediaBundles.size)
        for (index in 0 until mediaBundles.size) {
            // Every bundle must be Parcelable, or this cast throws ClassCastException.
            dest.writeParcelable(mediaBundles[index] as Parcelable, flags)
        }
        dest.writeInt(selectedIndex)
    }
}
