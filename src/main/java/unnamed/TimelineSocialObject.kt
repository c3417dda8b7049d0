/*
 * Parcelable pair of a SocialObject and its SocialControls, compared by value over both fields.
 * writeToParcel writes the object and then the controls, and reading back through CREATOR must
 * take them in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.valvodor.loyalfanscreator.data.model.response.SocialControls
import com.valvodor.loyalfanscreator.data.model.response.SocialObject

class TimelineSocialObject(val socialObject: SocialObject, val controls: SocialControls) :
    Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineSocialObject) return false

        if (socialObject != other.socialObject) return false
        if (controls != other.controls) return false

        return true
    }

    override fun hashCode(): Int {
        var result = socialObject.hashCode()
        // Example: field hashes 1 and 2 give 31 * 1 + 2 = 33.
        result = 31 * result + controls.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimelineSocialObject(socialObject=$socialObject, controls=$controls)"
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        final val CREATOR: Parcelable.Creator<TimelineSocialObject> =
            ParcelableCreatorFactory(15) as Parcelable.Creator<TimelineSocialObject>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        socialObject.writeToParcel(parcel, flags)
        controls.writeToParcel(parcel, flags)
    }
}
