package unnamed

/**
 * The members the user has blocked, from the user endpoints.
 */
class DiscountRepositoryHolder internal constructor(@JvmField internal val api: UserApi) {

    internal fun loadBlockedUsers() = api.getBlockedMembers()
}
