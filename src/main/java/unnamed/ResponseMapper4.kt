/*
 * Bundles many small, unrelated callbacks into one class whose integer code picks the behaviour of
 * each interface method. The companion creates one shared instance per code from 1 to 29. Callers
 * pass those instances where RxJava consumers, predicates or mapping functions, or a Firebase
 * component factory, are expected. Most mapping cases cast the input to a specific API response
 * type and pull out or reshape one field, so passing the wrong type throws ClassCastException.
 * Codes with no case in a given method fall through to that method's else branch rather than
 * failing.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.data.model.response.AddPostCommentResponse
import com.valvodor.loyalfanscreator.data.model.response.CreateSubscriptionBundleResponse
import com.valvodor.loyalfanscreator.data.model.response.MarkNotificationsAsReadResponse
import com.valvodor.loyalfanscreator.data.model.response.PostNowScheduledPostResponse
import com.valvodor.loyalfanscreator.data.model.response.mediacloud.MoveMediaCloudFileResponse
import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.LiveRecordedVideoResult
import com.valvodor.loyalfanscreator.liverecordedvideoslib.response.LiveRecordedVideosResponse
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoDataResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MassMessageVideoGeneratedCoversResponse
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.valvodor.loyalfanscreator.postlib.response.LabelsConfigurationResponse
import com.valvodor.loyalfanscreator.postlib.response.UploadAudioClipStatusResponse
import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.MessagesPricesResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.NewVideoGlobalDiscountResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.UserProfileResponse

import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.Executor

import kotlinx.coroutines.asCoroutineDispatcher

@Suppress("UNCHECKED_CAST")
class ResponseMapper4(
    val code: Int,
) : Consumer2,
    Consumer<Any>,
    Predicate<Any>,
    ComponentFactory<Any> {

    /**
     * The property names do not control behaviour; only the code passed to the constructor does,
     * so code 5 and any unlisted code behave identically in accept.
     */
    companion object {
        val commentExtractor            = ResponseMapper4(1)
        val noOpConsumer                = ResponseMapper4(2)
        val noOpConsumerAlt             = ResponseMapper4(3)
        val audioUploadCompletedCheck   = ResponseMapper4(4)
        val errorLogger                 = ResponseMapper4(5)
        val booleanConsumer             = ResponseMapper4(6)
        val booleanConsumerAlt          = ResponseMapper4(7)
        val discountGetter              = ResponseMapper4(8)
        val successGetter               = ResponseMapper4(9)
        val apiResponseToTrue           = ResponseMapper4(10)
        val spare11                     = ResponseMapper4(11)
        val spare12                     = ResponseMapper4(12)
        val booleanToTrue               = ResponseMapper4(13)
        val messagesPricesMapper        = ResponseMapper4(14)
        val userProfileCounterMapper    = ResponseMapper4(15)
        val spare16                     = ResponseMapper4(16)
        val liveVideosMapper            = ResponseMapper4(17)
        val mediaCloudCoversMapper      = ResponseMapper4(18)
        val scheduledEventsMapper       = ResponseMapper4(19)
        val notificationsReadMapper     = ResponseMapper4(20)
        val coversMapper                = ResponseMapper4(21)
        val moveFileSuccessGetter       = ResponseMapper4(22)
        val spare23                     = ResponseMapper4(23)
        val postNowSuccessGetter        = ResponseMapper4(24)
        val labelConfigurationGetter    = ResponseMapper4(25)
        val spare26                     = ResponseMapper4(26)
        val spare27                     = ResponseMapper4(27)
        val spare28                     = ResponseMapper4(28)
        val spare29                     = ResponseMapper4(29)

        var instance: ResponseMapper4? = null
    }

    override fun accept(o: Any) {
        when (code) {
            // Codes 2 and 3 ignore the value, 6 and 7 only check that it is a Boolean, and every
            // other code, not just 5, expects a Throwable and logs it.
            2, 3 -> { /* noop */ }
            5 -> AppLogger.logError(o as Throwable)
            6, 7 -> (o as Boolean)
            else -> AppLogger.logError(o as Throwable)
        }
    }

    /**
     * Mapping function chosen by code; any code without a case here, including 2, 3, 5, 6 and 7,
     * casts the input to PostLabelModel and returns it unchanged.
     */
    override fun apply(o: Any?): Any? = when (code) {
        1    -> (o as AddPostCommentResponse).comment
        4    -> {
            val response = o as UploadAudioClipStatusResponse
            AppLogger.log("===> Response success: $response")
            // A null isCompleted counts as not completed, so only an explicit true maps to true.
            response.isCompleted == true
        }
        8    -> (o as NewVideoGlobalDiscountResponse).discount
        9    -> (o as CreateSubscriptionBundleResponse).success
        // Codes 10, 13 and 20 discard the payload after the type check and always emit true.
        10   -> { (o as ApiResponse<*>); true }
        13   -> { (o as Boolean); true }
        14   -> {
            val prices = (o as MessagesPricesResponse).messagesPrices
            MessagesPricesModel(
                audioMessagePrice = prices.audioMessagePrice,
                gifMessagePrice   = prices.gifMessagePrice,
                imageMessagePrice = prices.imageMessagePrice,
                textMessagePrice  = prices.textMessagePrice,
                videoMessagePrice = prices.videoMessagePrice,
            )
        }
        // allMedia sums the four media counts: 3 photos, 2 videos, 1 gif and 4 audios give 10;
        // totalPosts is taken from the response unchanged.
        15   -> {
            val counters = (o as UserProfileResponse).counters
            PostCounters(
                totalPosts   = counters.totalPosts,
                allMedia     = counters.photosNumber + counters.videosNumber + counters.gifsNumber + counters.audiosNumber,
                photos       = counters.photosNumber,
                videos       = counters.videosNumber,
                audios       = counters.audiosNumber,
                gifs         = counters.gifsNumber,
            )
        }
        17   -> {
            val response = o as LiveRecordedVideosResponse
            // Next page to request: currentPage 2 of lastPage 5 gives 3, while on the last page (5
            // of 5) the page stays 5.
            val page = response.pagination.let { p ->
                p.currentPage + if (p.lastPage != p.currentPage) 1 else 0
            }
            LiveRecordedVideoResult(response.videos, page)
        }
        18   -> {
            // Only the first generated preview is marked selected and every other copy is cleared;
            // an empty list yields an empty covers list.
            val videoData = o as MediaCloudVideoDataResponse
            CoversResult(
                coversList    = ArrayList(videoData.generatedPreviews.mapIndexed { idx, cover ->
                    cover.copy(selected = idx == 0)
                }),
                videoSideData = videoData.videoSideData,
            )
        }
        19   -> DisplayableScheduledEvents((o as ScheduledEventsResponse).eventsData)
        20   -> { (o as MarkNotificationsAsReadResponse); true }
        21   -> (o as MassMessageVideoGeneratedCoversResponse).covers
        22   -> (o as MoveMediaCloudFileResponse).success
        24   -> (o as PostNowScheduledPostResponse).success
        25   -> (o as LabelsConfigurationResponse).labelConfiguration
        else -> o as PostLabelModel
    }

    /**
     * Ignores both arguments and always reports false.
     */
    fun compare(first: Any?, second: Any?): Boolean = false

    /**
     * Accepts ids of zero or more: 0 passes, -1 fails; a non-Long input throws.
     */
    override fun test(id: Any): Boolean = id as Long >= 0L

    /**
     * Looks up the Executor registered under the UiThread qualifier and wraps it as a coroutine
     * dispatcher; this does not depend on code.
     */
    override fun create(y: ComponentContainer): Any =
        (y.get(
            Qualified.qualified(UiThread::class.java, Executor::class.java)
        ) as Executor).asCoroutineDispatcher()
}
