/*
 * A single callback class whose caseId selects how PrivateNotesFragment reacts: debouncing note
 * edits, entering or leaving search mode with match counting, toggling the loading indicator, or
 * loading observed notes. Cases 1 and 3 raise isUpdatingText around their own setText calls, and
 * case 0 reads that flag.
 */
package unnamed

import android.view.View

class SearchTextCallback(
    val owner: PrivateNotesFragment,
    val caseId: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                p1 as String
                // Skipped while isUpdatingText is true, which cases 1 and 3 hold only for the span
                // of their own setText calls.
                if (!owner.isUpdatingText) {
                    // Restart the delayed update
                    owner.mainHandler?.removeCallbacksAndMessages(null)
                    // Clearing every pending callback and message on mainHandler first means a
                    // burst of edits within a second leads to a single updateNotesAsync call.
                    owner.mainHandler?.postDelayed({ owner.updateNotesAsync() }, 1000)
                }
                Unit
            }
            1 -> {
                val text = p1 as String
                if (text.isEmpty()) {
                    // Reset search mode
                    owner.binding.searchModeLayout.visibility = View.GONE
                    val currentApp = owner.binding.notesInput.text.toString()
                    // Keeping the flag raised only during this write means the check in case 0
                    // sees it set.
                    owner.isUpdatingText = true
                    owner.binding.notesInput.setText(currentApp)
                    owner.isUpdatingText = false
                } else {
                    // Search mode
                    owner.binding.searchModeLayout.visibility = View.VISIBLE
                    // Calculate matches - Search lowercase
                    val query = owner.binding.searchInput.text.toString().lowercase()
                    // Both query and content are lowercased, so the count ignores case.
                    val content = owner.binding.notesInput.text.toString().lowercase()

                    // Simple split count logic
                    val count = content.split(query).size - 1
                    // Pieces minus one gives the number of non-overlapping matches: "abcab" split
                    // on "ab" gives ["", "c", ""], so the count is 2; "aaa" split on "aa" gives 1.
                    owner.matchCount = count
                    // The index is 1-based, and 0 means there is nothing to navigate.
                    owner.currentMatchIndex = if (count == 0) 0 else 1 // Default to first match

                    // Update UI
                    owner.updateNavigationState()

                    // Update Highlights
                    owner.highlightMatches()
                }
            }
            2 -> {
                val isLoading = p1 as Boolean
                if (isLoading) {
                    owner.binding.loadingIndicator.visibility = View.VISIBLE
                } else {
                    owner.binding.loadingIndicator.visibility = View.GONE
                }
                Unit
            }
            else -> {
                // Case 3: Notes Observer
                val note = p1 as DisplayableNotes?
                if (note != null) {
                    // A null note leaves the input untouched; otherwise the flag is raised around
                    // the write.
                    owner.isUpdatingText = true
                    owner.binding.notesInput.setText(note.notes)
                    owner.isUpdatingText = false
                }
            }
        }
    }
}
