/*
 * Starts one media upload for a uri through the session's transfer utility and reports the outcome
 * through a TransferCallback. The uri is first entered in uploadMap with no transfer id. It is
 * then opened as a content stream or read as a file path, and uploaded under a key built from the
 * user folder in preferences and objectKey. If the uri was added to pendingUris meanwhile, the new
 * transfer is cancelled and the callback completes; otherwise the id is stored and a listener
 * handles the transfer.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import com.valvodor.loyalfanscreator.awswrapper.model.IllegalMediaUploadException
import java.io.File
import java.io.FileNotFoundException

/**
 * uploadContext supplies the session, preferences, content resolver and the uploadMap and
 * pendingUris bookkeeping; mode selects the key layout and listener type.
 */
class S3UploadTask(val uploadContext: MessageRepository, val uri: Uri, val objectKey: String, val mode: Int) : Task4 {

    override fun execute(callback: TransferCallback) {
        // Mode 0 uploads under the "s/d/" prefix; every other mode uploads directly into the user folder
        when (mode) {
            0 -> {
                uploadContext.run {
                    val tfUtility = session.transferUtility()

                    uploadMap.put(uri, null)

                    // A missing preference yields an empty folder, so with objectKey "k1" the key
                    // becomes "s/d//k1"; with folder "abc" it is "s/d/abc/k1".
                    val mediaUploadFolder = dispatcher.preferences.getString(".adtUserFolderName.key", "") ?: ""

                    // In this mode openInputStream failures are reported through callback, and
                    // the uri keeps its null transfer id.
                    val transferObserver = if(ContentResolver.SCHEME_CONTENT == uri.scheme) {
                        try {
                            val inputStream = context.contentResolver.openInputStream(uri)
                            AppLogger.instance.info(uri.appendUri("---> upload content uri on aws "))
                            tfUtility.upload("s/d/$mediaUploadFolder/$objectKey", inputStream)
                        } catch (e: FileNotFoundException) {
                            AppLogger.instance.error("---> upload content from uri: uri not found: $e")
                            callback.onError(IllegalMediaUploadException(e.message ?: uri.appendUri("Uri not found: ")))
                            return
                        } catch (e: IllegalArgumentException) {
                            AppLogger.instance.error("---> upload content from uri: illegal argument from upload $e")
                            callback.onError(IllegalMediaUploadException(e.message ?: uri.appendUri("illegal argument for uri: ")))
                            return
                        }
                    } else {
                        AppLogger.instance.info("---> schema uri: ${uri.path}")
                        // A non-content uri is taken as a file path, and a null path becomes an
                        // empty one; in this mode an IllegalArgumentException from this upload is
                        // not caught and reaches the caller.
                        val file = File(uri.path ?: "")
                        tfUtility.upload("s/d/$mediaUploadFolder/$objectKey", file)
                    }

                    // A uri cancelled while the upload was being set up is consumed from
                    // pendingUris, its just-created transfer is cancelled by id, and the task ends
                    // as complete rather than as an error.
                    if(pendingUris.contains(uri)) {
                        AppLogger.instance.info("---> form upload canceled before start transfer")
                        pendingUris.remove(uri)
                        cancelTransfer(transferObserver.id)
                        callback.onComplete()

                    } else {
                        // The real id replaces the null placeholder, so the uri now maps to its
                        // running transfer.
                        uploadMap.put(uri, transferObserver.id)
                        AppLogger.instance.info("---> set form upload transfer listener")
                        transferObserver.setTransferListener(TransferEmitterListener(callback, this, tfUtility, uri))
                    }
                }

            }

            else -> {
                // Same flow as mode 0, but the key has no "s/d/" prefix, the file-path upload is
                // guarded too, and the listener also receives the folder and key.
                uploadContext.run {
                    val tfUtility = session.transferUtility()

                    uploadMap.put(uri, null)

                    // With folder "abc" and objectKey "k1" the key is "abc/k1"; an empty folder
                    // gives "/k1".
                    val mediaUploadFolder = dispatcher.preferences.getString(".adtUserFolderName.key", "") ?: ""

                    val transferObserver = if(ContentResolver.SCHEME_CONTENT == uri.scheme) {
                        try {
                            val inputStream = context.contentResolver.openInputStream(uri)
                            tfUtility.upload("$mediaUploadFolder/$objectKey", inputStream)
                        } catch (e: FileNotFoundException) {
                            AppLogger.instance.error("---> upload content from uri: uri not found: $e")
                            callback.onError(IllegalMediaUploadException(e.message ?: uri.appendUri("Uri not found: ")))
                            return
                        } catch (e: IllegalArgumentException) {
                            AppLogger.instance.error("---> upload content from uri: illegal argument from upload $e")
                            callback.onError(IllegalMediaUploadException(e.message ?: uri.appendUri("illegal argument for uri: ")))
                            return
                        }
                    } else {
                        try {
                            // A null path becomes an empty file path, and an
                            // IllegalArgumentException from the upload is reported with that path
                            // instead of escaping.
                            val file = File(uri.path ?: "")
                            tfUtility.upload("$mediaUploadFolder/$objectKey", file)
                        } catch (e: IllegalArgumentException) {
                            AppLogger.instance.error("---> upload content from file: illegal argument from upload $e")
                            callback.onError(IllegalMediaUploadException(e.message ?: "illegal argument for file: ${uri.path}"))
                            return
                        }

                    }

                    if(pendingUris.contains(uri)) {
                        AppLogger.instance.info("## image canceled before start transfer")
                        pendingUris.remove(uri)
                        cancelTransfer(transferObserver.id)
                        callback.onComplete()
                    } else {
                        uploadMap.put(uri, transferObserver.id)
                        // MediaUploadTransferListener receives the same callback, repository,
                        // utility and uri as in mode 0, plus the folder and objectKey used to
                        // build the key.
                        transferObserver.setTransferListener(MediaUploadTransferListener(callback, this, mediaUploadFolder, objectKey, tfUtility, uri))
                    }
                }
            }
        }
    }

}
