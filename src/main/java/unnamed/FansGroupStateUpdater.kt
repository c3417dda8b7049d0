/*
 * Marks the fans list as a group list, using values from saved state: it reads the group name and
 * count, derives the group type and the title from them, and writes all four fields in a single
 * state update.
 */
package unnamed

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType
import kotlinx.coroutines.flow.update

class FansGroupStateUpdater(val viewModel : GroupFansListViewModel) {


    @Suppress("SpellCheckingInspection")
    fun run() {

        // A missing name becomes an empty string, and that empty string is still passed to
        // toFanGroup.
        val savedGroupName = viewModel.savedStateHandle.get<String>("fansGroupName.key") ?: ""

        val fansGroupType = FansGroupType.toFanGroup(savedGroupName)

        // A missing count becomes 0, so the title is still formatted.
        val count = viewModel.savedStateHandle.get<Int>("fansGroupCount.key") ?: 0

        val title = viewModel.labelFormatter.format(count, fansGroupType)

        viewModel.mutableUiState.update {
            it.copy(
                fansGroupName = savedGroupName,
                fansGroupType = fansGroupType,
                fansListTitle = title,
                isFansGroup = true,
            )
        }

    }
}
