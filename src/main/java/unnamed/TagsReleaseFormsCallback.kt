package unnamed

import com.valvodor.loyalfanscreator.postlib.model.body.EditPostTagsReleaseFormsBody
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.SelectedTagsAndReleaseForms
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import com.valvodor.loyalfanscreator.releaseformslib.model.body.GetTagCreatorsBody

/**
 * Acts on the release-forms screen state: mode 0 saves the selected release forms and tags
 * for the post, any other mode loads either the release forms or the tag creators for it.
 */
class TagsReleaseFormsCallback(
    val model: TagsAndReleaseFormsViewModel,
    val postId: String,
    val mode: Int,
) : (ReleaseFormsState) -> Unit {

    /**
     * Mode 0 ignores the loading flag and only saves; every other mode ignores the selections and
     * only loads.
     */
    override fun invoke(state: ReleaseFormsState) {
        when (mode) {
            0 -> {
                // 1. Extract Release Forms
                val selectedForms = state.releaseForms
                    .filter { it.isSelected }
                    .map { SelectedTagsAndReleaseForms(it.id!!.toString(), it.type) }

                // 2. Extract Tags
                val selectedTags = state.tagsList.filter { it.isSelected }
                    .map { SelectedTagsAndReleaseForms(it.userId, it.type) }

                // 3. Combine
                val combinedList = ArrayList<SelectedTagsAndReleaseForms>().apply {
                    // Release forms are added before tags, so the edit body lists them in that
                    // order.
                    addAll(selectedForms)
                    addAll(selectedTags)
                }
                model.subscribeWithDefaults(
                    model.tagRepository.postRepository.service.editPostTagsReleaseForms(
                        EditPostTagsReleaseFormsBody(
                            postId,
                            combinedList.map {
                                // Only the type "creator" is sent as a tag with its string id.
                                // Every other type is sent as a release form, and toInt throws if
                                // that id is not numeric.
                                if (it.type == "creator") TagsReleaseFormsBody.TagsBody(
                                    it.type,
                                    it.id
                                ) else TagsReleaseFormsBody.ReleaseFormsBody(
                                    it.type,
                                    it.id.toInt()
                                )
                            }
                        )
                    )
                        .map(ResponseMappers.editPostResponse), onSuccess = TagsReleaseFormsHandler(model, 4)::accept
                )
            }

            /* comes in with the picker's other loading (left out: releaseFormRepository.fetch, PagedSearchParams, ReleaseFormsPresenter, StateUpdate(22), the creators' services and mappers stand in no file; the picker loads through TagsAndReleaseFormsAction)
            else -> {
                // Non-zero loads the release forms, zero loads the tag creators
                if (state.isLoading != 0) {
                    model.onCreated(StateUpdate(22))
                    val disposable =
                        model.releaseFormRepository.fetch(PagedSearchParams(1, 20, postId))
                            .observeOnMainThreadSingle()
                            .subscribe(ReleaseFormsPresenter(model, 3), ReleaseFormErrorHandlers.onFetchError)
                    // The subscription is kept in the single field so the creators load can
                    // dispose it, and in the collection so it is disposed with the model.
                    model.disposable = disposable
                    model.disposables.add(disposable)
                } else {
                    model.onCreated(StateUpdate(23))
                    // An earlier load still running is disposed before the creators request
                    // starts, so its result cannot arrive after this one.
                    if (model.disposable != null) model.disposable?.let { Disposables.dispose(it) }
                    model.disposable = null
                    val disposable = model.userRepository.creatorRepository.creatorService.getTagCreators(
                        GetTagCreatorsBody(
                            20, 1, postId
                        )
                    )
                        .map(ResponseMappers.tagCreatorsResponse)
                        .map(CreatorMappers.toTags)
                        .observeOnMainThreadSingle()
                        .subscribe(TagCreatorsConsumer(model), TagErrorHandlers.onCreatorsError)
                    // Both the field and the collection hold the new subscription, the same as in
                    // the release-forms branch.
                    model.disposable = disposable
                    model.disposables.add(disposable)
                }
            }
            */
            else -> Unit
        }

    }

}
