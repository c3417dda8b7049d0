/*
 * Rebuilds Parcelable objects from a Parcel for the class that kind selects, and makes the typed
 * arrays Android asks for when it unparcels lists of them. Both methods branch on the same kind,
 * so one factory instance serves one class.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The Parcelable creators of several classes, picked by [kind]. 19: VideoStickersPosition,
 * 20: ViewerItem.
 */
class CreatorFactory(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Eight values are read in sequence, the fifth an int. The reads must follow the order the
        // object's writer used, and a null string in any field throws through !!.
        19 -> VideoStickersPosition(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )
        20 -> {
            val id = parcel.readString()!!
            val userImageUrl = parcel.readString()
            val userName = parcel.readString()!!
            val userSlug = parcel.readString()!!
            val size = parcel.readInt()
            // The count read just before sizes the list, and exactly that many parcelables follow.
            // readParcelable may yield null, so the list holds Any?.
            val reactions = ArrayList<Any?>(size)
            repeat(size) { reactions.add(parcel.readParcelable(ViewerItem::class.java.classLoader)) }
            ViewerItem(id, userImageUrl, userName, userSlug, reactions)
        }
        else -> throw IllegalArgumentException("CreatorFactory kind $kind")
    }

    /**
     * Unknown kinds still get an untyped array here, while createFromParcel throws for them.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        19 -> arrayOfNulls<VideoStickersPosition>(size)
        20 -> arrayOfNulls<ViewerItem>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<Any?>
}
