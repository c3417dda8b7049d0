/*
 * Parcelable pairing a post id with its menu options, grouped in nested lists.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoreOptionsMenu(val postId: String, val menu: List<List<MessageMenuOption>>):
    Parcelable
