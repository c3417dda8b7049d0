package unnamed

/**
 * A screen that gets the fan picked in its fan search list (SearchListAdapter).
 */
interface FanItemCallback {
    fun onFanSelected(fan: FanItem)
}
