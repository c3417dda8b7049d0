/*
 * Backs a picker in which creators and release forms are tagged. reload reads from
 * SavedStateHandle where the screen was opened from and which ids were already selected. It then
 * registers the view state observers and subscribes to session.releaseForm, so a newly created
 * form can appear. Users and release forms are mapped to list items whose click listeners are
 * built with this view model and a numeric code.
 */
package com.valvodor.loyalfanscreator.releaseforms.ui.fragment

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
import com.valvodor.loyalfanscreator.userlib.model.User
import unnamed.AudioPurchaseManager
import unnamed.BooleanStateSubject
import unnamed.CreatorsRepositoryHolder
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.AppNavigator
import unnamed.ReleaseFormRepository
import unnamed.ReleaseFormStrings
import unnamed.ReleaseFormTagToggle
import unnamed.ReleaseFormSettings
import unnamed.ReleaseFormsState
import androidx.lifecycle.SavedStateHandle
import unnamed.SelectableTag
import unnamed.TagUserAction
import unnamed.TagsAndReleaseFormsAction
import unnamed.TagsRepositoryHolder

class TagsAndReleaseFormsViewModel(
    val releaseFormRepository: ReleaseFormRepository,
    val releaseFormFormatter: ReleaseFormStrings,
    val resourceProvider: CreatorsRepositoryHolder,
    private val savedState: SavedStateHandle,
    val session: ReleaseFormSettings,
    val tagRepository: TagsRepositoryHolder,
    val userRepository: AudioPurchaseManager,
    val fileUploader: AppNavigator,
) : BaseViewModel<ReleaseFormsState>() {
    var disposable: Disposable? = null
    var openFromPrivateMessage: Boolean = false
    /** The ids of the creators and release forms tagged so far. */
    var tagsReleaseFormsIds: List<String> = emptyList()
    var openFromCreatePost: Boolean = false
    var openFromTimeline: Boolean = false
    val mutableReleaseForms = BooleanStateSubject()
    /**
     * Same object as mutableReleaseForms, so both names reach the same subject.
     */
    val releaseForms = mutableReleaseForms

    override fun createInitialState(): ReleaseFormsState {
        return ReleaseFormsState(
            loading = true,
            tagsList = emptyList(),
            tagsPageIndex = 1,
            searchInput = "",
            selectedTagsCount = 0,
            selectedReleaseFormsCount = 0,
            releaseFormsPageIndex = 1,
            releaseForms = emptyList(),
            showTags = true,
            showReleaseForms = true,
            showEmptyState = false
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun reload() {
        super.reload()
        // Each value falls back to false or an empty list when the argument is absent; the list
        // cast is not checked element by element, hence the suppression.
        openFromPrivateMessage = (savedState.get(OPEN_FROM_PRIVATE_MESSAGE_KEY) as Boolean?) ?: false
        tagsReleaseFormsIds =
            (savedState.get(SELECTED_TAGS_RELEASE_FORMS_KEY) as List<String>?) ?: emptyList()
        openFromCreatePost = (savedState.get(OPEN_FROM_CREATE_POST_KEY) as Boolean?) ?: false
        openFromTimeline = (savedState.get(OPEN_FROM_TIMELINE_KEY) as Boolean?) ?: false
        observeViewState(TagsAndReleaseFormsAction(this, 0))
        withViewState(TagsAndReleaseFormsAction(this, 1))
        // Forms published by the add screen arrive here; errors get an empty handler.
        collectFlowWithCallbacks(
            session.releaseForm,
            TagsAndReleaseFormsAction(this, 3),
            { }
        )
    }

    override fun onResume() {
        // Disposes any held subscription and clears the reference, so none is kept after it is
        // disposed.
        disposable?.dispose()
        disposable = null
    }

    fun mapReleaseForm(model: ReleaseFormModel): ReleaseFormModel {
        // Rebuilds the model with the formatter's details text and two toggle listeners for the
        // same model, the add listener with code 0 and the remove listener with code 1.
        return ReleaseFormModel(
            model.id,
            model.name,
            model.status,
            model.createdAt,
            releaseFormFormatter.getReleaseFormDetails(
                model.createdAt.date,
                model.status
            ),
            addReleaseFormClickListener = ReleaseFormTagToggle(this, model, 0),
            removeReleaseFormClickListener = ReleaseFormTagToggle(this, model, 1)
        )
    }

    fun toCreatorItem(user: User): SelectableTag {
        // Maps a user to a tag item of type creator using the small profile image, which is null
        // when the user has no profile photo or images.
        return SelectableTag(
            user.uid,
            user.name,
            user.slug,
            user.profilePhoto?.images?.small,
            false,
            "creator",
            TagUserAction(this, user, 0),
            TagUserAction(this, user, 1)
        )
    }


    private companion object {
        /**
         * SavedStateHandle keys that reload reads.
         */
        const val OPEN_FROM_PRIVATE_MESSAGE_KEY = "openFromPrivateMessage.key"
        const val SELECTED_TAGS_RELEASE_FORMS_KEY = "selectedTagsReleaseForms.key"
        const val OPEN_FROM_CREATE_POST_KEY = "openFromCreatePost.key"
        const val OPEN_FROM_TIMELINE_KEY = "openFromTimeline.key"
    }
}
