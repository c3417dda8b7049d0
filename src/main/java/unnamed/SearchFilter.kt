/*
 * Filters an adapter's members by name, ignoring case, and publishes the result back to the
 * adapter.
 */
package unnamed

import android.widget.Filter

class SearchFilter(
    private val adapter: EmptyInfo
) : Filter(){

    override fun performFiltering(charSequence: CharSequence?): FilterResults {
        // A null or empty query turns into an empty string, which every name contains, so all
        // members match.
        val input = charSequence?.toString().orEmpty().lowercase()
        val results = FilterResults()
        val source: List<DisplayableMember> = adapter.allMembers

        val filtered = mutableListOf<DisplayableMember>()
        for (item in source) {
            val name = item.name.lowercase()
            if (name.contains(input)) {
                // Each match is a copy with isSelected cleared, so a fresh filter never keeps an
                // earlier selection.
                filtered.add(
                    item.copy(isSelected = false)
                )
            }
        }

        results.values = filtered
        results.count = filtered.size
        return results
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
        // The adapter receives the filtered copies as both its filteredMembers and its submitted
        // list.
        val result = filterResults?.values as MutableList<DisplayableMember>

        adapter.filteredMembers = result
        adapter.submitList(result)
    }
}
