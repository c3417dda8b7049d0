package unnamed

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

/**
 * The create-post screen that [CreatePostFragment] shows: title, text, audience, the picked media,
 * and the publish button. Each input goes to the fragment's view model as the event its handleEvent takes;
 * the media buttons go to the fragment, which asks for the permissions and opens the pickers.
 */
@Composable
fun CreatePostComposeScreen(createPostState: CreatePostUiState, fragment: CreatePostFragment) {
    val viewModel = fragment.createPostViewModel()

    // A created post closes the screen.
    LaunchedEffect(Unit) {
        viewModel.events.collect { effect ->
            if (effect is PostCreatedEffect) fragment.parentFragmentManager.popBackStack()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(12.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { viewModel.handleEvent(CloseClickedEvent) }) {
                Text(stringResource(R.string.close_text))
            }
            Text(stringResource(R.string.create_post_screen_title), modifier = Modifier.weight(1f))
            Button(
                onClick = { viewModel.handleEvent(PublishClickedEvent) },
                enabled = !createPostState.isUploading && !createPostState.loadingMedia
            ) {
                Text(stringResource(R.string.create_post_publish_button))
            }
        }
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
            for (audience in AudienceType.values()) {
                val selected = createPostState.privacyAudience.audienceType == audience
                TextButton(onClick = { viewModel.handleEvent(AudienceSelectedEvent(audience)) }) {
                    Text((if (selected) "• " else "") + audience.name.lowercase().replaceFirstChar { it.uppercase() })
                }
            }
        }
        for (media in createPostState.selectedMedia.mediaSelected) {
            Text(media.mediaUri.lastPathSegment ?: media.mediaUri.toString())
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            TextButton(onClick = { fragment.onPickMedia(true, false) }) {
                Text(stringResource(R.string.create_post_add_photo_button))
            }
            TextButton(onClick = { fragment.onTakePicture() }) {
                Text(stringResource(R.string.create_post_take_photo_button))
            }
        }
    }

    if (createPostState.showDiscardPostDialog) {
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
