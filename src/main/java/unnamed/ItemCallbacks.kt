package unnamed

/** Told when a row of a pick list is added to or removed from the picked items. */
interface ItemCallbacks<T> {
    fun onItemAdded(item: T)

    fun onItemRemoved(item: T)
}
