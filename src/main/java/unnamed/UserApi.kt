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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoint declarations. Paths are relative to the base URL of the Retrofit instance that
 * builds this interface. That instance needs a call adapter that supports the ApiCall2 and
 * ReactiveCall return types.
 */
internal interface UserApi {

    /**
     * POST with no body parameter, so Retrofit sends an empty request body.
     */
    @POST("v1/balance")
    fun getBalance(): ApiCall2<UserBalanceResponse>

    @POST("v1/chat-room/block-list")
    fun getBlockedMembers(): ApiCall2<BlockedMembersResponse>

    /**
     * Block and unblock on live take the same body type, so only the path decides which action
     * runs.
     */
    @POST("v1/chat-room/block-member")
    fun blockMemberOnLive(@Body body: BlockUserOnLiveBody): ApiCall2<BlockUserResponse>

    @POST("v1/chat-room/unblock-member")
    fun unblockMemberOnLive(@Body body: BlockUserOnLiveBody): ApiCall2<BlockUserResponse>

    @POST("v1/friendship-requests")
    fun getFriendshipRequests(@Body body: FriendshipRequestBody): ApiCall2<FriendshipRequestResponse>

    @POST("v1/friends/remove")
    fun removeFriend(@Body body: RemoveUserBody): ApiCall2<RemoveUserResponse>

    @GET("v1/auth/user/me")
    fun getMe(): ApiCall2<UserMeResponse>

    @POST("v1/privacy/general/block-user")
    fun blockUserOnGeneral(@Body body: BlockUserOnGeneralBody): ApiCall2<BlockUserResponse>

    @POST("v1/privacy/general/unblock-user")
    fun unblockUserOnGeneral(@Body body: UnblockUserOnGeneralBody): ApiCall2<BlockUserResponse>

    @POST("v1/profile/social-block-friend")
    fun blockFriendOnSocial(@Body body: BlockUserOnSocialBody): ApiCall2<BlockUserResponse>

    @POST("v1/profile/social-unblock-friend")
    fun unblockFriendOnSocial(@Body body: BlockUserOnSocialBody): ApiCall2<BlockUserResponse>

    @POST("v1/report")
    fun submitReport(@Body body: SubmitReportBody): ApiCall2<SubmitReportResponse>

    /**
     * Same body type as submitReport, so only the path separates message reports from general
     * ones.
     */
    @POST("v1/report/message")
    fun submitMessageReport(@Body body: SubmitReportBody): ApiCall2<SubmitReportResponse>

    @POST("v1/chat/battle-cams/availability")
    fun updateCamJamAvailability(@Body body: UpdateCamJamAvailabilityBody): ApiCall2<UpdateCamJamAvailabilityResponse>

    /**
     * By default Retrofit URL-encodes the id placed in the path, so an id containing a slash stays
     * a single segment.
     */
    @GET("v1/blocked-users/{user_uid}")
    fun getUserBlockedStatuses(@Path("user_uid") id: String): ApiCall2<GetUserBlockedStatusesResponse>

    /**
     * Reject, confirm and cancel are GET calls with no body. The path and the uid alone select the
     * action and the target.
     */
    @GET("v2/friendship/reject-friend-request/{user_uid}")
    fun rejectFriendRequest(@Path("user_uid") uid: String): ApiCall2<GenericResponse>

    @GET("v2/friendship/confirm-friend-request/{user_uid}")
    fun confirmFriendRequest(@Path("user_uid") uid: String): ApiCall2<GenericResponse>

    @GET("v2/friendship/cancel-friend-request/{user_uid}")
    fun cancelFriendRequest(@Path("user_uid") uid: String): ApiCall2<GenericResponse>

    @POST("v2/discounts/subscriptions/create")
    fun createOffer(@Body body: CreateSubscriptionOfferBody): ApiCall2<CreateSubscriptionOfferResponse>

    @POST("v2/discounts/subscriptions/cancel")
    fun cancelSubscriptionDiscount(@Body body: CancelSubscriptionDiscountBody): ApiCall2<CancelSubscriptionDiscountResponse>

    /**
     * This method and the next two post to the same path and differ only in body and return type.
     * This one sends no body and returns a stream rather than a single call.
     */
    @POST("v2/PM/list")
    fun getPmUserList(): ReactiveCall<ApiResponse<List<User>>>

    @POST("v2/PM/list")
    fun getPmUserListNoPage(@Body body: FollowersNoPageTokenPageBody): ApiCall2<ApiResponse<List<User>>>

    @POST("v2/PM/list")
    fun getFollowersPage(@Body body: FollowersPageBody): ApiCall2<ApiResponse<List<User>>>

    @POST("v2/rename-user")
    fun renameUser(@Body body: RenameUserBody): ApiCall2<RenameUserResponse>

    @POST("v2/user-lists")
    fun getUserLists(@Body body: GetUserListsBody): ApiCall2<GetUserListsResponse>

    @GET("v2/report")
    fun reportReasons(): ApiCall2<UserReportReasonsResponse>

    @POST("v2/user-lists/create")
    fun createGroup(@Body body: CreateNewGroupBody): ApiCall2<CreateNewGroupResponseV2>

    /**
     * Update returns the same response type as create.
     */
    @POST("v2/user-lists/update")
    fun updateUserGroup(@Body body: UpdateUserGroupBody): ApiCall2<CreateNewGroupResponseV2>

    @POST("v2/user-lists/pin")
    fun pinGroupToMessages(@Body body: PinGroupToMessagesBody): ApiCall2<GenericResponse>

    @POST("v2/user-lists/delete")
    fun deleteUserGroup(@Body body: DeleteUserGroupBody): ApiCall2<GenericResponse>

    /**
     * Clear reuses the delete body type, so both identify a group the same way.
     */
    @POST("v2/user-lists/clear")
    fun clearUserGroup(@Body body: DeleteUserGroupBody): ApiCall2<ClearUserGroupResponse>

    @POST("v2/user-lists/users")
    fun getUsers(@Body body: GetUsersBody): ApiCall2<GetUsersResponse>

    @POST("v2/user-lists/users/add")
    fun addUserToUserGroup(@Body body: AddUserToUserGroupBody): ApiCall2<AddUserToUserGroupResponse>

    /**
     * Removal returns the same response type as addition.
     */
    @POST("v2/user-lists/users/remove")
    fun removeUserFromUserGroup(@Body body: RemoveUserFromUserGroup): ApiCall2<AddUserToUserGroupResponse>

    /**
     * Shares its path with updateUserListsOrdering. Only the HTTP method separates the read from
     * the write.
     */
    @GET("v2/user-lists/ordering")
    fun getUserListsOrdering(): ApiCall2<UserListsOrderingResponse>

    @POST("v2/user-lists/ordering")
    fun updateUserListsOrdering(@Body body: UpdateUserListsOrderingBody): ApiCall2<GenericResponse>
}
