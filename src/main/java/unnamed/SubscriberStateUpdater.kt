/*
 * Applies a selection change for one user to a release-forms state passed in as an untyped
 * argument. The mode picks the direction: selecting adds one to the selected count and flags the
 * user's entries, deselecting subtracts one and clears them. Count and flags change separately, so
 * the count moves by exactly one per call even when the user matches no entry, or several, in the
 * list.
 */
package unnamed

import com.valvodor.loyalfanscreator.userlib.model.User

class SubscriberStateUpdater(val user: User, val mode: Int) : (Any?) -> Unit {

    // Modes 0, 1 and the default deselect the user's entry and decrement the count;
    // modes 2, 3 and 4 select it and increment the count.
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                // Input must be a ReleaseFormsState; anything else, null included, makes the cast
                // throw.
                val state = input as ReleaseFormsState
                state.selectedTagsCount -= 1
                // The list is rebuilt with map and reassigned, not edited in place; for example,
                // deselecting uid 7 in [7 selected, 9 selected] gives [7 unselected, 9 selected]
                // and lowers the count from 2 to 1.
                state.tagsList = state.tagsList.map {
                    if (it.userId == user.uid)
                        it.copy(isSelected = false)
                    else
                        it
                }
            }

            1 -> {
                val state = input as ReleaseFormsState
                state.selectedTagsCount -= 1
                state.tagsList = state.tagsList.map {
                    if (it.userId == user.uid)
                        it.copy(isSelected = false)
                    else
                        it
                }
            }

            2 -> {
                val state = input as ReleaseFormsState
                state.selectedTagsCount += 1
                state.tagsList = state.tagsList.map {
                    if (it.userId == user.uid)
                        it.copy(isSelected = true)
                    else
                        it
                }
            }

            3 -> {
                val state = input as ReleaseFormsState
                state.selectedTagsCount += 1
                state.tagsList = state.tagsList.map {
                    if (it.userId == user.uid)
                        it.copy(isSelected = true)
                    else
                        it
                }
            }

            4 -> {
                val state = input as ReleaseFormsState
                state.selectedTagsCount += 1
                state.tagsList = state.tagsList.map {
                    if (it.userId == user.uid)
                        it.copy(isSelected = true)
                    else
                        it
                }
            }

            else -> {
                // Unknown modes, such as 5 or -1, land here and deselect.
                val state = input as ReleaseFormsState
                state.selectedTagsCount -= 1
                state.tagsList = state.tagsList.map {
                    if (it.userId == user.uid)
                        it.copy(isSelected = false)
                    else
                        it
                }
            }
        }


    }
}
