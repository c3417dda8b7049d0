/*
 * Declares, as a Retrofit service interface, the HTTP calls that read and change account, profile,
 * privacy, notification, messaging, pricing, media-store, discount, keyword and two-factor
 * settings. Retrofit generates the implementation at runtime. Each method is a mapping of the
 * annotation's verb and relative path, an optional @Body serialized by the Retrofit instance's
 * converter, and a reply decoded into the declared type. All but two calls return an RxJava3
 * Single, and getPriceInfo and getMessagePricingInfo return Flowable. These are cold, so no
 * request goes out until something subscribes. Several paths are named by more than one method
 * with different body or response types, so a server change to one path touches every method that
 * names it.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.Prices
import com.valvodor.loyalfanscreator.commonlib.model.body.UpdatePricesBody
import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.commonlib.model.response.GenericResponse
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessagePricing
import com.valvodor.loyalfanscreator.usersettingslib.model.CheckNewSubscriptionPriceResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.SubscriptionStatusResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.UpdateCoverImageResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.UpdateProfileImageResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.UpdateProfilePublicDetailsResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.UpdateSubscribersPriceResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.UploadImageResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.body.AudioStoreAllowDownloadBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.AudioStoreDownloadMassActionBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.AudioStorePriceUpdateBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.AudioStorePriceUpdateResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.body.ChangeRegionStatusBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.CheckNewSubscriptionPriceBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.CreateVideoStoreDiscountBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.DeleteDiscountSummaryBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.DeleteGlobalDiscountBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.DeleteIndividualPriceBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.GetAllFanGroupsBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.GetAllFansBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.GetDiscountsSummaryBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.GetFanDiscountsBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.GetIndividualPricesBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.KeywordResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.body.MessagesSettingsBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.NewVideoGlobalDiscountBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.SaveDiscountSummaryBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.SetGlobalDiscountsPriorityBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.SetMessagePriceRuleBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.SetMessagePriceRulePriorityBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.SetSubscriptionStatusBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.TwoFaInitSmsBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.TwoFaInputCodeBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.TwoFaMethodBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateCoverImageBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateDisplaySettingsBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateEmailNotificationSettingsBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateInternalNotificationSettingsBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateMessagesPricesBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateProfileImageBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateProfilePublicDetailsBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateSubscriptionPriceBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateUserEmailBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateUserPasswordBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateUserPrivacySettingsBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateWatermarkSettingsBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UploadImageBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.VideoStoreAllowDownloadBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.VideoStoreDownloadMassActionBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.VideoStorePriceUpdateBody
import com.valvodor.loyalfanscreator.usersettingslib.response.AccountSettingsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.AddKeywordResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.AudioStoreSettingsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.BlockRegionsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.ChangeRegionStatusResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.CreateVideoStoreDiscountResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.DeleteDiscountSummaryResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.DeleteGlobalDiscountResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.DeleteIndividualPriceResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.DisplaySettingsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.EmailNotificationsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.GetAllFanGroupsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.GetAllFansResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.GetDiscountsSummaryResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.GetFanDiscountsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.GetIndividualPricesResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.InternalNotificationsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.LoadMessagePricingRulesGroupsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.MessagesPriceRulesResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.MessagesPricesResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.MessagesSettingsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.NewVideoGlobalDiscountResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.PrivacySettingsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.SaveDiscountSummaryResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaDefaultInfoResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaEmailAppSetupResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaInputResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaMfaAppSetupResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaSetDefaultMethodResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.StreamSettingsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.UpdateEmailNotificationSettingsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.UpdateUserEmailResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.UpdateUserPasswordResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.UpdateUserPrivacySettingsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.UpdateUserRecoveryEmailResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.UserProfileResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.VideoGlobalDiscountsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.VideoStorePriceUpdateResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.VideoStoreSettingsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.WatermarkSettingsResponse

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Has no state and no default methods, so it only works once a Retrofit instance with an RxJava3
 * call adapter creates it. Without that adapter the Single and Flowable return types cannot be
 * adapted, and a method throws when invoked. Paths have no leading slash, so Retrofit appends them
 * to the base URL's path instead of replacing it.
 */
interface UserSettingsApi {

    /**
     * The write decodes the same DisplaySettingsResponse type that getDisplaySettings reads, so
     * the reply has the shape of a read.
     */
    @POST("v2/settings/display")
    fun updateDisplaySettings(@Body body: UpdateDisplaySettingsBody): Single<DisplaySettingsResponse>

    @GET("v2/settings/display")
    fun getDisplaySettings(): Single<DisplaySettingsResponse>

    /**
     * Account settings have only this read here; email, recovery email and password are changed
     * through separate v2/settings/account sub-paths.
     */
    @GET("v2/settings/account")
    fun getAccountSettings(): Single<AccountSettingsResponse>

    /**
     * Decodes UpdateEmailNotificationSettingsResponse, a different type from the
     * EmailNotificationsResponse that loadEmailSettings reads from the same path.
     */
    @POST("v2/settings/email-notifications")
    fun updateEmailNotificationSettings(@Body body: UpdateEmailNotificationSettingsBody): Single<UpdateEmailNotificationSettingsResponse>

    /**
     * Only the body type tells this mass action apart from the single-item
     * updateVideoStoreAllowDownload on the same path.
     */
    @POST("v2/settings/videos-store/allow-download")
    fun applyDownloadMassAction(@Body body: VideoStoreDownloadMassActionBody): Single<VideoStoreSettingsResponse>

    /**
     * Same URL and method as applyDownloadMassAction, but with a single-item body
     * instead of the mass-action body. Both decode into VideoStoreSettingsResponse, so a path
     * change here must be made in both.
     */
    @POST("v2/settings/videos-store/allow-download")
    fun updateVideoStoreAllowDownload(@Body videoStoreAllowDownloadBody: VideoStoreAllowDownloadBody): Single<VideoStoreSettingsResponse>

    /**
     * Returns VideoGlobalDiscountsResponse, the type listGeneralVideoDiscounts returns, so a
     * reorder's reply has the shape of the general discount list.
     */
    @POST("v2/video-price-rules/set-priority")
    fun setGlobalDiscountsPriority(@Body globalDiscountsPriorityBody: SetGlobalDiscountsPriorityBody): Single<VideoGlobalDiscountsResponse>

    /**
     * Read of v2/settings/prices. The same path is written by both updatePrices and
     * updateSubscribersPrice.
     */
    @GET("v2/settings/prices")
    fun getPrices(): Single<StreamSettingsResponse>

    /**
     * Shares its POST path with updateSubscribersPrice, but sends the common-library
     * UpdatePricesBody and decodes the StreamSettingsResponse that getPrices reads.
     */
    @POST("v2/settings/prices")
    fun updatePrices(@Body subscriptionStreamPriceBody: UpdatePricesBody): Single<StreamSettingsResponse>

    /**
     * The request body is typed KeywordResponse, and the created keyword comes back as
     * AddKeywordResponse.
     */
    @POST("v2/profile/keywords")
    fun addProfileKeyword(@Body body: KeywordResponse): Single<AddKeywordResponse>

    /**
     * Retrofit URL-encodes keywordId by default, so an id containing a slash or space still
     * reaches the server as one path segment.
     */
    @DELETE("v2/profile/keywords/{keywordId}")
    fun deleteProfileKeyword(@Path("keywordId") keywordId: String): Single<GenericResponse>

    /**
     * Decodes the same SecurityTwoFaSetDefaultMethodResponse as removeTwoFaMethod, so choosing and
     * removing a method give replies of one shape.
     */
    @POST("v2/settings/security/2fa/set-default")
    fun setDefaultTwoFaMethod(@Body body: TwoFaMethodBody): Single<SecurityTwoFaSetDefaultMethodResponse>

    /**
     * updateMessagingSettingInfo posts to this same path and decodes the same
     * MessagesSettingsResponse.
     */
    @GET("v2/settings/messages")
    fun loadMessagesSettings(): Single<MessagesSettingsResponse>

    /**
     * Profile details are written to v2/profile/me but read by getUserProfile from v2/profile, a
     * different path and response type.
     */
    @POST("v2/profile/me")
    fun updateProfilePublicDetails(@Body submitUpdateBody: UpdateProfilePublicDetailsBody): Single<UpdateProfilePublicDetailsResponse>

    /**
     * loadPrivacySettings reads this path into PrivacySettingsResponse, a different type from the
     * UpdateUserPrivacySettingsResponse decoded here.
     */
    @POST("v2/settings/privacy")
    fun updatePrivacySettings(@Body updateUserPrivacySettingsBody: UpdateUserPrivacySettingsBody): Single<UpdateUserPrivacySettingsResponse>

    /**
     * The uid is URL-encoded into the path. The reply is the MessagesPriceRulesResponse that
     * setMessagePriceRule, setMessagePriceRulePriority and getMessagePricingRulesInfo also return.
     */
    @DELETE("v2/settings/message-pricing/rules/{uid}")
    fun deleteRule(@Path("uid") uid: String): Single<MessagesPriceRulesResponse>

    /**
     * Like updateProfileImage and uploadBase64Image, this sits under the v1 prefix, while most
     * settings calls use v2.
     */
    @POST("v1/cover/set")
    fun setCoverImage(@Body body: UpdateCoverImageBody): Single<UpdateCoverImageResponse>

    /**
     * Profile images go to a gallery album path, not a settings path; the image is described only
     * by UpdateProfileImageBody.
     */
    @POST("v1/gallery/album/profile-photos/add-photo")
    fun updateProfileImage(@Body body: UpdateProfileImageBody): Single<UpdateProfileImageResponse>
    /**
     * A read sent as POST, so its parameters travel in GetAllFanGroupsBody rather than in the URL.
     */
    @POST("v1/friends/groups")
    fun getAllFanGroups(@Body body: GetAllFanGroupsBody): Single<GetAllFanGroupsResponse>

    /**
     * Per-video discounts are listed here, general rules by listGeneralVideoDiscounts and per-fan
     * rules by getFanDiscounts, each on its own list sub-path.
     */
    @POST("v2/video-price-rules/list/videos")
    fun listVideoDiscountsSummary(@Body getDiscountsSummaryBody: GetDiscountsSummaryBody): Single<GetDiscountsSummaryResponse>

    /**
     * Same path as saveDiscountSummary, differing only in body and response type, so a move of the
     * server path must be applied to both.
     */
    @POST("v2/video-price-rules/individual-video/save")
    fun createVideoStoreDiscount(@Body updateVideoStoreDiscountBody: CreateVideoStoreDiscountBody): Single<CreateVideoStoreDiscountResponse>

    /**
     * Deletion is a POST body sent to a delete sub-path rather than an HTTP DELETE, as with
     * deleteIndividualVideoDiscounts.
     */
    @POST("v2/video-price-rules/delete")
    fun deleteGlobalDiscount(@Body deleteVideoGlobalDiscountBody: DeleteGlobalDiscountBody): Single<DeleteGlobalDiscountResponse>

    /**
     * Second mapping of individual-video/save, sending SaveDiscountSummaryBody and decoding
     * SaveDiscountSummaryResponse.
     */
    @POST("v2/video-price-rules/individual-video/save")
    fun saveDiscountSummary(@Body saveDiscountSummaryBody: SaveDiscountSummaryBody): Single<SaveDiscountSummaryResponse>

    /**
     * Its DeleteDiscountSummaryBody pairs with the summary types used by listVideoDiscountsSummary
     * and saveDiscountSummary.
     */
    @POST("v2/video-price-rules/individual-video/delete")
    fun deleteIndividualVideoDiscounts(@Body deleteIndividualVideoDiscountsBody: DeleteDiscountSummaryBody): Single<DeleteDiscountSummaryResponse>

    /**
     * Creates a general rule at v2/video-price-rules/save, distinct from the individual-video/save
     * path used for per-video discounts.
     */
    @POST("v2/video-price-rules/save")
    fun createGlobalDiscount(@Body newVideoDiscountBody: NewVideoGlobalDiscountBody): Single<NewVideoGlobalDiscountResponse>

    @POST("v2/video-price-rules/list/general")
    fun listGeneralVideoDiscounts(): Single<VideoGlobalDiscountsResponse>

    /**
     * Per-fan rules are read by POST, with the selection carried in GetFanDiscountsBody.
     */
    @POST("v2/video-price-rules/list/individual")
    fun getFanDiscounts(@Body initGlobalFanDiscountsBody: GetFanDiscountsBody): Single<GetFanDiscountsResponse>

    /**
     * Write side of v2/settings/message-prices, which getMessagePrices and getMessagePricingInfo
     * both read.
     */
    @POST("v2/settings/message-prices")
    fun saveMessagePrices(@Body body: UpdateMessagesPricesBody): Single<MessagesPricesResponse>

    /**
     * Decodes MessagesPricesResponse; getMessagePricingInfo fetches the same resource into another
     * model.
     */
    @GET("v2/settings/message-prices")
    fun getMessagePrices(): Single<MessagesPricesResponse>

    /**
     * Mirrors the video-store pair. This single-item body shares its path and
     * AudioStoreSettingsResponse with the mass-action updateAudioStoreDownloadPermissions.
     */
    @POST("v2/settings/audios-store/allow-download")
    fun updateAudioStoreAllowDownload(@Body audioStoreAllowDownloadBody: AudioStoreAllowDownloadBody): Single<AudioStoreSettingsResponse>

    /**
     * Mass-action variant of the audio-store download switch; a path change must also be made in
     * updateAudioStoreAllowDownload.
     */
    @POST("v2/settings/audios-store/allow-download")
    fun updateAudioStoreDownloadPermissions(@Body body: AudioStoreDownloadMassActionBody): Single<AudioStoreSettingsResponse>

    /**
     * Removal is sent as a POST with a body, not a DELETE with a path id like
     * deleteRule. What to remove travels only in DeleteIndividualPriceBody.
     */
    @POST("v2/settings/message-pricing/individual")
    fun deleteIndividualPrice(@Body removeIndividualPriceBody: DeleteIndividualPriceBody): Single<DeleteIndividualPriceResponse>

    /**
     * Saves a message price rule and, like every rules call here, decodes
     * MessagesPriceRulesResponse.
     */
    @POST("v2/settings/message-pricing/rules/set")
    fun setMessagePriceRule(@Body setMessagePriceRuleBody: SetMessagePriceRuleBody): Single<MessagesPriceRulesResponse>

    /**
     * Reorders message price rules, the counterpart of setGlobalDiscountsPriority for video rules.
     */
    @POST("v2/settings/message-pricing/rules/set-priority")
    fun setMessagePriceRulePriority(@Body setMessagePriceRulePriorityBody: SetMessagePriceRulePriorityBody): Single<MessagesPriceRulesResponse>

    /**
     * Writes the path that getVideosStoreInfo reads, but decodes VideoStorePriceUpdateResponse
     * rather than VideoStoreSettingsResponse.
     */
    @POST("v2/settings/videos-store")
    fun updateVideoStorePrices(@Body updateVideoStorePricesBody: VideoStorePriceUpdateBody): Single<VideoStorePriceUpdateResponse>

    /**
     * A list sub-path under the individual-pricing path that deleteIndividualPrice posts to
     * directly. Both take a body, so only the path tells them apart.
     */
    @POST("v2/settings/message-pricing/individual/list")
    fun getIndividualPrices(@Body body: GetIndividualPricesBody): Single<GetIndividualPricesResponse>

    /**
     * Followers are read by POST with GetAllFansBody; getAllFanGroups does the same for groups on
     * a v1 path.
     */
    @POST("v2/followers")
    fun getAllFans(@Body listFollowersBody: GetAllFansBody): Single<GetAllFansResponse>

 /**
  * The image travels base64-encoded inside UploadImageBody. The request grows by about four bytes
  * per three image bytes, so a 3 MB image sends roughly 4 MB.
  */
 @POST("v1/upload/base64")
    fun uploadBase64Image(@Body body: UploadImageBody): Single<UploadImageResponse>

    /**
     * updateUserEmail and updateRecoveryEmail send the same UpdateUserEmailBody; only the path
     * decides which address changes.
     */
    @POST("v2/settings/account/email")
    fun updateUserEmail(@Body updateUserEmailBody: UpdateUserEmailBody): Single<UpdateUserEmailResponse>

    /**
     * Same body type as updateUserEmail, posted to the recovery-email sub-path and decoded into
     * its own response type.
     */
    @POST("v2/settings/account/recovery-email")
    fun updateRecoveryEmail(@Body body: UpdateUserEmailBody): Single<UpdateUserRecoveryEmailResponse>

    /**
     * Password change in the same v2/settings/account sub-path family as the two email calls.
     */
    @POST("v2/settings/account/password")
    fun updateUserPassword(@Body updateUserPasswordBody: UpdateUserPasswordBody): Single<UpdateUserPasswordResponse>

    /**
     * A pre-check path with its own CheckNewSubscriptionPriceBody, separate from the
     * UpdateSubscriptionPriceBody that updateSubscribersPrice sends.
     */
    @POST("v2/settings/set/subscription-price/pre-check")
    fun checkNewSubscriptionPrice(@Body body: CheckNewSubscriptionPriceBody): Single<CheckNewSubscriptionPriceResponse>

    /**
     * Subscription status has its own path, apart from the price calls on v2/settings/prices.
     */
    @POST("v2/settings/set-subscription-status")
    fun setSubscriptionStatus(@Body subscriptionStatusBody: SetSubscriptionStatusBody): Single<SubscriptionStatusResponse>

    /**
     * Third method on v2/settings/prices and its second POST. It decodes
     * UpdateSubscribersPriceResponse, whereas updatePrices decodes StreamSettingsResponse from the
     * same path.
     */
    @POST("v2/settings/prices")
    fun updateSubscribersPrice(@Body subscriptionPriceBody: UpdateSubscriptionPriceBody): Single<UpdateSubscribersPriceResponse>

    // Email 2FA setup
    @POST("v2/settings/security/2fa/email/initialize")
    fun initializeEmailTwoFaSetup(): Single<SecurityTwoFaEmailAppSetupResponse>

    // Verify the 2FA code received from email
    @POST("v2/settings/security/2fa/email/verify")
    fun verifyEmailTwoFaCode(@Body body: TwoFaInputCodeBody): Single<SecurityTwoFaInputResponse>

    // Initialize a new 2FA setup for an authenticator (TOTP) app
    @POST("v2/settings/security/2fa/totp/initialize")
    fun initializeTotpSetup(): Single<SecurityTwoFaMfaAppSetupResponse>

    // Start the SMS 2FA setup
    @POST("v2/settings/security/2fa/sms/initialize")
    fun initTwoFaSms(@Body body: TwoFaInitSmsBody): Single<SecurityTwoFaInputResponse>

    // Verify the SMS 2FA setup with the code received
    @POST("v2/settings/security/2fa/sms/verify")
    fun verifySmsTwoFaCode(@Body body: TwoFaInputCodeBody): Single<SecurityTwoFaInputResponse>

    // Verify the time-based one-time password from an authenticator app
    @POST("v2/settings/security/2fa/totp/verify")
    fun verifyTotpCode(@Body body: TwoFaInputCodeBody): Single<SecurityTwoFaInputResponse>

    // Two Factor Authentication remove step
    @POST("v2/settings/security/2fa/{method}/remove")
    fun removeTwoFaMethod(@Path("method") method: String): Single<SecurityTwoFaSetDefaultMethodResponse>

    // Get default Two Factor Authentication info
    @POST("v2/settings/security/2fa")
    fun getTwoFaDefaultInfo(): Single<SecurityTwoFaDefaultInfoResponse>

    /**
     * Read counterpart of updateProfilePublicDetails, on v2/profile rather than v2/profile/me.
     */
    @GET("v2/profile")
    fun getUserProfile(): Single<UserProfileResponse>

    /**
     * updatePrivacySettings writes this same path with its own body and response types.
     */
    @GET("v2/settings/privacy")
    fun loadPrivacySettings(): Single<PrivacySettingsResponse>

    /**
     * Blocked countries have their own sub-path under privacy, and changeRegionStatus posts to it.
     */
    @GET("v2/settings/privacy/blocked-countries")
    fun fetchBlockedRegions(): Single<BlockRegionsResponse>

    /**
     * Same path as fetchBlockedRegions, but the write decodes ChangeRegionStatusResponse instead
     * of BlockRegionsResponse.
     */
    @POST("v2/settings/privacy/blocked-countries")
    fun changeRegionStatus(
        @Body changeRegionStatusBody: ChangeRegionStatusBody
    ): Single<ChangeRegionStatusResponse>

    /**
     * loadWatermark and updateWatermarkSetting share both path and WatermarkSettingsResponse, so
     * an update's reply can be handled like a load.
     */
    @GET("v2/settings/privacy/watermark")
    fun loadWatermark(): Single<WatermarkSettingsResponse>

    /**
     * Write side of the watermark path, decoding the same type as loadWatermark.
     */
    @POST("v2/settings/privacy/watermark")
    fun updateWatermarkSetting(
        @Body updateWatermarkSettingsBody: UpdateWatermarkSettingsBody
    ): Single<WatermarkSettingsResponse>

    /**
     * Read side of v2/settings/notifications, a separate path from
     * v2/settings/email-notifications.
     */
    @GET("v2/settings/notifications")
    fun loadInternalSettings(): Single<InternalNotificationsResponse>

    /**
     * Decodes InternalNotificationsResponse, the same type loadInternalSettings reads.
     */
    @POST("v2/settings/notifications")
    fun updateInternalNotificationSettings(
        @Body updateInternalNotificationSettingsBody: UpdateInternalNotificationSettingsBody
    ): Single<InternalNotificationsResponse>

    /**
     * Same GET as getPrices, but typed as Flowable wrapping ApiResponse<Prices> instead of
     * Single<StreamSettingsResponse>. The same payload is parsed into two model families, so a
     * field rename on the server affects both.
     */
    @GET("v2/settings/prices")
    fun getPriceInfo(): Flowable<ApiResponse<Prices>>

    /**
     * Same GET as getMessagePrices, decoded into ApiResponse<MessagePricing> under Flowable
     * rather than MessagesPricesResponse.
     */
    @GET("v2/settings/message-prices")
    fun getMessagePricingInfo(): Flowable<ApiResponse<MessagePricing>>

    /**
     * Read side of v2/settings/audios-store, which updateAudiosStoreInfo posts to.
     */
    @GET("v2/settings/audios-store")
    fun getAudiosStoreInfo(): Single<AudioStoreSettingsResponse>

    /**
     * Decodes AudioStorePriceUpdateResponse, not the AudioStoreSettingsResponse that
     * getAudiosStoreInfo and both audio allow-download calls return.
     */
    @POST("v2/settings/audios-store")
    fun updateAudiosStoreInfo(
        @Body audioStorePriceUpdateBody: AudioStorePriceUpdateBody
    ): Single<AudioStorePriceUpdateResponse>

    /**
     * Video-store read. Writes go through updateVideoStorePrices and the two videos-store
     * allow-download calls.
     */
    @GET("v2/settings/videos-store")
    fun getVideosStoreInfo(): Single<VideoStoreSettingsResponse>

    /**
     * Read side of the path that updateEmailNotificationSettings writes.
     */
    @GET("v2/settings/email-notifications")
    fun loadEmailSettings(): Single<EmailNotificationsResponse>

    /**
     * Same path and response type as loadMessagesSettings.
     */
    @POST("v2/settings/messages")
    fun updateMessagingSettingInfo(
        @Body messagesSettingsUpdateBody: MessagesSettingsBody
    ): Single<MessagesSettingsResponse>

    /**
     * Rule groups sit on their own sub-path beside the rules list.
     */
    @GET("v2/settings/message-pricing/rules/groups")
    fun getMessagePricingRulesGroups(): Single<LoadMessagePricingRulesGroupsResponse>

    /**
     * The rules list decodes the same type returned by every rule save, delete and reorder call.
     */
    @GET("v2/settings/message-pricing/rules")
    fun getMessagePricingRulesInfo(): Single<MessagesPriceRulesResponse>
}
