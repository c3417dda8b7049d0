/*
 * Carries a list of ChallengeLabel values as an AppEvent.
 */
package unnamed

data class OnAddLabelsEvent(val labels: List<ChallengeLabel>) : AppEvent
