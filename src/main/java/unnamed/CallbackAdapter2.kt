/*
 * Bundles many unrelated single-method callbacks into one class, and the integer variant fixed at
 * construction chooses the behaviour of the shared response-mapping entry point. Ten preset
 * instances cover variants 0 through 9. The apply method casts its input to the type that variant
 * expects and returns one field or a derived value. Other members wrap Android file descriptors,
 * camcorder profiles and profile-installer logging, pack two floats into a Long for scaling, and
 * throttle a count of open descriptors under a shared lock. It also gathers a Firebase
 * installation id and token without letting either failure escape.
 */
package unnamed

import android.graphics.Bitmap
import android.media.CamcorderProfile
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import com.valvodor.loyalfanscreator.storieslib.model.CreateHighlightResponse
import com.valvodor.loyalfanscreator.systemstatuslib.model.SystemStatusResponse
import com.valvodor.loyalfanscreator.userlib.response.v2.CreateSubscriptionOfferResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.ChangeRegionStatusResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.MessagesPricesResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.tasks.await

/**
 * Only apply reads variant, so every other override behaves identically on all ten instances.
 */
class CallbackAdapter2(
    private val variant: Int,
) : FileDescriptorOpener, CallbackScheduler, CamcorderProfileProvider, Consumer<Any?>, LoaderFactory, DrawableAdapter, Priority, InstallDiagnostics, ByteBufferToLongSeriesFunc1, RequestEncoderDec, Parser, Encoder, Callback4, IoExecutor, Subscriber, SizeFilter {

    companion object {
        /**
         * One shared instance per variant value from 0 to 9, so the same object can be passed
         * wherever any of its interfaces is needed.
         */
        @JvmField
        val VARIANT_ZERO = CallbackAdapter2(0)
        @JvmField
        val VARIANT_ONE = CallbackAdapter2(1)
        @JvmField
        val VARIANT_TWO = CallbackAdapter2(2)
        @JvmField
        val VARIANT_THREE = CallbackAdapter2(3)
        @JvmField
        val VARIANT_FOUR = CallbackAdapter2(4)
        @JvmField
        val VARIANT_FIVE = CallbackAdapter2(5)
        @JvmField
        val VARIANT_SIX = CallbackAdapter2(6)
        @JvmField
        val VARIANT_SEVEN = CallbackAdapter2(7)
        @JvmField
        val VARIANT_EIGHT = CallbackAdapter2(8)
        @JvmField
        val VARIANT_NINE = CallbackAdapter2(9)

        @JvmStatic
        fun fromJsonList(value: String?): List<Any>? {
            // Null and empty input both give null rather than an empty list, so callers must
            // handle null.
            return if (value.isNullOrEmpty()) {
                null
            } else {
                // The TypeToken subclass keeps the generic List type that Gson needs at runtime;
                // untyped elements come back as Gson's defaults, so JSON objects become maps and
                // numbers become doubles.
                val type = object : TypeToken<List<Any>>() {}.type
                GsonBuilder().create().fromJson(value, type)
            }
        }

        @JvmStatic
        fun createMediaPickerFragment(
            path: String? = null,
            title: String = "",
            isForResult: Boolean = false,
            mediaTypeAllowed: List<String>? = null,
            coverSelection: Boolean = false,
            trailerSelection: Boolean = false,
            allowMultipleSelection: Boolean = true,
            audioSelectionOnly: Boolean = false,
            audioCoverSelection: Boolean = false,
            callerTag: String? = null,
        ): MediaCloudFragment {
            val fragment = MediaCloudFragment()
            // The helper receives the folder path and title paired with their keys, and every
            // later option is added to that same bundle under its own key.
            val bundle = DrawableSupplier.createBundle(".folderId.key", path, ".folderName.key", title)
            bundle.putBoolean(".openForResult.key", isForResult)
            // A null type filter is stored as an empty list, so the fragment finds a list rather
            // than null under this key.
            bundle.putStringArrayList("mediaTypeAllowed.key", ArrayList(mediaTypeAllowed ?: emptyList()))
            bundle.putBoolean("coverSelection.key", coverSelection)
            bundle.putBoolean("trailerSelection.key", trailerSelection)
            bundle.putBoolean("allowMultipleSelection.key", allowMultipleSelection)
            bundle.putBoolean("audioPreviewSelection.key", audioSelectionOnly)
            bundle.putBoolean("audioCoverSelection.key", audioCoverSelection)
            bundle.putString("tag.key", callerTag)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Reports the descriptor type that open produces and close releases.
     */
    override fun get(): Class<ParcelFileDescriptor> {
        return ParcelFileDescriptor::class.java
    }

    override fun accept(throwable: Any?) {
        // Any argument that is not a Throwable fails this cast with ClassCastException before
        // anything is logged.
        AppLogger.instance.log(throwable as Throwable, "Failed to remove offline post")
    }

    override fun apply(response: Any?): Any? {
        when (variant) {
            // Each branch casts to the response type its variant expects, and a mismatched
            // response throws ClassCastException.
            0 -> return (response as CreateHighlightResponse).highlight
            1 -> return (response as SystemStatusResponse).status
            3 -> return (response as ChangeRegionStatusResponse).success
            4 -> {
                val prices = response as MessagesPricesResponse
                val p = prices.messagesPrices
                // Variant 4 copies the five per-type prices into a MessagePriceSet in audio, gif,
                // image, text, video order.
                return MessagePriceSet(
                    p.audioMessagePrice,
                    p.gifMessagePrice,
                    p.imageMessagePrice,
                    p.textMessagePrice,
                    p.videoMessagePrice
                )
            }
            6 -> return (response as CreateSubscriptionOfferResponse).discount
            7 -> {
                // Variant 7 only checks that the response is an Int, discards the value and
                // returns true.
                response as Int
                return true
            }
            9 -> return (response as ByteArray)
            else -> {
                // Remaining variants only accept a four-element array and then fail.
                val src = response as Array<*>
                if (src.size != 4) {
                    throw IllegalArgumentException("Array of size 4 expected but got " + src.size)
                }
                val first = src[0]
                val second = src[1]
                val third = src[2]
                val fourth = src[3]
                throw NullPointerException()
            }
        }
    }

    override fun reuse() {
    }

    override fun close(fd: Any) {
        (fd as ParcelFileDescriptor).close()
    }

    /**
     * Sizes arrive as two floats packed into one Long, the first in the upper 32 bits and the
     * second in the lower 32 bits, and the result uses the same packing.
     */
    override fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        // A source that already fits on both axes keeps a scale of 1.
        if (Float.fromBits((srcSize shr 32).toInt()) <= Float.fromBits((dstSize shr 32).toInt()) &&
            Float.fromBits((srcSize and 0xffffffffL).toInt()) <= Float.fromBits((dstSize and 0xffffffffL).toInt())
        ) {
            // Both halves hold the bits of 1.0f; for example, a source of (50, 40) inside a target
            // of (100, 80) yields a scale of 1 on both axes.
            val packed = (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
            val unspecified = ScaleFactorDefaults.unspecified
            return packed
        }
        // Otherwise the single fitted scale from ScaleMath is written into both halves, so the
        // factor is the same on each axis.
        val scale = ScaleMath.fit(srcSize, dstSize)
        val packed = (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
        val unspecified = ScaleFactorDefaults.unspecified
        return packed
    }

    override fun acquire(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun onLogCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun call(): Boolean {
        return true
    }

    override fun logInstallResult(resultCode: Int, extra: Any?) {
        // Codes 6 to 8 log at error level and cast extra to a nullable Throwable, while code 9 and
        // unknown codes fall through to an empty debug line.
        when (resultCode) {
            1 -> Log.d("ProfileInstaller", "RESULT_INSTALL_SUCCESS")
            2 -> Log.d("ProfileInstaller", "RESULT_ALREADY_INSTALLED")
            3 -> Log.d("ProfileInstaller", "RESULT_UNSUPPORTED_ART_VERSION")
            4 -> Log.d("ProfileInstaller", "RESULT_NOT_WRITABLE")
            5 -> Log.d("ProfileInstaller", "RESULT_DESIRED_FORMAT_UNSUPPORTED")
            6 -> Log.e("ProfileInstaller", "RESULT_BASELINE_PROFILE_NOT_FOUND", extra as Throwable?)
            7 -> Log.e("ProfileInstaller", "RESULT_IO_EXCEPTION", extra as Throwable?)
            8 -> Log.e("ProfileInstaller", "RESULT_PARSE_EXCEPTION", extra as Throwable?)
            10 -> Log.d("ProfileInstaller", "RESULT_INSTALL_SKIP_FILE_SUCCESS")
            11 -> Log.d("ProfileInstaller", "RESULT_DELETE_SKIP_FILE_SUCCESS")
            else -> Log.d("ProfileInstaller", "")
        }
    }

    override fun open(file: File): Any {
        // 268435456 is 0x10000000, ParcelFileDescriptor.MODE_READ_ONLY; the returned descriptor
        // should be released through close.
        return ParcelFileDescriptor.open(file, 268435456)
    }

    override fun query(profile: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(profile, quality)
    }

    override fun onFrame(frame: FrameSink, layoutContext: Bitmap) {
    }

    override fun process(fileOptions: AppState): DataLoader {
        // The argument is ignored, and each call builds a fresh loader over a new DataOpener.
        val factory = DataOpener(12)
        return OpenerLoader(factory, 0)
    }

    override fun isCalculationLimitMet(): Boolean {
        // The counters in DescriptorCounter are updated inside this lock, so concurrent callers
        // share one cached answer between recounts.
        synchronized(DescriptorCounter.lock) {
            // Re-count the open descriptors every 30 calls or after 30 seconds.
            if (DescriptorCounter.checkCount++ >= 30 || SystemClock.uptimeMillis() > DescriptorCounter.lastCheckTime + 30000L) {
                DescriptorCounter.checkCount = 0
                DescriptorCounter.lastCheckTime = SystemClock.uptimeMillis()
                val pathsArray = DescriptorCounter.fdDirectory.list()
                // A listing that fails returns null and counts as zero entries, which reports the
                // count as below the limit.
                val paths = pathsArray ?: emptyArray<String>()
                // For example, 799 entries keep the answer true and 800 make it false until the
                // next recount.
                DescriptorCounter.belowLimit = paths.size < 800
            }
            return DescriptorCounter.belowLimit
        }
    }

    override fun checkSize(size: IntegerRange): Boolean {
        // A width or height that is not a PixelDimension counts as Int.MAX_VALUE and passes. Both
        // axes must exceed 100, so 101 by 101 passes and 100 by 500 fails.
        val dimX = size.width as? PixelDimension
        val dimXPixels = dimX?.pixels ?: Int.MAX_VALUE
        if (dimXPixels > 100) {
            val dimY = size.height as? PixelDimension
            val dimYPixels = dimY?.pixels ?: Int.MAX_VALUE
            if (dimYPixels > 100) {
                return true
            }
        }
        return false
    }

    /**
     * The token is fetched before the id. A failed token leaves the token empty and the id is
     * still requested, and a failed id leaves the id empty. For any Exception the call therefore
     * returns InstallationInfo(id, token) instead of throwing.
     */
    suspend fun fetchInstallationId(firebaseComponent: FirebaseUtil): InstallationInfo {
        var token = ""
        var idString = ""
        return try {
            val component = firebaseComponent as com.google.firebase.installations.a
            val authTokenResult = component.d().await() as InstallationToken
            token = authTokenResult.token
            try {
                val idResult = component.c().await()
                idString = idResult as String
                InstallationInfo(idString, token)
            } catch (e2: Exception) {
                Log.w("InstallationId", "Error getting Firebase installation id .", e2)
                InstallationInfo(idString, token)
            }
        } catch (e3: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e3)
            token = ""
            try {
                val idResult = (firebaseComponent as com.google.firebase.installations.a).c().await()
                idString = idResult as String
                InstallationInfo(idString, token)
            } catch (e4: Exception) {
                Log.w("InstallationId", "Error getting Firebase installation id .", e4)
                InstallationInfo(idString, token)
            }
        }
    }

    override fun shutdown() {
    }

    override fun test(it: Any): Boolean {
        return true
    }
}
