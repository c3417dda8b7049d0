package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The fundraising of a post being created: the goal and the suggested amounts. */
@Parcelize
data class FundraisingData(
    val goal: Double,
    val amounts: List<Double>
) : Parcelable
