/*
 * Renders a bundle's details from the view model's uiState, recomposing on each change, and sends
 * every action back as a view model call. The top-bar buttons only call askPostNow or askDelete
 * with true; the actual postNow or delete runs from a dialog's confirm button. Each dialog is
 * shown while its flag in the state is set, and every way of closing it without confirming calls
 * the same ask method with false.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.imagebundledetails.details.ui.viewmodel.BundleDetailsViewModel

/**
 * An image bundle's details, as [BundleDetailsFragment] shows them (its view model is the fragment's):
 * the cover, title, price, owner, schedule, text and the number of images; a scheduled bundle is
 * posted now or deleted after a confirmation.
 */
@Composable
fun BundleScreen(viewModel: BundleDetailsViewModel = viewModel()) {
    val state by viewModel.uiState.collectAsState()
    // Colors come from the composition, so the screen follows whatever palette LocalAppColors
    // provides.
    val colors = LocalAppColors.current
    Column(modifier = Modifier.fillMaxSize().background(colors.background)) {
        // The top bar stays on screen while loading, so back works before the data arrives.
        AppTopBar(state.title, onBack = { viewModel.navigator.goBack() }, actions = {
            // A scheduled bundle can be posted now or deleted.
            if (state.scheduledDate != null) {
                TextButton(onClick = { viewModel.askPostNow(true) }) { Text(getStringResource(R.string.audio_details_post_now)) }
                TextButton(onClick = { viewModel.askDelete(true) }) { Text(getStringResource(R.string.audio_details_delete)) }
            }
        })
        // While loading, the spinner replaces the whole content column rather than sitting over
        // it.
        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // A fixed 200dp slot with the placeholder background, so the layout keeps its height
            // when the header image is missing or still loading; the clip also rounds the image's
            // corners.
            Box(modifier = Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(8.dp)).background(colors.placeholderBackground)) {
                state.headerImageUrl?.let {
                    // Crop fills the slot and trims the overflow, unlike the preview screen's Fit.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(it).build(),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Text(text = getStringFormatted(R.string.audio_store_price_format, state.price), color = colors.textPrimary, style = appTypography.body.bold())
            Text(text = getStringFormatted(R.string.bundle_images_count, state.imageCount), color = colors.textSecondary, style = appTypography.small)
            Text(text = state.ownerName, color = colors.textPrimary, style = appTypography.body.medium())
            // Shown only for scheduled bundles, the same check the top-bar actions use.
            if (state.scheduledDate != null) {
                Text(text = getStringFormatted(R.string.bundle_scheduled_at, state.createdAt), color = colors.textSecondary, style = appTypography.small)
            }
            // content holds HTML: fromHtml parses it, toString drops the styling, and trim strips
            // surrounding whitespace such as the line breaks a closing paragraph tag leaves, so
            // "<p>Hi</p>" becomes "Hi".
            val text = HtmlCompat.fromHtml(state.content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
            // Text that is blank after stripping, such as "<p></p>", adds no element at all.
            if (text.isNotBlank()) Text(text = text, color = colors.textPrimary, style = appTypography.body)
        }
    }
    // The dialogs come after the column so they appear over the screen; an outside tap and No both
    // call askPostNow(false), and only Yes calls postNow.
    if (state.showPostNowConfirmation) {
        AlertDialog(
            onDismissRequest = { viewModel.askPostNow(false) },
            title = { Text(getStringResource(R.string.bundle_post_now_title)) },
            confirmButton = { TextButton(onClick = { viewModel.postNow() }) { Text(getStringResource(R.string.audio_details_yes)) } },
            dismissButton = { TextButton(onClick = { viewModel.askPostNow(false) }) { Text(getStringResource(R.string.audio_details_no)) } }
        )
    }
    if (state.showDeleteConfirmation) {
        // Only Delete calls delete(); an outside tap and Cancel both call askDelete(false).
        AlertDialog(
            onDismissRequest = { viewModel.askDelete(false) },
            title = { Text(getStringResource(R.string.bundle_delete_message_title)) },
            text = { Text(getStringResource(R.string.bundle_delete_message_text)) },
            confirmButton = { TextButton(onClick = { viewModel.delete() }) { Text(getStringResource(R.string.audio_details_delete)) } },
            dismissButton = { TextButton(onClick = { viewModel.askDelete(false) }) { Text(getStringResource(R.string.audio_details_cancel)) } }
        )
    }
}
