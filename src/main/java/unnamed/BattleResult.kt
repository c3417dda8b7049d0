package unnamed

/**
 * The end of a cam jam round as the camera screen shows it: a draw, or the winners' slot indexes
 * (0 is this user, n + 1 participant n) with their battle points, and the round.
 */
data class BattleResult(
    val isDraw: Boolean,
    val winners: List<Int>,
    val battlePoints: List<Int>,
    val round: Int
)
