package unnamed

/** The timeline's content filter row: its search query and its grid/list switch. */
interface ContentFilterCallbacks {
    fun setTimelineFilter(filter: String?)
    fun onViewStateClicked()
}
