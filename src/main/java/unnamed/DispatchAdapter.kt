package unnamed

import android.hardware.camera2.CameraCharacteristics
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
// import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView (the search-list role is left out, below)
import com.valvodor.loyalfanscreator.data.model.response.StopSubscriptionCampaignResponse
import com.valvodor.loyalfanscreator.postlib.response.VotePostPollResponse
import com.valvodor.loyalfanscreator.userlib.model.FriendshipStatus
import com.valvodor.loyalfanscreator.userlib.response.v2.ClearUserGroupResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.InternalNotificationsResponse
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import javax.net.ssl.SSLSocket

/**
 * kind selects the behaviour of accept and apply; kinds without a case of their own take the
 * default branches.
 */
// Roles of other merged classes commented out below (their only creators are library copies, or none):
// copies of CameraX's camera-info constructor (13), Glide's byte-array stream converter, OkHttp's
// Android SSL socket adapter factory, Compose's scale-factor packing, Crashlytics' stack-trace trimmer,
// ExoPlayer's empty media-chunk iterator, Okio's Path parsing, empty fragment/result/reset callbacks,
// a pager constructor (23) and a search-list screen's views whose binding class is in no file.
// ServiceProvider takes kind 25 (no case of its own) as its context holder.
class DispatchAdapter(@JvmField val kind: Int) : Consumer2, Consumer<Any>
/* Supertypes of the left-out roles: Action, ByteStreamConverter, SocketAdapterFactory,
    ScaleCalculator, StackTraceTrimmer, ResetCallback, FragmentCallback, ResultCallback, ListScreenViews, Cursor2,
    ListClearer, ChunkBounds */ {
/* Commented out: a role or case named in the note at the class head (kept for reference).

    constructor(
        format: CameraFormat,
        cameraCharacteristics: LazyInitializer2,
        cameraPreviewManager: SettingsModel,
        parameters: HashtagConverter,
        cameras: CameraSet
    ) : this(13) {
        // Results of these calls are discarded; only kind 13 is kept, and it has no case of its
        // own.
        val num = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
        num?.toInt()
        SettingsWrapper(cameraPreviewManager)
        LazyFactory.create(ResultAction(cameraCharacteristics, 3))
    }

    /**
     * Neither argument is stored; kind 23 has no case of its own.
     */
    constructor(pagerManager: PagerManager, imagePicker: androidx.fragment.app.c) : this(23)

    override fun getDataClass(): Class<*> {
        return InputStream::class.java
    }
*/

    override fun accept(p1: Any) {
        when (kind) {
            2 -> {
                val error = p1 as Throwable
                AppLogger.instance.error(error)
            }
            // A non-Boolean throws ClassCastException; the value itself is ignored.
            5 -> p1 as Boolean
            else -> RxJavaPlugins.onError(OnErrorNotImplementedException(p1 as Throwable))
        }
    }

    override fun apply(t: Any?): Any? {
        // Kinds without a case, including 1, return the ByteArray unchanged, null included.
        return when (kind) {
            0 -> (t as StopSubscriptionCampaignResponse).success
            3 -> {
                t as ApiResponse<*>
                true
            }
            4 -> (t as InternalNotificationsResponse).success
            6 -> (t as ClearUserGroupResponse).success
            7 -> {
                t as Int
                true
            }
            8 -> (t as VotePostPollResponse).poll
            else -> t as ByteArray?
        }
    }

/* Commented out: a role or case named in the note at the class head (kept for reference).
    override fun matchesSocket(p1: SSLSocket): Boolean {
        return p1.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    /**
     * next() always returns false and both bounds throw NoSuchElementException.
     */
    override fun startTime(): Long {
        throw NoSuchElementException()
    }

    override fun computeScaleFactor(j1: Long, j2: Long): Long {
        val scale = VectorPainterFactory.computeScale(j1, j2)
        // The same float bits fill both 32-bit halves. The mask stops sign extension of negative
        // floats from overwriting the high half. For example, 1.0f gives 0x3F8000003F800000.
        val packed = (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
        ScaleValues.marker
        return packed
    }

    // Repeated runs of frames are kept at most ten times in a row
    override fun trimStackTrace(stack: Array<StackTraceElement>): Array<StackTraceElement> {
        val map = HashMap<StackTraceElement, Int>()
        val arr = arrayOfNulls<StackTraceElement>(stack.size)
        var uniqueStackCount = 0
        var duplicateCount = 1
        var index = 0
        while (index < stack.size) {
            val key = stack[index]
            // map holds the last start index of each frame. A repeat at distance d counts as a
            // cycle only if the d frames from here match the d frames before it.
            val insertionIndex = map[key]
            var skip = index
            var duplicate = false
            if (insertionIndex != null) {
                val duplicateLength = index - insertionIndex
                if (index + duplicateLength <= stack.size) {
                    var matchLength = 0
                    while (matchLength < duplicateLength && stack[insertionIndex + matchLength] == stack[index + matchLength]) {
                        matchLength++
                    }
                    if (matchLength >= duplicateLength) {
                        // duplicateCount counts the first occurrence, so at most nine repeats are
                        // copied. For example, a two-frame cycle seen twelve times keeps 20 of its
                        // 24 frames.
                        if (duplicateCount < 10) {
                            System.arraycopy(stack, index, arr, uniqueStackCount, duplicateLength)
                            uniqueStackCount += duplicateLength
                            duplicateCount++
                        }
                        // Jumps past the whole matched run, whether it was copied or dropped.
                        skip = duplicateLength - 1 + index
                        duplicate = true
                    }
                }
            }
            if (!duplicate) {
                arr[uniqueStackCount] = stack[index]
                uniqueStackCount++
                duplicateCount = 1
            }
            map[key] = index
            index = skip + 1
        }
        // The same array is returned when no frame was dropped.
        val uniqueStack = arrayOfNulls<StackTraceElement>(uniqueStackCount)
        System.arraycopy(arr, 0, uniqueStack, 0, uniqueStackCount)
        @Suppress("UNCHECKED_CAST")
        return if (uniqueStackCount < stack.size) uniqueStack as Array<StackTraceElement> else stack
    }

    override fun onReset() {
    }

    override fun onFragment(p1: androidx.fragment.app.b) {
    }

    override fun onResult(i: Int, obj: Any?) {
    }

    override fun endTime(): Long {
        throw NoSuchElementException()
    }

    /**
     * The binding must be a SearchListBinding, as in firstList and searchView; any other type
     * throws ClassCastException.
     */
    override fun secondList(binding: ViewBindingHolder): RecyclerView {
        return (binding as SearchListBinding).secondList
    }

    override fun clearValue(list: Any?) {
        (list as MutableList<*>).clear()
    }

    override fun searchView(binding: ViewBindingHolder): LFSearchView {
        return (binding as SearchListBinding).searchView
    }

    @Throws(NoSuchMethodException::class)
    override fun create(p1: SSLSocket): SslSocketAdapter {
        val socketClass = p1.javaClass
        var lastClass: Class<*> = socketClass
        // The class is matched by simple name only, so a class of that name in any package stops
        // the walk. Reaching a null superclass ends it with AssertionError.
        while (lastClass.simpleName != "OpenSSLSocketImpl") {
            lastClass = lastClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        return OpenSslSocketAdapter(lastClass)
    }

    override fun firstList(binding: ViewBindingHolder): RecyclerView {
        return (binding as SearchListBinding).firstList
    }

    override fun next(): Boolean {
        return false
    }

    override fun convert(p1: ByteArray): Any {
        return ByteArrayInputStream(p1)
    }
*/

    companion object {
        @JvmField
        val STOP_CAMPAIGN_SUCCESS = DispatchAdapter(0)

        @JvmField
        val PASS_BYTES = DispatchAdapter(1)

        @JvmField
        val LOG_ERROR = DispatchAdapter(2)

        @JvmField
        val API_RESPONSE_TRUE = DispatchAdapter(3)

        @JvmField
        val NOTIFICATIONS_SUCCESS = DispatchAdapter(4)

        @JvmField
        val IGNORE_BOOLEAN = DispatchAdapter(5)

        @JvmField
        val CLEAR_GROUP_SUCCESS = DispatchAdapter(6)

        @JvmField
        val INT_TRUE = DispatchAdapter(7)

        @JvmField
        val VOTE_POLL = DispatchAdapter(8)

        @JvmField
        val REPORT_ERROR = DispatchAdapter(9)

        @JvmStatic
        fun toJson4(status: FriendshipStatus?): String? {
            if (status == null) {
                return null
            }
            return GsonBuilder().create().toJson(status)
        }

/* Commented out: a role or case named in the note at the class head (kept for reference).
        @JvmStatic
        fun toFilePath(filePath: String, lazy: Boolean): FilePath {
            val separatorBytes = FeatureInfo.separatorBytes
            val buffer = Buffer4()
            buffer.write(filePath)
            return FeatureInfo.parsePath(buffer, lazy)
        }

        @JvmStatic
        fun fromFile(file: File): FilePath {
            val separator = FilePath.separator
            val path = file.toString()
            return toFilePath(path, false)
        }
*/

        @JvmStatic
        fun fromJson2(source: String?): FriendshipStatus? {
            // Null or empty input returns null without calling Gson.
            if (source != null && source.length != 0) {
                return GsonBuilder().create().fromJson(source, FriendshipStatus::class.java)
            }
            return null
        }
    }
}
