package unnamed

import android.net.Uri
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * The progress of one run of the media cloud's upload worker: prepareUpload names the files of the
 * run, and [uploader] reports (number of the file, its progress in percent) as each is stored.
 */
class UploadMediaOnMediaCloudBehavior {
    val uploader: PublishProcessor<Pair<Int, Int>> = PublishProcessor.create()
    private val uris = ArrayList<Uri>()

    fun prepareUpload(uriList: List<Uri>) {
        uris.clear()
        uris.addAll(uriList)
    }

    /** Reports that [uri] is stored (100 %) or has started (0 %). */
    fun report(uri: Uri, progress: Int) {
        uploader.onNext(Pair(uris.indexOf(uri) + 1, progress))
    }
}
