/*
 * Retrofit endpoint that changes individual message pricing and returns the new price wrapped in
 * ApiResponse. As a cold RxJava Single, it sends nothing until subscribed.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.messagepricelib.model.ChangeMessagePricingBody
import com.valvodor.loyalfanscreator.messagepricelib.model.NewPriceResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface MessagePricingApi {
    @POST("v2/settings/message-pricing/individual")
    fun updateMessagePricing(@Body body: ChangeMessagePricingBody): Single<ApiResponse<NewPriceResponse>>
}
