package unnamed

import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject

/**
 * Represents the UI state of the create episode screen.
 */
data class CreateEpisodeUiState(
    val seriesUid: String = "",
    val title: String = "",
    val content: String = "",
    val type: String = "episode",

    val images: List<ImageUploadObject> = emptyList(),
    val thumbnail: ImageUploadObject? = null,
    val removedImages: List<ImageUploadObject> = emptyList(),
    val scheduledAt: Long? = null,
    val timezone: String? = null,
    val formattedScheduleDate: String? = null,
    val isEditing: Boolean = false,
    val editUid: String? = null,
    val isSubmitting: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val hasUnsavedChanges: Boolean = false,
    val showDiscardDialog: Boolean = false,
    val uploadingImages: Map<String, ImageUploadObject> = emptyMap(),
    val uploadingThumbnailUri: String? = null,
    val uploadingThumbnailProgress: Float = 0f,
    val isFormValid: Boolean = false,
    val showBrowseDialog: String? = null,
    val position: Int? = null,
)
