/*
 * Builds the Compose screen for creating a post from a CreatePostUiState that is collected from
 * CreatePostViewModelV2. CreatePostScreen collects the state, asks the view model to initialize,
 * and layers dialogs and sheets over CreatePostContent, which wraps PostFormContent in a Scaffold
 * with a top bar. The form reads every field from the state and sends each user action out as a
 * CreatePostEvent through onEvent, so the caller decides how events reach the view model. Only the
 * price field keeps its own TextFieldValue, synced from the state so the cursor is not reset. A
 * few remembered flags decide when empty fields show an error.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2

/**
 * Renders the scrolling form and holds no post data of its own, apart from the remembered flags
 * and the price field value, which last only while this composable stays in composition.
 */
@Composable
fun PostFormContent(
    modifier: Modifier,
    uiState: CreatePostUiState,
    onEvent: (CreatePostEvent) -> Unit
) {
    // These flags start false, so an empty title or description is not marked as invalid on first
    // display; only the focus callbacks below set them.
    val isTitleTextFieldFocused = remember { mutableStateOf(false) }
    val isDescriptionTextFieldFocused = remember { mutableStateOf(false) }
    val isDescriptionEmpty = remember { mutableStateOf(false) }
    val isPriceFocused = remember { mutableStateOf(false) }

    val priceUiState = uiState.priceUiState
    val postPreview = uiState.shareOnXUiState
    val isForVideoStore = uiState.isForVideoStore
    val scheduledDate = uiState.scheduledDate
    // The local value is kept across edits and is only replaced when the view-model price differs
    // from the text in the field, so the selection survives typing.
    val cursorPosition =
        remember {
            // The remember has no key, so this initial value is built once; later price changes
            // arrive through the LaunchedEffect below.
            val price = uiState.priceUiState.price
            // Cursor is placed at the end of the current price text
            mutableStateOf(TextFieldValue(text = price, selection = TextRange(price.length, price.length)))
        }
    // Runs again whenever the state's price changes. If the user typed "12", the field already
    // holds "12" and nothing changes. If the view model sets "9.99", the text differs, so the
    // field is replaced with the cursor at index 4.
    LaunchedEffect(priceUiState.price) {
        val price = priceUiState.price
        if (cursorPosition.value.text != price) {
            cursorPosition.value = TextFieldValue(text = price, selection = TextRange(price.length, price.length))
        }
    }

    // The padding comes before verticalScroll, so the 12dp margins frame the scrolling area
    // instead of scrolling with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.current.background, RectangleShape)
            .padding(horizontal = 12.dp)
            .padding(top = 12.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Each change goes straight out as OnTitleChanged, so the text shown is whatever the state
        // holds after the view model handles the event.
        TextFieldWithCounter(
            value = uiState.postTitle,
            label = stringResource(id = R.string.video_title_text),
            size = TextFieldSize.NORMAL,
            onValueChange = { onEvent(CreatePostEvent.OnTitleChanged(it)) },
            maxLength = 150,
            // An empty error marks the field as invalid without showing a message
            error = if (isTitleTextFieldFocused.value && uiState.postTitle.isEmpty()) "" else null,
            readOnly = false,
            onFocusChanged = { focused ->
                if (focused) {
                    isDescriptionTextFieldFocused.value = true
                } else if (isDescriptionTextFieldFocused.value) {
                    // On losing focus after that flag is set, the title's error flag becomes
                    // whether the title is empty at that moment, so leaving it empty marks it and
                    // leaving it filled clears it.
                    isTitleTextFieldFocused.value = uiState.postTitle.isEmpty()
                }
            }
        )

        // Follows the same pattern as the title, with a 2000-character limit and isPriceFocused
        // and isDescriptionEmpty as its flags.
        TextFieldWithCounter(
            value = uiState.postDescription,
            label = stringResource(id = R.string.video_description_text),
            size = TextFieldSize.MEDIUM,
            onValueChange = { onEvent(CreatePostEvent.OnDescriptionChanged(it)) },
            maxLength = 2000,
            error = if (isDescriptionEmpty.value && uiState.postDescription.isEmpty()) "" else null,
            readOnly = false,
            onFocusChanged = { focused ->
                if (focused) {
                    isPriceFocused.value = true
                } else if (isPriceFocused.value) {
                    isDescriptionEmpty.value = uiState.postDescription.isEmpty()
                }
                isDescriptionTextFieldFocused.value = isDescriptionTextFieldFocused.value || focused
            }
        )

        // With at least one media item, the preview takes the place of the upload buttons, so
        // those buttons are not shown until the list is empty again.
        if (uiState.selectedMedia.mediaItems.isNotEmpty()) {
            MediaPreviewContent(
                mediaUiState = uiState.selectedMedia,
                uploadProgress = uiState.uploadProgress,
                onEvent = onEvent,
                isUploading = uiState.isUploading,
                uploadFailed = uiState.uploadFailed,
                isForVideoStore = uiState.isForVideoStore,
                postType = uiState.postType,
                thumbnailState = uiState.thumbnailState
            )
        } else {
            UploadButtons(
                onUploadClick = { onEvent(CreatePostEvent.OnUploadVideoClick) },
                onCloudClick = { onEvent(CreatePostEvent.OnMediaCloudClick) }
            )
        }

        AllowDownloadSection(
            allowDownload = uiState.allowVideoDownload,
            onToggle = { onEvent(CreatePostEvent.OnAllowDownloadChanged(it)) }
        )

        LabelsSection(
            tags = uiState.videoTags,
            onAdd = { onEvent(CreatePostEvent.OnTagAdded(it)) },
            onRemove = { onEvent(CreatePostEvent.OnTagRemoved(it)) }
        )

        // Each edit first stores the full TextFieldValue locally, keeping the user's selection,
        // and then sends only the text. The LaunchedEffect above then finds matching text and
        // leaves the cursor where it is.
        PriceTextField(
            value = cursorPosition.value,
            onValueChange = {
                cursorPosition.value = it
                onEvent(CreatePostEvent.OnPriceChanged(it.text))
            },
            // Prices below 1 (or unparsable / empty) are rejected
            error = if (cursorPosition.value.text.isEmpty() ||
                (cursorPosition.value.text.toDoubleOrNull() ?: 0.0) < 1.0
            ) {
                // For example, "" and "abc" (parsed as 0.0) and "0.5" all show this message, while
                // "1" and "2.50" pass with no error.
                stringResource(R.string.invalid_price_text)
            } else {
                null
            },
            label = stringResource(R.string.price_string),
            readOnly = false
        )

        // Video store posts can only be scheduled once a date is set
        if (!isForVideoStore || (isForVideoStore && scheduledDate != null)) {
            // The label is the formatted scheduled date when one is set, and otherwise a prompt;
            // isScheduled reports whether a date exists.
            ScheduleSection(
                text = scheduledDate?.formattedDate ?: stringResource(R.string.post_it_later_text),
                onClick = { onEvent(CreatePostEvent.OnScheduleClick) },
                onClear = { onEvent(CreatePostEvent.OnScheduleCleared) },
                isScheduled = scheduledDate != null,
                title = stringResource(R.string.schedule_audio_text)
            )
        }

        // Needs the share option enabled in state and also the schedule section's visibility rule.
        // For example, a video-store post with no date hides both sections.
        if (postPreview.isEnabled && (!isForVideoStore || (isForVideoStore && scheduledDate != null))) {
            ShareOnXSection(
                shareOnXUiState = postPreview,
                onEvent = onEvent
            )
        }

        DisableCommentsSection(
            disableComments = uiState.disableComments,
            onToggle = { onEvent(CreatePostEvent.OnDisableCommentsChanged(it)) }
        )

        // Discount rules are offered only for posts that are not for the video store.
        if (!isForVideoStore) {
            DiscountList(
                discounts = uiState.discounts,
                onAdd = { onEvent(CreatePostEvent.OnAddDiscountClick) },
                onDelete = { onEvent(CreatePostEvent.OnDeleteDiscountClick(it)) },
                onEdit = { onEvent(CreatePostEvent.OnEditDiscountClick(it)) }
            )
        }

        // The release-form list is shown only while the state's visibility flag is true, and
        // selecting an item or dismissing the list goes out as an event.
        if (uiState.tagsReleaseFormsButtonVisibility) {
            ListContent(
                items = uiState.tagsReleaseFormsUiState.items,
                onSelect = { onEvent(CreatePostEvent.OnReleaseFormSelected(it)) },
                onDismiss = { onEvent(CreatePostEvent.OnReleaseFormsDismiss) },
                isEditable = true
            )
        }
    }
}


/**
 * Wires the view model to the form and its overlays. Dialogs come after the content, so they are
 * drawn above it, and each dialog is toggled by its own flag in the state.
 */
@Composable
fun CreatePostScreen(
    viewModel: CreatePostViewModelV2,
    onEvent: (CreatePostEvent) -> Unit
) {
    // Each emission of the view model's state flow recomposes the screen and every dialog below.
    val uiState by viewModel.uiState.collectAsState()

    // The Unit key runs initialize once when the screen enters composition, not on recomposition;
    // if it leaves and re-enters composition, initialize runs again.
    LaunchedEffect(Unit) {
        viewModel.initialize()
    }

    CreatePostContent(
        uiState = uiState,
        onEvent = onEvent,
    )

    if (uiState.showDiscardPostDialog) {
        ConfirmDialog(
            title = stringResource(R.string.confirmation_required_title),
            onConfirm = { onEvent(CreatePostEvent.OnDiscardPostConfirm) },
            confirmText = stringResource(R.string.discard_text).uppercase(),
            dismissText = stringResource(R.string.cancel_button),
            onDismiss = { onEvent(CreatePostEvent.OnDiscardPostDismiss) },
            icon = { WarningIcon() }
        )
    }

    if (uiState.showDeleteDiscountDialog) {
        ConfirmDialog(
            title = stringResource(R.string.delete_discount_rule_text),
            onConfirm = { onEvent(CreatePostEvent.OnDeleteDiscountConfirm) },
            confirmText = stringResource(R.string.delete_text).uppercase(),
            dismissText = stringResource(R.string.cancel_button),
            onDismiss = { onEvent(CreatePostEvent.OnDeleteDiscountDismiss) },
            icon = { WarningIcon() }
        )
    }

    // Composed every time, unlike the dialogs. It receives the whole share state and the post
    // title, and text edits go out as OnShareOnXTextChanged.
    ShareOnXBottomSheet(
        shareOnXUiState = uiState.shareOnXUiState,
        postTitle = uiState.postTitle,
        onValueChange = { onEvent(CreatePostEvent.OnShareOnXTextChanged(it)) },
        onDismiss = { onEvent(CreatePostEvent.OnShareOnXDismiss) }
    )

    // Composed every time, with its visibility taken from showMediaOptionsSheet; isVideo is fixed
    // to true on this screen.
    MediaOptionsSheet(
        isVisible = uiState.showMediaOptionsSheet,
        mediaUiState = uiState.selectedMedia,
        onEditCover = { onEvent(CreatePostEvent.OnEditCoverClick) },
        onReplace = { onEvent(CreatePostEvent.OnReplaceMediaClick) },
        onDelete = { onEvent(CreatePostEvent.OnDeleteMediaClick) },
        onDismiss = { onEvent(CreatePostEvent.OnMediaOptionsDismiss) },
        isVideo = true
    )

    // Dismissing this dialog calls cancelAllWork on the view model directly, making it the only
    // action on this screen that goes around onEvent.
    if (uiState.showInternetConnectionDialog) {
        ConfirmDialog(
            title = stringResource(R.string.oops_text),
            onConfirm = { onEvent(CreatePostEvent.OnRetryUploadClick) },
            confirmText = stringResource(R.string.retry_text),
            dismissText = stringResource(R.string.cancel_button),
            onDismiss = { viewModel.cancelAllWork() },
            icon = { WarningIcon() }
        )
    }

    // Opens the cover editor for the last selected media item, so the state must hold at least one
    // item whenever showEditVideoCoverDialog is true.
    if (uiState.showEditVideoCoverDialog) {
        VideoCoverDialog(
            video = uiState.selectedMedia.mediaItems.lastOrNull()!!,
            onDismiss = { onEvent(CreatePostEvent.OnEditCoverDismiss) },
            onEvent = onEvent
        )
    }
}

/**
 * The transparent container and zero content insets leave the background and the insets to the
 * form and its parent. The Scaffold's padding, which covers the top bar, is passed into
 * PostFormContent as its modifier.
 */
@Composable
fun CreatePostContent(
    uiState: CreatePostUiState,
    onEvent: (CreatePostEvent) -> Unit
) {
    Scaffold(
        topBar = { CreatePostTopBar(uiState, onEvent) },
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets(0),
        content = { paddingValues ->
            PostFormContent(Modifier.padding(paddingValues), uiState, onEvent)
        }
    )
}

/**
 * Has no state of its own: a header and two icon rows, with each click passed to the matching
 * callback. PostFormContent shows it only while no media is selected.
 */
@Composable
fun UploadButtons(
    onUploadClick: () -> Unit,
    onCloudClick: () -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            text = stringResource(R.string.upload_text).uppercase(),
            color = AppColors.current.textPrimary,
            style = AppTextStyle.current.baseMedium.semiBold()
        )

        IconWithText(
            icon = R.drawable.ic_plus_solid,
            tint = AppColors.current.accent,
            text = stringResource(R.string.upload_video_text),
            textStyle = AppTextStyle.current.baseMedium,
            onClick = { onUploadClick() }
        )

        IconWithText(
            icon = R.drawable.ic_mediacloud_solid,
            tint = AppColors.current.accent,
            text = stringResource(R.string.select_from_media_cloud_button),
            textStyle = AppTextStyle.current.baseMedium,
            onClick = { onCloudClick() }
        )
    }
}
