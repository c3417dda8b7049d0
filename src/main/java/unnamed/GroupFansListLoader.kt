/*
 * Runs one of two suspend jobs against a GroupFansListViewModel. Mode 0 clears the search and then
 * launches FansGroupStateUpdater on the IO dispatcher in the view model's scope, and any other
 * mode asks the refresher to refresh.
 */
package unnamed

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupFansListLoader(private val mode: Int, private val viewModel: GroupFansListViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.mode) {
            0 -> {
                viewModel.applySearch("")
                // launch returns at once, so invoke can finish before the update job does.
                ViewModelScopes.scopeOf(viewModel).launch(Dispatchers.IO, block = FansGroupStateUpdater(viewModel, null))
            }
            else -> {
                viewModel.refresher.refresh()
            }
        }
    }
}
