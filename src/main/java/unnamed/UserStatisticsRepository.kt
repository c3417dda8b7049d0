package unnamed

/**
 * A fan's transactions with the creator, from the main API (ServiceFactory names it FollowerLoader).
 */
class UserStatisticsRepository(@JvmField val api: LoyalFansApi)
