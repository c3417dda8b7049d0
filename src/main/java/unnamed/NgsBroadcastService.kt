/*
 * A Retrofit service whose getBroadcastUrl POSTs the body to v1/ngs/get-broadcast-url, relative to
 * the base URL. It emits a single NgsBroadcastResponse or an error.
 */
package unnamed

import com.valvodor.loyalfanscreator.userlib.model.body.LoadNgsBroadcastDataBody
import com.valvodor.loyalfanscreator.userlib.response.NgsBroadcastResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface NgsBroadcastService {
    @POST("v1/ngs/get-broadcast-url")
    fun getBroadcastUrl(@Body data: LoadNgsBroadcastDataBody): Single<NgsBroadcastResponse>
}
