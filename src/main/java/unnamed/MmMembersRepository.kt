package unnamed

/**
 * The mass-message members screen's link to the mass-message users list, read through [api].
 */
class MmMembersRepository(@JvmField val api: MassMessageUsersApi)
