package unnamed

/** The discount offer dialog's events that carry no data. */
enum class AnalyticsEvent : MessageEvent {
    /** The replace-discount confirmation was dismissed. */
    DISMISS_CONFIRMATION,

    /** The offer was sent and handed on: the form starts empty again. */
    CLEAR_OFFER,
}
