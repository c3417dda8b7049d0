package com.valvodor.loyalfanscreator.postlabels.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.LabelFiltersLoadTask
import unnamed.LabelFiltersViewState
import unnamed.ResourceProvider2
import androidx.lifecycle.SavedStateHandle

class PostLabelsFiltersDialogViewModel(
    private val savedState: SavedStateHandle,
    val labelRepository: ResourceProvider2
) : BaseViewModel<LabelFiltersViewState>() {

    override fun createInitialState() = LabelFiltersViewState(15, null, null, null)

    override fun reload() {
        super.reload()

        // A missing sort key becomes an empty string, while direction and custom ids stay null and
        // are passed to the load task that way.
        val sortBy: String = savedState.get("SortBy.Key") ?: ""
        val sortDir: String? = savedState.get("SortDir.Key")
        val customIds: List<Int>? = savedState.get("CustomIds.Key")
        observeViewState(
            LabelFiltersLoadTask(sortBy, sortDir, customIds, this)
        )
    }
}
