/*
 * Adds or removes a release-form tag: action 0 adds and any other action removes. Each open-from
 * flag is tested separately, so when several are set, the id update and its list refresh run once
 * per set flag. For private messages and post creation, the change is also published as a
 * TagReleaseFormModel on the session's add or remove subject. The timeline path only updates the
 * ids and the list.
 */
package unnamed

import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
import com.valvodor.loyalfanscreator.releaseformslib.model.TagReleaseFormModel

class ReleaseFormTagToggle(
    private val viewModel: TagsAndReleaseFormsViewModel,
    private val releaseForm: ReleaseFormModel,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // The id is kept and published as a string, with the fixed type "releaseForm" and
                // the form's name.
                val contentManager = viewModel.session
                if (viewModel.openFromPrivateMessage) {
                    // The ids change before onNext and the refresh, so anything these calls run
                    // sees the updated collection.
                    viewModel.tagsReleaseFormsIds = viewModel.tagsReleaseFormsIds.plus(releaseForm.id.toString())
                    contentManager.privateMessageAddSubject.onNext(
                        TagReleaseFormModel(
                            releaseForm.id.toString(),
                            "releaseForm",
                            releaseForm.name
                        )
                    )
                    // Each path passes ReleaseFormListUpdater its own code: 3, 4 and 2 when
                    // adding, and 6, 5 and 1 when removing, in message, post and timeline order.
                    viewModel.observeViewState(ReleaseFormListUpdater(releaseForm, 3))
                }
                if (viewModel.openFromCreatePost) {
                    viewModel.tagsReleaseFormsIds = viewModel.tagsReleaseFormsIds.plus(releaseForm.id.toString())
                    contentManager.createPostAddSubject.onNext(
                        TagReleaseFormModel(
                            releaseForm.id.toString(),
                            "releaseForm",
                            releaseForm.name
                        )
                    )
                    viewModel.observeViewState(ReleaseFormListUpdater(releaseForm, 4))
                }
                if (viewModel.openFromTimeline) {
                    viewModel.tagsReleaseFormsIds = viewModel.tagsReleaseFormsIds.plus(releaseForm.id.toString())
                    viewModel.observeViewState(ReleaseFormListUpdater(releaseForm, 2))
                }
            }
            else -> {
                // Mirrors the add branch with minus and the remove subjects; minus on an id not in
                // the collection leaves its contents as they were.
                val contentManager2 = viewModel.session
                if (viewModel.openFromPrivateMessage) {
                    viewModel.tagsReleaseFormsIds = viewModel.tagsReleaseFormsIds.minus(releaseForm.id.toString())
                    contentManager2.privateMessageRemoveSubject.onNext(
                        TagReleaseFormModel(
                            releaseForm.id.toString(),
                            "releaseForm",
                            releaseForm.name
                        )
                    )
                    viewModel.observeViewState(ReleaseFormListUpdater(releaseForm, 6))
                }
                if (viewModel.openFromCreatePost) {
                    viewModel.tagsReleaseFormsIds = viewModel.tagsReleaseFormsIds.minus(releaseForm.id.toString())
                    contentManager2.createPostRemoveSubject.onNext(
                        TagReleaseFormModel(
                            releaseForm.id.toString(),
                            "releaseForm",
                            releaseForm.name
                        )
                    )
                    viewModel.observeViewState(ReleaseFormListUpdater(releaseForm, 5))
                }
                if (viewModel.openFromTimeline) {
                    viewModel.tagsReleaseFormsIds = viewModel.tagsReleaseFormsIds.minus(releaseForm.id.toString())
                    viewModel.observeViewState(ReleaseFormListUpdater(releaseForm, 1))
                }
            }
        }
    }
}
