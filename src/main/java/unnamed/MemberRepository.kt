package unnamed

/**
 * The followers a mass message can be sent to, read page by page through [api].
 */
class MemberRepository(@JvmField val api: MassMessageUsersApi)
