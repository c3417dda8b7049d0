package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The recorded lives list's filter, handed to the filter dialog and back: the sort field, its order,
 * and the posted status (null for all recordings).
 */
@Parcelize
data class RecordedVideosFilter(
    var sortField: SortField,
    var sortOrder: SortOrder,
    var postFilter: OptionalStatus?,
) : Parcelable
