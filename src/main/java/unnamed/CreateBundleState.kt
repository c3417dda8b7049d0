package unnamed

import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject

/**
 * The create (or edit) bundle form. price is the text typed (at least 1.0 to be valid); images are
 * ordered by their 1-based position; uploadingImages maps a picked uri to its upload progress (0 to 1);
 * blurPercentage is -1 when no blur is set.
 */
data class CreateBundleState(
    val title: String = "",
    val content: String = "",
    val price: String = "1.0",
    val thumbnail: ImageUploadObject? = null,
    val images: List<ImageUploadObject> = emptyList(),
    val removedImages: List<String> = emptyList(),
    val hashtags: List<String> = emptyList(),
    val scheduledDateTime: String? = null,
    val scheduledTimeZone: String? = null,
    val scheduledDateLabel: String? = null,
    val hasUnsavedChanges: Boolean = false,
    val editUid: String? = null,
    val isEditing: Boolean = false,
    val showUnsavedDialog: Boolean = false,
    val alertModel: String? = null,
    val isValid: Boolean = false,
    val showForm: Boolean = false,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val blurPercentage: Int = -1,
    val uploadingImages: Map<String, Float> = emptyMap(),
    val uploadingThumbnailUri: String? = null,
    val uploadProgress: Float = 0f,
    val saveSuccess: Boolean = false,
    val error: String? = null,
    val tagsReleaseFormsVisible: Boolean = false,
    val selectedTagsAndReleaseForms: List<SelectedTagReleaseFormModel> = emptyList(),
    val isSubmitting: Boolean = false,
)
