/*
 * Lists a story's viewers. The story id comes from saved state under "storyId.key", or an empty
 * string when it is absent, and each request sends that id with 20 and 1 in LoadStoryViewersBody.
 * loadMore maps the response's viewers into ViewerItems and puts them into state, while refresh
 * sends the same request through withViewState. Both turn pagingEnabled on first.
 */
package com.valvodor.loyalfanscreator.storiesgallery.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoryViewersBody
import com.valvodor.loyalfanscreator.storieslib.model.StoryViewer

import androidx.lifecycle.SavedStateHandle
import unnamed.StoriesRepository
import unnamed.ViewerItem
import unnamed.StoryViewersViewState

class StoryViewersViewModel(
  private val repository: StoriesRepository,
  private val savedStateHandle: SavedStateHandle
) : BaseListViewModel<StoryViewersViewState>() {

  override fun createInitialState() =
    StoryViewersViewState(emptyList(), true, 1, "")

  override fun loadMore() {
    pagingEnabled = true
    val storyId: String = savedStateHandle.get<String>("storyId.key") ?: ""
    val dataSource = repository.dataSource
    subscribeWithDefaults(
      dataSource.api.loadStoryViewers(LoadStoryViewersBody(storyId, 20, 1))
        .map { it.viewersList }
        .map { viewers ->
          setState { copy(viewersList = viewers.map { toViewerItem(it) }) }
        }
    )
  }

  override fun refresh() {
    val storyId: String = savedStateHandle.get<String>("storyId.key") ?: ""
    pagingEnabled = true
    withViewState {
      repository.dataSource.api.loadStoryViewers(
        LoadStoryViewersBody(
          storyId,
          20,
          1
        )
      )
    }
  }

  /**
   * Unlike toGalleryItem, this keeps every viewer, including those without a uid. The photo is the
   * small image, or null when any link in the chain is null.
   */
  fun toViewerItem(viewer: StoryViewer): ViewerItem {
    return ViewerItem(
      viewer.uid,
      viewer.profilePhoto?.images?.small,
      viewer.name,
      viewer.slug,
      viewer.reactions
    )
  }
}
