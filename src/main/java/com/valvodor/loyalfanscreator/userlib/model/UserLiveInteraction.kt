/*
 * Gson fills this single flag from the JSON key accept_battlecams_invite.
 */
package com.valvodor.loyalfanscreator.userlib.model

import com.google.gson.annotations.SerializedName

data class UserLiveInteraction(
    @SerializedName("accept_battlecams_invite")
    val acceptBattleCamsInvite: Boolean,
)
