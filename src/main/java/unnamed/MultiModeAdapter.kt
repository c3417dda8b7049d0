/*
 * Bundles many small callback roles into one class and picks some behavior by the kind passed at
 * construction. apply and toString read kind, while the other overrides behave the same for every
 * kind. The companion holds ready instances for several kinds. It also offers static helpers: one
 * decodes a base64 image data URL into a stream, two convert a list to and from JSON with Gson,
 * and one builds the audio details fragment with its argument bundle.
 */
package unnamed

import android.graphics.Bitmap
import android.media.CamcorderProfile
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.userlib.response.v2.CancelSubscriptionDiscountResponse
import com.valvodor.loyalfanscreator.userlib.response.v2.CreateNewGroupResponseV2
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaInputResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts
import com.google.gson.GsonBuilder
import java.io.ByteArrayInputStream
import java.io.File
import java.security.MessageDigest
import java.time.LocalDateTime

open class MultiModeAdapter(val kind: Int) : ObjectPairPredicate, Action, Consumer2, TypeRegistry, Fallback, SizeEvaluator, OutputSupplier, ExclusionHook, Callback8,
    DigestUpdater {

    /**
     * Only casts value to Bitmap, so a null or non-Bitmap value throws; a Bitmap is left
     * untouched.
     */
    override fun accept(value: Any?) {
        value as Bitmap
    }

    override fun updateDigest(bytes: ByteArray?, value: Any?, md: MessageDigest) {}

    /**
     * Kind 3 maps a two-factor response to its success flag, with null becoming false. Kind 4
     * turns any ApiResponse into true. Kind 5 logs the offline-posts flag and turns it into
     * SuccessResult2 or FailureResult. Kinds 6 and 7 return the response's success field. Every
     * other kind returns t unchanged. A t of the wrong type for its kind throws
     * ClassCastException.
     */
    override fun apply(t: Any?): Any? {
        return when (kind) {
            3 -> (t as SecurityTwoFaInputResponse).success ?: false
            4 -> {
                t as ApiResponse
                true
            }
            5 -> {
                val isUpdateSuccess = t as Boolean
                AppLogger.instance.log("---> offline posts posted: $isUpdateSuccess")
                if (isUpdateSuccess) {
                    SuccessResult2()
                } else {
                    FailureResult()
                }
            }
            6 -> {
                (t as CancelSubscriptionDiscountResponse).success
            }
            7 -> {
                (t as CreateNewGroupResponseV2).success
            }
            else -> t
        }
    }

    /**
     * Logs an error and gives null for any class that is not a ProtoMessage2. Otherwise it asks
     * the class's default instance through invokeMethod(3) and casts the outcome, logging and
     * returning null if anything there throws.
     */
    override fun getBinding(clazz: Class<*>): ClassBinding? {
        if (!ProtoMessage2::class.java.isAssignableFrom(clazz)) {
            Logger6.error("Unsupported message type: " + clazz.name)
            return null
        }

        return try {
            ProtoMessage2.defaultInstanceOf(clazz.asSubclass(ProtoMessage2::class.java)).invokeMethod(3) as ClassBinding
        } catch (e: Exception) {
            ErrorReporter2.error("Unable to get message info for " + clazz.name, e)
            null
        }
    }

    override fun supports(type: Class<*>): Boolean {
        return ProtoMessage2::class.java.isAssignableFrom(type)
    }

    override fun putFile(key: CacheKey?, resolution: DerivedResource7) {

    }

    /**
     * Each Long packs two floats as raw bits, the first in the high 32 bits and the second in the
     * low 32. The larger of the two output-to-input ratios is written into both halves. For input
     * (200, 100) and output (100, 80) the ratios are 0.5 and 0.8, so 0.8 fills both halves.
     */
    override fun computeScaleFactor(inputSize: Long, outputSize: Long): Long {
        val scale = Math.max(
            Float.fromBits((outputSize shr 32).toInt()) / Float.fromBits((inputSize shr 32).toInt()),
            Float.fromBits((outputSize and 0xffffffffL).toInt()) / Float.fromBits((inputSize and 0xffffffffL).toInt())
        )
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    override fun getProfile(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun getFile(key: CacheKey): File? {
        return null
    }

    /**
     * Ignores imageSize and builds a new state on each call.
     */
    override fun build(imageSize: AppStateListener): State {
        return StateImpl(CalendarItemStyle(12), 0)
    }

    /**
     * Returns a fresh empty list on every call, so no two callers share one.
     */
    override fun create(): Any {
        return ArrayList<Any?>()
    }

    /**
     * Compares with ==, so two nulls match and other values match by equals; this is the same for
     * every kind.
     */
    override fun matches(p0: Any?, p1: Any?): Boolean {
        return p0 == p1
    }

    fun defaultScale(factor: Float, p2: Float): Float {
        return 1.0f
    }

    override fun toString(): String {
        return when (kind) {
            1 -> "StructuralEqualityPolicy"
            20 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INSTANCE = DefaultMarker()
        @JvmField
        val STRUCTURAL_EQUALITY_POLICY = MultiModeAdapter(1)
        @JvmField
        val PASSTHROUGH_MAPPER = MultiModeAdapter(2)
        @JvmField
        val TWO_FA_SUCCESS_MAPPER = MultiModeAdapter(3)
        @JvmField
        val API_RESPONSE_MAPPER = MultiModeAdapter(4)
        @JvmField
        val OFFLINE_POSTS_MAPPER = MultiModeAdapter(5)
        @JvmField
        val CANCEL_DISCOUNT_MAPPER = MultiModeAdapter(6)

        @JvmField
        val CREATE_GROUP_MAPPER = MultiModeAdapter(7)
        @JvmField
        val ERROR_LOGGER = ErrorReporter2()
        @JvmField
        val UNUSED_POLICY = MultiModeAdapter(9)

        /**
         * Accepts only strings that start with "data:image" and whose part before the first comma
         * ends in ";base64". Everything after that comma is decoded with Android's Base64. Every
         * other shape logs its reason and returns null, while a malformed payload makes
         * Base64.decode throw IllegalArgumentException.
         */
        @JvmStatic
        fun toStreamFromDataUrl(imageUrl: String): ByteArrayInputStream? {
            // Check if the URL starts with "data:image"
            if (imageUrl.startsWith("data:image")) {
                val commaIndex = imageUrl.indexOf(',')
                if (commaIndex != -1) {
                    // Extract the header part (before the comma)
                    val header = imageUrl.substring(0, commaIndex)
                    if (header.endsWith(";base64")) {
                        // Extract the Base64 part (after the comma)
                        val base64Part = imageUrl.substring(commaIndex + 1)
                        val decodedBytes = Base64.decode(base64Part, Base64.DEFAULT)
                        return ByteArrayInputStream(decodedBytes)
                    } else {
                        Logger6.error("Not a base64 image data URL.")
                        return null
                    }
                } else {
                    Logger6.error("Missing comma in data URL.")
                    return null
                }
            } else {
                Logger6.error("Not a valid image data URL.")
                return null
            }
        }

        @JvmStatic
        fun parseJsonList(jsonList: String?): List<*>? {
            // A null or empty string gives null rather than an empty list. Otherwise Gson parses
            // it with the element type carried by FriendGroupListToken, and invalid JSON throws
            // from Gson.
            return if (jsonList.isNullOrEmpty()) {
                null
            } else {
                val listType = FriendGroupListToken().type
                GsonBuilder().create().fromJson<List<*>?>(jsonList, listType)
            }
        }

        @JvmStatic
        fun toJson3(list: List<*>?): String? {
            // A null list gives null, while an empty list gives "[]".
            return if (list == null) {
                null
            } else {
                GsonBuilder().create().toJson(list)
            }
        }

        @JvmStatic
        fun newAudioDialog(
            audioSlug: String,
            audioWithComments: Boolean = false,
            audioObjectId: String? = null
        ): AudioDetailsComposeFragment {
            // Stores the slug, the comments flag and the optional object id under fixed keys. The
            // scheduled audio and date keys are filled with null, so they exist but hold nothing.
            val fragment = AudioDetailsComposeFragment()
            val args = Bundle()

            args.putString("audioSlug.key", audioSlug)
            args.putBoolean("audioWithComments.key", audioWithComments)
            args.putString("audioObjectId.key", audioObjectId)
            args.putParcelable("scheduledAudio.key", null)
            args.putSerializable("scheduledDate.key", null)
            fragment.n2(args)

            return fragment
        }
    }
}
