package unnamed

import android.graphics.Bitmap
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel

/**
 * Immutable snapshot of the create/edit post screen; every default describes a blank new post, so
 * a fresh instance is the starting state, and changes go through copy() rather than mutation.
 * Because this is a data class, equality and copy() cover every constructor property. The
 * videoPreviewThumbnail Bitmap takes part in equals via Bitmap's own equals, so two states holding
 * different Bitmap objects with the same pixels count as unequal. Nullable fields use null for
 * "nothing set", unlike the list fields, which start empty.
 */
data class CreatePostUiState(
    val loadingMedia: Boolean = false,
    val postTitle: String = "",
    val postDescription: String = "",
    val userDetails: UserDetailsUiState = UserDetailsUiState("", "", true),
    val hashtagSuggestions: List<String> = emptyList(),

    // Audience
    val privacyAudience: MediaUpdater = MediaUpdater(),

    val selectedMedia: CreatePostMedia = CreatePostMedia(""),
    val videoPreviewType: CaptureMode = CaptureMode.PREVIEW,

    // Post Labels
    val postLabels: List<PostLabelModel> = emptyList(),

    // Post Price
    val priceUiState: AudienceState = AudienceState(),

    // Expiration date
    val expirationDetailsUiState: DiscountUpdater = DiscountUpdater(),

    val disableComments: Boolean = false,

    // Audio Recorder State For Post Audio Section
    val audioRecorderState: AudioRecorderState = AudioRecorderState(),

    // Audio Recorder State For Post Preview Section
    val audioPreviewRecorderState: AudioRecorderState = AudioRecorderState(),

    // Poll Panel
    val pollUiState: PollUiState = PollUiState(),

    // Shared On X
    val shareOnXUiState: ShareOnXUiState = ShareOnXUiState(),

    // Fundraising Panel
    val fundraisingUiState: FundraisingUiState = FundraisingUiState(),

    // Post Schedule
    val scheduledDate: ScheduledDateUiState? = null,

    // Tags/Release Form
    val tagsReleaseFormsButtonVisibility: Boolean = false,
    val tagsReleaseFormsUiState: TagsAndReleaseFormsUiState = TagsAndReleaseFormsUiState(),

    // Browse Dialog Visibility
    val showBrowseDialogVisibility: Boolean = false,

    // Normal Internet Connection Dialog
    val showInternetConnectionDialog: Boolean = false,

    val showEditVideoCoverDialog: Boolean = false,

    val videoPreviewThumbnail: Bitmap? = null,

    val videoPreviewThumbnailLoading: Boolean = false,

    val crawlData: CrawlData? = null,

    val loadingCrawl: Boolean = false,
    
    val showDiscardPostDialog: Boolean = false,
    
    val showEditExpirationConfirmationDialog: Boolean = false,
    
    // EDIT MODE: Track original post state for change detection
    val isInEditMode: Boolean = false,
    val hasUnsavedChanges: Boolean = false,
    val originalPostHadImages: Boolean = false,
    
    // Track if user is navigating to child screens
    val isNavigatingToChildScreen: Boolean = false,

    // Allow Audio download
    val allowAudioDownload: Boolean = false,
    
    // Allow Video download
    val allowVideoDownload: Boolean = false,

    // Video tags (keywords)
    val videoTags: List<String> = emptyList(),

    // Post discounts
    val discounts: List<DiscountModel> = emptyList(),

    // Delete discount dialog - show confirmation dialog when deleting a discount
    val showDeleteDiscountDialog: Boolean = false,

    // The discount to be deleted (stored temporarily while dialog is shown)
    val discountToDelete: DiscountModel? = null,

    // True when the post being created/edited is for VideoStore.
    val isForVideoStore: Boolean = false,

    // True while a picked file is being processed before its upload (the screen shows progress).
    val isUploading: Boolean = false,
    val isChapter: Boolean = false,

    // Schedule dialog visibility
    val showScheduleDialog: Boolean = false,

    // Post flags the editor toggles, and the media-limit dialog
    val isFreeToWatch: Boolean = false,
    val isPinned: Boolean = false,
    val isSensitiveContent: Boolean = false,
    val showMediaLimitDialog: Boolean = false,
)
