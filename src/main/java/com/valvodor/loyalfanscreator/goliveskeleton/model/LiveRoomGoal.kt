/*
 * Holds a live room's goal as Gson decodes it from the action, options, credits and tip fields,
 * and moves it between Android components through a hand-written Parcel format. writeToParcel and
 * Creator.createFromParcel must stay in lockstep. The order is the action string, then a presence
 * flag, the count and each step, then the goal and watch prices, then a flag before the received
 * amount and before each of the two tips. NULL_OBJECT gives an init goal with zero prices and
 * nothing else set.
 */
package com.valvodor.loyalfanscreator.goliveskeleton.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LiveRoomGoal(
    @SerializedName("action") val roomGoalAction: String?,
    @SerializedName("options") val steps: List<LiveGoalStep>?,
    @SerializedName("credits_goal") val totalGoalPrice: Double,
    @SerializedName("credits_to_watch") val goalMinPrice: Double,
    @SerializedName("credits_received") val goalAmount: Double? = null,
    @SerializedName("highest_tip") val highestTip: GoalTip? = null,
    @SerializedName("last_tip_from") val lastTip: GoalTip? = null
) : Parcelable {
    companion object {
        const val ROOM_GOAL_ACTION_INIT = "init"
        const val ROOM_GOAL_ACTION_RESET = "reset"
        const val ROOM_GOAL_ACTION_SET = "set"
        const val ROOM_GOAL_ACTION_UPDATE = "update"

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LiveRoomGoal> = Creator()

        /**
         * Init action, both prices 0.0, and every optional field null.
         */
        val NULL_OBJECT = LiveRoomGoal(
            roomGoalAction = ROOM_GOAL_ACTION_INIT,
            steps = null,
            totalGoalPrice = 0.0,
            goalMinPrice = 0.0,
            goalAmount = null,
            highestTip = null,
            lastTip = null
        )
    }

    class Creator : Parcelable.Creator<LiveRoomGoal> {
        override fun createFromParcel(parcel: Parcel): LiveRoomGoal =
            LiveRoomGoal(
                roomGoalAction = parcel.readString(),
                // A presence flag, then the element count, then each step
                steps = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // Steps are written with their own writeToParcel and no class name, so they
                    // are read straight from LiveGoalStep's creator.
                    parcelableCreator<LiveGoalStep>().createFromParcel(parcel)
                },
                totalGoalPrice = parcel.readDouble(),
                goalMinPrice = parcel.readDouble(),
                goalAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                highestTip = if (parcel.readInt() == 0) null else parcelableCreator<GoalTip>().createFromParcel(parcel),
                lastTip = if (parcel.readInt() == 0) null else parcelableCreator<GoalTip>().createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<LiveRoomGoal?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering any write here without the same change in createFromParcel shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomGoalAction)
        // Null writes flag 0, while an empty list writes 1 then a count of 0, so it comes back
        // empty rather than null.
        if (steps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(steps.size)
            for (step in steps) {
                step.writeToParcel(parcel, flags)
            }
        }
        parcel.writeDouble(totalGoalPrice)
        parcel.writeDouble(goalMinPrice)
        if (goalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(goalAmount)
        }
        if (highestTip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            highestTip.writeToParcel(parcel, flags)
        }
        if (lastTip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastTip.writeToParcel(parcel, flags)
        }
    }
}
