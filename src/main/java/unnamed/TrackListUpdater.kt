/*
 * Updates one item's selection inside a highlight view state, changing the state's lists in place.
 * Modes 1 and 2 append the item to the selected list and flip its isSelected flag. Mode 0 and any
 * other mode remove it by id and renumber every entry's indexInSelectedList. Only the edit state
 * also keeps a cover list: mode 1 appends a cover, and mode 0 removes it and hands the cover
 * selection to the first remaining cover.
 */
package unnamed

// Toggles a highlight's selection in the edit (modes 0, 1) or add (mode 2 and others) highlight state.
class TrackListUpdater(val item: HighlightToAddItem, val mode: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (mode) {
            1 -> {
                val state = input as EditHighlightViewState
                // add to selected list
                val selectedList = ArrayList<HighlightToAddItem>()
                selectedList.addAll(state.highlightsSelectedList)
                selectedList.add(item)
                state.highlightsSelectedList = selectedList
                // Matching uses equality, so only an entry equal in every field toggles. indexOf
                // returns the first equal entry, which is the new last slot when the item wasn't
                // already selected, e.g. 2 after two earlier selections.
                val updatedItem = state.highlightsList.map {
                    if (it == item) it.copy(isSelected = !it.isSelected, indexInSelectedList = state.highlightsSelectedList.indexOf(item))
                    else it
                }
                state.highlightsList = updatedItem

                // add cover to list
                val coverList = ArrayList<HighlightCoverItem>()
                coverList.addAll(state.highlightCoversList)
                // The new cover takes the item's id, cover URL and date and starts unselected.
                val cover = HighlightCoverItem(item.id, item.highlightCoverUrl, false, item.highlightDate)
                coverList.add(cover)
                // a single cover becomes the selected one
                state.highlightCoversList = if (coverList.size == 1) {
                    coverList.map { it.copy(isSelected = true) }
                } else {
                    coverList
                }
            }

            0 -> {
                val state = input as EditHighlightViewState
                // Removal matches by id. All entries are then renumbered because positions after
                // the removed one shift down, and the removed entry gets -1 since indexOfFirst no
                // longer finds it.
                state.highlightsSelectedList = state.highlightsSelectedList.filterNot { it.id == item.id }
                state.highlightsList = state.highlightsList.map { hl ->
                    if (hl.id == item.id) hl.copy(isSelected = !hl.isSelected, indexInSelectedList = state.highlightsSelectedList.indexOfFirst { it.id == item.id })
                    else hl.copy(indexInSelectedList = state.highlightsSelectedList.indexOfFirst { it.id == hl.id })
                }
                // first throws NoSuchElementException if no cover carries the item's id, so a
                // cover must exist for every selected item.
                state.highlightCoversList.first { it.id == item.id }.let {
                    val isCoverSelected = it.isSelected
                    state.highlightCoversList = state.highlightCoversList.filterNot { it.id == item.id }
                    // the first remaining cover takes over the selection
                    if (isCoverSelected) {
                        // If no covers remain, the map yields an empty list and nothing is
                        // selected.
                        state.highlightCoversList = state.highlightCoversList.map { cover ->
                            if (state.highlightCoversList.indexOf(cover) == 0) cover.copy(isSelected = true)
                            else cover
                        }
                    }
                }
            }

            2 -> {
                val state = input as SelectStoriesForHighlightViewState
                val selectedList = ArrayList<HighlightToAddItem>()
                selectedList.addAll(state.highlightSelectedList)
                selectedList.add(item)
                state.highlightSelectedList = selectedList
                // Same append and toggle as mode 1, but this state has no cover list to maintain.
                state.highlightsList = state.highlightsList.map {
                    if (it == item) it.copy(isSelected = !it.isSelected, indexInSelectedList = state.highlightSelectedList.indexOf(item))
                    else it
                }
            }

            else -> {
                val state = input as SelectStoriesForHighlightViewState
                // Mirrors mode 0 without the cover handling: removing one entry renumbers the
                // rest, e.g. removing position 0 moves the others from 1 and 2 to 0 and 1.
                state.highlightSelectedList = state.highlightSelectedList.filterNot { it.id == item.id }
                state.highlightsList = state.highlightsList.map { hl ->
                    if (hl.id == item.id) hl.copy(isSelected = !hl.isSelected, indexInSelectedList = state.highlightSelectedList.indexOfFirst { it.id == item.id })
                    else hl.copy(indexInSelectedList = state.highlightSelectedList.indexOfFirst { it.id == hl.id })
                }
            }
        }
    }
}
