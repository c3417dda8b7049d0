/*
 * Declares the HTTP contract that a client uses to reach its backend. Each method maps to exactly
 * one endpoint. Request objects go out as @Body and are serialized by the converter; other values
 * are placed into the URL through @Path and @Query. The interface holds no state, and callers
 * subscribe to the returned reactive type. Several endpoints are reachable through two methods
 * that differ only in the body class or the reactive type, so a change to one path must be
 * mirrored in its twin.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.body.UpdatePricesBody
import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.commonlib.model.response.GenericResponse
import com.valvodor.loyalfanscreator.conversationlib.response.GetConversationsResponse
import com.valvodor.loyalfanscreator.conversationmedialib.response.ConversationDetailsResponse
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageResponse
import com.valvodor.loyalfanscreator.data.model.response.AddPostCommentResponse
import com.valvodor.loyalfanscreator.data.model.response.AddUserToGroupResponse
import com.valvodor.loyalfanscreator.data.model.response.AppVersionResponse
import com.valvodor.loyalfanscreator.data.model.response.CommentsResponse
import com.valvodor.loyalfanscreator.data.model.response.CreateFanGroupResponse
import com.valvodor.loyalfanscreator.data.model.response.CreateSubscriptionBundleResponse
import com.valvodor.loyalfanscreator.data.model.response.CreateSubscriptionCampaignResponse
import com.valvodor.loyalfanscreator.data.model.response.DeleteScheduledMessageResponse
import com.valvodor.loyalfanscreator.data.model.response.DeleteScheduledPostResponse
import com.valvodor.loyalfanscreator.data.model.response.DeleteSubscriptionBundleResponse
import com.valvodor.loyalfanscreator.data.model.response.GetAllCampaignsResponse
import com.valvodor.loyalfanscreator.data.model.response.GetPostObjectResponse
import com.valvodor.loyalfanscreator.data.model.response.GetPostResponse
import com.valvodor.loyalfanscreator.data.model.response.GetScheduledEventsPerDayResponse
import com.valvodor.loyalfanscreator.data.model.response.GetUserChartTransactionsResponse
import com.valvodor.loyalfanscreator.data.model.response.GetUserStatsResponse
import com.valvodor.loyalfanscreator.data.model.response.GetUserTransactionsHistoryResponse
import com.valvodor.loyalfanscreator.data.model.response.LoginResponse
import com.valvodor.loyalfanscreator.data.model.response.MarkNotificationsAsReadResponse
import com.valvodor.loyalfanscreator.data.model.response.MassMessageAudienceResponse
import com.valvodor.loyalfanscreator.data.model.response.NotesResponse
import com.valvodor.loyalfanscreator.data.model.response.NotificationsResponse
import com.valvodor.loyalfanscreator.data.model.response.PollVotersResponse
import com.valvodor.loyalfanscreator.data.model.response.PostNowScheduledPostResponse
import com.valvodor.loyalfanscreator.data.model.response.ReactionsListResponse
import com.valvodor.loyalfanscreator.data.model.response.RemoveUserFromGroupResponse
import com.valvodor.loyalfanscreator.data.model.response.RemoveUserResponse
import com.valvodor.loyalfanscreator.data.model.response.RenameUserResponse
import com.valvodor.loyalfanscreator.data.model.response.RevenueResponse
import com.valvodor.loyalfanscreator.data.model.response.SendNowScheduledMessageResponse
import com.valvodor.loyalfanscreator.data.model.response.StopSubscriptionCampaignResponse
import com.valvodor.loyalfanscreator.data.model.response.SystemStatusResponse
import com.valvodor.loyalfanscreator.data.model.response.UpdateVideoCallPriceResponse
import com.valvodor.loyalfanscreator.data.model.response.mediacloud.CreateFolderMediaCloudResponse
import com.valvodor.loyalfanscreator.data.model.response.mediacloud.DeleteMediaCloudFileResponse
import com.valvodor.loyalfanscreator.data.model.response.mediacloud.MoveMediaCloudFileResponse
import com.valvodor.loyalfanscreator.data.model.response.mediacloud.RenameMediaCloudFileResponse
import com.valvodor.loyalfanscreator.data.model.response.mediacloud.UploadMediaOnMediaCloudResponse
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudResponse
import com.valvodor.loyalfanscreator.model.body.CreateFolderMediaCloudBody
import com.valvodor.loyalfanscreator.model.body.DownloadUrlBody
import com.valvodor.loyalfanscreator.model.body.EnableVideoCallBody
import com.valvodor.loyalfanscreator.model.body.FollowersNoPageTokenPageBody
import com.valvodor.loyalfanscreator.model.body.LoginBody
import com.valvodor.loyalfanscreator.model.body.MessageReactionBody
import com.valvodor.loyalfanscreator.model.body.MessagesPageBody
import com.valvodor.loyalfanscreator.model.body.MmAudienceBody
import com.valvodor.loyalfanscreator.model.body.NotesBody
import com.valvodor.loyalfanscreator.model.body.RegisterTokenBody
import com.valvodor.loyalfanscreator.model.body.ResetPasswordBody
import com.valvodor.loyalfanscreator.model.body.UnregisterTokenBody
import com.valvodor.loyalfanscreator.model.body.calendar.DeleteScheduledMessageBody
import com.valvodor.loyalfanscreator.model.body.calendar.DeleteScheduledPostBody
import com.valvodor.loyalfanscreator.model.body.calendar.GetScheduledEventsPerDayBody
import com.valvodor.loyalfanscreator.model.body.calendar.PostNowScheduledPostBody
import com.valvodor.loyalfanscreator.model.body.calendar.SendNowScheduledMessageBody
import com.valvodor.loyalfanscreator.model.body.fans.AddUserToGroupBody
import com.valvodor.loyalfanscreator.model.body.fans.CreateFanGroupBody
import com.valvodor.loyalfanscreator.model.body.fans.GetUserChartTransactionsBody
import com.valvodor.loyalfanscreator.model.body.fans.GetUserTransactionsHistoryBody
import com.valvodor.loyalfanscreator.model.body.fans.RemoveUserBody
import com.valvodor.loyalfanscreator.model.body.fans.RemoveUserFromGroupBody
import com.valvodor.loyalfanscreator.model.body.fans.RenameUserBody
import com.valvodor.loyalfanscreator.model.body.mediacloud.DeleteMediaCloudFileBody
import com.valvodor.loyalfanscreator.model.body.mediacloud.MoveMediaCloudFileBody
import com.valvodor.loyalfanscreator.model.body.mediacloud.RenameMediaCloudFileBody
import com.valvodor.loyalfanscreator.model.body.mediacloud.UploadMediaOnMediaCloudBody
import com.valvodor.loyalfanscreator.model.body.notification.GetNotificationsBody
import com.valvodor.loyalfanscreator.model.body.notification.MarkNotificationAsReadBody
import com.valvodor.loyalfanscreator.model.body.timeline.CreateCommentBody
import com.valvodor.loyalfanscreator.model.body.timeline.CreateSubscriptionBundleBody
import com.valvodor.loyalfanscreator.model.body.timeline.CreateSubscriptionCampaignBody
import com.valvodor.loyalfanscreator.model.body.timeline.DeleteCommentBody
import com.valvodor.loyalfanscreator.model.body.timeline.DeleteSubscriptionBundleBody
import com.valvodor.loyalfanscreator.model.body.timeline.EditCommentPostBody
import com.valvodor.loyalfanscreator.model.body.timeline.GetAllCampaignsBody
import com.valvodor.loyalfanscreator.model.body.timeline.GetPollVotersBody
import com.valvodor.loyalfanscreator.model.body.timeline.LoadCommentsBody
import com.valvodor.loyalfanscreator.model.body.timeline.LoadRevenueBody
import com.valvodor.loyalfanscreator.model.body.timeline.StopSubscriptionCampaignBody
import com.valvodor.loyalfanscreator.model.body.timeline.UpdateVideoCallPriceBody
import com.valvodor.loyalfanscreator.postlib.model.body.NewImagePostBody
import com.valvodor.loyalfanscreator.postlib.model.body.NewPostBody
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.usersettingslib.response.UserProfileResponse

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds this interface. The paths have no leading slash, so they resolve against the
 * path of the base URL. Every return type is either Single or Flowable, so Retrofit needs a
 * call adapter for each of those types or the method fails at call time.
 */
interface LoyalFansApi {

    /**
     * logout sends the same body type that registerToken sends.
     */
    @POST("v1/logout")
    fun logout(@Body logout: RegisterTokenBody): Single<ApiResponse<Any>>

    /**
     * Takes the same RegisterTokenBody that logout sends, so any field added to that class changes
     * both payloads. The Any type argument leaves the shape of the payload to the converter.
     */
    @POST("v2/settings/push-notifications/init")
    fun registerToken(@Body tokenUpdate: RegisterTokenBody): Single<ApiResponse<Any>>

    /**
     * Unlike logout and registerToken, this call has its own body type and sits on a v1 path,
     * while registration uses v2.
     */
    @POST("v1/device/tokens/clear")
    fun unregisterPushToken(@Body body: UnregisterTokenBody): Single<ApiResponse<Any>>

    /**
     * The LoginResponse arrives wrapped in ApiResponse. Nothing in this interface keeps the
     * result, so any credential that later calls need must be attached by the caller or the client
     * setup.
     */
    @POST("v2/auth/login")
    fun login(@Body loginBody: LoginBody): Single<ApiResponse<LoginResponse>>

    /**
     * This is exposed only as a Flowable, not as an Single. Callers must use the reactive
     * type.
     */
    @POST("v1/auth/reset")
    fun resetPassword(@Body resetPasswordBody: ResetPasswordBody): Flowable<ApiResponse<Boolean>>

    /**
     * Returns the response class directly, with no ApiResponse wrapper, so callers read its fields
     * without unwrapping an envelope.
     */
    @GET("v2/profile")
    fun getUserProfile(): Single<UserProfileResponse>

    @POST("v2/system-status")
    fun getSystemStatus(): Single<SystemStatusResponse>

    /**
     * The counter arrives inside an untyped ApiResponse payload, so callers must cast or inspect
     * it themselves.
     */
    @GET("v1/messages/unread/counter")
    fun getUnreadMessagesCounter(): Single<ApiResponse<Any>>

    /**
     * Uses the same path and body type as getConversationsAsync and differs only in returning
     * Single. A change to the endpoint must be made in both methods.
     */
    @POST("v2/messages")
    fun getConversations(@Body messagesPageBody: MessagesPageBody): Single<GetConversationsResponse>

    /**
     * This is the Flowable twin of getConversations. Retrofit's Flowable emits the one response
     * and then completes, or it signals an error, so it carries no more data than the Single
     * version.
     */
    @POST("v2/messages")
    fun getConversationsAsync(@Body messagesPageBody: MessagesPageBody): Flowable<GetConversationsResponse>

    /**
     * Retrofit URL-encodes the slug_id value into the path. When mid is null the query parameter
     * is dropped entirely: getConversationDetails("abc", null) requests v1/messages/with/abc with
     * no query string.
     */
    @GET("v1/messages/with/{slug_id}")
    fun getConversationDetails(@Path("slug_id") slugId: String, @Query("mid") mid: String?): Flowable<ConversationDetailsResponse>

    /**
     * media_type is non-null and is always sent. mid is left out when null, in the same way as in
     * getConversationDetails. partnerId fills the final path segment.
     */
    @GET("v1/messages/gallery/{partnerId}")
    fun getConversationMedias(@Path("partnerId") partnerId: String, @Query("media_type") mediaType: String, @Query("mid") mid: String?): Flowable<ApiResponse<MessageResponse>>

    /**
     * Returns GenericResponse rather than an ApiResponse wrapper, so error handling written for
     * ApiResponse does not apply here.
     */
    @POST("v2/messages/react")
    fun reactToMessage(@Body messageReactionBody: MessageReactionBody): Single<GenericResponse>

    /**
     * The download URL comes back as a String inside ApiResponse and is returned only as a
     * Flowable.
     */
    @POST("v2/download")
    fun getDownloadUrl(@Body downloadUrlBody: DownloadUrlBody): Flowable<ApiResponse<String>>

    /**
     * The body class comes from a different model package than most bodies here. The result is a
     * Flowable with an untyped payload.
     */
    @POST("v2/settings/prices")
    fun updatePrices(@Body updatePricesBody: UpdatePricesBody): Flowable<ApiResponse<Any>>

    /**
     * Uses a POST with a body rather than query parameters. The returned type is separate from the
     * history listing below.
     */
    @POST("v2/funds/transactions-summary")
    fun getUserChartTransactions(@Body fansChartTransactionsBody: GetUserChartTransactionsBody): Single<GetUserChartTransactionsResponse>

    /**
     * Shares the funds path prefix with the chart summary above but returns its own list response.
     */
    @POST("v2/funds/transactions-history/list")
    fun getUserTransactionsHistory(@Body getUserTransactionsHistoryBody: GetUserTransactionsHistoryBody): Single<GetUserTransactionsHistoryResponse>

    /**
     * userUid is URL-encoded into the path. This endpoint needs no body.
     */
    @GET("v1/friends/{user_uid}/stats")
    fun getUserStats(@Path("user_uid") userUid: String): Single<GetUserStatsResponse>

    /**
     * Notifications are fetched with a POST, so any paging or filter values travel in the body
     * rather than the URL.
     */
    @POST("v1/notifications")
    fun getNotifications(@Body getNotificationsBody: GetNotificationsBody): Single<NotificationsResponse>

    /**
     * Returns the same response type as markAllAsRead, so one result handler can serve both calls.
     */
    @POST("v1/notifications/mark-read")
    fun markNotificationsAsRead(@Body markNotificationAsReadBody: MarkNotificationAsReadBody): Single<MarkNotificationsAsReadResponse>

    @POST("v1/notifications/mark-read-all")
    fun markAllAsRead(): Single<MarkNotificationsAsReadResponse>

    /**
     * Part of the v1 friends group of endpoints. The body carries whatever identifies the user to
     * remove.
     */
    @POST("v1/friends/remove")
    fun removeUser(@Body removeUserBody: RemoveUserBody): Single<RemoveUserResponse>

    /**
     * Group creation, removal from a group and addition to a group all share the v1/friends/groups
     * prefix, and each has its own body and response pair.
     */
    @POST("v1/friends/groups/create")
    fun createFanGroup(@Body createFanGroupBody: CreateFanGroupBody): Single<CreateFanGroupResponse>

    /**
     * Takes the user out of a group. This is separate from removeUser, which posts to
     * v1/friends/remove.
     */
    @POST("v1/friends/groups/remove")
    fun removeUserFromGroup(@Body removeUserFromGroupBody: RemoveUserFromGroupBody): Single<RemoveUserFromGroupResponse>

    /**
     * Mirror of removeUserFromGroup on the add path, with matching body and response classes.
     */
    @POST("v1/friends/groups/add")
    fun addUserToGroup(@Body addUserToGroupBody: AddUserToGroupBody): Single<AddUserToGroupResponse>

    /**
     * Unlike the neighbouring friend calls, this endpoint sits on a v2 path.
     */
    @POST("v2/rename-user")
    fun renameUser(@Body renameUserBody: RenameUserBody): Single<RenameUserResponse>

    /**
     * Posts to the same path as createImagePost, so the server can tell the two apart only by the
     * serialized fields of NewPostBody and NewImagePostBody.
     */
    @POST("v1/post/create-post")
    fun createPost(@Body newPost: NewPostBody): Single<ApiResponse<Any>>

    /**
     * Same endpoint as createPost with an image body class. Both methods must change together if
     * the path moves.
     */
    @POST("v1/post/create-post")
    fun createImagePost(@Body newPost: NewImagePostBody): Single<ApiResponse<Any>>

    /**
     * Shares its path with editImagePost in the same way that createPost shares its path with
     * createImagePost.
     */
    @POST("v1/post/edit-post")
    fun editPost(@Body editPostBody: NewPostBody): Single<ApiResponse<Any>>

    /**
     * The image-body twin of editPost. It also reuses NewImagePostBody from creation rather than
     * having an edit-specific class.
     */
    @POST("v1/post/edit-post")
    fun editImagePost(@Body editPostBody: NewImagePostBody): Single<ApiResponse<Any>>

    /**
     * Fetches a single post by id, where the id is URL-encoded into the path.
     */
    @GET("v1/social/post/{postId}")
    fun getPost(@Path("postId") postId: String): Single<GetPostResponse>

    /**
     * Both query values are non-null, so they are always sent. The Boolean appears as
     * modal_controls=true or modal_controls=false, and mcContext is always present, even when it
     * is an empty string.
     */
    @GET("v1/social/get-object/{objectId}")
    fun getObject(
        @Path("objectId") id: String,
        @Query("modal_controls") includeModalControls: Boolean,
        @Query("modal_controls_context") mcContext: String
    ): Single<GetPostObjectResponse>

    /**
     * Comments are loaded with a POST, so paging and the target post travel in LoadCommentsBody.
     */
    @POST("v1/comments")
    fun getComments(@Body commentsBody: LoadCommentsBody): Single<CommentsResponse>

    /**
     * The payload is untyped, while edit and add return a typed AddPostCommentResponse.
     */
    @POST("v1/comments/delete-comment")
    fun deleteComment(@Body deleteComment: DeleteCommentBody): Single<ApiResponse<Any>>

    /**
     * Returns the same type as addComment, so the updated comment can be handled by the same code
     * path as a new one.
     */
    @POST("v1/comments/edit-comment")
    fun editComment(@Body editComment: EditCommentPostBody): Single<AddPostCommentResponse>

    @POST("v1/comments/add-comment")
    fun addComment(@Body addComment: CreateCommentBody): Single<AddPostCommentResponse>

    /**
     * limit and is_folder are always sent. folder_uid and page_token are omitted when null:
     * listMediaCloudFiles(null, 20, false, null) requests v2/fs/list?limit=20&is_folder=false.
     */
    @GET("v2/fs/list")
    fun listMediaCloudFiles(
        @Query("folder_uid") folderUid: String?,
        @Query("limit") limit: Int,
        @Query("is_folder") isFolder: Boolean,
        @Query("page_token") pageToken: String?
    ): Single<MediaCloudResponse>

    /**
     * Upload, folder creation, removal, rename and move all post to the v2/fs prefix, and each has
     * its own body and response class.
     */
    @POST("v2/fs/upload")
    fun uploadMediaOnMediaCloud(@Body uploadMC: UploadMediaOnMediaCloudBody): Single<UploadMediaOnMediaCloudResponse>

    /**
     * Uses a body class from the general model.body package rather than the mediacloud subpackage
     * that its neighbours use.
     */
    @POST("v2/fs/make-folder")
    fun createFolder(@Body body: CreateFolderMediaCloudBody): Single<CreateFolderMediaCloudResponse>

    /**
     * Removal is a POST with a body, not an HTTP DELETE.
     */
    @POST("v2/fs/remove")
    fun deleteMediaCloudFiles(@Body deleteMC: DeleteMediaCloudFileBody): Single<DeleteMediaCloudFileResponse>

    /**
     * Renames through the fs endpoint, which is separate from renameUser.
     */
    @POST("v2/fs/rename")
    fun renameFile(@Body renameMC: RenameMediaCloudFileBody): Single<RenameMediaCloudFileResponse>

    /**
     * Moves through a POST body that carries the source and destination details.
     */
    @POST("v2/fs/move")
    fun moveMediaCloudFile(@Body body: MoveMediaCloudFileBody): Single<MoveMediaCloudFileResponse>

    /**
     * Hits the same path as listMediaCloudFiles but never sends is_folder. sort, sort_dir and
     * limit are always sent, and every nullable filter is dropped when null. For example,
     * image=true with video, audio, gif and notPosted all null adds only image=true among the
     * media flags.
     */
    @GET("v2/fs/list")
    fun searchMediaCloudFiles(@Query("search") query: String?,
                              @Query("sort") sortBy: String,
                              @Query("sort_dir") sortOrder: String,
                              @Query("limit") limit: Int,
                              @Query("page_token") pageToken: String?,
                              @Query("folder_uid") uid: String?,
                              @Query("image") image: Boolean?,
                              @Query("video") video: Boolean?,
                              @Query("audio") audio: Boolean?,
                              @Query("gif") gif: Boolean?,
                              @Query("not_posted") notPosted: Boolean?): Single<MediaCloudResponse>

    /**
     * Returns a list of users inside ApiResponse. The body class name says it carries no page
     * token.
     */
    @POST("v2/PM/list")
    fun listPmUsers(@Body listBody: FollowersNoPageTokenPageBody): Single<ApiResponse<List<User>>>

    /**
     * A GET with no parameters. The version data comes wrapped in ApiResponse.
     */
    @GET("v2/android/version/check")
    fun checkAppVersion(): Single<ApiResponse<AppVersionResponse>>

    /**
     * The payload is untyped, while the price update below returns a typed response.
     */
    @POST("v2/video-call/status")
    fun updateVideoCallStatus(@Body enableVideoCallBody: EnableVideoCallBody): Single<ApiResponse<Any>>

    /**
     * The v2/video-call prefix is shared with updateVideoCallStatus.
     */
    @POST("v2/video-call/price")
    fun updateVideoCallPrice(@Body body: UpdateVideoCallPriceBody): Single<UpdateVideoCallPriceResponse>

    /**
     * Scheduled posts use v1 paths, while scheduled messages and event listing use
     * v2/scheduled-events.
     */
    @POST("v1/scheduled-posts/delete-post")
    fun deleteScheduledPost(@Body deleteScheduledPostBody: DeleteScheduledPostBody): Single<DeleteScheduledPostResponse>

    /**
     * Publishes a scheduled post at once through the v1 scheduled-posts path.
     */
    @POST("v1/scheduled-posts/post-scheduled-post")
    fun postScheduledPostNow(@Body postNowScheduledPostBody: PostNowScheduledPostBody): Single<PostNowScheduledPostResponse>

    /**
     * Despite the method name, this posts to v2/scheduled-events/post-now and not to a messages
     * path.
     */
    @POST("v2/scheduled-events/post-now")
    fun postScheduledMessageNow(@Body sendNowScheduledMessageBody: SendNowScheduledMessageBody): Single<SendNowScheduledMessageResponse>

    /**
     * Events for a day are requested through a POST body rather than date query parameters.
     */
    @POST("v2/scheduled-events/list")
    fun getScheduledEventsPerDay(@Body body: GetScheduledEventsPerDayBody): Single<GetScheduledEventsPerDayResponse>

    /**
     * Deletion of scheduled messages goes through the v2 events path, unlike deleteScheduledPost.
     */
    @POST("v2/scheduled-events/delete")
    fun deleteScheduledMessage(@Body body: DeleteScheduledMessageBody): Single<DeleteScheduledMessageResponse>

    /**
     * Mass-message availability is requested with a POST body.
     */
    @POST("v2/messages/mass-messages/get-availability")
    fun getAudience(@Body mmAudienceBody: MmAudienceBody): Single<MassMessageAudienceResponse>

    /**
     * Combines a path id with a body. The object id is URL-encoded into the path, and
     * LoadRevenueBody carries the remaining request fields.
     */
    @POST("v1/social/object/revenue/{object_id}")
    fun getPostRevenue(
        @Path("object_id") objectId: String,
        @Body loadRevenueBody: LoadRevenueBody
    ): Single<RevenueResponse>

    /**
     * Voter lookup is a POST with a body.
     */
    @POST("v2/polls/voters")
    fun getPollVoters(@Body getPollVotersBody: GetPollVotersBody): Single<PollVotersResponse>

    /**
     * Takes the same body type and returns the same response type as savePrivateNotes. Only the
     * path separates a read from a write.
     */
    @POST("v2/private-notes/get")
    fun getPrivateNotes(@Body notesBody: NotesBody): Flowable<ApiResponse<NotesResponse>>

    /**
     * Returns the notes in the same wrapper as getPrivateNotes, as a Flowable.
     */
    @POST("v2/private-notes/save")
    fun savePrivateNotes(@Body notesBody: NotesBody): Flowable<ApiResponse<NotesResponse>>

    /**
     * Both query values are optional and are omitted when null: fetchReactions("p1", null, null)
     * requests v2/reaction/p1/list.
     */
    @GET("v2/reaction/{postId}/list")
    fun fetchReactions(@Path("postId") postId: String, @Query("type") reaction: String?, @Query("page_token") pageToken: String?): Single<ReactionsListResponse>

    /**
     * Bundles live under v2/subscriptions/bundles, while campaigns use the separate
     * v2/subscriptions-campaigns prefix.
     */
    @POST("v2/subscriptions/bundles/create")
    fun createSubscriptionBundle(@Body createSubscriptionBundleBody: CreateSubscriptionBundleBody): Single<CreateSubscriptionBundleResponse>

    /**
     * Bundle deletion is a POST with a body.
     */
    @POST("v2/subscriptions/bundles/delete")
    fun deleteSubscriptionBundle(@Body deleteSubscriptionBundleBody: DeleteSubscriptionBundleBody): Single<DeleteSubscriptionBundleResponse>

    /**
     * Creates a campaign under the subscriptions-campaigns prefix.
     */
    @POST("v2/subscriptions-campaigns/create")
    fun createSubscriptionCampaign(@Body createSubscriptionCampaignBody: CreateSubscriptionCampaignBody): Single<CreateSubscriptionCampaignResponse>

    /**
     * Listing posts to the bare campaigns path, so filters travel in the body.
     */
    @POST("v2/subscriptions-campaigns")
    fun getAllCampaigns(@Body getAllCampaignsBody: GetAllCampaignsBody): Single<GetAllCampaignsResponse>

    /**
     * Stops a campaign through the campaigns prefix and returns a dedicated response class.
     */
    @POST("v2/subscriptions-campaigns/stop")
    fun stopSubscriptionCampaign(@Body stopSubscriptionCampaignBody: StopSubscriptionCampaignBody): Single<StopSubscriptionCampaignResponse>
}
