/*
 * Holds the view state for a list of battle participants and the current user's name, wins, tips
 * and full-screen index. hashCode and toString are overridden to include userColorResId, which
 * always returns the same drawable resource.
 */
package unnamed

import com.valvodor.loyalfanscreator.R

data class CamJamUsersViewState(
    val states: List<BattleParticipant>,
    val currentUserName: String,
    val currentUserWins: Int,
    val tips: Double,
    val fullScreenUserIndex: Int,
) {
    /**
     * This is computed on each read, not passed to the constructor, so the generated equals
     * ignores it.
     */
    val userColorResId: Int
        get() = R.drawable.camjam_current_user_bkg

    override fun hashCode(): Int {
        var result = states.hashCode()
        result = 31 * result + currentUserName.hashCode()
        result = 31 * result + userColorResId
        result = 31 * result + currentUserWins
        result = 31 * result + tips.hashCode()
        result = 31 * result + fullScreenUserIndex
        return result
    }

    override fun toString(): String {
        return "CamJamUsersViewState(states=$states, currentUserName=$currentUserName" +
            ", userColorResId=$userColorResId, currentUserWins=$currentUserWins, tips=$tips" +
            ", fullScreenUserIndex=$fullScreenUserIndex)"
    }
}
