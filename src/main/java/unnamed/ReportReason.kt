package unnamed

/**
 * The step of the user report form: picking a reason, the three levels of detail, the review,
 * then the submitted report.
 */
enum class ReportReason {
    REASON,
    REPORT_DETAIL_FIRST_LEVEL,
    REPORT_DETAIL_SECOND_LEVEL,
    REPORT_DETAIL_THIRD_LEVEL,
    REPORT_DETAIL_REVIEW_AND_SUBMIT,
    SUBMIT
}
