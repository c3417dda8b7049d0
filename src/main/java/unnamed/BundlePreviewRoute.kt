/*
 * Draws a black full-screen preview that pages through the view model's image list. Collecting
 * uiState means each showImage call from the previous and next buttons redraws the image and the
 * counter with the new currentIndex. The view model owns the index; this composable only reads it
 * and asks for a neighbouring one.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.imagebundledetails.preview.ui.viewmodel.BundlePreviewViewModel

/**
 * A bundle's images one at a time, as [BundlePreviewFragment] shows them: the image, its place among
 * them, previous and next; back leaves through the activity's back press.
 */
@Composable
fun BundlePreviewRoute(activity: FragmentActivity, viewModel: BundlePreviewViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // Back goes through the dispatcher, so any registered back callbacks run before the
        // activity's default handling.
        AppTopBar(getStringResource(R.string.bundle_preview_title), onBack = { activity.onBackPressedDispatcher.onBackPressed() })
        // weight(1f) gives the image all the height left between the top bar and the button row.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // getOrNull leaves the box empty when the list is empty or the index is out of range,
            // instead of throwing.
            state.images.getOrNull(state.currentIndex)?.let {
                // Fit keeps the whole image visible inside the box, letterboxed against the black
                // background.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(it.identifier).build(),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Fit
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Enabled only above index 0, so this button never asks the view model for index -1.
            TextButton(onClick = { viewModel.showImage(state.currentIndex - 1) }, enabled = state.currentIndex > 0) {
                Text(getStringResource(R.string.bundle_preview_previous))
            }
            // Shows a one-based position: index 2 of 5 images gives 3 and 5.
            Text(
                getStringFormatted(R.string.bundle_preview_image_counter, state.currentIndex + 1, state.images.size),
                modifier = Modifier.weight(1f),
                color = Color.White
            )
            // Disabled on the last index; with an empty list size - 1 is -1, so it stays disabled
            // then too.
            TextButton(onClick = { viewModel.showImage(state.currentIndex + 1) }, enabled = state.currentIndex < state.images.size - 1) {
                Text(getStringResource(R.string.bundle_preview_next))
            }
        }
    }
}
