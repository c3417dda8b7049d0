/*
 * Both functions make the same repository call with the emoji and the bundle uid and await the
 * returned Rx source. They log and swallow any Exception, so callers never receive a failure.
 */
package unnamed

import com.valvodor.loyalfanscreator.imagebundledetails.details.ui.viewmodel.BundleDetailsViewModel
import kotlinx.coroutines.rx3.await

suspend fun removeReaction(viewModel: BundleDetailsViewModel, currentState: BundleDetailsUiState, emoji: String) {
    try {
        viewModel.bundleCache.repository.updateReaction(emoji, currentState.bundleUid).await()
    } catch (e: Exception) {
        logger.d(e, "Failed to remove reaction")
    }
}

suspend fun reactToBundle(viewModel: BundleDetailsViewModel, currentState: BundleDetailsUiState, emoji: String) {
    try {
        viewModel.bundleCache.repository.updateReaction(emoji, currentState.bundleUid).await()
    } catch (e: Exception) {
        logger.d(e, "Failed to react to bundle")
    }
}
