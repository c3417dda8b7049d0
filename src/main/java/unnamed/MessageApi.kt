/*
 * Retrofit service for message endpoints: sending single and mass bundle messages, fetching one
 * message, creating and editing bundle automations, updating a scheduled mass bundle, updating
 * tags and release forms, and encoding video covers for scheduled mass messages. Each call returns
 * an RxJava3 Single that emits the decoded response or an error. Paths are relative to the
 * Retrofit base URL.
 */
package unnamed

import com.valvodor.loyalfanscreator.messagecomposerlib.model.CreateMessageAutomationBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.CreateMessageAutomationResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.GetMessageResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MassMessageVideoGeneratedCoversBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MassMessageVideoGeneratedCoversResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMessageBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SendBundleMessageResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.UpdateMessageTagsReleaseFormsBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.UpdateMessageTagsReleaseFormsResponse

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MessageApi {

  @POST("v2/messages/send-message")
  fun sendBundleMessage(@Body messageBody: NewBundleMessageBody): Single<SendBundleMessageResponse>

  /**
   * Takes the same body and response types as the single send and differs only in the endpoint.
   */
  @POST("v2/messages/mass-message/bundle")
  fun sendMassBundleMessage(@Body messageBody: NewBundleMessageBody): Single<SendBundleMessageResponse>

  /**
   * Retrofit URL-encodes both path values by default, so ids containing slashes stay within one
   * segment.
   */
  @GET("v2/messages/get-message/{partnerId}/{messageId}")
  fun getMessage(
    @Path("partnerId") partnerId: String,
    @Path("messageId") messageId: String
  ): Single<GetMessageResponse>

  @POST("v2/messages/automations/create-bundle")
  fun createBundleAutomation(@Body body: CreateMessageAutomationBody): Single<CreateMessageAutomationResponse>

  /**
   * Uses the same body type as create, so the body itself must identify which automation is
   * edited.
   */
  @POST("v2/messages/automations/edit-bundle")
  fun editBundleAutomation(@Body body: CreateMessageAutomationBody): Single<CreateMessageAutomationResponse>

  /**
   * Reuses the send body and response for changing an already scheduled mass bundle.
   */
  @POST("v2/messages/mass-message/update-scheduled/bundle")
  fun updateScheduledBundleMessage(@Body messageBody: NewBundleMessageBody): Single<SendBundleMessageResponse>

  @POST("v2/posts/person-tags/message/update-tag-release-form")
  fun updateTagsAndReleaseForms(@Body body: UpdateMessageTagsReleaseFormsBody): Single<UpdateMessageTagsReleaseFormsResponse>

  @POST("v2/upload/video/scheduled-mm/encode/data")
  fun encodeScheduledVideoCovers(@Body body: MassMessageVideoGeneratedCoversBody): Single<MassMessageVideoGeneratedCoversResponse>

}
