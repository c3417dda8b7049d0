/*
 * Draws the create-post form from one CreatePostUiState snapshot and never changes that state
 * itself: every edit and button sends an event to the view model's handleEvent, and the screen
 * redraws when new state comes back. Dialogs appear while a flag in the state is set, and closing
 * one is also an event. One effect, started once, listens to the view model's event flow for as
 * long as the screen is composed. NumberDialog is the shared one-field dialog: it keeps and checks
 * its own text and passes it on only when Save is pressed.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

/**
 * The create-post screen that [CreatePostFragment] shows: title, text, audience, expiry, price and schedule, the
 * tags and release forms, the picked media, and the publish button. Each input goes to the fragment's view model as the event its handleEvent takes;
 * the media buttons go to the fragment, which asks for the permissions and opens the pickers.
 */
@Composable
fun CreatePostComposeScreen(createPostState: CreatePostUiState, fragment: CreatePostFragment) {
    // Every handler below sends to this view model, which the fragment supplies.
    val viewModel = fragment.createPostViewModel()

    // A created post closes the screen.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it starts when the screen first composes and is not
        // restarted on recomposition; effects other than PostCreatedEffect are ignored here.
        viewModel.events.collect { effect ->
            if (effect is PostCreatedEffect) fragment.parentFragmentManager.popBackStack()
        }
    }

    // The screen's own background covers the screen it is opened over.
    Column(
        modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).padding(12.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { viewModel.handleEvent(CloseClickedEvent) }) {
                Text(stringResource(R.string.close_text))
            }
            Text(stringResource(R.string.create_post_screen_title), modifier = Modifier.weight(1f))
            // Publish is off while anything is uploading or media is loading; e.g. isUploading
            // true with loadingMedia false still disables it.
            Button(
                onClick = { viewModel.handleEvent(PublishClickedEvent) },
                enabled = !createPostState.isUploading && !createPostState.loadingMedia
            ) {
                Text(stringResource(R.string.create_post_publish_button))
            }
        }
        // The field shows the state's title, so each keystroke goes out as an event and appears
        // only once the new state carries it back.
        OutlinedTextField(
            value = createPostState.postTitle,
            onValueChange = { viewModel.handleEvent(OnUpdatePostTitleEvent(it)) },
            label = { Text(stringResource(R.string.create_post_title_hint)) },
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = createPostState.postDescription,
            onValueChange = { viewModel.handleEvent(OnUpdateDescriptionEvent(it)) },
            label = { Text(stringResource(R.string.create_post_description_hint)) },
            modifier = Modifier.fillMaxWidth()
        )
        // Who sees the post: the selected audience is marked.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // One button per AudienceType constant, in declaration order.
            for (audience in AudienceType.values()) {
                val selected = createPostState.privacyAudience.audienceType == audience
                TextButton(onClick = { viewModel.handleEvent(AudienceSelectedEvent(audience)) }) {
                    // The label is the constant's name lowercased with its first letter raised,
                    // e.g. a constant ABC_DEF reads "Abc_def"; the selected one is prefixed with a
                    // bullet.
                    Text((if (selected) "• " else "") + audience.name.lowercase().replaceFirstChar { it.uppercase() })
                }
            }
        }
        // The post's expiry (in days) and its price for non-subscribers, each set in its dialog.
        val days = createPostState.expirationDetailsUiState.expirationDays.toIntOrNull()
        // Empty or non-numeric text gives null, and then the default title is shown instead of a
        // value.
        val price = createPostState.priceUiState.price.toDoubleOrNull()
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            TextButton(onClick = { viewModel.handleEvent(ExpirationDialogVisibilityEvent(true)) }) {
                // The day count serves both as the plural quantity and as the format argument,
                // e.g. 3 fills in the plural form for 3 with the number 3.
                Text(if (days == null) stringResource(R.string.expiration_title) else pluralStringResource(R.plurals.expiration_days, days, days))
            }
            TextButton(onClick = { viewModel.handleEvent(PriceDialogVisibilityEvent(true)) }) {
                // The parsed price is passed as the string's format argument.
                Text(if (price == null) stringResource(R.string.set_price_title_default) else stringResource(R.string.price_text, price))
            }
            // Post it later: the date picked goes with the post.
            TextButton(onClick = { viewModel.handleEvent(ScheduleDialogVisibilityEvent(true)) }) {
                // Falls back to the post-it-later label when no date is scheduled.
                Text(createPostState.scheduledDate?.formattedDate ?: stringResource(R.string.post_it_later_text))
            }
        }
        // The creators tagged and the release forms attached, picked on the picker this opens.
        TextButton(onClick = { viewModel.handleEvent(OpenTagsAndReleaseFormsEvent) }) {
            Text(stringResource(R.string.menu_tags_and_release_forms))
        }
        // The names are listed only; removing one goes through the picker.
        for (form in createPostState.tagsReleaseFormsUiState.selectedTagsAndReleaseForms) {
            Text(form.name)
        }
        // A poll: its options, each typed in its field, more options added, or the poll taken off again.
        val poll = createPostState.pollUiState
        if (poll.isVisible) {
            // Each option's index goes with its text, so the handler knows which option changed;
            // the option's own hint is its label.
            poll.pollOptions.forEachIndexed { index, option ->
                OutlinedTextField(
                    value = option.value,
                    onValueChange = { viewModel.handleEvent(OnUpdatePollOptionTextEvent(index, it)) },
                    label = { Text(option.hint) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                TextButton(onClick = { viewModel.handleEvent(AddPollOptionEvent) }) {
                    Text(stringResource(R.string.create_post_add_poll_option_button))
                }
                TextButton(onClick = { viewModel.handleEvent(RemovePollEvent) }) {
                    Text(stringResource(R.string.create_post_remove_poll_button))
                }
            }
        } else {
            TextButton(onClick = { viewModel.handleEvent(PollOptionsEvent) }) {
                Text(stringResource(R.string.create_post_add_poll_button))
            }
        }
        // A fundraising: its goal, set in its dialog, and the tip amounts offered, each typed in its field.
        val fundraising = createPostState.fundraisingUiState
        // While a fundraising is set, its goal, amounts and remove button show; otherwise only the
        // add button shows.
        if (fundraising.isVisible) {
            TextButton(onClick = { viewModel.handleEvent(FundraisingGoalVisibilityEvent(true)) }) {
                Text(stringResource(R.string.create_post_fundraising_goal, fundraising.target))
            }
            fundraising.fundraisingOptions.forEachIndexed { index, amount ->
                OutlinedTextField(
                    value = amount,
                    onValueChange = { viewModel.handleEvent(OnUpdateFundraisingOptionEvent(index, it.trim())) },
                    label = { Text(stringResource(R.string.create_post_fundraising_amount, index + 1)) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                TextButton(onClick = { viewModel.handleEvent(AddFundraisingOptionEvent) }) {
                    Text(stringResource(R.string.create_post_add_fundraising_amount_button))
                }
                // Removing sends the same toggle event as adding, with false.
                TextButton(onClick = { viewModel.handleEvent(FundraisingToggledEvent(false)) }) {
                    Text(stringResource(R.string.create_post_remove_fundraising_button))
                }
            }
        } else {
            TextButton(onClick = { viewModel.handleEvent(FundraisingToggledEvent(true)) }) {
                Text(stringResource(R.string.create_post_add_fundraising_button))
            }
        }
        // A picked photo's row opens the picked photos' preview (on the first), a video's row the video's; an audio row takes no tap.
        for (media in createPostState.selectedMedia.mediaSelected) {
            val preview = when (media) { is VideoMediaSelected -> OpenVideoPreviewEvent; is AudioMediaSelected -> null; else -> OpenImagePreviewEvent }
            // A row is labelled with the uri's last path segment, or the whole uri string when it
            // has none.
            Text(media.mediaUri.lastPathSegment ?: media.mediaUri.toString(),
                modifier = if (preview == null) Modifier else Modifier.clickable { viewModel.handleEvent(preview) })
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The media buttons call the fragment directly, not the view model.
            TextButton(onClick = { fragment.onPickMedia(true, false) }) {
                Text(stringResource(R.string.create_post_add_photo_button))
            }
            TextButton(onClick = { fragment.onTakePicture() }) {
                Text(stringResource(R.string.create_post_take_photo_button))
            }
        }
    }

    // Shown while the state's flag is set; closing it sends the visibility event with false.
    if (createPostState.expirationDetailsUiState.showDialog) {
        // From 1 to 30 days; the field's error tells what is wrong with other text.
        NumberDialog(
            title = stringResource(R.string.expiration_section),
            label = stringResource(R.string.expiration_hint),
            initial = createPostState.expirationDetailsUiState.expirationDays,
            error = { text ->
                val value = text.toIntOrNull()
                when {
                    // Empty text is checked first, because toIntOrNull gives null for it too and
                    // would otherwise show the invalid message; Save still stays off through
                    // required.
                    text.isEmpty() -> null
                    // Worked cases: "abc" is invalid, "31" is over the limit, "0" is under the
                    // minimum, "30" passes.
                    value == null -> R.string.post_expiration_invalid
                    value > 30 -> R.string.post_expiration_error
                    value < 1 -> R.string.expiration_error_minimum
                    else -> null
                }
            },
            required = true,
            onSave = { viewModel.handleEvent(OnSaveExpirationDaysEvent(it)) },
            onDismiss = { viewModel.handleEvent(ExpirationDialogVisibilityEvent(false)) }
        )
    }

    // The effect runs when this branch enters composition: it shows the picker, then clears the
    // flag at once, so the picker is not shown twice; the next time the flag is set, the branch
    // enters composition again and the effect runs again.
    if (createPostState.showScheduleDialog) {
        // The app's date picker, an hour ahead at the earliest; its pick comes back through the fragment's updateScheduledDate.
        LaunchedEffect(Unit) {
            DateTimePickerDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(".allowOnlyFutureDate.key", true)
                    // The offset is 3,600,000 ms, which is one hour.
                    putLong(".dateOffset.key", 3_600_000L)
                    // With no date scheduled, null is stored under this key.
                    putSerializable(".dateTime.key", createPostState.scheduledDate?.date)
                }
            }.show(fragment.childFragmentManager, "time.picker.dialog")
            // The flag is cleared as soon as the picker is shown, not when a date is picked.
            viewModel.handleEvent(ScheduleDialogVisibilityEvent(false))
        }
    }

    if (createPostState.showEditExpirationConfirmationDialog) {
        // An edited post that expires already: a new expiry replaces the date it has.
        AlertDialog(
            onDismissRequest = { viewModel.handleEvent(DismissExpirationWarningEvent) },
            title = { Text(stringResource(R.string.expiration_title)) },
            text = { Text(stringResource(R.string.post_expiration_reset_text)) },
            confirmButton = {
                TextButton(onClick = { viewModel.handleEvent(ConfirmExpirationResetEvent) }) { Text(stringResource(R.string.save)) }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.handleEvent(DismissExpirationWarningEvent) }) { Text(stringResource(R.string.cancel)) }
            }
        )
    }

    // Cases: "" passes, "0" passes, "abc" counts as -1.0 and fails, "-2" fails.
    if (createPostState.priceUiState.showDialog) {
        // An empty price makes the post free again.
        NumberDialog(
            title = stringResource(R.string.set_price_title_default),
            label = stringResource(R.string.set_price_title_default),
            initial = createPostState.priceUiState.price,
            error = { text -> if (text.isEmpty() || (text.toDoubleOrNull() ?: -1.0) >= 0) null else R.string.post_price_invalid },
            required = false,
            onSave = { viewModel.handleEvent(OnSaveNonSubscribersPriceEvent(it)) },
            onDismiss = { viewModel.handleEvent(PriceDialogVisibilityEvent(false)) }
        )
    }

    if (createPostState.fundraisingUiState.isSetTargetDialogVisible) {
        NumberDialog(
            title = stringResource(R.string.create_post_fundraising_goal_title),
            label = stringResource(R.string.create_post_fundraising_goal_title),
            initial = "",
            error = { text -> if (text.isEmpty() || (text.toDoubleOrNull() ?: -1.0) > 0) null else R.string.post_price_invalid },
            required = true,
            onSave = {
                viewModel.handleEvent(FundraisingGoalChangedEvent(it))
                viewModel.handleEvent(FundraisingGoalVisibilityEvent(false))
            },
            onDismiss = { viewModel.handleEvent(FundraisingGoalVisibilityEvent(false)) }
        )
    }

    if (createPostState.showDiscardPostDialog) {
        // Dismissing the dialog and pressing cancel send the same event, which turns the flag off.
        AlertDialog(
            onDismissRequest = { viewModel.handleEvent(OnToggleDiscardPostDialogVisibilityEvent(false)) },
            title = { Text(stringResource(R.string.confirmation_required_title)) },
            text = { Text(stringResource(R.string.create_post_discard_text)) },
            confirmButton = {
                TextButton(onClick = { viewModel.handleEvent(DiscardPostConfirmedEvent) }) {
                    Text(stringResource(R.string.discard_text))
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.handleEvent(OnToggleDiscardPostDialogVisibilityEvent(false)) }) {
                    Text(stringResource(R.string.cancel_button))
                }
            }
        )
    }
}

/**
 * A dialog with one number field: Save hands on its text, and stays off while [error] names a fault in it
 * (or, when [required], while it is empty).
 */
@Composable
private fun NumberDialog(
    title: String,
    label: String,
    initial: String,
    error: (String) -> Int?,
    required: Boolean,
    onSave: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // The text starts from initial only when the dialog enters composition; later changes to
    // initial while it is open do not reset it, and each new opening starts over from initial.
    var text by remember { mutableStateOf(initial) }
    // The check runs on every recomposition, so the error and the Save button follow each
    // keystroke.
    val fault = error(text)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it.trim() },
                label = { Text(label) },
                isError = fault != null,
                supportingText = { if (fault != null) Text(stringResource(fault)) }
            )
        },
        confirmButton = {
            TextButton(onClick = { onSave(text) }, enabled = fault == null && (text.isNotEmpty() || !required)) { Text(stringResource(R.string.save)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        }
    )
}
