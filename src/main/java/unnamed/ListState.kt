package unnamed

/**
 * The conversation media screen's list state (MediaViewModel, MediaFragment, MediaEventSubscriber):
 * the media items shown, whether more can be loaded, the paging cursor, and the two sides of the
 * conversation whose media are listed ([from], [to]; the event subscriber reads them as
 * [conversationId] and [range]). [loading] is on while a load runs (the fragment reads it as
 * [isEnabled]); StateMutator2 kind 23 ends a load by clearing it together with the items.
 */
data class ListState(
    var items: List<Any?> = emptyList(),
    var hasMore: Boolean = true,
    var cursor: String? = null,
    var from: String? = null,
    var to: String? = null,
    var loading: Boolean = false
) {
    val isEnabled: Boolean get() = loading

    val conversationId: String? get() = from

    val range: String? get() = to
}
