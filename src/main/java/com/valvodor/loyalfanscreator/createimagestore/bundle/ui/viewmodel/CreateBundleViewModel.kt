/*
 * Holds the whole bundle create/edit form as one immutable CreateBundleState in a
 * MutableStateFlow, and handleAction is the single entry point for screen actions. Each branch
 * either rewrites that state with copy, re-emits the action on eventsFlow for the screen to
 * collect, or hands off to the navigator. Most field edits set hasUnsavedChanges and then call
 * updateValidity, which recomputes isValid from the state just written, so the write must come
 * first. Image uploads and saves run in viewModelScope on the IO dispatcher, and upload progress
 * is kept in uploadingImages under the source uri string until the finished image moves into
 * images. Saving branches on isEditing: edit mode first deletes the recorded removed images and
 * then updates the content, while create mode sends the thumbnail, the first image and the form
 * fields.
 */
package com.valvodor.loyalfanscreator.createimagestore.bundle.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject
import com.valvodor.loyalfanscreator.imagestorelib.model.common.PreviewImageItem
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AddImagesEvent
import unnamed.AddTagEvent
import unnamed.ApiRepository
import unnamed.AppNavigator
import unnamed.ApproveBundleEvent
import unnamed.ClearAlertEvent
import unnamed.ClearCopyrightEvent
import unnamed.ClearImagesEvent
import unnamed.CreateBundleEvent
import unnamed.CreateBundleState
import unnamed.CreateBundleUseCase
import unnamed.FileUploadUseCase
import unnamed.GetBundlesOptionsUseCase
import unnamed.GetTagsReleaseFormsUseCase
import unnamed.HideEvent
import unnamed.MoveImageEvent
import unnamed.OnEditImageEvent
import unnamed.OnRemoveTagReleaseForm
import unnamed.OnUpdatePriceEvent
import unnamed.PickFileEvent
import unnamed.PickImageEvent
import unnamed.PickVideoEvent
import unnamed.PreviewEvent
import unnamed.RefreshEvent
import unnamed.ReleaseFormsEvent
import unnamed.RemoveImageEvent
import unnamed.RemoveTagEvent
import unnamed.ResetEvent
import unnamed.SaveBundleEvent
import unnamed.SetCaptionEvent
import unnamed.SetDescriptionEvent
import unnamed.SetNameEvent
import unnamed.SetPercentageEvent
import unnamed.ShowFormEvent
import unnamed.StorageRepository
import unnamed.SubmitBundleEvent
import unnamed.SelectedTagReleaseFormModel
import unnamed.ToggleEvent

/**
 * Top-level ViewModel for the bundle creation / editing flow.
 *
 * - Maximum 50 images per bundle.
 * - At most 10 hashtags.
 * - Edit mode tracks removed images so they can be deleted on save.
 * - Unsaved-changes detection.
 * - Price validation: minimum 1.0.
 * - On unsaved changes back → show discard dialog.
 */
@HiltViewModel
class CreateBundleViewModel @Inject constructor(
    private val repository: StorageRepository,
    private val navigator: AppNavigator,
    private val imageUploadUseCase: FileUploadUseCase,
    private val audioFileUploadUseCase: FileUploadUseCase,
    private val videoFileUploadUseCase: FileUploadUseCase,
    private val createBundleUseCase: CreateBundleUseCase,
    private val getTagsReleaseFormsUseCase: GetTagsReleaseFormsUseCase,
    private val getBundlesOptionsUseCase: GetBundlesOptionsUseCase,
    private val apiRepository: ApiRepository,
) : BaseComposeViewModel<CreateBundleEvent, CreateBundleState>() {

    /**
     * The constructor arguments are positional, so their order must match CreateBundleState's
     * constructor exactly; a new field there means inserting a value here in the same place.
     */
    private val _state = MutableStateFlow(
        CreateBundleState(
            "", "", "1.0", null,
            emptyList(), emptyList(), emptyList(),
            null, null, null,
            false, null, false, false, null,
            false, false, false, false,
            -1, emptyMap(), null, 0f,
            false, null, false, emptyList(), false
        )
    )
    /**
     * Read-only view for the screen; only this class writes through _state.
     */
    val uiState: StateFlow<CreateBundleState> = _state.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so emit suspends until every current collector
     * has taken the value, and a value emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<CreateBundleEvent>()
    val eventsFlow: SharedFlow<CreateBundleEvent> = _events.asSharedFlow()

    /**
     * Synchronous branches change state before returning; branches that launch coroutines return
     * at once and update state later.
     */
    fun handleAction(action: CreateBundleEvent) {
        when (action) {
            is SetNameEvent -> {
                _state.update { it.copy(title = action.title, hasUnsavedChanges = true) }
                updateValidity()
            }

            is SetDescriptionEvent -> {
                _state.update { it.copy(content = action.description, hasUnsavedChanges = true) }
                updateValidity()
            }

            is OnUpdatePriceEvent -> {
                _state.update { it.copy(price = action.price, hasUnsavedChanges = true) }
                updateValidity()
            }

            is ClearImagesEvent -> {
                // Clearing the thumbnail always makes isValid false, because updateValidity
                // requires a non-null thumbnail.
                _state.update { it.copy(thumbnail = null, hasUnsavedChanges = true) }
                updateValidity()
            }

            is PickImageEvent -> {
                // Runs on IO because resolving the media path may query storage; update is an
                // atomic compare-and-set, so writes from here and from the main thread are retried
                // rather than lost.
                viewModelScope.launch(Dispatchers.IO) {
                    val uri = action.uri
                    val fileRealPath = repository.getRealPathFromMedia(uri)
                    // When no real path resolves, the uri string is used instead; either way value
                    // and localUri carry the same string, and the thumbnail is only stored
                    // locally, not uploaded here.
                    val thumbnails = if (fileRealPath.isNotEmpty()) {
                        ImageUploadObject(
                            type = "image",
                            value = fileRealPath,
                            localUri = fileRealPath
                        )
                    } else {
                        ImageUploadObject(
                            type = "image",
                            value = uri.toString(),
                            localUri = uri.toString()
                        )
                    }
                    _state.update {
                        // uploadProgress is reset to 0f together with the new thumbnail.
                        it.copy(
                            uploadProgress = 0f,
                            thumbnail = thumbnails,
                            hasUnsavedChanges = true
                        )
                    }
                    updateValidity()
                }
            }

            is PickFileEvent -> {
                // Only navigates; nothing in state changes until a result comes back through
                // another event.
                AppNavigator.openMediaCloud(navigator, listOf("image"), false, 0)
            }

            is RemoveImageEvent -> {
                // action.index must be a valid index into images, since list[action.index] throws
                // otherwise; the edit and move branches check the range instead.
                val list = _state.value.images
                val removed = list[action.index]
                // The list is new but the ImageUploadObject instances are the same, so
                // reindexPositions rewrites positions on objects the previous state also holds.
                // Example: removing index 1 of A(1), B(2), C(3) leaves A(1), C(2).
                val newList = ArrayList(list.filterIndexed { i, _ -> i != action.index })
                reindexPositions(newList)
                _state.update {
                    // In edit mode the removed image's id, if non-null, is appended for
                    // SaveBundleEvent to delete; outside edit mode the list is reset to empty.
                    it.copy(
                        images = newList,
                        // track removed image ids while editing
                        removedImages = if (it.isEditing)
                            it.removedImages + listOfNotNull(removed.id).toMutableList()
                        else
                            emptyList(),
                        hasUnsavedChanges = true
                    )
                }
                updateValidity()
            }

            is OnEditImageEvent -> {
                _state.update {
                    val list = it.images.toMutableList()
                    // An out-of-range index leaves the list unchanged but still marks unsaved
                    // changes.
                    if (action.index in list.indices) list[action.index] = action.image
                    it.copy(images = list, hasUnsavedChanges = true)
                }
            }

            is MoveImageEvent -> {
                _state.update {
                    val list = it.images.toMutableList()
                    // Both indices are checked against the list before removal; since removal
                    // shrinks it by one, toPosition is at most the new size, which add accepts.
                    // Example: moving 0 to 2 in A, B, C gives B, C, A with positions 1, 2, 3.
                    if (action.fromIndex in list.indices && action.toPosition in list.indices) {
                        val item = list.removeAt(action.fromIndex)
                        list.add(action.toPosition, item)
                        reindexPositions(list)
                    }
                    it.copy(images = list, hasUnsavedChanges = true)
                }
            }

            is AddImagesEvent -> {
                // max 50 images per bundle
                val currentCount = _state.value.images.size
                // The cap counts finished and in-flight uploads together. Example: 45 images and 3
                // uploading leaves room for 2 uris; coerceAtLeast(0) turns a negative room into
                // take(0).
                val uris = action.uris
                    .take((50 - currentCount - _state.value.uploadingImages.size).coerceAtLeast(0))

                // Each uri gets its own coroutine, so uploads run concurrently and may finish in
                // any order.
                uris.forEachIndexed { index, uri ->
                    // Track upload progress under the uri string, then upload in the background
                    val tempId = uri.toString()
                    // The progress entry is added before launching, so a following AddImagesEvent
                    // already counts this uri against the cap.
                    _state.update {
                        it.copy(
                            uploadingImages = it.uploadingImages + (tempId to 0f)
                        )
                    }
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            // Progress callbacks overwrite the entry under the same uri key; a uri
                            // picked twice shares one entry.
                            val info = imageUploadUseCase.uploadImage(
                                request = uri,
                                onProgress = { progress ->
                                    _state.update { s ->
                                        s.copy(uploadingImages = s.uploadingImages + (tempId to progress))
                                    }
                                })
                            // position uses the count captured when the event arrived, e.g. with 3
                            // existing images the second uri gets position 5, while the image is
                            // appended in completion order; value falls back to the uri string
                            // when the upload returns none.
                            val newImage = ImageUploadObject(
                                type = "image",
                                value = info.value ?: tempId,
                                position = currentCount + index + 1,
                                fileId = info.fileId,
                                localUri = tempId,
                            )
                            // Dropping the progress entry and appending the image happen in one
                            // update, so the screen never sees the image both uploading and
                            // finished.
                            _state.update {
                                it.copy(
                                    uploadingImages = it.uploadingImages - tempId,
                                    images = it.images + newImage,
                                    hasUnsavedChanges = true,
                                )
                            }
                            updateValidity()
                        } catch (e: Exception) {
                            // Cancellation, for example when viewModelScope is cleared, is
                            // rethrown so the coroutine stops; any other failure only drops the
                            // progress entry, leaving images unchanged.
                            if (e is CancellationException) throw e
                            _state.update {
                                it.copy(
                                    uploadingImages = it.uploadingImages - tempId
                                )
                            }
                        }
                    }
                }
            }

            is PickVideoEvent -> {
                AppNavigator.openMediaCloud(navigator, listOf("image"), true, 0)
            }

            is SetPercentageEvent -> {
                // Stores the percentage and shows the form in one update.
                _state.update { it.copy(showForm = true, blurPercentage = action.percentage) }
            }

            is ClearCopyrightEvent -> {
                // Hides the form and sets blurPercentage back to -1.
                _state.update {
                    it.copy(
                        showForm = false,
                        blurPercentage = -1
                    )
                }
            }

            is AddTagEvent -> {
                // The tag is trimmed and blanks are ignored; the 10-tag cap and the exact,
                // case-sensitive duplicate check run inside update against the latest state.
                // Example: " art " is stored as "art", and a second "art" is ignored.
                val tag = action.hashtag.trim()
                if (tag.isNotBlank()) {
                    _state.update {
                        if (it.hashtags.size < 10 && tag !in it.hashtags) {
                            it.copy(hashtags = it.hashtags + tag, hasUnsavedChanges = true)
                        } else it
                    }
                }
            }

            is RemoveTagEvent -> {
                // Marks unsaved changes even when the tag was not in the list.
                _state.update {
                    it.copy(
                        hashtags = it.hashtags.filter { tag -> tag != action.hashtag },
                        hasUnsavedChanges = true
                    )
                }
            }

            is SubmitBundleEvent -> {
                // emit suspends, so it needs a coroutine; the collector on eventsFlow decides what
                // happens next.
                viewModelScope.launch {
                    _events.emit(PickFileEvent)
                }
            }

            is ClearAlertEvent -> {
                // Clears the three schedule fields that applyScheduledTime sets.
                _state.update {
                    it.copy(
                        scheduledDateTime = null,
                        scheduledTimeZone = null,
                        scheduledDateLabel = null,
                        hasUnsavedChanges = true
                    )
                }
            }

            is HideEvent -> {
                _state.update {
                    it.copy(
                        showUnsavedDialog = false
                    )
                }
            }

            is ShowFormEvent -> {
                // Confirms discarding: the flag is cleared before leaving so later ToggleEvent
                // checks see no unsaved changes.
                _state.update {
                    it.copy(
                        hasUnsavedChanges = false,
                        showUnsavedDialog = false
                    )
                }
                navigator.goBack()
            }

            is SetCaptionEvent -> {
                _state.update {
                    it.copy(
                        alertModel = action.caption
                    )
                }
            }

            is ResetEvent -> {
                _state.update {
                    it.copy(
                        alertModel = null
                    )
                }
            }

            is ApproveBundleEvent -> {
                viewModelScope.launch {
                    _events.emit(action)
                }
            }

            is RefreshEvent -> {
                viewModelScope.launch {
                    _events.emit(action)
                }
            }

            is ReleaseFormsEvent -> {
                // Passes the ids of the current selections so the picker can open with them
                // preselected.
                AppNavigator.openTagsAndReleaseForms(
                    navigator, ArrayList(_state.value.selectedTagsAndReleaseForms.map { it.id }), null, 0
                )
            }

            is OnRemoveTagReleaseForm -> {
                _state.update {
                    it.copy(
                        selectedTagsAndReleaseForms = it.selectedTagsAndReleaseForms.filter { tag -> tag.id != action.id },
                        hasUnsavedChanges = true
                    )
                }
            }

            is SaveBundleEvent -> {
                // The state is read once, so edits made after this point do not change the save
                // already launched.
                val currentState = _state.value
                val isEditing = currentState.isEditing
                val images = currentState.images
                val thumbnails = currentState.thumbnail
                if (isEditing) {
                    // ── UPDATE FLOW ──
                    val uid = currentState.editUid ?: return
                    if (thumbnails == null || images.isEmpty()) return
                    viewModelScope.launch(Dispatchers.IO) {
                        // Remove the deleted images one by one
                        coroutineScope {
                            // coroutineScope returns only after every removal finishes; if one
                            // throws, the others are cancelled and the exception propagates, so
                            // updateBundleContent is not reached.
                            currentState.removedImages.map { imgUid ->
                                async { createBundleUseCase.removeUploadImages(uid, imgUid) }
                            }
                        }.forEach { it.await() }
                        // Update remaining content
                        val newImages = images.filter { !currentState.removedImages.contains(it.id) }
                        // Only images whose id is not in removedImages are sent, together with the
                        // current form fields.
                        createBundleUseCase.updateBundleContent(
                            uid,
                            thumbnail = thumbnails,
                            images = newImages,
                            title = currentState.title,
                            content = currentState.content,
                            price = currentState.price.toDoubleOrNull() ?: 9.99,
                            hashtags = currentState.hashtags
                        )
                    }
                } else {
                    // ── CREATE FLOW ──
                    if (thumbnails == null || images.isEmpty()) return
                    viewModelScope.launch(Dispatchers.IO) {
                        // Only the first image is sent with the thumbnail, tags and optional
                        // schedule; scheduledDateTime and scheduledTimeZone are null when no time
                        // was applied.
                        createBundleUseCase.createBundleStep1(
                            thumbnails,
                            images[0],
                            title = currentState.title,
                            content = currentState.content,
                            price = currentState.price.toDoubleOrNull() ?: 9.99,
                            hashtags = currentState.hashtags,
                            selectedTagList = toTagBodies(currentState.selectedTagsAndReleaseForms),
                            schedulePostAt = currentState.scheduledDateTime,
                            timezone = currentState.scheduledTimeZone
                        )
                    }
                }
            }

            is ToggleEvent -> {
                // Back navigation: with unsaved changes the discard dialog is shown instead of
                // leaving.
                if (_state.value.hasUnsavedChanges) {
                    _state.update { it.copy(showUnsavedDialog = true) }
                } else {
                    navigator.goBack()
                }
            }

            is PreviewEvent -> {
                // localUri fills both leading arguments; the thumbnail falls back to value, a null
                // locked counts as false and a null blur as 0.
                val images = _state.value.images.map {
                    PreviewImageItem(
                        it.localUri,
                        it.localUri,
                        thumbnailUrl = it.localUri ?: it.value,
                        locked = it.locked == true,
                        blurPercentage = it.blurPercentage ?: 0
                    )
                }
                navigator.openBundlePreview(0, ArrayList(images), true)
            }
        }
    }

    /**
     * Returns null for an empty selection. Items of type "creator" keep their id as a string;
     * every other type parses its id with toInt, which throws NumberFormatException on a
     * non-numeric id.
     */
    private fun toTagBodies(tags: List<SelectedTagReleaseFormModel>): ArrayList<TagsReleaseFormsBody>? {
        if (tags.isEmpty()) return null
        return tags.map { model ->
            if (model.type == "creator") {
                TagsReleaseFormsBody.TagsBody(type = model.type, uid = model.id)
            } else {
                TagsReleaseFormsBody.ReleaseFormsBody(type = model.type, uid = model.id.toInt())
            }
        } as ArrayList<TagsReleaseFormsBody>
    }

    /**
     * Applies a scheduled time selected by the user.
     * @param dateTime the chosen [LocalDateTime]
     */
    fun applyScheduledTime(dateTime: LocalDateTime) {
        // Display label: two-digit day, abbreviated month name in the default locale, four-digit
        // year and 24-hour time.
        val label = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm").format(dateTime)
        // The ISO form carries no offset; the zone travels separately in scheduledTimeZone.
        val isoDateTime = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(dateTime)
        // Uses the device default zone's id, read at the moment the time is applied.
        val timeZoneId = Calendar.getInstance().timeZone.id
        _state.update {
            it.copy(
                scheduledDateTime = isoDateTime,
                scheduledTimeZone = timeZoneId,
                scheduledDateLabel = label,
                hasUnsavedChanges = true
            )
        }
    }

    /**
     * Recalculates whether the bundle can be saved.
     * - Price ≥ 1.0
     * - At least 1 image
     * - A thumbnail is set
     * - Title and content are non-blank
     */
    fun updateValidity() {
        _state.update {
            // A price that does not parse counts as invalid. Example: "abc" and "0.5" fail, "1"
            // passes.
            val priceValid = it.price.toDoubleOrNull()?.let { p -> p >= 1.0 } ?: false
            val valid = it.title.isNotBlank()
                    && it.content.isNotBlank()
                    && it.images.isNotEmpty()
                    && it.thumbnail != null
                    && priceValid
            // Only isValid changes; hasUnsavedChanges is left as the caller set it.
            it.copy(isValid = valid)
        }
    }

    companion object {
        /** Re-index positions after reorder/delete. */
        private fun reindexPositions(list: MutableList<ImageUploadObject>) {
            // Positions are 1-based and written in place on the list's elements, so callers must
            // pass the list they store.
            list.forEachIndexed { index, image ->
                image.position = index + 1
            }
        }
    }
}
