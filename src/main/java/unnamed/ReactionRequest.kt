package unnamed

/**
 * A change of the user's reaction on an object (post, comment header, gallery item), as the timeline view
 * models hand it to their reaction senders. [kind] tells the change: 20 adds [reaction], 12 takes it back
 * (the same reaction picked again), 24 replaces [previousReaction] with [reaction].
 */
class ReactionRequest(
    @JvmField val objectId: String?,
    @JvmField val reaction: String?,
    @JvmField val previousReaction: String?,
    @JvmField val kind: Int
)
