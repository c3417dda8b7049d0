package unnamed

import android.net.Uri
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * The progress of one run of the media cloud's upload worker: prepareUpload names the files of the
 * run, and [uploader] reports (number of the file, its progress in percent) as each is stored;
 * [results] carries each file's answer from the cloud to the screen that started the upload.
 */
class UploadMediaOnMediaCloudBehavior {
    val uploader: PublishProcessor<Pair<Int, Int>> = PublishProcessor.create()
    private val uris = ArrayList<Uri>()

    fun prepareUpload(uriList: List<Uri>) {
        uris.clear()
        uris.addAll(uriList)
    }

    companion object {
        /** Each stored file's answer from the cloud, for the media cloud screen that started the run. */
        @JvmField
        val results: FlowableProcessor<MediaCloudResult> = PublishProcessor.create<MediaCloudResult>().toSerialized()
    }

    /** Reports that [uri] is stored (100 %) or has started (0 %). */
    fun report(uri: Uri, progress: Int) {
        uploader.onNext(Pair(uris.indexOf(uri) + 1, progress))
    }
}
