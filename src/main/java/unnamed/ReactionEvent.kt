package unnamed

/** An event of the bundle details screen (a reaction picked, the comments count changed). */
interface ReactionEvent
