package unnamed

/**
 * The message composer's attachment options: take a photo, record a video, or pick files.
 */
interface AttachmentOptionsListener {
    fun onTakePhotoSelected()

    fun onRecordVideoSelected()

    fun onPickFilesSelected(firstOption: Boolean, secondOption: Boolean)
}
