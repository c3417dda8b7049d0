/*
 * Gson-mapped socket payload holding a room mode plus an optional room id, token and invited user.
 * The companion factories build payloads that set only the mode and leave the other fields null.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class GoLivePrivateEvent(
    @SerializedName("mode")
    val mode: String,
    @SerializedName("roomId")
    var roomId: String? = null,
    @SerializedName("roomToken")
    var roomToken: String? = null,
    @SerializedName("user")
    var user: PrivateInvitationEvent? = null
) {
    companion object {
        const val MODE_PUBLIC = "public"
        const val MODE_PRIVATE = "private"
        const val MODE_GOAL = "goal"
        const val MODE_CAM_JAM = "battlecams"
        const val MODE_OFFLINE = "offline"

        /**
         * Returns true only for an exact, case-sensitive match with MODE_PRIVATE; goal,
         * battlecams, offline and any other mode give false.
         */
        fun isPrivateMode(mode: String): Boolean {
            return mode == MODE_PRIVATE
        }

        fun getLockGoalEvent(): GoLivePrivateEvent {
            return GoLivePrivateEvent(
                mode = MODE_GOAL
            )
        }

        /**
         * Maps true to MODE_PRIVATE and false to MODE_PUBLIC, without room data.
         */
        fun getGoPrivateEvent(isGoingPrivate: Boolean): GoLivePrivateEvent {
            return if (isGoingPrivate) {
                GoLivePrivateEvent(
                    mode = MODE_PRIVATE
                )
            } else {
                GoLivePrivateEvent(
                    mode = MODE_PUBLIC
                )
            }
        }
    }
}
