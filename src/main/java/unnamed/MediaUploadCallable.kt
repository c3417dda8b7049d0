/*
 * Runs one of five jobs chosen by mode, casting owner, secondArg and thirdArg to the types that
 * mode expects. The jobs are: submitting a wrapped callable to an executor, loading and filtering
 * message media, inserting a private note, running two lookups by id on a work database, or
 * building a multipart upload part from a content URI. Each mode returns a different type through
 * call, so the caller must know what to expect. Mismatched arguments fail with ClassCastException.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.provider.MediaStore
import com.valvodor.loyalfanscreator.data.database.entity.PrivateNote
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.Callable

class MediaUploadCallable(
    val owner: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val mode: Int
) : Callable<Any?> {
    override fun call(): Any? {
        when (mode) {
            0 -> {
                val appInfo = owner as AndroidApplicationInfo
                val callable = secondArg as Callable<*>
                val canvas = thirdArg as CanvasWrapper
                // The returned value is whatever submit yields for the wrapper, not the callable's
                // own result.
                return appInfo.executor.submit(DispatchRunnable5(2, callable, canvas))
            }
            1 -> {
                val mapper = owner as MessageMediaMapper
                val messageId = secondArg as String
                val mediaType = thirdArg as String

                val list = mapper.mediaDao.loadMedia(messageId)
                // an empty media type keeps every item
                val filtered = if (mediaType != "") {
                    ArrayList<Any?>().apply {
                        // Items are converted first and kept only when their mediaType string
                        // equals the requested one exactly; for example, "image" does not match
                        // "Image".
                        val items = MessageMediaMapper.toMediaItems(list)
                        for (item in items) {
                            if ((item as MediaEntry).mediaType == mediaType) {
                                this.add(item)
                            }
                        }
                    }
                } else {
                    MessageMediaMapper.toMediaItems(list)
                }
                return MediasBody(filtered, null, 2)
            }
            2 -> {
                val holder = owner as RoleHolder
                val title = secondArg as String
                val text = thirdArg as String
                (holder.payload as PrivateNoteDao).insert(PrivateNote(title, text))
                // The insert runs on the thread that executes call, and Unit is returned whatever
                // the insert produced.
                return Unit
            }
            3 -> {
                val holder = owner as WorkDatabaseHolder
                @Suppress("UNCHECKED_CAST")
                val ids = secondArg as ArrayList<Any?>
                val id = thirdArg as String
                val database = holder.workDatabase
                // The caller's list is extended in place with the first lookup's results, then the
                // second lookup's result is returned, so the caller reads both outputs.
                ids.addAll(database.w().f(id))
                return database.v().h(id)
            }
            else -> {
                val uploader = owner as MediaUploader2
                val params = secondArg as UriParams
                val listener = thirdArg as UploadListener

                val uri = params.uri
                val contentType = params.contentType
                val context: Context = uploader.contextHolder.context

                // Every name starts with a fresh random UUID. Only image, video, audio and gif get
                // an extension; for example, "video" yields the UUID followed by ".mp4".
                val fileName = when (contentType) {
                    "image" -> UUID.randomUUID().toString() + ".jpeg"
                    "video" -> UUID.randomUUID().toString() + ".mp4"
                    "audio" -> UUID.randomUUID().toString() + ".mp3"
                    "gif" -> UUID.randomUUID().toString() + ".gif"
                    else -> UUID.randomUUID().toString()
                }
                val defaultType = "multipart/form-data"
                // Only image, audio and gif produce a part; video and any other type leave it
                // null.
                val part: MultipartFile?

                if (contentType == "image") {
                    val stream = context.contentResolver.openInputStream(uri)
                    // Decoding reads through the resolver and the URI, not the opened stream. The
                    // stream is closed in finally whether decoding succeeds or throws, and a
                    // decoding exception propagates out of call.
                    val bitmap: Bitmap? = try { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val source = ImageDecoder.createSource(
                            context.contentResolver,
                            uri
                        )
                        ImageDecoder.decodeBitmap(source)
                    } else {
                        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                    } } finally {
                        stream?.close()
                    }
                    if (bitmap != null) {
                        val output = ByteArrayOutputStream()
                        // The image is always re-encoded in memory as JPEG at quality 100, which
                        // matches the .jpeg file name whatever the source format was.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                        val input = ByteArrayInputStream(output.toByteArray())
                        // available() on a ByteArrayInputStream is the full remaining byte count,
                        // so this is the size of the encoded image.
                        val length = input.available().toLong()
                        val type = try {
                            // The image part always uses multipart/form-data; if parsing throws
                            // IllegalArgumentException, the part is built with a null type.
                            MediaTypeParser.parse("multipart/form-data")
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                        part = MultipartPartFactory.create(
                            input,
                            fileName,
                            type,
                            length,
                            listener
                        )
                    } else {
                        part = null
                    }
                } else if (contentType == "audio" || contentType == "gif") {
                    // The whole file is read into memory. A null stream from the resolver throws
                    // at the !! operator.
                    val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                    val stream = ByteArrayInputStream(bytes)
                    val length = bytes.size.toLong()
                    val type = context.contentResolver.getType(uri)
                    // The resolver's MIME type is used when it is known and multipart/form-data
                    // otherwise. A parse failure still builds the part, with a null media type.
                    val typeName = type ?: defaultType
                    val mediaType = try {
                        MediaTypeParser.parse(typeName)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    part = MultipartPartFactory.create(
                        stream,
                        fileName,
                        mediaType,
                        length,
                        listener
                    )
                } else {
                    part = null
                }

                // Every null part is reported before null is returned, including every video
                // upload.
                if (part == null) {
                    ErrorReporter2.report("Multipart for image with uri is corrupt: $uri")
                }
                return part
            }
        }
    }
}
