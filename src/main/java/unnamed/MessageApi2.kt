/*
 * Declares Retrofit endpoints for loading, marking and deleting message conversations. Each call
 * returns an RxJava stream that performs the request when subscribed.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.commonlib.model.response.GenericResponse
import com.valvodor.loyalfanscreator.conversationmedialib.response.ConversationDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MessageApi2 {
    /**
     * A null pageToken leaves out the mid query parameter, as Retrofit does with null query
     * values.
     */
    @GET("v1/messages/with/{slug_id}")
    fun getConversation(
        @Path("slug_id") slug: String,
        @Query("mid") pageToken: String?
    ): Observable<ConversationDetailsResponse>


    @GET("v1/messages/mark-conversations-as-read/read")
    fun markAllConversationsAsRead(): Single<GenericResponse>


    @GET("v1/messages/mark-conversation/read/{partnerId}")
    fun markConversationAsRead(
        @Path("partnerId") partnerId: String
    ): Single<ApiResponse<Any>>

    /**
     * Unlike the mark calls, which are GETs, removal uses HTTP DELETE with the id in the path.
     */
    @DELETE("v1/messages/delete-conversation/{conversationId}")
    fun deleteConversation(@Path("conversationId") conversationId: String): Single<ApiResponse<Any>>

    @GET("v1/messages/mark-conversation/unread/{partnerId}")
    fun markConversationAsUnread(
        @Path("partnerId") partnerId: String
    ): Single<ApiResponse<Any>>
}
