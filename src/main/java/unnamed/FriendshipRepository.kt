package unnamed

/**
 * The go-live screen's access to the live room's member blocking (GoLiveViewModel's
 * friendshipRepository): the block list and blocking a member, through the user endpoints.
 */
class FriendshipRepository internal constructor(@JvmField internal val api: UserApi)
