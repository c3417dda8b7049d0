/*
 * Loads an existing post by postId and copies it into the create-post view model's state for
 * editing. invoke fetches the post through the Rx API, awaits it, stores it as currentPost, then
 * derives audience, comments, share-on-X, schedule and tag values. These are written in one
 * compare-and-set loop on the state flow; an audio post with an audioObject then gets a second
 * loop that sets its media, followed by prepareUpload. Any Exception is logged and invoke returns
 * normally.
 */
package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.body.GetPostBody
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import java.time.LocalDateTime
import kotlinx.coroutines.rx3.await

class LoadEditPostAction(
    private val viewModel: CreatePostViewModelV2,
    private val postId: String,
    private val scheduledTime: LocalDateTime?,
) {
    suspend fun invoke() {
        val flow = viewModel.mutableState
        try {
            val post = viewModel.fileSaver.api
                .getPost(GetPostBody(postId))
                .e(ObservableMappers.postMapper)
                .await() as PostModel

            viewModel.currentPost = post

            // A set price goes in as its toString text with false; a null price gives
            // AudienceState(null, 3).
            val audienceState = if (post.postPrice != null) {
                AudienceState(false, post.postPrice.toString())
            } else {
                AudienceState(null, 3)
            }

            val comments = post.comments
            // Missing comments or a null flag both leave comments enabled.
            val commentsDisabled = comments?.commentsDisabled == true

            val shareOnX = (flow.value as CreatePostUiState).shareOnXUiState
            val tweet = post.tweet
            // True only for a non-null, non-empty tweet, so an empty string gives false; other
            // share-on-X fields keep their current values.
            val updatedShareOnX = shareOnX.copy(
                xAuthorized = !(tweet == null || tweet.isEmpty()),
            )

            val scheduledDate = scheduledTime?.let {
                ScheduledDateUiState(it, TimeTextUtils.formatDateWithTime(viewModel.dateFormatter.context, it))
            }

            val tagsReleaseForms = post.tagsReleaseForms
            // Creator tags keep their id and small profile image; release forms convert their id
            // with toString and carry no image. A null list gives the default state.
            val tagsState = if (tagsReleaseForms != null) {
                TagsAndReleaseFormsUiState(tagsReleaseForms.map { form ->
                    when (form) {
                        is AddonsTagReleaseForm.AddonsCreatorTag -> {
                            val small = form.profilePhoto?.images?.small
                            SelectedReleaseForm(form.id, form.name, form.type, small)
                        }
                        is AddonsTagReleaseForm.AddonsReleaseForm ->
                            SelectedReleaseForm(form.id.toString(), form.refName, form.type, null)
                        else -> throw NoWhenBranchMatchedException()
                    }
                })
            } else {
                TagsAndReleaseFormsUiState()
            }

            val isDownloadable = post.isDownloadable == true
            // Retry until the update is applied on top of the latest state
            var current = flow.value as CreatePostUiState
            // Only the listed fields are replaced, so changes other updates made to the rest of
            // the state survive a retry.
            while (!flow.compareAndSet(
                    current,
                    current.copy(
                        title = post.title,
                        originalContent = post.originalContent,
                        mediaUpdater = MediaUpdater(7),
                        audienceState = audienceState,
                        commentsDisabled = commentsDisabled,
                        shareOnXUiState = updatedShareOnX,
                        scheduledDateUiState = scheduledDate,
                        uploadState = viewModel.reactionsHelper.snapshot(),
                        tagsAndReleaseFormsUiState = tagsState,
                        isDownloadable = isDownloadable,
                    )
                )
            ) {
                current = flow.value as CreatePostUiState
            }

            // An audio post without an audioObject skips the media update and prepareUpload.
            if (post.isAudio) {
                val audioObject = post.audioObject
                if (audioObject != null) {
                    // Read once before the loop, so a retry uses the newest state but this earlier
                    // avatar and name.
                    val userDetails = (flow.value as CreatePostUiState).userDetails
                    var mediaList: ArrayList<MediaItem3>
                    do {
                        val latest = flow.value as CreatePostUiState
                        val uri = Uri.parse(audioObject.url)
                        val id = audioObject.id
                        val avatar = userDetails.avatar
                        val mimeType = audioObject.mimeType
                        // Seconds scaled by 1000: 42 becomes 42000.
                        val durationMillis = audioObject.duration * 1000
                        val audioPreview = audioObject.audioPreview
                        val previewUri = audioPreview?.let { Uri.parse(it) }
                        val previewUriCopy = audioObject.audioPreview?.let { Uri.parse(it) }
                        val audioCover = audioObject.audioCover
                        val coverUri = audioCover?.let { Uri.parse(it) }
                        val coverUriCopy = audioObject.audioCover?.let { Uri.parse(it) }
                        val userName = userDetails.name
                        val duration: Int = durationMillis
                        mediaList = arrayListOf<MediaItem3>(
                            AudioMediaSelected(
                                uri, true, 100, id, avatar, null, mimeType, false,
                                previewUri, coverUri, duration, previewUriCopy, coverUriCopy, userName, 279968
                            )
                        )
                    } while (!flow.compareAndSet(
                            latest,
                            latest.copy(
                                media = CreatePostMedia("audio", mediaList),
                            )
                        )
                    )
                    viewModel.prepareUpload()
                }
            }
        } catch (e: Exception) {
            // A failure after the first loop leaves the post fields already written.
            AppLogger.instance.error(e, "Error setting up edit audio store post")
        }
    }
}
