/*
 * Renders the post-creation screen from the view model's UI state and turns user actions into
 * CreatePostUiEvent values sent through onEvent. CreatePostContent collects uiState and a separate
 * event flow; error and success events from that flow are relayed to AppBus, and the post type in
 * state picks which editor is drawn. For audio posts, AudioClipEditor wraps AudioPostForm in a
 * Material 3 Scaffold with zero content window insets, so the form's inner padding comes from the
 * top bar alone. AudioPostForm keeps local focus flags that decide when empty title and
 * description fields show an error, plus a local price field rebuilt whenever the stored price
 * changes.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2

@Composable
fun CreatePostContent(viewModel: CreatePostViewModelV2, onEvent: (CreatePostUiEvent) -> Unit) {
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on Unit, the effect starts once when this composable enters composition and keeps
    // collecting until it leaves; recomposition does not restart it, so events are not collected
    // twice.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is CreatePostUiEvent.ShowError -> {
                    AppBus.send(
                        UiEvent.Error(
                            event.message
                        )
                    )
                }
                is CreatePostUiEvent.ShowSuccess -> {
                    AppBus.send(
                        UiEvent.Success(
                            event.message
                        )
                    )
                }
                else -> {}
            }
        }
    }

    Scaffold(addImeBottomPadding = false) {
            innterPadding ->
        when (uiState.postType) {
            // AUDIO is the only type routed to an editor defined in this file; the uiState and
            // onEvent pair is passed unchanged to whichever editor is chosen.
            PostType.TEXT -> TextPostContent(uiState, onEvent)
            PostType.PHOTO -> PhotoPostContent(uiState, onEvent)
            PostType.VIDEO -> VideoPostContent(uiState, onEvent)
            PostType.AUDIO -> AudioClipEditor(uiState, onEvent)
            PostType.POLL -> {}
            PostType.COURSE -> {}
            PostType.TIP_MENU -> {}
            PostType.CALL -> {}
        }
    }

    // The dialog is drawn only while showDiscardPostDialog is true, and its buttons only send
    // events, so closing it depends on the view model changing that flag.
    if (uiState.showDiscardPostDialog) {
        AlertDialogHelper(
            title = stringResource(R.string.confirmation_required_title),
            confirmText = stringResource(R.string.discard_text).uppercase(),
            dismissText = stringResource(R.string.cancel_button),
            onConfirm = { onEvent(CreatePostUiEvent.DiscardPostConfirmed) },
            onDismiss = {onEvent(CreatePostUiEvent.DismissDiscardPostDialog)},
            modifier = Modifier
        )
    }
    // Composed on every pass with no condition here; the created discount value is wrapped in
    // CreateFanDiscount and passed to onEvent.
    FanDiscountsHelper(
        uiState.privacyAudience,
        uiState.postTitle,
        onCreateDiscount = {onEvent(CreatePostUiEvent.CreateFanDiscount(it))},
        onDismiss = {onEvent(CreatePostUiEvent.DismissFanDiscountsDialog)}
    )
}

@Composable
fun AudioClipEditor(uiState: CreatePostUiState, onEvent: (CreatePostUiEvent) -> Unit) {
    androidx.compose.material3.Scaffold(
        topBar = { AudioClipTopBar(uiState, onEvent) },
        containerColor = AppColors.ScreenBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
       AudioPostForm(
           Modifier.padding(innerPadding),
           uiState,
           onEvent
       )
    }
}

@Composable
fun AudioPostForm(modifier: Modifier,
                  uiState: CreatePostUiState,
                  onEvent: (CreatePostUiEvent) -> Unit){
    // These flags start false, are remembered across recompositions of this form only, and track
    // focus history so an empty field is flagged only after the user has been in it and left.
    val watermark = remember {mutableStateOf(false)}
    val comment = remember { mutableStateOf(false) }
    val descriptionError = remember { mutableStateOf(false) }
    val tags = remember { mutableStateOf(false) }
    // Editable price text, recreated whenever the stored price changes
    val priceField = remember(uiState.priceUiState.value) {
        val price = uiState.priceUiState.value
        // The selection is collapsed at the end of the text: for a price of "12.5" the range is
        // 4..4, so the caret sits after the last digit when the field is rebuilt.
        mutableStateOf(TextFieldValue(price, TextRange(price.length, price.length)))
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
            .padding(horizontal = 12.dp)
            .padding(top = 12.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Title
        TextFieldWithCounter(
            value = uiState.postTitle,
            label = stringResource(R.string.audio_title_text),
            size = TextFieldSize.NORMAL,
            onValueChange = { onEvent(CreatePostUiEvent.AudioClipTitle(it)) },
            maxLength = 150,
            errorText = if (watermark.value && uiState.postTitle.isEmpty()) "" else null,
            singleLine = false,
            onFocusChanged = { focused ->
                if (focused) {
                    // Focusing the title sets comment; a later blur with the title still empty
                    // then sets watermark, which keeps a non-null errorText on the title until it
                    // gets text.
                    comment.value = true
                } else if (comment.value && uiState.postTitle.isEmpty()) {
                    watermark.value = true
                }
            }
        )

        // Description
        TextFieldWithCounter(
            value = uiState.postDescription,
            label = stringResource(R.string.audio_clip_description_text),
            size = TextFieldSize.MEDIUM,
            onValueChange = { onEvent(CreatePostUiEvent.AudioClipDescription(it)) },
            maxLength = 2000,
            errorText = if (descriptionError.value && uiState.postDescription.isEmpty()) "" else null,
            singleLine = false,
            onFocusChanged = { focused ->
                if (focused) {
                    // Focusing the description sets tags; blurring it while still empty then sets
                    // descriptionError, which keeps the error on until the description has text.
                    tags.value = true
                    comment.value = true
                } else if (tags.value && uiState.postDescription.isEmpty()) {
                    descriptionError.value = true
                }
            }
        )
        // Only the first selected media item is shown, and null is passed when nothing is
        // selected.
        AudioCoverSection(
            media = uiState.mediaState.selectedMedia.firstOrNull(),
            audioCover = uiState.audioCover,
            audioFileName = uiState.audioFileName,
            onEvent = onEvent,
            isEditMode = uiState.isInEditMode,
        )

        ImageUploadSection(
            uiState.allowAudioDownload,
            onClick = {
                onEvent(CreatePostUiEvent.AudioClipAllowDownload(it))
            })

        // In edit mode the audience section appears only for a post with a scheduled date; a new
        // post shows it whenever the audience is enabled.
        if (uiState.privacyAudience.isEnabled && (!uiState.isInEditMode || uiState.scheduledDate != null)) {
            AudioPostContent(uiState.privacyAudience, onEvent)
        }

        //comment
        AudioClipSection(
            uiState.disableComments,
            onCheckedChange = { onEvent(CreatePostUiEvent.AudioClipDisableComments(it)) }
        )

        // The picker opens already expanded, and dismissing it sends AudioPostCategory(null)
        // rather than a separate dismiss event.
        if (uiState.showContentCategories) {
            ContentCategoryPicker(
                categories = uiState.contentCategories.items,
                onCategorySelected = { onEvent(CreatePostUiEvent.AudioPostCategory(it)) },
                onDismiss = { onEvent(CreatePostUiEvent.AudioPostCategory(null)) },
                expanded = true
            )
        }

        val priceText = priceField.value.text
        PriceField(
            value = priceField.value,
            onValueChange = {
                priceField.value = it
                onEvent(CreatePostUiEvent.AudioClipSetPrice(it.text))
            },
            errorText = if (priceText.isEmpty() || (priceText.toDoubleOrNull() ?: 0.0) < 1.0) {
                stringResource(R.string.invalid_price_text)
            } else {
                null
            },
            label = stringResource(R.string.price_string)
        )
        // schedule post
        if (!uiState.isInEditMode || uiState.scheduledDate != null) {
            // Shown under the same edit-mode rule as the audience section; without a date the
            // label falls back to the post-later text, and two separate callbacks handle
            // first-time and later scheduling.
            ScheduleButton(
                uiState.scheduledDate?.displayText ?: stringResource(R.string.post_it_later_text),
                { onEvent(CreatePostUiEvent.AudioClipScheduledPostFirstTime) },
                { onEvent(CreatePostUiEvent.AudioClipScheduledLater) },
                uiState.scheduledDate != null,
                stringResource(R.string.schedule_audio_text))
        }
    }
}
