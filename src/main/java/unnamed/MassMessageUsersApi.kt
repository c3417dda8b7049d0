/*
 * Retrofit interface that POSTs an MmUsersBody to the mass-message users-list endpoint and emits
 * one MassMessageUsersResponse through an RxJava Single.
 */
package unnamed

import com.valvodor.loyalfanscreator.massmessagelib.model.MassMessageUsersResponse
import com.valvodor.loyalfanscreator.massmessagelib.model.MmUsersBody
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface MassMessageUsersApi {
    @POST("v2/messages/mass-messages/users-list")
    fun fetchUsers(
        @Body body: MmUsersBody
    ): Single<MassMessageUsersResponse>
}
