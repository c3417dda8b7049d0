/*
 * Holds the stories gallery's list state. On start it takes stories passed in through saved state,
 * or loads the logged-in user's stories from the API, and turns each one into a StoryItem with
 * localised viewer text. toItemModel and toGalleryItem are the two conversion steps: API response,
 * then StoryItemModel, then StoryItem. reload subscribes to userProvider's state and calls onStart
 * again from its callback. deleteStory removes a story from the list once the backend call reports
 * back, and clearing the view model pushes false to the shared muted flag.
 */
package com.valvodor.loyalfanscreator.storiesgallery.ui

import android.content.Context

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.storieslib.model.DeleteStoryBody
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoriesBody
import com.valvodor.loyalfanscreator.storieslib.model.StoryItemModel
import com.valvodor.loyalfanscreator.storieslib.model.StoryResponse

import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.storieslib.model.StoryViewersItemModel
import unnamed.HighlightRepositoryHolder
import unnamed.VideoStickersPosition
import unnamed.EventChannel
import unnamed.StoriesRepository
import unnamed.StoryItem
import unnamed.StoryVolumeBehaviour
import unnamed.PlayingStoryBehaviour
import unnamed.StoriesNavigator
import unnamed.StoriesGalleryViewState
import unnamed.ViewerItem
import unnamed.AppNavigator
import unnamed.ContextProvider
import unnamed.SharedStateHolder

class StoriesGalleryViewModel(
  private val repository: StoriesRepository,
  private val sessionRepository: AppNavigator,
  val storyRepository: PlayingStoryBehaviour,
  private val contextProvider: ContextProvider,
  private val loadingSubject: StoryVolumeBehaviour,
  private val savedStateHandle: SavedStateHandle,
  private val userProvider: SharedStateHolder,
  private val storyMapper: HighlightRepositoryHolder,
  private val mediaRepository: StoriesRepository,
  private val navigator: StoriesNavigator
) : BaseViewModel<StoriesGalleryViewState>() {

  private val _stories = EventChannel<Any>()
  val stories = _stories

  override fun onCleared() {
    super.onCleared()
    // Resets the shared muted flag when the gallery is cleared, so anything observing
    // isMutedObservable sees false after the gallery is gone.
    loadingSubject.isMutedObservable.onNext(false)
  }

  override fun reload() {
    super.reload()
    val state = userProvider.state
    // Subscribes to state.hide() and calls onStart from the first callback; the null leaves the
    // other callback unset.
    subscribeWithCallbacks(
      state.hide(),
      {
        onStart()
      },
      null
    )

  }

  /**
   * Starts with an empty list, so the gallery shows nothing until onStart fills it.
   */
  override fun createInitialState() = StoriesGalleryViewState(emptyList<StoryItem>())

  override fun onStart() {
    // Stories passed in under "highlightStories.key"; a missing entry counts as an empty list.
    val gallery: List<StoryItemModel> =
      savedStateHandle.get<ArrayList<StoryItemModel>>("highlightStories.key") ?: emptyList()
    // Without stories handed over by the caller, they are loaded from the API
    if (gallery.isEmpty()) {
      performLoadStoryGallery()
    } else {
      // Passed-in models are already StoryItemModels, so they skip toItemModel and go straight to
      // toGalleryItem.
      setState { copy(storiesList = gallery.map { toGalleryItem(it) }) }
    }
  }

  private fun performLoadStoryGallery() {
    val dataSource = repository.dataSource
    // The response's storiesList is a list of lists and is flattened in order, e.g. [[a, b], [c]]
    // becomes [a, b, c]. setState runs inside map, so each emission replaces the whole list rather
    // than adding to it.
    subscribeWithDefaults(
      dataSource.api.loadStories(LoadStoriesBody(dataSource.session.getLoggedInUserUuid()))
        .map { it.storiesList.flatten() }
        .map { stories ->
          setState { copy(storiesList = stories.map { toGalleryItem(toItemModel(it)) }) }
        }
    )
  }

  /**
   * The story menu's delete: once the backend has removed the story, it leaves the gallery.
   */
  fun deleteStory(storyId: String) {
    subscribeWithDefaults(repository.dataSource.api.deleteStory(DeleteStoryBody(storyId)), {
      // Every item whose id matches is removed, and an unknown id leaves the list as it was. Each
      // entry is cast to StoryItem, so the list must hold only StoryItems.
      setState { copy(storiesList = storiesList.filterNot { (it as StoryItem).id == storyId }) }
    })
  }

  /**
   * The story as the API sends it, in the form the gallery items are made from.
   */
  fun toItemModel(story: StoryResponse) = StoryItemModel(
    story.id,
    story.type,
    story.resource,
    story.duration,
    story.owner,
    story.createdAt,
    StoryViewersItemModel(story.viewers.totalViewers, story.viewers.viewers),
    story.highlightTitle,
    story.overlayCover,
    story.posterUrl,
    story.stickersPositions.orEmpty().filter { it.isValidPosition() }.map { it.toItemModel() },
  )

  /**
   * Builds the UI item from a model: viewer count text, the viewers that have a uid, and a
   * field-by-field copy of the sticker positions.
   */
  fun toGalleryItem(model: StoryItemModel): StoryItem {
      val totalViewers = model.viewers.totalViewers
      val context: Context = contextProvider.context
      // Zero uses the fixed no_viewers_text string. Any other count picks its plural form from
      // totalViewers and formats the same number into it, so 1 and 5 can read differently.
      val viewersInfo: String = if (totalViewers == 0) {
        context.getString(R.string.no_viewers_text)
      } else {
        context.resources.getQuantityString(R.plurals.number_of_story_viewers, totalViewers, totalViewers)
      }

      // Viewers with a null or empty uid are dropped, so this list can be shorter than
      // totalViewers. The photo is the small image, or null if profilePhoto or images is null.
      val viewerItem: List<ViewerItem> =
        model.viewers.viewers
          .filter { !it.uid.isNullOrEmpty() }
          .map {
          ViewerItem(
            it.uid,
            it.profilePhoto?.images?.small,
            it.name,
            it.slug,
            it.reactions,
          )}

      return StoryItem(
        id = model.id,
        storyType = model.storyType,
        storyUrl = model.storyFileUrl,
        videoDuration = model.videoDuration,
        owner = model.owner,
        createdAt = model.createdAt,
        totalViewersText = viewersInfo,
        viewers = viewerItem,
        highlightTitle = model.highlightTitle,
        overlayCoverUrl = model.overlayCover,
        stickersPosition = model.videoStickerPosition.mapTo(ArrayList()) {
          // Each sticker position is copied into a new VideoStickersPosition, collected in a fresh
          // ArrayList.
          VideoStickersPosition(
            it.xPosition,
            it.yPosition,
            it.widthSize,
            it.heightSize,
            it.rotation,
            it.videoId,
            it.videoSlug,
            it.ownerSlug
          )
        },
      )

  }
}
