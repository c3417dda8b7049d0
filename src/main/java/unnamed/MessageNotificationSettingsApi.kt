package unnamed

import com.valvodor.loyalfanscreator.notificationsettingslib.model.MessageNotificationSettingsResponse
import com.valvodor.loyalfanscreator.notificationsettingslib.model.RegisterTokenBody
import com.valvodor.loyalfanscreator.notificationsettingslib.model.SaveMessageNotificationSettingsBody
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The message (push) notification settings endpoints: registering the device's push token answers
 * the private-message settings; the private-message and the chat-request settings are each an
 * "active" switch with a second option ("sound").
 */
interface MessageNotificationSettingsApi {

    @POST("v2/settings/push-notifications/init")
    fun registerToken(@Body body: RegisterTokenBody): Single<MessageNotificationSettingsResponse>

    @GET("v2/settings/push-notifications/messages")
    fun getMessageNotificationSettings(): Single<MessageNotificationSettingsResponse>

    @POST("v2/settings/push-notifications/messages")
    fun saveMessageNotificationSettings(@Body body: SaveMessageNotificationSettingsBody): Single<MessageNotificationSettingsResponse>

    @GET("v2/settings/push-notifications/chat-requests")
    fun getChatRequestNotificationSettings(): Single<MessageNotificationSettingsResponse>

    @POST("v2/settings/push-notifications/chat-requests")
    fun saveChatRequestNotificationSettings(@Body body: SaveMessageNotificationSettingsBody): Single<MessageNotificationSettingsResponse>
}
