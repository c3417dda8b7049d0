/*
 * Renders the create-bundle form from the view model's uiState and sends each edit or tap to
 * handleAction as an event object, so the form keeps no state of its own. Image picks work
 * differently: their buttons set fragment.pendingLaunch and start one of the fragment's
 * activity-result launchers, and nothing here handles the results. Save, preview, the scheduled
 * label, the error and the unsaved-changes dialog all follow values in the state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

/**
 * The create-bundle screen that [CreateBundleFragment] shows (kind 1): the bundle's title, description
 * and price, its thumbnail and images from the device's pickers with their preview, Save once the form is
 * valid, and the unsaved-changes dialog that back shows; every input goes to CreateBundleViewModel.handleAction.
 */
@Composable
fun BundleScreenContent(fragment: CreateBundleFragment, kind: Int) {
    val viewModel = fragment.viewModel
    val state by viewModel.uiState.collectAsState()
    // A method reference, so every callback below forwards straight to handleAction.
    val onEvent = viewModel::handleAction
    val colors = LocalAppColors.current
    Column(modifier = Modifier.fillMaxSize().background(colors.background)) {
        // Back asks the fragment first and pops the parent's back stack only when onBackPressed
        // returns false. Save stays disabled until the state is valid and while a save runs, so a
        // second tap can't send SaveBundleEvent twice.
        AppTopBar(
            getStringResource(R.string.bundle_add_title),
            onBack = { if (!fragment.onBackPressed()) fragment.parentFragmentManager.popBackStack() },
            actions = {
                TextButton(onClick = { onEvent(SaveBundleEvent) }, enabled = state.isValid && !state.isSaving) {
                    Text(getStringResource(R.string.bundle_save))
                }
            }
        )
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Titles are cut to 150 characters before they reach the view model: pasting 200
            // characters sends the first 150.
            OutlinedTextField(
                value = state.title,
                onValueChange = { onEvent(SetNameEvent(it.take(150))) },
                label = { Text(getStringResource(R.string.bundle_title_hint)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // The description has no length cap here.
            OutlinedTextField(
                value = state.content,
                onValueChange = { onEvent(SetDescriptionEvent(it)) },
                label = { Text(getStringResource(R.string.bundle_description_hint)) },
                modifier = Modifier.fillMaxWidth()
            )
            // Price is sent as the raw typed text; nothing here parses or checks it.
            OutlinedTextField(
                value = state.price,
                onValueChange = { onEvent(OnUpdatePriceEvent(it)) },
                label = { Text(getStringResource(R.string.bundle_price_hint)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = {
                    fragment.pendingLaunch = MediaPickerType.THUMBNAIL
                    fragment.imagePickerLauncher.launch("image/*")
                }) { Text(getStringResource(R.string.bundle_pick_thumbnail)) }
                // Only a marker that a thumbnail is set; no thumbnail image is drawn here.
                if (state.thumbnail != null) {
                    Text(getStringResource(R.string.bundle_thumbnail_set), color = colors.textSecondary, style = appTypography.small)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = {
                    fragment.pendingLaunch = MediaPickerType.IMAGES
                    fragment.videoPickerLauncher.launch("image/*")
                }) { Text(getStringResource(R.string.bundle_add_images)) }
                // The count shows zero too, so the row always states how many images the bundle
                // holds.
                Text(
                    getStringFormatted(R.string.bundle_images_count, state.images.size),
                    color = colors.textSecondary,
                    style = appTypography.small
                )
                // Preview is offered only when there is at least one image to page through.
                if (state.images.isNotEmpty()) {
                    TextButton(onClick = { onEvent(PreviewEvent) }) { Text(getStringResource(R.string.bundle_preview_button)) }
                }
            }
            // Nothing is shown when the label is null.
            state.scheduledDateLabel?.let {
                Text(getStringFormatted(R.string.bundle_scheduled_at, it), color = colors.textSecondary, style = appTypography.small)
            }
            // An error message, when set, appears at the end of the form in the secondary color.
            state.error?.let { Text(it, color = colors.textSecondary, style = appTypography.small) }
        }
    }
    // Confirm sends ShowFormEvent under the discard label, while an outside tap and the
    // keep-editing button both send HideEvent.
    if (state.showUnsavedDialog) {
        AlertDialog(
            onDismissRequest = { onEvent(HideEvent) },
            title = { Text(getStringResource(R.string.bundle_discard_title)) },
            confirmButton = { TextButton(onClick = { onEvent(ShowFormEvent) }) { Text(getStringResource(R.string.bundle_discard)) } },
            dismissButton = { TextButton(onClick = { onEvent(HideEvent) }) { Text(getStringResource(R.string.bundle_keep_editing)) } }
        )
    }
}
