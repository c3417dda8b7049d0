/*
 * Declares the HTTP endpoints for message automations: list all, fetch one by id, switch one on or
 * off, delete one, and list the available rules, optionally for a given automation. Paths are
 * relative to the Retrofit instance's base URL. With Retrofit's RxJava adapters, each subscription
 * makes its own request, and nothing is sent until a subscription happens.
 */
package unnamed

import com.valvodor.loyalfanscreator.messagesautomationslib.model.DeleteMessageAutomationBody
import com.valvodor.loyalfanscreator.messagesautomationslib.model.DeleteMessageAutomationResponse
import com.valvodor.loyalfanscreator.messagesautomationslib.model.MessageAutomationResponse
import com.valvodor.loyalfanscreator.messagesautomationslib.model.MessagesAutomationsResponse
import com.valvodor.loyalfanscreator.messagesautomationslib.model.MessagesAutomationsRulesResponse
import com.valvodor.loyalfanscreator.messagesautomationslib.model.SetMessageAutomationStateBody
import com.valvodor.loyalfanscreator.messagesautomationslib.model.SetMessageAutomationStateResponse

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints, each returning an Single of the typed response.
 */
interface MessagesAutomationsApi {

    @GET("v2/messages/automations")
    fun getAutomations():
            Single<MessagesAutomationsResponse>

    /**
     * automationId is substituted into the path and URL-encoded by Retrofit.
     */
    @GET("v2/messages/automations/{automationId}")
    fun getAutomation(
        @Path("automationId") automationId: String
    ):
            Single<MessageAutomationResponse>

    /**
     * The body is serialized by the converter set on the Retrofit instance; the server state
     * changes only once the Single is subscribed.
     */
    @POST("v2/messages/automations/set-active")
    fun setAutomationState(@Body body: SetMessageAutomationStateBody):
            Single<SetMessageAutomationStateResponse>

    /**
     * The deletion target is carried in the body, not in the path.
     */
    @POST("v2/messages/automations/delete")
    fun deleteAutomation(@Body body: DeleteMessageAutomationBody):
            Single<DeleteMessageAutomationResponse>

    @GET("v2/messages/automations/available-rules")
    fun getAvailableRules():
            Single<MessagesAutomationsRulesResponse>

    /**
     * Same path as getAvailableRules, plus an include_automation_uid query parameter carrying the
     * automation's id.
     */
    @GET("v2/messages/automations/available-rules")
    fun getAvailableRulesForAutomation(@Query("include_automation_uid") automationId: String):
            Single<MessagesAutomationsRulesResponse>
}
