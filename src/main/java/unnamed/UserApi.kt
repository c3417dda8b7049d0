/*
 * Declares user, friendship, privacy, reporting, discount and user-list HTTP endpoints as a
 * Retrofit interface. Each call returns an RxJava Single, except one Flowable, and no request is
 * sent until that stream is subscribed. @Body parameters are serialized by the instance's
 * converter, and @Path arguments are placed into the URL. Several body and response types are
 * shared across endpoints, so changing one of those classes changes more than one request.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.body.FollowersNoPageTokenPageBody
import com.valvodor.loyalfanscreator.commonlib.model.body.FollowersPageBody
import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.commonlib.model.response.GenericResponse
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.userlib.model.body.BlockUserOnGeneralBody
import com.valvodor.loyalfanscreator.userlib.model.body.BlockUserOnLiveBody
import com.valvodor.loyalfanscreator.userlib.model.body.BlockUserOnSocialBody
import com.valvodor.loyalfanscreator.userlib.model.body.CreateNewGroupBody
import com.valvodor.loyalfanscreator.userlib.model.body.FriendshipRequestBody
import com.valvodor.loyalfanscreator.userlib.model.body.RemoveUserBody
import com.valvodor.loyalfanscreator.userlib.model.body.RenameUserBody
import com.valvodor.loyalfanscreator.userlib.model.body.SubmitReportBody
import com.valvodor.loyalfanscreator.userlib.model.body.UnblockUserOnGeneralBody
import com.valvodor.loyalfanscreator.userlib.model.body.UpdateCamJamAvailabilityBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.AddUserToUserGroupBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.CancelSubscriptionDiscountBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.CreateSubscriptionOfferBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.DeleteUserGroupBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.GetUserListsBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.GetUsersBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.PinGroupToMessagesBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.RemoveUserFromUserGroup
import com.valvodor.loyalfanscreator.userlib.model.body.v2.UpdateUserGroupBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.UpdateUserListsOrderingBody
import com.valvodor.loyalfanscreator.userlib.response.BlockUserResponse
import com.valvodor.loyalfanscreator.userlib.response.BlockedMembersResponse
import com.valvodor.loyalfanscreator.userlib.response.FriendshipRequestResponse
import com.valvodor.loyalfanscreator.userlib.response.GetUserBlockedStatusesResponse
import com.valvodor.loyalfanscreator.userlib.response.RemoveUserResponse
import com.valvodor.loyalfanscreator.userlib.response.RenameUserResponse
import com.valvodor.loyalfanscreator.userlib.response.SubmitReportResponse
import com.valvodor.loyalfanscreator.userlib.response.UpdateCamJamAvailabilityResponse
import com.valvodor.loyalfanscreator.userlib.response.UserBalanceResponse
import com.valvodor.loyalfanscreator.userlib.response.UserMeResponse
import com.valvodor.loyalfanscreator.userlib.response.v2.AddUserToUserGroupResponse
import com.valvodor.loyalfanscreator.userlib.response.v2.CancelSubscriptionDiscountResponse
import com.valvodor.loyalfanscreator.userlib.response.v2.ClearUserGroupResponse
import com.valvodor.loyalfanscreator.userlib.response.v2.CreateNewGroupResponseV2
import com.valvodor.loyalfanscreator.userlib.response.v2.CreateSubscriptionOfferResponse
import com.valvodor.loyalfanscreator.userlib.response.v2.GetUserListsResponse
import com.valvodor.loyalfanscreator.userlib.response.v2.GetUsersResponse
import com.valvodor.loyalfanscreator.userlib.response.v2.UserListsOrderingResponse
import com.valvodor.loyalfanscreator.userlib.response.v2.UserReportReasonsResponse

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoint declarations. Paths are relative to the base URL of the Retrofit instance that
 * builds this interface. That instance needs a call adapter that supports the Single and
 * Flowable return types.
 */
internal interface UserApi {

    @POST("v1/balance")
    fun getBalance(): Single<UserBalanceResponse>

    @POST("v1/chat-room/block-list")
    fun getBlockedMembers(): Single<BlockedMembersResponse>

    /**
     * Block and unblock on live share BlockUserOnLiveBody and BlockUserResponse; only the path
     * decides which action runs.
     */
    @POST("v1/chat-room/block-member")
    fun blockMemberOnLive(@Body body: BlockUserOnLiveBody): Single<BlockUserResponse>

    @POST("v1/chat-room/unblock-member")
    fun unblockMemberOnLive(@Body body: BlockUserOnLiveBody): Single<BlockUserResponse>

    /**
     * Fetches friendship requests by POST, with FriendshipRequestBody carrying the query.
     */
    @POST("v1/friendship-requests")
    fun getFriendshipRequests(@Body body: FriendshipRequestBody): Single<FriendshipRequestResponse>

    @POST("v1/friends/remove")
    fun removeFriend(@Body body: RemoveUserBody): Single<RemoveUserResponse>

    /**
     * Along with the blocked-status lookup, this is one of only two GET calls among the v1
     * endpoints, and it sends no body.
     */
    @GET("v1/auth/user/me")
    fun getMe(): Single<UserMeResponse>

    /**
     * Unlike the live and social pairs, general blocking uses separate body types for block and
     * unblock.
     */
    @POST("v1/privacy/general/block-user")
    fun blockUserOnGeneral(@Body body: BlockUserOnGeneralBody): Single<BlockUserResponse>

    @POST("v1/privacy/general/unblock-user")
    fun unblockUserOnGeneral(@Body body: UnblockUserOnGeneralBody): Single<BlockUserResponse>

    @POST("v1/profile/social-block-friend")
    fun blockFriendOnSocial(@Body body: BlockUserOnSocialBody): Single<BlockUserResponse>

    @POST("v1/profile/social-unblock-friend")
    fun unblockFriendOnSocial(@Body body: BlockUserOnSocialBody): Single<BlockUserResponse>

    /**
     * Both report endpoints take the same body and response type and differ only in path.
     */
    @POST("v1/report")
    fun submitReport(@Body body: SubmitReportBody): Single<SubmitReportResponse>

    @POST("v1/report/message")
    fun submitMessageReport(@Body body: SubmitReportBody): Single<SubmitReportResponse>

    @POST("v1/chat/battle-cams/availability")
    fun updateCamJamAvailability(@Body body: UpdateCamJamAvailabilityBody): Single<UpdateCamJamAvailabilityResponse>

    @GET("v1/blocked-users/{user_uid}")
    fun getUserBlockedStatuses(@Path("user_uid") id: String): Single<GetUserBlockedStatusesResponse>

    /**
     * The three friend-request actions are GET requests keyed only by the uid in the path, and all
     * three return GenericResponse.
     */
    @GET("v2/friendship/reject-friend-request/{user_uid}")
    fun rejectFriendRequest(@Path("user_uid") uid: String): Single<GenericResponse>

    @GET("v2/friendship/confirm-friend-request/{user_uid}")
    fun confirmFriendRequest(@Path("user_uid") uid: String): Single<GenericResponse>

    @GET("v2/friendship/cancel-friend-request/{user_uid}")
    fun cancelFriendRequest(@Path("user_uid") uid: String): Single<GenericResponse>

    @POST("v2/discounts/subscriptions/create")
    fun createOffer(@Body body: CreateSubscriptionOfferBody): Single<CreateSubscriptionOfferResponse>

    @POST("v2/discounts/subscriptions/cancel")
    fun cancelSubscriptionDiscount(@Body body: CancelSubscriptionDiscountBody): Single<CancelSubscriptionDiscountResponse>

    /**
     * Three methods post to v2/PM/list. This one sends no body and returns a Flowable, while the
     * next two send different body types and return a Single of the same user list, so only the
     * body tells them apart on the server.
     */
    @POST("v2/PM/list")
    fun getPmUserList(): Flowable<ApiResponse<List<User>>>

    @POST("v2/PM/list")
    fun getPmUserListNoPage(@Body body: FollowersNoPageTokenPageBody): Single<ApiResponse<List<User>>>

    @POST("v2/PM/list")
    fun getFollowersPage(@Body body: FollowersPageBody): Single<ApiResponse<List<User>>>

    @POST("v2/rename-user")
    fun renameUser(@Body body: RenameUserBody): Single<RenameUserResponse>

    @POST("v2/user-lists")
    fun getUserLists(@Body body: GetUserListsBody): Single<GetUserListsResponse>

    /**
     * Report reasons come from a GET on v2/report, separate from the v1 report submissions.
     */
    @GET("v2/report")
    fun reportReasons(): Single<UserReportReasonsResponse>

    @POST("v2/user-lists/create")
    fun createGroup(@Body body: CreateNewGroupBody): Single<CreateNewGroupResponseV2>

    /**
     * Create and update both return CreateNewGroupResponseV2.
     */
    @POST("v2/user-lists/update")
    fun updateUserGroup(@Body body: UpdateUserGroupBody): Single<CreateNewGroupResponseV2>

    @POST("v2/user-lists/pin")
    fun pinGroupToMessages(@Body body: PinGroupToMessagesBody): Single<GenericResponse>

    /**
     * Delete and clear share DeleteUserGroupBody, so the same body object can target either path,
     * but their response types differ.
     */
    @POST("v2/user-lists/delete")
    fun deleteUserGroup(@Body body: DeleteUserGroupBody): Single<GenericResponse>

    @POST("v2/user-lists/clear")
    fun clearUserGroup(@Body body: DeleteUserGroupBody): Single<ClearUserGroupResponse>

    @POST("v2/user-lists/users")
    fun getUsers(@Body body: GetUsersBody): Single<GetUsersResponse>

    @POST("v2/user-lists/users/add")
    fun addUserToUserGroup(@Body body: AddUserToUserGroupBody): Single<AddUserToUserGroupResponse>

    /**
     * Removing a user returns the same AddUserToUserGroupResponse type as adding one.
     */
    @POST("v2/user-lists/users/remove")
    fun removeUserFromUserGroup(@Body body: RemoveUserFromUserGroup): Single<AddUserToUserGroupResponse>

    /**
     * This GET reads the ordering, and the POST below on the same path sends a new order and gets
     * back only a GenericResponse.
     */
    @GET("v2/user-lists/ordering")
    fun getUserListsOrdering(): Single<UserListsOrderingResponse>

    @POST("v2/user-lists/ordering")
    fun updateUserListsOrdering(@Body body: UpdateUserListsOrderingBody): Single<GenericResponse>
}
