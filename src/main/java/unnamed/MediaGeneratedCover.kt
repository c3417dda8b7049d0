package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One cover generated for a video, handed to the cover picker: its address and whether it is the chosen one. */
@Parcelize
data class MediaGeneratedCover(val coverUrl: String, val selected: Boolean) : Parcelable
