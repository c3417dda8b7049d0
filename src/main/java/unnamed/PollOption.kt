/*
 * A parcelable poll option; the two-argument constructor leaves value empty and id null.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PollOption(val key: String, val value: String, val hint: String, val id: String?) :
    Parcelable {

    constructor(key: String, hint: String) : this(key, "", hint, null)

}
