/*
 * Builds suspend blocks to launch in a coroutine scope, each tied to one view model and Uri. One
 * emits a video preview selection event carrying the Uri string. The other two turn
 * postExpiryChecker's observable for the Uri into a Flow, differ only in the collector that
 * receives it, and stay suspended until that flow ends.
 */
package unnamed

import android.net.Uri

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.reactive.asFlow

fun emitVideoPreviewSelection(
    viewModel: CreatePostViewModelV2,
    uri: Uri
): suspend CoroutineScope.() -> Unit = {
    viewModel.mutableEvents.emit(VideoPreviewSelectionEvent(uri.toString(), false))
}

fun collectExpiryEvents(
    viewModel: CreatePostViewModelV2,
    uri: Uri
): suspend CoroutineScope.() -> Unit = {
    viewModel.postExpiryChecker.observe(ImageUriParam(uri)).asFlow().collect(
        MediaEventCollector(viewModel, uri)
    )
}

fun collectUploadProgress(
    viewModel: CreatePostViewModelV2,
    uri: Uri
): suspend CoroutineScope.() -> Unit = {
    viewModel.postExpiryChecker.observe(ImageUriParam(uri)).asFlow().collect(
        UploadMediaProgressCollector(viewModel)
    )
}
