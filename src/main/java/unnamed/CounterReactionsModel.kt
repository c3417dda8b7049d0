/*
 * Pairs a count with its list of post reaction summaries.
 */
package unnamed

data class CounterReactionsModel(
    val count: Int,
    val reactionsSummary: List<com.valvodor.loyalfanscreator.postlib.model.PostReactionSummary>
)
