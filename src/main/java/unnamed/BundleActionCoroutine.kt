/*
 * Runs one bundle action chosen by tag: 0 deletes the bundle through the favorites API, and any
 * other value posts it now through purchases. A BundleDetailsRefreshLambda is launched on the main
 * dispatcher in the given scope only after the call returns without throwing, and any exception is
 * logged and swallowed.
 */
package unnamed

import com.valvodor.loyalfanscreator.imagebundledetails.details.ui.viewmodel.BundleDetailsViewModel
import com.valvodor.loyalfanscreator.imagestorelib.model.request.UidBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

class BundleActionCoroutine(
    private val viewModel: BundleDetailsViewModel,
    private val bundleId: String,
    private val tag: Int
) {

    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (tag) {
            0 -> deleteBundle(scope)
            else -> postNow(scope)
        }
    }

    private suspend fun deleteBundle(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            // await suspends until the Rx source finishes, and its error is thrown here as an
            // exception, so a failed delete never triggers a refresh.
            viewModel.favorites.target.api.deleteBundle(UidBody(bundleId)).await()
            scope.launch(Dispatchers.Main, block = BundleDetailsRefreshLambda(viewModel, null, 1))
        } catch (e: Exception) {
            AppLogger.instance.logError(e, "Failed to delete bundle")
        }
    }

    private suspend fun postNow(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            viewModel.purchases.postNow(PostNowRequest(bundleId))
            scope.launch(Dispatchers.Main, block = BundleDetailsRefreshLambda(viewModel, null, 2))
        } catch (e: Exception) {
            AppLogger.instance.logError(e, "Failed to post bundle now")
        }
    }
}
