/*
 * Holds a post's poll, mapped from JSON by Gson and passed between Android components as a
 * Parcelable. The Parcel constructor must read in exactly the order writeToParcel writes: total
 * votes, expiry, voted flag, expired flag, duration, then an option count followed by each option
 * record.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.google.gson.annotations.SerializedName

data class PostPoll(
    @SerializedName("total_votes")
    val totalVotes: Int,
    @SerializedName("expiry_at")
    val expireAt: LocalDateTimeModel?,
    @SerializedName("voted")
    var voted: Boolean,
    @SerializedName("expired")
    val expired: Boolean,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("options")
    val pollOptions: List<PostPollOption>,
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readParcelable(PostPoll::class.java.classLoader),
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt(),
        source.readInt().let { size ->
            ArrayList<PostPollOption>(size).apply {
                // Options are read one after another from the same parcel, so the count read just
                // before decides how many records are consumed; a count of 3 reads three options.
                repeat(size) { add(PostPollOption.CREATOR.createFromParcel(source)) }
            }
        },
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalVotes)
        dest.writeParcelable(expireAt, flags)
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt((if (voted) 1 else 0))
        dest.writeInt((if (expired) 1 else 0))
        dest.writeInt(duration)
        dest.writeInt(pollOptions.size)
        pollOptions.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostPoll> =
            object : Parcelable.Creator<PostPoll> {
                override fun createFromParcel(source: Parcel): PostPoll =
                    PostPoll(source)

                override fun newArray(size: Int): Array<PostPoll?> = arrayOfNulls(size)
            }
    }
}
