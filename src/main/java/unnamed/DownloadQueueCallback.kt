/*
 * Handles the Boolean result of one step of DownloadMediaContentService's download queue, with
 * type choosing how that result is treated. Every branch ends by calling processDownloadQueue, so
 * the next step always starts from the queue's new head. Types 3 and 4 keep a failed head item and
 * raise its retryCount, while the other types drop the head whatever the result.
 */
package unnamed

import com.valvodor.loyalfanscreator.model.view.download.DownloadMediaData
import com.valvodor.loyalfanscreator.service.DownloadMediaContentService
import io.reactivex.rxjava3.functions.Consumer

class DownloadQueueCallback(val service:DownloadMediaContentService , val type:Int) : Consumer<Any> {
    override fun accept(result: Any) {
        when(type) {
            0 -> {
                // The cast throws ClassCastException if the result is not a Boolean; its value is
                // otherwise ignored here.
                result as Boolean
                // removeAt(0) needs a non-empty queue; on an empty list it throws
                // IndexOutOfBoundsException.
                service.downloadQueue.removeAt(0)
                service.processDownloadQueue()
            }
            1, 2 -> {
                result as Boolean
                service.downloadQueue.removeAt(0)
                service.processDownloadQueue()
            }
            3 -> {
                val success = result as Boolean

                if (!success) {
                    // On failure the head stays at index 0, so processDownloadQueue picks it up
                    // again with retryCount one higher, for example 0 becoming 1.
                    val uiData = service.downloadQueue.first()
                    uiData.retryCount = uiData.retryCount + 1
                    service.processDownloadQueue()
                } else {
                    service.downloadQueue.removeAt(0)
                    service.processDownloadQueue()
                }
            }
            4 -> {
                val success = result as Boolean

                if (!success) {
                    val uiData = service.downloadQueue.first()
                    uiData.retryCount = uiData.retryCount + 1
                    service.processDownloadQueue()
                } else {
                    service.downloadQueue.removeAt(0)
                    val changeBehaviour = service.downloadMediaChangeBehaviour
                    // After the finished item is removed, the ids of the remaining items are
                    // published in queue order; every queued item must be a DownloadMediaData or
                    // this cast throws.
                    val idList = service.downloadQueue.mapTo(ArrayList(service.downloadQueue.size)) { task ->
                        (task as DownloadMediaData).dataId
                    }
                    changeBehaviour.publishList(idList)
                    service.processDownloadQueue()
                }
            }
            else -> {
                result as Boolean
                service.downloadQueue.removeAt(0)
                service.processDownloadQueue()
            }
        }
    }



}
