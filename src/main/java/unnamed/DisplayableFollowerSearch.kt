/*
 * Parcelable pairing of a follower search input with its result list.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayableFollowerSearch(
    val input: String,
    val result: List<Parcelable>
) : Parcelable
