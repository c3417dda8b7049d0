package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.core.view.children
import androidx.work.impl.WorkDatabase
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createstorylib.model.EmojiDataResponse
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableCategory
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableEmojiData
import com.valvodor.loyalfanscreator.userlib.model.FollowersResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.TextureBufferImpl
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Runs one of several jobs chosen by type. Each branch casts target to its own class, so a
 * mismatched target throws ClassCastException. Any type outside 0 to 13 falls through to the else
 * branch.
 */
class TaskCallable(
    @JvmField val target: Any,
    @JvmField val type: Int,
) : Callable<Any> {

    override fun call(): Any {
        // FollowersViewModel creates this class with 14 (the else branch), AudioFileUploader with 12
        // (the upload file name). Kinds 0 to 11 and 13 are created by no file (library copies and
        // unused app jobs: config files, crash files, WorkManager, emoji lists, story bitmaps, WebRTC
        // buffers); they are kept commented out.
        /*
        return when (type) {
            0 -> {
                val storage = target as ConfigFileStorage
                // Holds the storage's monitor during the read, so other code synchronized on the
                // same object cannot run at the same time.
                synchronized(storage) {
                    var stream: FileInputStream? = null
                    try {
                        val input = storage.context.openFileInput(storage.fileName)
                        stream = input
                        val available = input.available()
                        val bytes = ByteArray(available)
                        input.read(bytes, 0, available)
                        val json = String(bytes, Charsets.UTF_8)
                        ConfigSnapshot.fromJson(JSONObject(json))
                    } catch (e: JSONException) {
                        null
                    } catch (e: FileNotFoundException) {
                        null
                    } finally {
                        stream?.close()
                    }
                }
            }
            1 -> {
                val controller = (target as CrashReporterCore).controller
                WorkerThreads.checkBackgroundThread()
                val crashMarker = controller.crashMarker
                val fileStore = crashMarker.fileStore as CrashFileStore
                val markerName = crashMarker.markerName as String
                // Counts as crashed if the marker file exists, or if a session id is present and
                // the native component has crash data.
                var crashed = true
                if (!File(fileStore.filesDir as File, markerName).exists()) {
                    if (controller.getCurrentSessionId() == null || !controller.nativeComponent.hasCrashData()) {
                        crashed = false
                    }
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null)
                    }
                    val markerFileStore = crashMarker.fileStore as CrashFileStore
                    // The marker is deleted so the same crash is reported only once.
                    File(markerFileStore.filesDir as File, markerName).delete()
                }
                crashed
            }
            2 -> {
                val workDatabase = (target as AlarmIdGenerator).database as WorkDatabase
                val currentId = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id")
                // With no stored value this starts at 0. It returns the current id and stores the
                // next one: stored 41 returns 41 and stores 42.
                val id = currentId?.toInt() ?: 0
                // Wraps around to 0 once the id space is exhausted
                val nextId = if (id != Int.MAX_VALUE) id + 1 else 0
                workDatabase.preferenceDao().insertPreference(Preference("next_alarm_manager_id", nextId.toLong()))
                id
            }
            3 -> {
                val loader = target as EmojiDataLoader
                val context = loader.context
                val localizedContext = loader.contextHolder.context
                val json = context.assets.open("emoji.json").bufferedReader().use { it.readText() }
                val listType = object : TypeToken<List<EmojiDataResponse>>() {}.type
                val emojis: List<EmojiDataResponse> = Gson().fromJson(json, listType)
                val displayableItems = ArrayList<Any>()
                val categories = ArrayList<DisplayableCategory>()
                val userRecentEmojis = loader.emojiRepository.getUserRecentEmojis()
                // Recent emojis come first and appear only when the user has any.
                if (userRecentEmojis.isNotEmpty()) {
                    val string = localizedContext.getString(R.string.emoji_category_recent_title)
                    displayableItems.add(DisplayableEmojiData.DisplayableEmojiCategory(string))
                    displayableItems.addAll(userRecentEmojis)
                    categories.add(
                        DisplayableCategory(
                            localizedContext.getString(R.string.emoji_category_recent_title),
                            R.drawable.ic_emoji_recent_category
                        )
                    )
                }
                val emojisByCategory = emojis.groupBy { it.category }
                for (displayableCategory in loader.emojiCategory) {
                    // Categories follow loader.emojiCategory order. Categories with no emojis are
                    // skipped, so no empty header is added.
                    val categoryEmojis = emojisByCategory[displayableCategory.name] ?: continue
                    displayableItems.add(
                        DisplayableEmojiData.DisplayableEmojiCategory(
                            displayableCategory.name
                        )
                    )
                    val displayableEmojis = categoryEmojis.map { emoji ->
                        val codePoints = emoji.unified
                            .split("-")
                            .map { it.toInt(16) }
                            .toIntArray()
                        DisplayableEmojiData.DisplayableEmoji(
                            emoji.name,
                            emoji.shortName,
                            String(codePoints, 0, codePoints.size)
                        )
                    }
                    displayableItems.addAll(displayableEmojis)
                    categories.add(displayableCategory)
                }
                EmojiResult(displayableItems, categories)
            }
            4 -> {
                (target as DeferredAction).execute()
                true
            }
            5 -> (target as RemoteConfigRegistry).get("firebase")
            6 -> {
                val subject = ((target as EmitterHolder).emitter as EventEmitter).subject
                subject.onNext(true)
                true
            }
            7 -> {
                val fetchState = (target as SettingsFetchTask).state as SettingsFetchState
                val spiCall = fetchState.spiCall as SettingsSpiCall
                val request = fetchState.request as SettingsRequest
                val url = spiCall.url
                val companion = WorkerThreads.COMPANION
                WorkerThreadsCompanion.checkThread(companion::isBlockingThread, ThreadCheckMessages.BLOCKING_THREAD)
                var result: Any? = null
                try {
                    val queryParams = SettingsSpiCall.getQueryParams(request)
                    val httpRequest = HttpGetRequest(url, queryParams)
                    httpRequest.header("User-Agent", "Crashlytics Android SDK/19.4.2")
                    httpRequest.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN")
                    SettingsSpiCall.applyHeaders(httpRequest, request)
                    val requestMessage = "Requesting settings from " + url
                    // Log level 3 is DEBUG and 2 is VERBOSE, so nothing is logged unless those
                    // levels are enabled.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", requestMessage, null)
                    }
                    val paramsMessage = "Settings query params were: " + queryParams
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", paramsMessage, null)
                    }
                    result = spiCall.handleResponse(httpRequest.execute())
                } catch (e: IOException) {
                    Log.e("FirebaseCrashlytics", "Settings request failed.", e)
                }
                result
            }
            8 -> {
                val storyView = target as StoryComposableView
                // Only visible overlay children become layers, in child order.
                val layers = storyView.overlayFrameLayout.children
                    .filter { it.visibility == View.VISIBLE }
                    .map { storyView.createStoryLayer(it) }
                    .toList()
                val config = Bitmap.Config.ARGB_8888
                // Renders the whole view, overlay included. A zero width or height makes
                // createBitmap throw IllegalArgumentException.
                val bitmap = Bitmap.createBitmap(storyView.width, storyView.height, config)
                storyView.draw(Canvas(bitmap))
                val overlayBitmap = Bitmap.createBitmap(storyView.width, storyView.height, config)
                val canvas = Canvas(overlayBitmap)
                // Cleared to transparent so the second bitmap holds only overlay pixels.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                storyView.overlayFrameLayout.draw(canvas)
                var backgroundStyle: BackgroundStyle? = null
                val gradientColors = storyView.gradientColors
                if (gradientColors != null) {
                    val startColor = ColorFormatter.toHexColor(storyView.context, gradientColors.first)
                    val endColor = ColorFormatter.toHexColor(storyView.context, gradientColors.second)
                    // With no background view the alpha defaults to 0.5.
                    val alpha = storyView.backgroundView?.alpha ?: 0.5f
                    backgroundStyle = BackgroundStyle(startColor, endColor, storyView.gradientType, alpha)
                }
                StorySnapshot(bitmap, layers, overlayBitmap, backgroundStyle)
            }
            9 -> TextureBufferImpl.a(target as TextureBufferImpl)
            10 -> {
                val byteArrayOutputStream = ByteArrayOutputStream()
                (target as Bitmap).compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream)
                // Flag 2 is Base64.NO_WRAP, so the encoded JPEG (quality 60) has no line breaks.
                Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2)
            }
            11 -> {
                val uri = (target as ImageUploadRequest).uri
                val uriString = uri.toString()
                // SVG is detected only by a case-insensitive ".svg" suffix on the URI. Rejection
                // throws IllegalStateException.
                if (!uriString.endsWith(".SVG", ignoreCase = true)) {
                    true
                } else {
                    error("Svg image format detected, format not accepted: " + uri)
                }
            }
        */
        return when (type) {
            12 -> {
                val request = target as UploadRequest
                val uri = request.uri
                val uriString = uri.toString()
                if (!uriString.endsWith(".SVG", ignoreCase = true)) {
                    // Each call makes a new random name. Unknown media types get no extension.
                    when (request.type) {
                        "gif" -> UUID.randomUUID().toString() + ".gif"
                        "audio" -> UUID.randomUUID().toString() + ".mp3"
                        "image" -> UUID.randomUUID().toString() + ".jpeg"
                        "video" -> UUID.randomUUID().toString() + ".mp4"
                        else -> UUID.randomUUID().toString()
                    }
                } else {
                    error("Media selected for upload is a svg file, which is not supported: " + uri)
                }
            }
            /* created by no file
            13 -> {
                val byteArrayOutputStream = ByteArrayOutputStream()
                (target as BitmapHolder).bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream)
                Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2)
            }
        */
            else -> {
                val users = (target as UserActionsRepository).inboxDao.getUsers()
                // Keeps only users that are not logged in.
                val loggedOutUsers = users.filter { !it.isLoggedIn }
                FollowersResult(loggedOutUsers, null, true)
            }
        }
    }
}
