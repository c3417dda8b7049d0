package unnamed

import com.valvodor.loyalfanscreator.service.DownloadMediaContentService
import io.reactivex.rxjava3.functions.Consumer

/**
 * A failed download of the queue's head ([type] is the branch that started it, as for
 * DownloadQueueCallback): the item's retry count goes up and the queue is processed again, which
 * drops it after five tries.
 */
class DownloadErrorAction(val service: DownloadMediaContentService, val type: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AppLogger.instance.error(error)
        val head = service.downloadQueue.firstOrNull() ?: return
        head.retryCount = head.retryCount + 1
        service.processDownloadQueue()
    }
}
