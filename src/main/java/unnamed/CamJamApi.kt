/*
 * Declares a Retrofit interface with two POST endpoints that send their argument as the request
 * body and return an RxJava Single holding the response.
 */
package unnamed

import com.valvodor.loyalfanscreator.hostcamjamlib.model.body.GetCamJamCreatorsBody
import com.valvodor.loyalfanscreator.hostcamjamlib.model.body.GetCreatorByIdBody
import com.valvodor.loyalfanscreator.hostcamjamlib.response.GetCamJamCreatorsResponse
import com.valvodor.loyalfanscreator.hostcamjamlib.response.GetCreatorByIdResponse

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface CamJamApi {

	/**
	 * Paths are relative, so they resolve against the Retrofit base URL.
	 */
	@POST("v1/chat/battle-cams/creators")
	fun getCamJamCreators(@Body body: GetCamJamCreatorsBody): Single<GetCamJamCreatorsResponse>

	@POST("v1/chat/battle-cams/creator")
	fun getCreatorById(@Body body: GetCreatorByIdBody): Single<GetCreatorByIdResponse>
}
