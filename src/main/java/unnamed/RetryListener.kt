package unnamed

/** A list screen that starts its action again on request (the post labels screen starts its edit mode). */
interface RetryListener {
    fun onRetry()
}
