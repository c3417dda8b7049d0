package unnamed

/**
 * Comparators picked by [kind]. Kind 2 orders user lists by the position of their name in
 * [order] (the built-in fan groups first, in their order); names not in it come after, as they were.
 */
class IndexedComparator(private val kind: Int, private val order: List<String>) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        2 -> rank((a as UserListUiState).userListName).compareTo(rank((b as UserListUiState).userListName))
        else -> throw IllegalStateException("IndexedComparator kind $kind")
    }

    private fun rank(name: String): Int = order.indexOf(name).let { if (it < 0) Int.MAX_VALUE else it }
}
