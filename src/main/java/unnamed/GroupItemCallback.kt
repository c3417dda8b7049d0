package unnamed

/**
 * A screen that gets the group picked in its group search list (SearchListAdapter); cacheKey is the
 * group's id.
 */
interface GroupItemCallback {
    fun onGroupSelected(cacheKey: String)
}
