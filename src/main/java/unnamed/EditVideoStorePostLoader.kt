/*
 * Fills the post editor's state from an existing video post so it can be edited. load fetches the
 * post by id, stores the mapped model on the view model, then writes the text, price, sharing,
 * schedule, tag and release-form fields in one state update and the video media and preview mode
 * in a second one. The scheduled time comes from the constructor, not from the fetched post. A
 * custom trailer preview is then loaded in a separate coroutine, and any exception thrown inside
 * load is logged instead of propagated.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.postlib.model.body.GetPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

/**
 * Holds the view model whose state it writes, the id of the post to fetch and an optional
 * scheduled time; each call to load fetches the post again.
 */
class EditVideoStorePostLoader(
    private val viewModel: CreatePostViewModelV2,
    private val postId: String,
    private val scheduledTime: LocalDateTime?,
) {
    suspend fun load() {
        try {
            // getPost returns an RxJava source; await suspends until it emits the mapped model,
            // and a request or mapping error is thrown here so the catch below handles it.
            val model =
                viewModel.fileSaver.api.getPost(GetPostBody(postId)).map { it.toModel() }
                    .await()
            // Stored before any state update, so currentPost is already set even if a later step
            // throws.
            viewModel.currentPost = model
            // A known price fills the price field with postPrice.toString(); a null price gives
            // the default price state.
            val audienceUiState = if (model.postPrice != null) {
                PriceUiState(false, model.postPrice.toString())
            } else {
                PriceUiState()
            }
            // Built from the state as it is before the update loop starts.
            val shareOnXUiState = viewModel.mutableState.value.shareOnXUiState.copy(
                shareOnX = !model.tweet.isNullOrEmpty()
            )
            // A single update writes every field read from the post: privacy is reset to its
            // default, hasUnsavedChanges is cleared right after loading, and a null comments
            // object, hashtag list or downloadable flag falls back to enabled comments, an empty
            // list and false.
            viewModel.mutableState.update {
                it.copy(
                    postTitle = model.title,
                    postDescription = model.originalContent,
                    privacyAudience = CreatePostPrivacyState(),

                    priceUiState = audienceUiState,
                    disableComments = model.comments?.commentsDisabled == true,

                    shareOnXUiState = shareOnXUiState,
                    scheduledDate = scheduledTime?.let { time ->
                        ScheduledDateUiState(
                            dateTime = time,
                            formattedTime = TimeTextUtils.formatDateWithTime(
                                viewModel.dateFormatter.context,
                                time
                            )
                        )
                    },
                    tagsReleaseFormsButtonVisibility = viewModel.reactionsHelper.hasPendingUploads(),
                    tagsReleaseFormsUiState = model.tagsReleaseForms?.let { data ->
                        TagsAndReleaseFormsUiState(
                            selectedReleaseForms = data.map {
                                // Creator tags keep their string id and small profile photo;
                                // release forms turn their id into a string and use refName as the
                                // name, with no avatar. A null list gives the default empty tags
                                // state.
                                when (it) {
                                    is AddonsTagReleaseForm.AddonsCreatorTag -> SelectedReleaseForm(
                                        id = it.id,
                                        name = it.name,
                                        type = it.type,
                                        avatarImage = it.profilePhoto?.images?.small
                                    )

                                    is AddonsTagReleaseForm.AddonsReleaseForm -> SelectedReleaseForm(
                                        id = it.id.toString(),
                                        name = it.refName,
                                        type = it.type,
                                        avatarImage = null
                                    )
                                }
                            }
                        )
                    } ?: TagsAndReleaseFormsUiState(),
                    hasUnsavedChanges = false,
                    hashtagSuggestions = model.hashtags ?: emptyList(),
                    isDownloadable = model.isDownloadable == true
                )
            }

            // Media is set only when the post has both a video object and a video URL; without
            // them selectedMedia and videoPreviewType keep their previous values.
            model.videoObject?.let { video ->
                video.videoUrl?.let { videoUrl ->
                    viewModel.mutableState.update {
                        // The existing video becomes the single media item, marked as a URL
                        // placeholder with a fixed uniqueId of 100 and the video id used both as
                        // id and as postMetaData. previewOption "locked" and "single_frame" map to
                        // their capture modes, and any other value, null included, gives PREVIEW.
                        it.copy(
                            selectedMedia = CreatePostMedia(
                                type = "video",
                                mediaItems = arrayListOf(
                                    VideoMediaSelected(
                                        uri = Uri.parse(videoUrl),
                                        urlUploadPlaceholder = true,
                                        uniqueId = 100,
                                        postMetaData = video.id,
                                        duration = video.duration,
                                        id = video.id,
                                        videoPreviewPoster = video.poster?.let { poster -> Uri.parse(poster) },
                                        generatedCovers = model.videoPreviewOverwrites?.generatedCovers?.let {
                                            ArrayList(
                                                it
                                            )
                                        },
                                        customTrailer = model.videoPreviewOverwrites?.customTrailer?.let { url ->
                                            Uri.parse(url)
                                        },
                                        customTrailerPost = model.videoPreviewOverwrites?.customTrailer?.let { url ->
                                            VideoPost(
                                                real = url
                                            )
                                        }
                                    )
                                )
                            ),
                            videoPreviewType = when (model.videoObject?.previewOption) {
                                "locked" -> CaptureMode.LOCKED
                                "single_frame" -> CaptureMode.SINGLE_FRAME
                                else -> CaptureMode.PREVIEW
                            }
                        )
                    }
                }

                // Checked inside the video block, so a trailer preview needs a video object but
                // not a video URL.
                if (model.videoPreviewOverwrites?.customTrailer != null) {
                    // Runs in the view model's scope on the IO dispatcher, so load returns without
                    // waiting for it, and an exception there is not caught by this try.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadCustomTrailerPreview(model)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure is only logged; whatever was written to currentPost or the state before it
            // stays as it is.
            AppLogger.instance.error(e, "Error setting up edit video store post")
        }
    }
}
