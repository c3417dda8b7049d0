package com.valvodor.loyalfanscreator.videostore.event

/**
 * What the video store screen (VideoStoreContent and its parts) asks of its view model;
 * VideoStoreViewModel.handleEvent turns each into the matching action.
 */
sealed interface VideoStoreEvent {
    /** Pull-to-refresh: reloads with the current search and filters. */
    object Refresh : VideoStoreEvent

    /** Closes the delete prompt without deleting. */
    object Dismiss : VideoStoreEvent

    /** Deletes the video the prompt names. */
    data class Delete(val videoId: String) : VideoStoreEvent

    /** Reloads the list for the typed text. */
    data class Search(val query: String) : VideoStoreEvent

    /** Opens one video's options, or closes them. */
    data class ShowOptions(val videoId: String) : VideoStoreEvent
    object HideOptions : VideoStoreEvent

    /** Opens the video's post details. */
    data class OpenDetails(val postId: String) : VideoStoreEvent

    /** Asks before deleting the video. */
    data class AskDelete(val videoId: String) : VideoStoreEvent

    /** Opens the video's post in the composer, to edit it. */
    data class Edit(val videoId: String) : VideoStoreEvent

    /** The filter sheet: open and close. */
    object ShowFilters : VideoStoreEvent
    object HideFilters : VideoStoreEvent

    /** The display options: grid or list, and closing them. */
    data class ShowAsGrid(val grid: Boolean) : VideoStoreEvent
    object HideDisplayOptions : VideoStoreEvent

    /** Filter changes: the downloadable flag, or one chip's removal (its price or length key, or "download"). */
    data class SetDownloadable(val downloadable: Boolean) : VideoStoreEvent
    data class RemoveFilter(val key: String) : VideoStoreEvent

    /** The discount selection bar: new discount for the picked videos, or leave selection. */
    object NewDiscount : VideoStoreEvent
    object ClearSelection : VideoStoreEvent

    /** The list's end was reached. */
    object LoadMore : VideoStoreEvent
}
