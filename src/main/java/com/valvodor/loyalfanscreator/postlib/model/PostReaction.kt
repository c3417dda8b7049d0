/*
 * Models a post's reaction tally as a total plus per-type summaries, parcelled as a total and then
 * a size-prefixed summary list. The three extension functions rebuild the summary list and return
 * a copy, leaving the receiver's fields unchanged. Adding a reaction raises the total, changing
 * one keeps it, and removing one lowers it. A summary whose count falls to zero is dropped.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostReaction(
    @SerializedName("total") var total: Int,
    @SerializedName("summary") var summary: List<PostReactionSummary> = emptyList(),
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt().let { size ->
            ArrayList<PostReactionSummary>(size).apply {
                // Each summary is read inline through its CREATOR, in the same size-prefixed way
                // writeToParcel writes them.
                repeat(size) { add(PostReactionSummary.CREATOR.createFromParcel(source)) }
            }
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(summary.size)
        summary.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0

    companion object {
        const val LIKE = "like"
        const val SMILE = "no"
        const val LOVE = "love"
        const val SORRY = "sorry"
        const val WOW = "wow"
        const val OMG = "omg"

        @JvmField
        val CREATOR: Parcelable.Creator<PostReaction> =
            object : Parcelable.Creator<PostReaction> {
                override fun createFromParcel(source: Parcel): PostReaction =
                    PostReaction(source)

                override fun newArray(size: Int): Array<PostReaction?> = arrayOfNulls(size)
            }
    }
}

fun PostReaction.withNewReaction(reaction: String): PostReaction {
    // Starting from like=2 and wow=1, adding like gives like=3 and wow=1, and the total rises by
    // one.
    val newSummaryList = mutableListOf<PostReactionSummary>()
    summary.forEach {
        if (it.type == reaction) {
            newSummaryList.add(PostReactionSummary(it.type, it.count + 1))
        } else {
            newSummaryList.add(it)
        }
    }
    // When no existing summary matched, this reaction type is added at the end with a count of 1.
    if (newSummaryList.none { it.type == reaction }) {
        newSummaryList.add(
            PostReactionSummary(reaction, 1)
        )
    }
    return copy(
        total = total + 1,
        summary = newSummaryList
    )
}

fun PostReaction.withReactionChanged(
    newReaction: String,
    oldReaction: String,
): PostReaction {
    val newSummaryList = mutableListOf<PostReactionSummary>()
    summary.forEach {
        // Starting from like=2 and wow=1, changing like to wow gives like=1 and wow=2. An old type
        // that reaches 0 is left out of the list.
        when (it.type) {
            newReaction -> {
                newSummaryList.add(
                    PostReactionSummary(newReaction, it.count + 1)
                )
            }
            oldReaction -> {
                val newCount = it.count - 1
                if (newCount > 0) {
                    newSummaryList.add(
                        PostReactionSummary(it.type, newCount)
                    )
                }
            }
            else -> {
                newSummaryList.add(it)
            }
        }
    }
    if (newSummaryList.none { it.type == newReaction }) {
        newSummaryList.add(
            PostReactionSummary(newReaction, 1)
        )
    }
    // The total is unchanged because one reaction is swapped rather than added.
    return copy(
        total = total,
        summary = newSummaryList
    )
}

fun PostReaction.withReactionRemoved(
    reaction: String,
): PostReaction {
    val newSummaryList = mutableListOf<PostReactionSummary>()
    summary.forEach {
        // Starting from wow=1, removing wow drops that entry entirely, while other types are
        // copied as they are.
        if (it.type == reaction) {
            val newCount = it.count - 1
            if (newCount > 0) {
                newSummaryList.add(
                    PostReactionSummary(it.type, newCount)
                )
            }
        } else {
            newSummaryList.add(it)
        }
    }
    return copy(
        total = total - 1,
        summary = newSummaryList
    )
}
