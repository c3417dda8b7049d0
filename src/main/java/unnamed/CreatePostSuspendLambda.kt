/*
 * Wraps CreatePostViewModelV2 initialization as a suspend function of a CoroutineScope, so it can
 * run where such a block is expected.
 */
package unnamed

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2

import kotlinx.coroutines.CoroutineScope

class CreatePostSuspendLambda(
    private val viewModel: CreatePostViewModelV2, private val type: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.initialize()
    }
}
