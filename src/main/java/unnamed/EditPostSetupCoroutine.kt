/*
 * Fills CreatePostViewModelV2's mutable state from an existing PostModel so the create-post screen
 * opens as an editor for that post. run first maps each part of the post, such as privacy, labels,
 * price, poll, fundraising, schedule, expiry, tags and video preview, into its UI state. It writes
 * all of these in one state update, then sets selectedMedia in a second update chosen by the
 * post's media type. For audio it also asks the media uploader to prepare the source. Exceptions
 * are logged and swallowed, so a failure can leave currentPost set and the state only partly
 * filled.
 */
package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.labels.LabelCoverModel
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import kotlinx.coroutines.flow.update
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * Loads an existing post into the create-post state so it can be edited.
 */
class EditPostSetupCoroutine(
    val viewModel: CreatePostViewModelV2,
    val postModel: PostModel,
    val scheduled: Boolean,
) {

    suspend fun run() {
        val context = viewModel.errorMapper.appContext
        val state = viewModel.mutableState
        try {
            // currentPost is set before any mapping, so it stays set even if a later step throws.
            viewModel.currentPost = postModel

            // "videostore", "paid", "store" and "subscribers" all map to SUBSCRIBERS, and
            // "friends" maps to FOLLOWERS; null and any other rule fall back to PUBLIC.
            val audienceType = when (postModel.privacy.rule) {
                "videostore"      -> AudienceType.SUBSCRIBERS
                "friends"         -> AudienceType.FOLLOWERS
                "paid"            -> AudienceType.SUBSCRIBERS
                "store"           -> AudienceType.SUBSCRIBERS
                "subscribers"     -> AudienceType.SUBSCRIBERS
                null              -> AudienceType.PUBLIC
                else              -> AudienceType.PUBLIC
            }
            // Labels are copied with an empty cover list; a post with null labels gets an empty
            // list.
            val labels = postModel.labels?.map { label ->
                PostLabelModel(
                    emptyList<LabelCoverModel>(),
                    label.labelId,
                    label.labelName,
                    label.postCount,
                )
            } ?: emptyList()
            // A set price gives an AudienceState holding the price as a string; with no price the
            // default AudienceState is used.
            val paidAudienceState = if (postModel.postPrice != null) {
                AudienceState(false, postModel.postPrice.toString())
            } else {
                AudienceState()
            }
            // Comparing to true treats a missing comments object or a null flag as comments
            // enabled.
            val hideComments = postModel.comments?.commentsDisabled == true
            // Options are numbered from 1, so index 0 gets key "poll_option_1" and hint "Option 1"
            // and keeps its server id; a post with no poll gets the default PollUiState.
            val pollState = postModel.poll?.let { poll ->
                PollUiState(
                    isVisible = true,
                    pollDurationDays = poll.duration,
                    pollOptions = poll.pollOptions.mapIndexed { idx, opt ->
                        PollOption(
                            key = "poll_option_${idx + 1}",
                            value = opt.info,
                            hint = "Option ${idx + 1}",
                            id = opt.id,
                        )
                    },
                )
            } ?: PollUiState()
            val fundRaisingUiState = postModel.fundraising?.let { fund ->
                FundraisingUiState(
                    isVisible = true,
                    fundraisingOptions = fund.options.map { it.toDouble().toString() },
                    target = fund.target,
                )
            } ?: FundraisingUiState()
            // This starts from the current shareOnXUiState and replaces only shareOnX, which is
            // true when the post has a non-empty tweet.
            val shareOnXUiState = state.value.shareOnXUiState.copy(
                shareOnX = !postModel.tweet.isNullOrEmpty(),
            )
            // Only scheduled posts get a date, taken from createdAt; if the formatter returns null
            // the formatted text is "", and unscheduled posts get null.
            val scheduledDateUiState = if (scheduled) {
                ScheduledDateUiState(
                    date          = postModel.createdAt.date,
                    formattedDate = LabelFormatter.formatDateTime(postModel.createdAt.date) ?: "",
                )
            } else null
            // The remaining days are measured from now, so they reflect when the editor was opened;
            // the expiration date makes a later change of it ask first.
            val discountUpdater = postModel.postExpiring?.let { expiring ->
                DiscountUpdater(
                    false,
                    ChronoUnit.DAYS.between(LocalDateTime.now(), expiring.expiredAt.date).toString(),
                    LabelFormatter.formatDateTime(expiring.expiredAt.date),
                )
            } ?: DiscountUpdater()
            // Creator tags keep their string id and small profile photo; release forms turn their
            // id into a string, use refName and have no photo.
            val tagsAndReleaseFormsUiState = postModel.tagsReleaseForms?.let { tags ->
                TagsAndReleaseFormsUiState(
                    selectedTagsAndReleaseForms = tags.map { form ->
                        when (form) {
                            is AddonsTagReleaseForm.AddonsCreatorTag -> DisplayableTimelineTagReleaseForm(
                                id              = form.id,
                                name            = form.name,
                                type            = form.type,
                                profilePhotoUrl = form.profilePhoto?.images?.small,
                            )
                            is AddonsTagReleaseForm.AddonsReleaseForm -> DisplayableTimelineTagReleaseForm(
                                id              = form.id.toString(),
                                name            = form.refName,
                                type            = form.type,
                                profilePhotoUrl = null,
                            )
                        }
                    },
                )
            } ?: TagsAndReleaseFormsUiState()
            // A post with no video object, or with an unknown preview option, gets PREVIEW.
            val captureMode = when (postModel.videoObject?.previewOption) {
                "single_frame" -> CaptureMode.SINGLE_FRAME
                "locked"       -> CaptureMode.LOCKED
                else           -> CaptureMode.PREVIEW
            }

            // One update sets all fields together, and marks the editor as editing this post.
            state.update {
                // Copying from the current state keeps every field not listed here, and
                // privacyAudience keeps its other fields too.
                it.copy(
                    isInEditMode = true,
                    postTitle = postModel.title,
                    postDescription = postModel.originalContent,
                    privacyAudience = it.privacyAudience.copy(
                        audienceType = audienceType,
                        acceptSubscriptions = postModel.acceptSubscriptions,
                    ),
                    videoPreviewType = captureMode,
                    postLabels = labels,
                    priceUiState = paidAudienceState,
                    expirationDetailsUiState = discountUpdater,
                    disableComments = hideComments,
                    pollUiState = pollState,
                    shareOnXUiState = shareOnXUiState,
                    fundraisingUiState = fundRaisingUiState,
                    scheduledDate = scheduledDateUiState,
                    tagsReleaseFormsUiState = tagsAndReleaseFormsUiState,
                    crawlData = postModel.crawlData,
                    originalPostHadImages = postModel.isPhoto,
                )
            }

            // Load media — based on post type
            if (postModel.isPhoto) {
                // The media branches are tested in order (photo, gif, video, audio), so only the
                // first matching flag loads media; each entry is marked uploaded with progress 100
                // and keeps its server id.
                val entries = ArrayList<MediaEntry>()
                // Photos with no original URL are skipped.
                postModel.timelinePhotos?.photos?.forEach { photo ->
                    val imgUrl = photo.images.original ?: return@forEach
                    entries += ImageMediaSelected(Uri.parse(imgUrl), true, 100, photo.id, null, false)
                }
                // This runs even when no photo was usable, which leaves an "image" media with an
                // empty list.
                state.update {
                    it.copy(selectedMedia = CreatePostMedia("image", entries))
                }
            } else if (postModel.isGif) {
                // With no gif object or gif URL, selectedMedia keeps its previous value.
                val gifObject = postModel.gifObject
                if (gifObject != null) {
                    val gifUrl = gifObject.images?.gif
                    if (gifUrl != null) {
                        state.update {
                            it.copy(
                                selectedMedia = CreatePostMedia(
                                    "gif",
                                    arrayListOf<MediaEntry>(
                                        GifMediaSelected(Uri.parse(gifUrl), true, 100, gifObject.id, null, false)
                                    ),
                                ),
                            )
                        }
                    }
                }
            } else if (postModel.isVideo) {
                val videoObj = postModel.videoObject
                if (videoObj != null) {
                    // With no video URL, selectedMedia keeps its previous value; the poster, when
                    // present, becomes the selected thumbnail.
                    val videoUrl = videoObj.videoUrl
                    if (videoUrl != null) {
                        state.update {
                            it.copy(
                                selectedMedia = CreatePostMedia(
                                    "video",
                                    arrayListOf<MediaEntry>(
                                        VideoMediaSelected(
                                            mediaUri = Uri.parse(videoUrl),
                                            uploaded = true,
                                            uploadProgress = 100,
                                            mediaId = videoObj.id,
                                            videoDuration = videoObj.duration.toDouble(),
                                            selectedThumbnailUri = videoObj.poster?.let { Uri.parse(it) },
                                        )
                                    ),
                                ),
                            )
                        }
                    }
                }
            } else if (postModel.isAudio) {
                // The audio duration is multiplied by 1000, so 42 is stored as 42000.
                val audio = postModel.audioObject
                if (audio != null) {
                    state.update {
                        it.copy(
                            selectedMedia = CreatePostMedia(
                                "audio",
                                arrayListOf<MediaEntry>(
                                    AudioMediaSelected(
                                        mediaUri = Uri.parse(audio.url),
                                        uploaded = true,
                                        uploadProgress = 100,
                                        mediaId = audio.id,
                                        audioMimeType = audio.mimeType,
                                        audioDuration = audio.duration * 1000,
                                    )
                                ),
                            ),
                        )
                    }

                    // The player is prepared only after audio media has been set.
                    viewModel.mediaUploader.prepareSource(audio.url) { viewModel.onAudioSourcePrepared(audio.url) }
                }
            }

        } catch (e: Exception) {
            // The error is only logged; updates already applied to the state are not undone.
            AppLogger.error(e, "Error setting up edit post")
        }
    }

}
