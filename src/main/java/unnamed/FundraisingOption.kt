/*
 * Parcelable key, numeric value and hint triple, with parcel code generated by Parcelize.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FundraisingOption(
    val key: String,
    val value: Double,
    val hint: String
) : Parcelable
