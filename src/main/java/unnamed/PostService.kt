/*
 * Declares the Retrofit HTTP endpoints used for posts, timelines, media and audio uploads,
 * comments, reactions, timeline labels and polls. Retrofit builds the implementation from the
 * annotations and resolves each path against the base URL it was configured with. Most methods
 * POST one body object. The GET methods and the two uploads instead put their inputs into path
 * segments, query parameters or multipart parts. Every method returns an RxJava Single, so a
 * caller subscribes and gets exactly one parsed response or an error.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.body.AddLabelToPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.AddReactionBody
import com.valvodor.loyalfanscreator.postlib.model.body.ClearLabelBody
import com.valvodor.loyalfanscreator.postlib.model.body.CrawlBody
import com.valvodor.loyalfanscreator.postlib.model.body.CreateCommentBody
import com.valvodor.loyalfanscreator.postlib.model.body.CreatePostLabelBody
import com.valvodor.loyalfanscreator.postlib.model.body.DeleteCommentBody
import com.valvodor.loyalfanscreator.postlib.model.body.DeleteLabelBody
import com.valvodor.loyalfanscreator.postlib.model.body.DeletePostBody
import com.valvodor.loyalfanscreator.postlib.model.body.EditCommentBody
import com.valvodor.loyalfanscreator.postlib.model.body.EditPostTagsReleaseFormsBody
import com.valvodor.loyalfanscreator.postlib.model.body.GetPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.LoadAudioStoreBody
import com.valvodor.loyalfanscreator.postlib.model.body.LoadCommentsBody
import com.valvodor.loyalfanscreator.postlib.model.body.LoadPostLabelsBody
import com.valvodor.loyalfanscreator.postlib.model.body.LoadRevenueBody
import com.valvodor.loyalfanscreator.postlib.model.body.LoadTimeLineBody
import com.valvodor.loyalfanscreator.postlib.model.body.LoadTimelineForLabelBody
import com.valvodor.loyalfanscreator.postlib.model.body.PinPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.RemoveLabelFromPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.RenameLabelBody
import com.valvodor.loyalfanscreator.postlib.model.body.SetPostLabelConfigurationBody
import com.valvodor.loyalfanscreator.postlib.model.body.UploadAudioClipBody
import com.valvodor.loyalfanscreator.postlib.model.body.UploadAudioClipStatusBody
import com.valvodor.loyalfanscreator.postlib.model.body.VotePostPollBody
import com.valvodor.loyalfanscreator.postlib.response.AddLabelToPostResponse
import com.valvodor.loyalfanscreator.postlib.response.AddPostCommentResponse
import com.valvodor.loyalfanscreator.postlib.response.AddReactionResponse
import com.valvodor.loyalfanscreator.postlib.response.AudioStoreResponse
import com.valvodor.loyalfanscreator.postlib.response.ClearLabelResponse
import com.valvodor.loyalfanscreator.postlib.response.CommentsResponse
import com.valvodor.loyalfanscreator.postlib.response.CreatePostLabelResponse
import com.valvodor.loyalfanscreator.postlib.response.DeleteCommentResponse
import com.valvodor.loyalfanscreator.postlib.response.DeleteLabelResponse
import com.valvodor.loyalfanscreator.postlib.response.DeletePostResponse
import com.valvodor.loyalfanscreator.postlib.response.EditCommentResponse
import com.valvodor.loyalfanscreator.postlib.response.EditPostTagsReleaseFormsResponse
import com.valvodor.loyalfanscreator.postlib.response.LabelsConfigurationResponse
import com.valvodor.loyalfanscreator.postlib.response.LoadPostLabelsResponse
import com.valvodor.loyalfanscreator.postlib.response.MediaItemDetailsResponse
import com.valvodor.loyalfanscreator.postlib.response.PinPostResponse
import com.valvodor.loyalfanscreator.postlib.response.PostDetailsResponse
import com.valvodor.loyalfanscreator.postlib.response.ReactionsListResponse
import com.valvodor.loyalfanscreator.postlib.response.RemoveLabelFromPostResponse
import com.valvodor.loyalfanscreator.postlib.response.RenameLabelResponse
import com.valvodor.loyalfanscreator.postlib.response.RevenueResponse
import com.valvodor.loyalfanscreator.postlib.response.SetPostLabelConfigurationResponse
import com.valvodor.loyalfanscreator.postlib.response.TimelineResponse
import com.valvodor.loyalfanscreator.postlib.response.UploadAudioClipResponse
import com.valvodor.loyalfanscreator.postlib.response.UploadAudioClipStatusResponse
import com.valvodor.loyalfanscreator.postlib.response.UploadMediaForPostResponse
import com.valvodor.loyalfanscreator.postlib.response.VotePostPollResponse

import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface PostService {

    /**
     * This lookup is a POST, so its key travels in the request body rather than in the URL.
     */
    @POST("v1/post/edit-post/get-post")
    fun getPostDetails(
        @Body body: GetPostBody
    ): Single<PostDetailsResponse>

    /**
     * crawlPage is the only method here whose result is wrapped in the generic ApiResponse; every
     * other method has its own response type.
     */
    @POST("v1/crawl")
    fun crawlPage(
        @Body crawlBody: CrawlBody
    ): Single<ApiResponse<CrawlData>>

    @POST("v1/post/edit-post/tags-release-forms")
    fun editPostTagsReleaseForms(
        @Body body: EditPostTagsReleaseFormsBody
    ): Single<EditPostTagsReleaseFormsResponse>

    @POST("v1/post/delete-post")
    fun deletePost(
        @Body body: DeletePostBody
    ): Single<DeletePostResponse>

    /**
     * loadTimeline, loadPhotoTimeline and loadVideoTimeline share LoadTimeLineBody and
     * TimelineResponse, so one body builder and one parser serve all three and only the path
     * differs.
     */
    @POST("v1/timeline")
    fun loadTimeline(
        @Body body: LoadTimeLineBody
    ): Single<TimelineResponse>

    @POST("v2/social/photos")
    fun loadPhotoTimeline(
        @Body body: LoadTimeLineBody
    ): Single<TimelineResponse>

    @POST("v2/social/videos")
    fun loadVideoTimeline(
        @Body body: LoadTimeLineBody
    ): Single<TimelineResponse>

    /**
     * Pinning shares the v2 prefix with the media timelines, but its path has no social segment.
     */
    @POST("v2/post/set-pinned")
    fun pinPost(
        @Body body: PinPostBody
    ): Single<PinPostResponse>

    @Multipart
    @POST("v1/upload")
    fun uploadMedia(
        @Part file: MultipartBody.Part?,
        @Query("target")  target: String
    ): Single<UploadMediaForPostResponse>

    @GET("v1/social/post/{mediaSlug}")
    fun getMediaItemDetails(@Path("mediaSlug") mediaSlug: String): Single<MediaItemDetailsResponse>

    /**
     * The id fills the {object_id} segment while the body carries the rest of the request, so both
     * are needed to build one call.
     */
    @POST("v1/social/object/revenue/{object_id}")
    fun loadRevenue(@Path("object_id") id: String,@Body body: LoadRevenueBody): Single<RevenueResponse>

    @POST("v2/audios-store")
    fun loadAudioStore(@Body body: LoadAudioStoreBody): Single<AudioStoreResponse>

    /**
     * Like uploadMedia but without a target query. It returns the same UploadMediaForPostResponse,
     * so both uploads parse through one type.
     */
    @Multipart
    @POST("v1/upload/audio")
    fun uploadAudio(
        @Part file: MultipartBody.Part?
    ): Single<UploadMediaForPostResponse>

    /**
     * The four comment methods each pair their own body type with their own response type under
     * v1/comments.
     */
    @POST("v1/comments")
    fun loadComments(@Body body: LoadCommentsBody): Single<CommentsResponse>

    /**
     * Adding a reaction is a POST under v2/reaction, while getReactions reads the list with a GET
     * on the same prefix.
     */
    @POST("v2/reaction")
    fun addReaction(@Body body: AddReactionBody): Single<AddReactionResponse>

    @POST("v1/comments/add-comment")
    fun addComment(@Body body: CreateCommentBody): Single<AddPostCommentResponse>

    @POST("v1/comments/edit-comment")
    fun editComment(@Body body: EditCommentBody): Single<EditCommentResponse>

    @POST("v1/comments/delete-comment")
    fun deleteComment(@Body body: DeleteCommentBody): Single<DeleteCommentResponse>

    @POST("v2/upload/audio/process")
    fun processUploadAudioClip(@Body body: UploadAudioClipBody): Single<UploadAudioClipResponse>

    /**
     * The status path extends the process path by one segment, and each call takes its own body
     * type.
     */
    @POST("v2/upload/audio/process/status")
    fun checkUploadAudioStatus(@Body body: UploadAudioClipStatusBody): Single<UploadAudioClipStatusResponse>

    /**
     * Retrofit leaves out any query parameter whose value is null. For example, a null type with
     * token "t" requests v2/reaction/{postId}/list?page_token=t, and both null sends no query at
     * all.
     */
    @GET("v2/reaction/{postId}/list")
    fun getReactions(
        @Path("postId") postId: String,
        @Query("type") reactionType: String?,
        @Query("page_token") nextPageToken: String?
    ): Single<ReactionsListResponse>

    // Timeline labels
    @GET("v2/timeline/label/configuration")
    fun getLabelConfiguration(): Single<LabelsConfigurationResponse>

    /**
     * This shares its path with getLabelConfiguration above; only the HTTP method, POST here and
     * GET there, separates writing from reading.
     */
    @POST("v2/timeline/label/configuration")
    fun setPostLabelConfiguration(@Body body: SetPostLabelConfigurationBody): Single<SetPostLabelConfigurationResponse>

    @POST("v2/timeline/label/list")
    fun loadPostLabels(@Body body: LoadPostLabelsBody): Single<LoadPostLabelsResponse>

    /**
     * addLabelToPost and removeLabelFromPost hit sibling paths, each with its own body and
     * response type.
     */
    @POST("v2/timeline/label/add-to-post")
    fun addLabelToPost(@Body body: AddLabelToPostBody): Single<AddLabelToPostResponse>

    /**
     * Creating a label posts to the bare label path, while every other label change appends a
     * segment to it.
     */
    @POST("v2/timeline/label")
    fun createPostLabel(@Body body: CreatePostLabelBody): Single<CreatePostLabelResponse>

    /**
     * This posts to the same v1/timeline path as loadTimeline; only the body type,
     * LoadTimelineForLabelBody, sets the two apart, and both parse into TimelineResponse.
     */
    @POST("v1/timeline")
    fun loadLabelTimeline(@Body body: LoadTimelineForLabelBody): Single<TimelineResponse>

    @POST("v2/timeline/label/update")
    fun renameLabel(@Body body: RenameLabelBody): Single<RenameLabelResponse>

    @POST("v2/timeline/label/remove-from-post")
    fun removeLabelFromPost(@Body body: RemoveLabelFromPostBody): Single<RemoveLabelFromPostResponse>

    /**
     * deleteLabel and clearLabel use separate paths and separate body types, so one cannot be sent
     * in place of the other.
     */
    @POST("v2/timeline/label/delete")
    fun deleteLabel(@Body body: DeleteLabelBody): Single<DeleteLabelResponse>

    @POST("v2/timeline/label/clear")
    fun clearLabel(@Body body: ClearLabelBody): Single<ClearLabelResponse>

    /**
     * Poll votes are the only v2/polls endpoint in this interface.
     */
    @POST("v2/polls/vote")
    fun votePostPoll(@Body body: VotePostPollBody): Single<VotePostPollResponse>
}
