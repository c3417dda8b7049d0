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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds this interface. The paths have no leading slash, so they resolve against the
 * path of the base URL. Every return type is either ApiCall2 or ReactiveCall, so Retrofit needs a
 * call adapter for each of those types or the method fails at call time.
 */
interface LoyalFansApi {

    /**
     * logout sends the same body type that registerToken sends.
     */
    @POST("v1/logout")
    fun logout(@Body logout: RegisterTokenBody): ApiCall2<ApiResponse<Any>>

    @POST("v2/settings/push-notifications/init")
    fun registerToken(@Body tokenUpdate: RegisterTokenBody): ApiCall2<ApiResponse<Any>>

    /**
     * Unlike logout, this call takes UnregisterTokenBody rather than RegisterTokenBody.
     */
    @POST("v1/device/tokens/clear")
    fun unregisterPushToken(@Body body: UnregisterTokenBody): ApiCall2<ApiResponse<Any>>

    @POST("v2/auth/login")
    fun login(@Body loginBody: LoginBody): ApiCall2<ApiResponse<LoginResponse>>

    /**
     * This is exposed only as a ReactiveCall, not as an ApiCall2. Callers must use the reactive
     * type.
     */
    @POST("v1/auth/reset")
    fun resetPassword(@Body resetPasswordBody: ResetPasswordBody): ReactiveCall<ApiResponse<Boolean>>

    /**
     * Unlike most calls here, the profile response is not wrapped in ApiResponse.
     */
    @GET("v2/profile")
    fun getUserProfile(): ApiCall2<UserProfileResponse>

    @POST("v2/system-status")
    fun getSystemStatus(): ApiCall2<SystemStatusResponse>

    /**
     * The counter payload is typed as Any, so callers must read its shape themselves.
     */
    @GET("v1/messages/unread/counter")
    fun getUnreadMessagesCounter(): ApiCall2<ApiResponse<Any>>

    @POST("v2/messages")
    fun getConversations(@Body messagesPageBody: MessagesPageBody): ApiCall2<GetConversationsResponse>

    /**
     * This hits the same endpoint with the same body as getConversations. Only the call type
     * differs, so a change to the path or body must be made in both methods.
     */
    @POST("v2/messages")
    fun getConversationsAsync(@Body messagesPageBody: MessagesPageBody): ReactiveCall<GetConversationsResponse>

    /**
     * Retrofit URL-encodes slugId before putting it into the path. mid is left out of the query
     * string when it is null.
     */
    @GET("v1/messages/with/{slug_id}")
    fun getConversationDetails(@Path("slug_id") slugId: String, @Query("mid") mid: String?): ReactiveCall<ConversationDetailsResponse>

    /**
     * partnerId is URL-encoded into the path. media_type is always sent, while mid is left out
     * when it is null.
     */
    @GET("v1/messages/gallery/{partnerId}")
    fun getConversationMedias(@Path("partnerId") partnerId: String, @Query("media_type") mediaType: String, @Query("mid") mid: String?): ReactiveCall<ApiResponse<MessageResponse>>

    @POST("v2/messages/react")
    fun reactToMessage(@Body messageReactionBody: MessageReactionBody): ApiCall2<GenericResponse>

    /**
     * The download URL comes back as a String inside ApiResponse and is returned only as a
     * ReactiveCall.
     */
    @POST("v2/download")
    fun getDownloadUrl(@Body downloadUrlBody: DownloadUrlBody): ReactiveCall<ApiResponse<String>>

    @POST("v2/settings/prices")
    fun updatePrices(@Body updatePricesBody: UpdatePricesBody): ReactiveCall<ApiResponse<Any>>

    @POST("v2/funds/transactions-summary")
    fun getUserChartTransactions(@Body fansChartTransactionsBody: GetUserChartTransactionsBody): ApiCall2<GetUserChartTransactionsResponse>

    @POST("v2/funds/transactions-history/list")
    fun getUserTransactionsHistory(@Body getUserTransactionsHistoryBody: GetUserTransactionsHistoryBody): ApiCall2<GetUserTransactionsHistoryResponse>

    /**
     * userUid is URL-encoded into the path.
     */
    @GET("v1/friends/{user_uid}/stats")
    fun getUserStats(@Path("user_uid") userUid: String): ApiCall2<GetUserStatsResponse>

    @POST("v1/notifications")
    fun getNotifications(@Body getNotificationsBody: GetNotificationsBody): ApiCall2<NotificationsResponse>

    @POST("v1/notifications/mark-read")
    fun markNotificationsAsRead(@Body markNotificationAsReadBody: MarkNotificationAsReadBody): ApiCall2<MarkNotificationsAsReadResponse>

    @POST("v1/notifications/mark-read-all")
    fun markAllAsRead(): ApiCall2<MarkNotificationsAsReadResponse>

    @POST("v1/friends/remove")
    fun removeUser(@Body removeUserBody: RemoveUserBody): ApiCall2<RemoveUserResponse>

    @POST("v1/friends/groups/create")
    fun createFanGroup(@Body createFanGroupBody: CreateFanGroupBody): ApiCall2<CreateFanGroupResponse>

    @POST("v1/friends/groups/remove")
    fun removeUserFromGroup(@Body removeUserFromGroupBody: RemoveUserFromGroupBody): ApiCall2<RemoveUserFromGroupResponse>

    @POST("v1/friends/groups/add")
    fun addUserToGroup(@Body addUserToGroupBody: AddUserToGroupBody): ApiCall2<AddUserToGroupResponse>

    @POST("v2/rename-user")
    fun renameUser(@Body renameUserBody: RenameUserBody): ApiCall2<RenameUserResponse>

    @POST("v1/post/create-post")
    fun createPost(@Body newPost: NewPostBody): ApiCall2<ApiResponse<Any>>

    /**
     * This shares its path with createPost. Only the serialized body type differs, so both methods
     * must move together if the endpoint changes.
     */
    @POST("v1/post/create-post")
    fun createImagePost(@Body newPost: NewImagePostBody): ApiCall2<ApiResponse<Any>>

    @POST("v1/post/edit-post")
    fun editPost(@Body editPostBody: NewPostBody): ApiCall2<ApiResponse<Any>>

    /**
     * This is the image-post variant of editPost on the same path. Keep the two in step the same
     * way as createPost and createImagePost.
     */
    @POST("v1/post/edit-post")
    fun editImagePost(@Body editPostBody: NewImagePostBody): ApiCall2<ApiResponse<Any>>

    /**
     * postId is URL-encoded into the path.
     */
    @GET("v1/social/post/{postId}")
    fun getPost(@Path("postId") postId: String): ApiCall2<GetPostResponse>

    /**
     * Both query parameters are non-null, so they are always sent. includeModalControls goes out
     * as "true" or "false".
     */
    @GET("v1/social/get-object/{objectId}")
    fun getObject(
        @Path("objectId") id: String,
        @Query("modal_controls") includeModalControls: Boolean,
        @Query("modal_controls_context") mcContext: String
    ): ApiCall2<GetPostObjectResponse>

    @POST("v1/comments")
    fun getComments(@Body commentsBody: LoadCommentsBody): ApiCall2<CommentsResponse>

    @POST("v1/comments/delete-comment")
    fun deleteComment(@Body deleteComment: DeleteCommentBody): ApiCall2<ApiResponse<Any>>

    @POST("v1/comments/edit-comment")
    fun editComment(@Body editComment: EditCommentPostBody): ApiCall2<AddPostCommentResponse>

    @POST("v1/comments/add-comment")
    fun addComment(@Body addComment: CreateCommentBody): ApiCall2<AddPostCommentResponse>

    /**
     * Retrofit drops folder_uid and page_token from the query string when they are null. limit and
     * is_folder are always sent, and Booleans go out as "true" or "false".
     */
    @GET("v2/fs/list")
    fun listMediaCloudFiles(
        @Query("folder_uid") folderUid: String?,
        @Query("limit") limit: Int,
        @Query("is_folder") isFolder: Boolean,
        @Query("page_token") pageToken: String?
    ): ApiCall2<MediaCloudResponse>

    @POST("v2/fs/upload")
    fun uploadMediaOnMediaCloud(@Body uploadMC: UploadMediaOnMediaCloudBody): ApiCall2<UploadMediaOnMediaCloudResponse>

    @POST("v2/fs/make-folder")
    fun createFolder(@Body body: CreateFolderMediaCloudBody): ApiCall2<CreateFolderMediaCloudResponse>

    @POST("v2/fs/remove")
    fun deleteMediaCloudFiles(@Body deleteMC: DeleteMediaCloudFileBody): ApiCall2<DeleteMediaCloudFileResponse>

    @POST("v2/fs/rename")
    fun renameFile(@Body renameMC: RenameMediaCloudFileBody): ApiCall2<RenameMediaCloudFileResponse>

    @POST("v2/fs/move")
    fun moveMediaCloudFile(@Body body: MoveMediaCloudFileBody): ApiCall2<MoveMediaCloudFileResponse>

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
                              @Query("not_posted") notPosted: Boolean?): ApiCall2<MediaCloudResponse>

    /**
     * The result is a list of User wrapped in ApiResponse. The body type carries no page token.
     */
    @POST("v2/PM/list")
    fun listPmUsers(@Body listBody: FollowersNoPageTokenPageBody): ApiCall2<ApiResponse<List<User>>>

    /**
     * This is a GET with no parameters. The response is wrapped in ApiResponse.
     */
    @GET("v2/android/version/check")
    fun checkAppVersion(): ApiCall2<ApiResponse<AppVersionResponse>>

    @POST("v2/video-call/status")
    fun updateVideoCallStatus(@Body enableVideoCallBody: EnableVideoCallBody): ApiCall2<ApiResponse<Any>>

    @POST("v2/video-call/price")
    fun updateVideoCallPrice(@Body body: UpdateVideoCallPriceBody): ApiCall2<UpdateVideoCallPriceResponse>

    @POST("v1/scheduled-posts/delete-post")
    fun deleteScheduledPost(@Body deleteScheduledPostBody: DeleteScheduledPostBody): ApiCall2<DeleteScheduledPostResponse>

    @POST("v1/scheduled-posts/post-scheduled-post")
    fun postScheduledPostNow(@Body postNowScheduledPostBody: PostNowScheduledPostBody): ApiCall2<PostNowScheduledPostResponse>

    /**
     * This goes to the v2 scheduled-events endpoint, unlike postScheduledPostNow on v1.
     */
    @POST("v2/scheduled-events/post-now")
    fun postScheduledMessageNow(@Body sendNowScheduledMessageBody: SendNowScheduledMessageBody): ApiCall2<SendNowScheduledMessageResponse>

    @POST("v2/scheduled-events/list")
    fun getScheduledEventsPerDay(@Body body: GetScheduledEventsPerDayBody): ApiCall2<GetScheduledEventsPerDayResponse>

    /**
     * This uses the v2 scheduled-events path, while deleteScheduledPost uses v1 scheduled-posts.
     * Posts and messages are deleted through different endpoints.
     */
    @POST("v2/scheduled-events/delete")
    fun deleteScheduledMessage(@Body body: DeleteScheduledMessageBody): ApiCall2<DeleteScheduledMessageResponse>

    @POST("v2/messages/mass-messages/get-availability")
    fun getAudience(@Body mmAudienceBody: MmAudienceBody): ApiCall2<MassMessageAudienceResponse>

    /**
     * object_id travels in the path while the remaining parameters travel in the JSON body. Both
     * must be given.
     */
    @POST("v1/social/object/revenue/{object_id}")
    fun getPostRevenue(
        @Path("object_id") objectId: String,
        @Body loadRevenueBody: LoadRevenueBody
    ): ApiCall2<RevenueResponse>

    @POST("v2/polls/voters")
    fun getPollVoters(@Body getPollVotersBody: GetPollVotersBody): ApiCall2<PollVotersResponse>

    /**
     * Loading and saving notes both take NotesBody and return the same response type.
     */
    @POST("v2/private-notes/get")
    fun getPrivateNotes(@Body notesBody: NotesBody): ReactiveCall<ApiResponse<NotesResponse>>

    /**
     * This shares its body and response types with getPrivateNotes, so a change to NotesBody
     * affects both calls.
     */
    @POST("v2/private-notes/save")
    fun savePrivateNotes(@Body notesBody: NotesBody): ReactiveCall<ApiResponse<NotesResponse>>

    /**
     * The type and page_token parameters are each left out of the URL when null. postId is
     * URL-encoded into the path.
     */
    @GET("v2/reaction/{postId}/list")
    fun fetchReactions(@Path("postId") postId: String, @Query("type") reaction: String?, @Query("page_token") pageToken: String?): ApiCall2<ReactionsListResponse>

    @POST("v2/subscriptions/bundles/create")
    fun createSubscriptionBundle(@Body createSubscriptionBundleBody: CreateSubscriptionBundleBody): ApiCall2<CreateSubscriptionBundleResponse>

    @POST("v2/subscriptions/bundles/delete")
    fun deleteSubscriptionBundle(@Body deleteSubscriptionBundleBody: DeleteSubscriptionBundleBody): ApiCall2<DeleteSubscriptionBundleResponse>

    @POST("v2/subscriptions-campaigns/create")
    fun createSubscriptionCampaign(@Body createSubscriptionCampaignBody: CreateSubscriptionCampaignBody): ApiCall2<CreateSubscriptionCampaignResponse>

    @POST("v2/subscriptions-campaigns")
    fun getAllCampaigns(@Body getAllCampaignsBody: GetAllCampaignsBody): ApiCall2<GetAllCampaignsResponse>

    @POST("v2/subscriptions-campaigns/stop")
    fun stopSubscriptionCampaign(@Body stopSubscriptionCampaignBody: StopSubscriptionCampaignBody): ApiCall2<StopSubscriptionCampaignResponse>
}
