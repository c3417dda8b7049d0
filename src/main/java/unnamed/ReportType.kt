package unnamed

/**
 * What a report is about; its openers pass it as an ordinal under "reportType.key".
 */
enum class ReportType {
    MESSAGE,
    COMMENT
}
