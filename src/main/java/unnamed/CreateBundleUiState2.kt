/*
 * Holds one immutable snapshot of the bundle form: text fields, thumbnail and images, schedule
 * data, and flags for dialogs, uploads, validity and submission. Changes are made by copying it
 * with new values.
 */
package unnamed

import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject

/**
 * The lists and the upload map are typed Any?, so the compiler does not check what they contain,
 * and price is kept as a String.
 */
data class CreateBundleUiState(
    val title: String,
    val content: String,
    val price: String,
    val thumbnail: ImageUploadObject?,
    val images: List<Any?>,
    val removedImages: List<Any?>,
    val hashtags: List<Any?>,
    val schedulePostAt: String?,
    val timezone: String?,
    val formattedScheduleDate: String?,
    val isEditing: Boolean,
    val editUid: String?,
    val isSubmitting: Boolean,
    val isLoading: Boolean,
    val error: String?,
    val hasUnsavedChanges: Boolean,
    val submitSuccess: Boolean,
    val showDiscardDialog: Boolean,
    val showEditPreviewDialog: Boolean,
    val editPreviewImageIndex: Int,
    val uploadingImages: Map<Any?, Any?>,
    val uploadingThumbnailUri: String?,
    val uploadingThumbnailProgress: Float,
    val isFormValid: Boolean,
    val showBrowseDialog: BrowseDialogState?,
    val tagsReleaseFormsVisible: Boolean,
    val selectedTagsAndReleaseForms: List<Any?>,
    val isScheduledBundle: Boolean
)
