package unnamed

/**
 * Makes the media cloud screen of one folder with the picker options it runs with (the arguments
 * MediaCloudFragment reads; AppNavigator.openMediaCloud opens the root with the same keys).
 */
object MediaCloudNavArgsAdapter {
    fun createMediaPickerFragment(
        folderKey: String?,
        folderName: String?,
        isForResult: Boolean,
        mediaTypeAllowed: List<String>?,
        isForCoverSelection: Boolean,
        isForTrailerSelection: Boolean,
        isMultipleSelectionAllowed: Boolean,
        isAudioPreviewSelection: Boolean,
        isAudioCoverSelection: Boolean,
    ): MediaCloudFragment {
        val fragment = MediaCloudFragment()
        val args = androidx.core.os.bundleOf(".folderId.key" to folderKey, ".folderName.key" to folderName)
        args.putBoolean(".openForResult.key", isForResult)
        args.putStringArrayList("mediaTypeAllowed.key", ArrayList(mediaTypeAllowed ?: emptyList()))
        args.putBoolean("coverSelection.key", isForCoverSelection)
        args.putBoolean("trailerSelection.key", isForTrailerSelection)
        args.putBoolean("allowMultipleSelection.key", isMultipleSelectionAllowed)
        args.putBoolean("audioPreviewSelection.key", isAudioPreviewSelection)
        args.putBoolean("audioCoverSelection.key", isAudioCoverSelection)
        fragment.arguments = args
        return fragment
    }
}
