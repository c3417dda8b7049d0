/*
 * Parcelable holder for media bundles and a selected index. writeToParcel and CREATOR must agree
 * on the order: count, bundles, then index.
 */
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
        /** Reads what [writeToParcel] writes: the count, each bundle, then selectedIndex. */
        @JvmField
        val CREATOR: Parcelable.Creator<MediaContent> = object : Parcelable.Creator<MediaContent> {
            override fun createFromParcel(parcel: Parcel): MediaContent {
                val count = parcel.readInt()
                val bundles = ArrayList<Any>(count)
                // Each bundle is read with this class's loader, and the !! throws if a bundle
                // comes back null.
                repeat(count) { bundles.add(parcel.readParcelable<Parcelable>(MediaContent::class.java.classLoader)!!) }
                // readInt runs after the loop, so selectedIndex is taken last, matching the write
                // order.
                return MediaContent(parcel.readInt(), bundles)
            }

            override fun newArray(size: Int): Array<MediaContent?> = arrayOfNulls(size)
        }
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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mediaBundles.size)
        for (index in 0 until mediaBundles.size) {
            // The cast throws ClassCastException if any bundle is not Parcelable, even though the
            // list type allows Any.
            dest.writeParcelable(mediaBundles[index] as Parcelable, flags)
        }
        dest.writeInt(selectedIndex)
    }
}
