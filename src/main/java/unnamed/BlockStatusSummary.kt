package unnamed

/**
 * A fan's block flags and subscription as the block-user dialog shows them (MultiFunction kind 19
 * builds it from the blocked-statuses response; StateUpdateLambda kind 18 applies it).
 */
data class BlockStatusSummary(
    val liveBlocked: Boolean,
    val messageBlocked: Boolean,
    val completeBlocked: Boolean,
    val socialBlocked: Boolean,
    val isSubscribedTo: Boolean,
    val currentPrice: Double
) {
    val isGeneralBlocked: Boolean get() = completeBlocked
    val isMessagingBlocked: Boolean get() = messageBlocked
    val isLiveBlocked: Boolean get() = liveBlocked
    val isSocialBlocked: Boolean get() = socialBlocked
    val isAlreadyBlocked: Boolean get() = completeBlocked || messageBlocked || liveBlocked || socialBlocked
    val subscriptionPrice: Double get() = currentPrice
}
