/*
 * Applies one edit to a MessageComposerViewState when invoked: mode 0 removes the given item, and
 * any other mode appends it. Both paths assign a new list and hide the cancel-edit button.
 */
package unnamed

import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedTagsAndReleaseFormsModel
import com.valvodor.loyalfanscreator.releaseformslib.model.TagReleaseFormModel

internal class ReleaseFormTagUpdater(
    private val item: TagReleaseFormModel,
    private val mode: Int
) : Function1<MessageComposerViewState, Unit> {
    override fun invoke(state: MessageComposerViewState) {
        when (mode) {
            0 -> {
                val result = arrayListOf<SelectedTagsAndReleaseFormsModel>()
                for (entry in state.selectedTagsAndReleaseForms) {
                    // Drops every entry whose id equals item.id, so all duplicates go; if none
                    // match, the new list has the same contents as the old one.
                    if (entry.id != item.id) result.add(entry)
                }
                state.selectedTagsAndReleaseForms = ArrayList(result)
                state.cancelEditButtonVisible = false
            }

            else -> {
                val snapshot = mutableListOf<SelectedTagsAndReleaseFormsModel>()
                snapshot.addAll(state.selectedTagsAndReleaseForms)
                // Appends without checking for an existing entry with the same id, so a repeated
                // call adds a duplicate.
                snapshot.add(
                    SelectedTagsAndReleaseFormsModel(
                        id = item.id,
                        type = item.type,
                        name = item.name,
                        profilePhotoUrl = item.profilePhotoUrl
                    )
                )
                state.selectedTagsAndReleaseForms = snapshot
                state.cancelEditButtonVisible = false
            }
        }
    }
}
