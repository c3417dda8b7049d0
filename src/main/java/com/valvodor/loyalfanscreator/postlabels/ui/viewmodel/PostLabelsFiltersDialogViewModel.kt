/*
 * Loads label filters: reload reads a sort key, a sort direction and a custom id list from the
 * saved state, then passes them with this view model to a LabelFiltersLoadTask given to
 * observeViewState.
 */
package com.valvodor.loyalfanscreator.postlabels.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.LabelFiltersLoadTask
import unnamed.LabelFiltersViewState
import unnamed.ResourceProvider
import androidx.lifecycle.SavedStateHandle

class PostLabelsFiltersDialogViewModel(
    private val savedState: SavedStateHandle,
    val labelRepository: ResourceProvider
) : BaseViewModel<LabelFiltersViewState>() {

    override fun createInitialState() = LabelFiltersViewState()

    override fun reload() {
        super.reload()

        // Only the sort key gets a fallback, an empty string; a missing direction or id list
        // reaches the task as null.
        val sortBy: String = savedState.get("SortBy.Key") ?: ""
        val sortDir: String? = savedState.get("SortDir.Key")
        val customIds: List<Int>? = savedState.get("CustomIds.Key")
        observeViewState(
            LabelFiltersLoadTask(sortBy, sortDir, customIds, this)
        )
    }
}
