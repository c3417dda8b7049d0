package unnamed

/**
 * Reporting a user or a message, with the reasons to pick from, through the user endpoints
 * (ServiceFactory names it ReportUploader).
 */
class UserReportService internal constructor(@JvmField internal val api: UserApi)
