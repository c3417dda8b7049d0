package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A fan group as a selectable list entry: its id, name and member count. */
@Parcelize
data class ClickedGroup(
    @JvmField val itemId: String,
    @JvmField val groupName: String,
    @JvmField val groupMembersCount: Int
) : ListItem(itemId), Parcelable
