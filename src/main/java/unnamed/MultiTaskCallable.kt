package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl
import com.valvodor.loyalfanscreator.data.database.entity.PrivateNote
import java.util.UUID
import java.util.concurrent.Callable

class MultiTaskCallable(
    val taskId: Int,
    val input: Any?,
    val argument: Any?
) : Callable<Any?> {
    override fun call(): Any? {
        return when (taskId) {
            0 -> {
                // The block is expected to change the current view state in place; the same state
                // object is then pushed to subscribers, so the block must finish before the emit.
                @Suppress("UNCHECKED_CAST")
                val vm = input as BaseViewModel<Any>
                @Suppress("UNCHECKED_CAST")
                val block = argument as (Any?) -> Unit
                block(vm.viewState)
                vm.stateSubject.onNext(vm.viewState)
                Unit
            }
            // Case 1 removed: a copy of Firebase Remote Config's ConfigStorageClient.write (created nowhere in the app).
            // Case 2 removed: a copy of WebRTC's EglThread.create (created nowhere in the app).
            // Case 3 removed: a copy of Firebase Messaging's ServiceStarter.startMessagingService (created nowhere in the app).
            4 -> {
                // The add-to-story dialog's media dependency: content resolver, media file helper
                // and the helper that reads a video's duration.
                val iparams = input as ClassMap
                val uri = argument as Uri
                (iparams.first as ContentResolver).takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val mediaInfo = iparams.second as MediaFileHelper
                val mediaType = mediaInfo.getMimeType(uri)
                var mediaTypeAsString = ""
                // An unknown MIME type leaves the kind empty; "image/gif" becomes gif,
                // "image/svg+xml" becomes svg, and other image types become image.
                if (mediaType != null) {
                    mediaTypeAsString = if (mediaType.startsWith("image")) {
                        if (mediaType.endsWith("gif")) {
                            "gif"
                        } else if (mediaType.contains("svg")) {
                            "svg"
                        } else {
                            "image"
                        }
                    } else if (mediaType.startsWith("audio")) {
                        "audio"
                    } else if (mediaType.startsWith("video")) {
                        "video"
                    } else {
                        ""
                    }
                }
                // Only image, gif and small video yield a state; svg, audio, unknown and oversized
                // video all end as AddToStoryState.EMPTY.
                when (mediaTypeAsString) {
                    "image", "gif" -> AddToStoryState(uri = uri, type = mediaTypeAsString)
                    "video" -> {
                        val fileMb = mediaInfo.getFileSizeMb(uri)
                        // A video is kept only at 10240 MB or less; its duration is read only
                        // for kept videos, e.g. 4500 ms gives 4.5 seconds.
                        if (fileMb <= 10240L) {
                            val fileDurationMs = (iparams.third as MediaFileHelper).getDurationMs(uri)
                            AddToStoryState(
                                uri = uri,
                                type = mediaTypeAsString,
                                videoDuration = fileDurationMs / 1000.0
                            )
                        } else {
                            null
                        }
                    }
                    else -> null
                } ?: AddToStoryState.EMPTY
            }
            // Case 5 left out: nothing in the first commit creates it, and the message-media DAO it
            // runs on (MessageMediaMapper: database plus a delete-by-id statement) stands nowhere.
            // 5 -> {
            //     val messageMediaMapper = input as MessageMediaMapper
            //     val mediaId = argument as String
            //     val dao = messageMediaMapper.dao
            //     val database = dao.database as LFDatabase_Impl
            //     // The statement is taken and bound before the transaction starts, and the outer
            //     // finally returns it to the shared pool even if the update or commit throws.
            //     database.assertNotSuspendingTransaction()
            //     val statement = dao.statement as SharedSQLiteStatement
            //     val stmt = statement.acquire()
            //     stmt.bindString(1, mediaId)
            //     try {
            //         database.beginTransaction()
            //         try {
            //             stmt.executeUpdateDelete()
            //             database.setTransactionSuccessful()
            //         } finally {
            //             database.endTransaction()
            //         }
            //     } finally {
            //         statement.release(stmt)
            //     }
            //     true
            // }
            6 -> {
                val owner = input as NotesRepository
                val ownerId = argument as String
                val noteDao = owner.noteDao
                // LIMIT 1 means at most one note is read; when the user has none, an empty note
                // text is returned instead of null.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM privatenote WHERE userId = ? LIMIT 1", 1)
                query.bindString(1, ownerId)
                val database = noteDao.database as LFDatabase_Impl
                database.assertNotSuspendingTransaction()
                val cursor = database.query(query)
                val notes = try {
                    val userIdIndex = getColumnIndexOrThrow(cursor, "userId")
                    val contentIndex = getColumnIndexOrThrow(cursor, "content")
                    val list = ArrayList<PrivateNote>(cursor.count)
                    while (cursor.moveToNext()) {
                        val userId = cursor.getString(userIdIndex)
                        val content = cursor.getString(contentIndex)
                        list.add(PrivateNote(userId, content))
                    }
                    list
                } finally {
                    // The cursor and the query are released even when a column is missing and the
                    // lookup throws.
                    cursor.close()
                    query.release()
                }
                val note = notes.firstOrNull()
                if (note != null) DisplayableNotes(note.content) else DisplayableNotes("")
            }
            7 -> {
                val sink = input as FlowWrapper
                val request = argument as LiveEventRequest
                sink.upstream.emit(request.target, request.payload, request.name)
                Unit
            }
            8 -> {
                val uploadParam = input as UploadParam2
                val mediaHelper = argument as MediaTypeResolver
                val selectedFiles = ArrayList<ReportSelectedFile>()
                // URIs are handled one by one; a URI that does not qualify is skipped and the rest
                // still go into the list.
                for (uri in uploadParam.fileUris) {
                    mediaHelper.contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    val mimeType = mediaHelper.mediaFileHelper.getMimeType(uri)
                    var mediaType = ""
                    if (mimeType != null) {
                        mediaType = if (mimeType.startsWith("image")) {
                            if (mimeType.endsWith("gif")) {
                                "gif"
                            } else if (mimeType.contains("svg")) {
                                "svg"
                            } else {
                                "image"
                            }
                        } else if (mimeType.startsWith("audio")) {
                            "audio"
                        } else if (mimeType.startsWith("video")) {
                            "video"
                        } else {
                            ""
                        }
                    }
                    // Each kept file gets a fresh random UUID name with an extension that matches
                    // its kind, so two picks of the same URI never share a name.
                    val reportSelectedFile: ReportSelectedFile? = when (mediaType) {
                        "image" -> ReportSelectedFile(
                            UUID.randomUUID().toString() + ".jpeg",
                            mediaHelper.mediaFileHelper.getFileName(uri),
                            mediaType,
                            uri.toString(),
                            0.0f
                        )
                        "gif" -> ReportSelectedFile(
                            UUID.randomUUID().toString() + ".gif",
                            mediaHelper.mediaFileHelper.getFileName(uri),
                            mediaType,
                            uri.toString(),
                            0.0f
                        )
                        "video" -> {
                            // Same size rule as the single-file path: videos over 10240 MB are
                            // left out.
                            if (mediaHelper.mediaFileHelper.getFileSizeMb(uri) <= 10240L) {
                                ReportSelectedFile(
                                    UUID.randomUUID().toString() + ".mp4",
                                    mediaHelper.mediaFileHelper.getFileName(uri),
                                    mediaType,
                                    uri.toString(),
                                    0.0f
                                )
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                    if (reportSelectedFile != null) {
                        selectedFiles.add(reportSelectedFile)
                    }
                }
                selectedFiles
            }
            9 -> {
                // extract image frames
                val configStore = input as ConfigStore
                val processParams = argument as VideoParams
                // The composer's store is built over its media file helper (the app context).
                val videoFrameGrabber = configStore.source as MediaFileHelper
                val processType = processParams.uri
                val frameSeconds = FRAME_SECONDS
                val frames = frameSeconds
                val retriever = MediaMetadataRetriever()
                val frameFiles = try {
                    when {
                        // HTTP and HTTPS sources are read by URL with the helper's headers; every
                        // other scheme goes through the content resolver.
                        processType.scheme?.startsWith("http") == true ->
                            retriever.setDataSource(processType.toString(), HashMap<String, String>())
                        else ->
                            retriever.setDataSource(videoFrameGrabber.context, processType)
                    }

                    // A missing duration counts as 0, which drops every requested frame.
                    val videoDurationInMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                        ?: 0L

                    // A frame is taken only when the video runs past that second, e.g. with 5000
                    // ms, seconds 1 and 3 are kept and 6 is dropped; the time is passed in
                    // microseconds.
                    frames.mapNotNull { atSec: Int ->
                        if (videoDurationInMs > 1000L * atSec) {
                            retriever.getFrameAtTime(atSec * 1000000L)?.let { atSec to it }
                        } else {
                            null
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.instance.error(e)
                    emptyList<Pair<Int, android.graphics.Bitmap>>()
                } finally {
                    // Release failures are logged and swallowed so they cannot replace the result
                    // or an earlier error.
                    try {
                        retriever.release()
                    } catch (e: Exception) {
                        AppLogger.instance.error(e)
                    }
                }

                frameFiles.map { (atSec: Int, frame: android.graphics.Bitmap) ->
                    val desc = "${processParams.baseName}-$atSec.jpeg"
                    desc to frame
                }
            }
            // Else case removed: a copy of WorkManager's WorkerWrapper (finishing a launched work; created nowhere in the app).
            else -> null
        }
    }

    companion object {
        /** The seconds at which case 9 takes a thumbnail frame of the picked video. */
        @JvmField
        val FRAME_SECONDS = listOf(1, 3, 6)
    }
}
