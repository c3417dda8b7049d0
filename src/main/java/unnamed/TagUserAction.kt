/*
 * Applies a tag or untag of one user on the tags and release forms screen, run as a no-argument
 * function. Kind 0 adds the user's uid to the view model's tagged ids, and any other kind removes
 * it. Three view model flags, for private message, create post and timeline, are tested
 * independently, and each true one updates the ids again and passes a state code to
 * SubscriberStateUpdater. The private message and create post branches also push a
 * TagReleaseFormModel to the matching session subject.
 */
package unnamed

import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.TagReleaseFormModel
import com.valvodor.loyalfanscreator.userlib.model.User

class TagUserAction(
    private val viewModel: TagsAndReleaseFormsViewModel,
    private val user: User,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // Any kind other than 0, including negative values, takes the removal branch.
        when (kind) {
            0 -> {
                val session = viewModel.session

                if (viewModel.openFromPrivateMessage) {
                    // Each branch reads tagsReleaseFormsIds afresh, so when several flags are set
                    // a later branch builds on the earlier branch's result rather than on the
                    // value from before invoke.
                    val selfIds = viewModel.tagsReleaseFormsIds
                    viewModel.tagsReleaseFormsIds = selfIds + user.uid
                    // Every model built in this class carries type "creator"; profilePhotoUrl is
                    // null when the user has no profile photo or that photo has no images.
                    val tagReleaseFormModel = TagReleaseFormModel(
                        id = user.uid,
                        type = "creator",
                        name = user.name,
                        profilePhotoUrl = user.profilePhoto?.images?.small
                    )

                    session.privateMessageAddSubject.onNext(tagReleaseFormModel)
                    viewModel.observeViewState(SubscriberStateUpdater(user, 4))
                }

                if (viewModel.openFromCreatePost) {
                    val selfIds = viewModel.tagsReleaseFormsIds
                    viewModel.tagsReleaseFormsIds = selfIds + user.uid
                    val tagReleaseFormModel = TagReleaseFormModel(
                        id = user.uid,
                        type = "creator",
                        name = user.name,
                        profilePhotoUrl = user.profilePhoto?.images?.small
                    )

                    session.createPostAddSubject.onNext(tagReleaseFormModel)
                    viewModel.observeViewState(SubscriberStateUpdater(user, 3))
                }

                // The timeline branch only updates the ids and the view state; it sends nothing
                // through the session.
                if (viewModel.openFromTimeline) {
                    val selfIds = viewModel.tagsReleaseFormsIds
                    viewModel.tagsReleaseFormsIds = selfIds + user.uid
                    viewModel.observeViewState(SubscriberStateUpdater(user, 2))
                }
            }

            else -> {
                val session = viewModel.session

                if (viewModel.openFromPrivateMessage) {
                    val selfIds = viewModel.tagsReleaseFormsIds
                    viewModel.tagsReleaseFormsIds = selfIds - user.uid
                    val tagReleaseFormModel = TagReleaseFormModel(
                        id = user.uid,
                        type = "creator",
                        name = user.name,
                        profilePhotoUrl = user.profilePhoto?.images?.small
                    )

                    session.privateMessageRemoveSubject.onNext(tagReleaseFormModel)
                    // Removal passes codes 0, 1 and 5 where addition passed 4, 3 and 2, one per
                    // source screen.
                    viewModel.observeViewState(SubscriberStateUpdater(user, 0))
                }

                if (viewModel.openFromCreatePost) {
                    val selfIds = viewModel.tagsReleaseFormsIds
                    viewModel.tagsReleaseFormsIds = selfIds - user.uid
                    val tagReleaseFormModel = TagReleaseFormModel(
                        id = user.uid,
                        type = "creator",
                        name = user.name,
                        profilePhotoUrl = user.profilePhoto?.images?.small
                    )

                    session.createPostRemoveSubject.onNext(tagReleaseFormModel)
                    viewModel.observeViewState(SubscriberStateUpdater(user, 1))
                }

                if (viewModel.openFromTimeline) {
                    val selfIds = viewModel.tagsReleaseFormsIds
                    viewModel.tagsReleaseFormsIds = selfIds - user.uid
                    viewModel.observeViewState(SubscriberStateUpdater(user, 5))
                }
            }
        }
    }
}
