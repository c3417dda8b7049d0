package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.imagestorelib.model.response.EpisodeData

/**
 * Consolidated UI state for Create Series screen
 */
data class CreateSeriesUiState(
    // Form data
    val seriesId: String? = null,
    val title: String = "",
    val content: String = "",
    val price: String = "1.0",
    val thumbnail: String? = null,
    val cover: String? = null,
    val hashtags: List<String> = emptyList(),
    val episodes: List<EpisodeData> = emptyList(),
    val isDraft: Boolean = true,
    val status: String? = null,
    val statusLabel: String? = null,
    val isEditing: Boolean = false,
    
    // Loading states
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val isPublishing: Boolean = false,
    
    // Error state
    val error: String? = null,
    
    // Change tracking
    val hasUnsavedChanges: Boolean = false,
    
    // Dialog states
    val saveSuccess: Boolean = false,
    val publishSuccess: Boolean = false,
    val showDiscardDialog: Boolean = false,
    val showBrowseDialog: BrowseDialogType? = null,
    val selectedEpisodeOptionsUid: String? = null,
    val deleteConfirmationEpisodeUid: String? = null,
    val isFormValid: Boolean = false,
    
    // Upload states
    val uploadingThumbnailUri: Uri? = null,
    val uploadingThumbnailProgress: Float = 0f,
    val uploadingCoverUri: Uri? = null,
    val uploadingCoverProgress: Float = 0f,
    
    // UI visibility states
    val tagsReleaseFormsVisible: Boolean = false,
    val selectedTagsAndReleaseForms: List<SelectedTagReleaseFormModel> = emptyList(),
    
    // Pending upload tracking
    val pendingThumbnailUpload: Uri? = null,
    val pendingCoverUpload: Uri? = null
)
