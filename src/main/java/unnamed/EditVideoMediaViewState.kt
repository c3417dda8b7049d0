/*
 * Holds the edit-video screen state: a cover processing status that can be reassigned, the
 * selected video and an optional message id. It also keeps an upload progress counter outside the
 * constructor, and the hand-written overrides add that counter to equality, hashing and the string
 * form.
 */
package unnamed

import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedVideoMediaModel

data class EditVideoMediaViewState(
    var coverStatus: MediaBundleProcessStatus,
    val videoMedia: SelectedVideoMediaModel,
    val messageId: String?,
) {
    /**
     * Because it is declared in the body, the generated copy() does not carry it over, so a copy
     * starts back at 100.
     */
    var uploadProgress: Int = 100

    // uploadProgress takes part in equality, hashing and the string form.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditVideoMediaViewState) return false
        return coverStatus == other.coverStatus &&
            uploadProgress == other.uploadProgress &&
            videoMedia == other.videoMedia &&
            messageId == other.messageId
    }

    override fun hashCode(): Int {
        var result = coverStatus.hashCode()
        result = result * 31 + uploadProgress.hashCode()
        result = result * 31 + videoMedia.hashCode()
        // A null messageId contributes 0, so two states differing only in a null versus
        // absent-hash id still hash alike.
        result = result * 31 + (messageId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditVideoMediaViewState(coverStatus=$coverStatus, uploadProgress=$uploadProgress, videoMedia=$videoMedia, messageId=$messageId)"
    }
}
