/*
 * A Runnable that filters the fragment's members adapter with the text currently in the search
 * input. Both kinds run the same steps, and an empty query leaves the existing filter result as it
 * is.
 */
package unnamed

import com.google.android.material.textfield.TextInputEditText

// re-applies the current search text to the members list
class MembersSearchRunnable(val fragment: GoLiveUsersFragment, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val query = (fragment.binding.searchInput as TextInputEditText).text.toString()
                if (query.length > 0) {
                    fragment.membersAdapter.membersFilter.filter(query)
                }
            }
            else -> {
                val query = (fragment.binding.searchInput as TextInputEditText).text.toString()
                if (query.length > 0) {
                    fragment.membersAdapter.membersFilter.filter(query)
                }
            }
        }
    }
}
