/*
 * Shows the form for creating or editing a bundle, built from one immutable UI state and reporting
 * every user action as a CreateBundleEvent. CreateBundleScreen collects the view model's state,
 * asks it once to load initial data, and passes the state and the model's event handler to
 * CreateBundleContent. CreateBundleContent shows either a blocking loader or the form, then adds
 * the dialogs that state flags ask for. The price text field is its only local state.
 * BundleActionDialog wraps the shared action-dialog content for whichever dialog the state names.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createimagestore.bundle.ui.viewmodel.CreateBundleViewModel
import com.valvodor.loyalfanscreator.createimagestore.bundle.ui.event.CreateBundleEvent

/**
 * Forwards onDismiss to AppDialog and passes all three callbacks unchanged to
 * BundleActionDialogContent, so the caller decides what dismiss, confirm and cancel do.
 */
@Composable
fun BundleActionDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    AppDialog(null, onDismiss, Color.Transparent) {
        BundleActionDialogContent(onDismiss, onConfirm, onCancel)
    }
}

/**
 * Draws the screen from kv without changing it: each edit goes out through onEvent and only shows
 * once a new kv comes back.
 */
@Composable
fun CreateBundleContent(
    kv: CreateBundleUiState,
    onEvent: (CreateBundleEvent) -> Unit
) {
    // Price field keeps its own text/selection, reset whenever the state price changes
    val priceField = remember(kv.price) {
        // The cursor starts at the end of the text. For example, price "12.5" gives TextRange(4).
        // Because the value is keyed on kv.price, the local value is rebuilt only when the state's
        // price changes, and a rebuilt value loses any selection the user had.
        mutableStateOf(TextFieldValue(kv.price, TextRange(kv.price.length)))
    }

    // The early return below also skips the dialogs and the isBundleSaved effect while loading.
    // When loading ends, that effect enters composition again and runs with the current value.
    if (kv.isLoading) {
        // Full-screen loader that swallows all clicks
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                ),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = LocalAppColors.current.primary)
        }
        return
    }

    // A click handler with no indication and an empty action takes taps on empty parts of the
    // screen, so they do nothing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            )
    ) {
        val ky = if (kv.isEditMode) {
            stringResource(R.string.bundle_edit_title)
        } else {
            stringResource(R.string.bundle_add_title)
        }

        AppTopBar(
            ky,
            onBackClick = { onEvent(CreateBundleEvent.OnBackClick) },
            actions = { CreateBundleTopBarActions(kv, onEvent) }
        )

        // weight(1f) gives the scrolling form all height left below the top bar, so the bar stays
        // in place while the fields scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            BundleTextField(
                Modifier.padding(horizontal = 16.dp),
                kv.title,
                stringResource(R.string.bundle_title_hint),
                type = InputFieldType.NORMAL,
                onValueChange = { onEvent(CreateBundleEvent.OnTitleChange(it)) },
                maxLength = 150,
                showCounter = false,
                maxLines = 1
            )

            BundleTextField(
                Modifier.padding(horizontal = 16.dp),
                kv.description,
                stringResource(R.string.bundle_description_hint),
                type = InputFieldType.BIG,
                onValueChange = { onEvent(CreateBundleEvent.OnDescriptionChange(it)) },
                maxLength = 2000,
                showCounter = false
            )

            // The grid also appears when uploads are pending but no image is in the list yet.
            if (kv.images.isNotEmpty() || kv.uploadStates.isNotEmpty()) {
                BundleImagesGrid(
                    null,
                    kv.images,
                    kv.uploadStates,
                    { onEvent(CreateBundleEvent.OnRemoveImage(it)) },
                    { onEvent(CreateBundleEvent.OnRetryImageUpload(it)) },
                    { from, to -> onEvent(CreateBundleEvent.OnMoveImage(from, to)) }
                )
            }

            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                IconTextButton(
                    R.drawable.ic_image_solid,
                    tint = LocalAppColors.current.accent,
                    text = stringResource(R.string.bundle_upload_images),
                    textStyle = appTypography().body,
                    onClick = { onEvent(CreateBundleEvent.OnUploadImagesClick) }
                )
                IconTextButton(
                    R.drawable.ic_select_from_mediacloud,
                    tint = LocalAppColors.current.accent,
                    text = stringResource(R.string.bundle_select_media_cloud),
                    textStyle = appTypography().body,
                    onClick = { onEvent(CreateBundleEvent.OnSelectFromMediaCloudClick) }
                )
            }

            // The local URI wins over the stored value, so a newly picked cover shows from the
            // device even when the cover also has a value.
            BundleCoverImage(
                Modifier.padding(horizontal = 16.dp),
                kv.coverImage,
                kv.coverImage?.localUri ?: kv.coverImage?.value,
                kv.coverMessage,
                kv.coverUploadProgress,
                { onEvent(CreateBundleEvent.OnCoverImageClick) },
                { onEvent(CreateBundleEvent.OnCoverImageRemove) },
                { onEvent(CreateBundleEvent.OnCoverImageRetry) },
                true
            )

            BundleTagsSection(
                Modifier.padding(horizontal = 16.dp),
                kv.tags,
                { onEvent(CreateBundleEvent.OnAddTag(it)) },
                { onEvent(CreateBundleEvent.OnRemoveTag(it)) }
            )

            if (kv.showMentions) {
                BundleMentionsSection(
                    Modifier.padding(horizontal = 16.dp),
                    kv.mentions,
                    { onEvent(CreateBundleEvent.OnMentionSelect(it)) },
                    { onEvent(CreateBundleEvent.OnMentionsDismiss) },
                    true
                )
            }

            // In edit mode the schedule is only shown when it may still be changed
            if (!kv.isEditMode || kv.isScheduleEditable) {
                // When no date is set, the "post it later" label shows instead.
                val scheduleText = kv.scheduledDate ?: stringResource(R.string.bundle_post_it_later)
                // Inside this branch, isEditMode && !isScheduleEditable is always false. So the
                // click always sends OnScheduleClick, and the last argument comes down to
                // scheduledDate != null.
                SchedulePostSection(
                    Modifier.padding(horizontal = 16.dp),
                    scheduleText,
                    if (kv.isEditMode && !kv.isScheduleEditable) {
                        {}
                    } else {
                        { onEvent(CreateBundleEvent.OnScheduleClick) }
                    },
                    { onEvent(CreateBundleEvent.OnScheduleClear) },
                    (!kv.isEditMode || kv.isScheduleEditable) && kv.scheduledDate != null
                )
            }

            val priceText = priceField.value.text
            // A price below 1 (or no price at all) is shown as an error
            val priceError = if (priceText.isNotEmpty() && !((priceText.toDoubleOrNull() ?: 0.0) < 1.0)) {
                null
            } else {
                stringResource(R.string.bundle_post_invalid_price_text)
            }
            PriceTextField(
                Modifier.padding(horizontal = 16.dp),
                priceField.value,
                {
                    // The local value is stored first so the typed selection survives. Only the
                    // text goes to the state.
                    priceField.value = it
                    onEvent(CreateBundleEvent.OnPriceChange(it.text))
                },
                errorText = priceError,
                label = stringResource(R.string.bundle_price_label)
            )

            // Whether the button is enabled comes only from kv.isPreviewEnabled. The price error
            // worked out above does not disable it here.
            AppButton(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                stringResource(R.string.bundle_preview_button),
                kv.isPreviewEnabled,
                { onEvent(CreateBundleEvent.OnPreviewClick) }
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // Each dialog has its own condition, so if the state sets more than one flag, several dialogs
    // are composed at once.
    if (kv.showDiscardDialog) {
        DiscardBundleDialog(
            { onEvent(CreateBundleEvent.OnDiscardDialogDismiss) },
            { onEvent(CreateBundleEvent.OnDiscardConfirm) }
        )
    }

    // The range check stops an out-of-bounds read. For example, index 3 with three images shows
    // nothing. Edits are reported with the same index that picked the image.
    if (kv.showImagePreview && kv.previewImageIndex in kv.images.indices) {
        ImagePreviewDialog(
            kv.images[kv.previewImageIndex],
            { onEvent(CreateBundleEvent.OnImagePreviewDismiss) },
            { onEvent(CreateBundleEvent.OnImageEdited(kv.previewImageIndex, it)) }
        )
    }

    // Confirm and cancel send back the active dialog so the handler knows which action they belong
    // to. Dismiss carries no dialog.
    kv.activeDialog?.let { dialog ->
        BundleActionDialog(
            { onEvent(CreateBundleEvent.OnDialogDismiss) },
            { onEvent(CreateBundleEvent.OnDialogConfirm(dialog)) },
            { onEvent(CreateBundleEvent.OnDialogCancel(dialog)) }
        )
    }

    // Keyed on isBundleSaved, so this runs again each time the value changes. Only an exact true
    // sends OnBundleSaved, so null and false do nothing.
    LaunchedEffect(kv.isBundleSaved) {
        if (kv.isBundleSaved == true) {
            onEvent(CreateBundleEvent.OnBundleSaved)
        }
    }
}

@Composable
fun CreateBundleScreen(model: CreateBundleViewModel) {
    // Collecting as state recomposes the screen on each new UI state the view model emits.
    val uiState by model.uiState.collectAsState()
    // The Unit key runs loading once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.loadInitialData()
    }
    // The method reference passes every event straight to the view model with no filtering here.
    CreateBundleContent(
        kv = uiState,
        onEvent = model::handleEvent
    )
}
