/*
 * Drives the paged list of release forms for the current search string. loadMore restarts from
 * page 1 after a ResetAction, and refresh requests state.nextPageIndex until that index is -1;
 * both ask getReleaseForms for 20 items. Results and errors go to ReleaseFormsCallbacks with
 * numeric codes. reload also subscribes to session.releaseForm, so a form created on the add
 * screen reaches this list.
 */
package com.valvodor.loyalfanscreator.releaseforms.ui.fragment

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.AppNavigator
import unnamed.ReleaseFormRepository
import unnamed.ReleaseFormSettings
import unnamed.ReleaseFormStrings
import unnamed.ReleaseFormsCallbacks
import unnamed.ReleaseFormsViewState
import unnamed.ResetAction
import unnamed.SearchParams3

class ReleaseFormsViewModel(
    private val releaseFormRepository: ReleaseFormRepository,
    private val releaseFormFormatter: ReleaseFormStrings,
    val resourceProvider: AppNavigator,
    private val session: ReleaseFormSettings,
    private val tagRepository: ReleaseFormRepository
) : BaseListViewModel<ReleaseFormsViewState>() {
    var disposable: Disposable? = null

    override fun createInitialState(): ReleaseFormsViewState {
        // Starts in loading, with page 1 as the next page to fetch.
        return ReleaseFormsViewState(
            loading = true,
            releaseFormsList = emptyList(),
            nextPageIndex = 1,
            searchInput = ""
        )
    }

    override fun reload() {
        super.reload()
        // Watches the release forms added on the add screen. Failures get no handler of their own
        // here.
        collectFlowWithCallbacks(
            session.releaseForm,
            ReleaseFormsCallbacks(this, 0),
            { }
        )
    }

    override fun onResume() {
        disposable?.dispose()
    }

    override fun loadMore() {
        // Always fetches page 1 with 20 items for the current search, after resetting the state
        // with ResetAction.
        pagingEnabled = true
        updateState(ResetAction(15))
        val state = viewState as ReleaseFormsViewState
        val request = SearchParams3(
            1,
            20,
            state.searchInput.orEmpty()
        )
        subscribeWithCallbacks(
            releaseFormRepository.getReleaseForms(request),
            ReleaseFormsCallbacks(this, 2),
            ReleaseFormsCallbacks(this, 3)
        )
    }

    override fun refresh() {
        pagingEnabled = true
        val state = viewState as ReleaseFormsViewState
        // A nextPageIndex of -1 means no request is sent, so no further page is fetched.
        if (state.nextPageIndex != -1) {
            val request =
                SearchParams3(
                    state.nextPageIndex,
                    20,
                    state.searchInput.orEmpty()
                )
            subscribeWithCallbacks(
                releaseFormRepository.getReleaseForms(request),
                ReleaseFormsCallbacks(this, 4),
                ReleaseFormsCallbacks(this, 5)
            )
        }
    }

    override fun onRetry() {
        // A retry starts over from page 1 through loadMore.
        loadMore()
    }

    /** Renames a form (the rename dialog's save); the list shows the new name once the backend has it. */
    fun renameReleaseForm(releaseFormId: Int, name: String) {
        // Uses error code 3, the same as loadMore, so both failures go to the same callback code.
        subscribeWithCallbacks(
            releaseFormRepository.renameReleaseForm(releaseFormId, name),
            ReleaseFormsCallbacks(this, 1),
            ReleaseFormsCallbacks(this, 3)
        )
    }

    fun formatModel(model: ReleaseFormModel): ReleaseFormModel {
        // Returns a copy whose details text the formatter builds from the creation date and the
        // status; the other fields are carried over.
        return ReleaseFormModel(
            model.id,
            model.name,
            model.status,
            model.createdAt,
            releaseFormFormatter.getReleaseFormDetails(
                model.createdAt.date,
                model.status
            )
        )
    }
}
