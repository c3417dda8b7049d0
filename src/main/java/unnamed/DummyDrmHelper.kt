/*
 * Puts many small interface implementations into one class. The constructor's index selects what
 * apply does; the other methods ignore it. The stream methods open a file as a FileInputStream and
 * later close it. encode writes a ByteBuffer to a file, the codec methods pass through to
 * MediaCodecList, and the DRM methods refuse work by throwing or doing nothing. The companion
 * object holds preset instances and helpers for HTTP protocol lists.
 */
package unnamed

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaDrmException
import android.os.Bundle
import android.util.Log
import com.valvodor.loyalfanscreator.commonlib.model.response.GenericResponse
import com.valvodor.loyalfanscreator.data.model.response.SystemStatusResponse
import com.valvodor.loyalfanscreator.storieslib.model.DeleteHighlightResponse
import com.valvodor.loyalfanscreator.userlib.response.BlockUserResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.MessagesSettingsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaDefaultInfoResponse
import com.google.android.gms.tasks.Task
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * index is read only by apply; every other member behaves the same for any index.
 */
class DummyDrmHelper(private val index: Int) :
    StreamOpener, InstanceFactory, ResultConsumer, ResultMapper, CookieStore, CodecListSource,
    MediaDrmBridge, BundleContinuation, DataEncoder, ListenerTarget, Releasable, TypedHandler {

    /**
     * Any SourceConfig gives index 13, which matches no branch in apply, so apply returns its
     * input unchanged.
     */
    constructor(config: SourceConfig) : this(13)

    /**
     * Matches open and close, which create and take an InputStream.
     */
    override fun getDataClass(): Class<*> {
        return InputStream::class.java
    }

    override fun create(provider: LazyProvider): Any? {
        return provider.factory.invoke()
    }

    override fun accept(value: Any?) {
    }

    @Throws(IOException::class)
    override fun close(data: Any?) {
        (data as InputStream).close()
    }

    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        // Throws FileNotFoundException when the file is missing or cannot be read.
        return FileInputStream(file)
    }

    // Completed task; bundles carrying "google.messenger" resolve to null
    override fun then(result: Any?): Task<*> {
        // A null result also ends as a task completed with null, because the check below is
        // skipped and completed(bundle) gets null.
        val bundle = result as Bundle?
        val flags = MessagingFlags.value
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return TaskHelpers.completed(null)
        }
        return TaskHelpers.completed(bundle)
    }

    override fun setEventListener(listener: DrmEventListener) {
    }

    override fun saveFromResponse(url: HttpAddress, cookies: List<*>) {
    }

    /**
     * Always returns an empty list, and saveFromResponse keeps nothing, so no cookie is ever sent.
     */
    override fun loadForRequest(url: HttpAddress): List<*> {
        return emptyList<Any>()
    }

    /**
     * Valid indexes run from 0 to getCodecCount() - 1.
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun isFeatureRequired(
        feature: String,
        mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        // The capabilities are not used: only feature "secure-playback" together with "video/avc"
        // gives true, so "secure-playback" with "video/hevc" gives false.
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    override fun isFeatureSupported(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    override fun encode(data: Any?, file: File, options: EncodeOptions): Boolean {
        // This cast is outside the try block, so a value that is not a ByteBuffer throws
        // ClassCastException instead of returning false.
        val buffer = data as ByteBuffer
        return try {
            BufferFiles.writeToFile(buffer, file)
            true
        } catch (e: IOException) {
            // 3 is Log.DEBUG. The write failure is logged only when that level is enabled for the
            // tag, and false is returned either way.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    override fun requiresSecureDecoder(mimeType: String, sessionId: ByteArray): Boolean {
        throw IllegalStateException()
    }

    override fun queryKeyStatus(sessionId: ByteArray): Map<*, *> {
        throw IllegalStateException()
    }

    override fun getProvisionRequest(): DrmProvisionRequest {
        throw IllegalStateException()
    }

    override fun createCryptoConfig(sessionId: ByteArray): DrmCryptoConfig {
        throw IllegalStateException()
    }

    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        // No session can ever be opened, so the key, provisioning and crypto methods below throw
        // IllegalStateException, and closeSession has nothing to close.
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    override fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        throw IllegalStateException()
    }

    override fun closeSession(sessionId: ByteArray) {
    }

    override fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    override fun provideProvisionResponse(response: ByteArray) {
        throw IllegalStateException()
    }

    override fun getKeyRequest(
        scope: ByteArray,
        schemeDatas: List<*>?,
        keyType: Int,
        optionalParameters: HashMap<*, *>?
    ): DrmKeyRequest {
        throw IllegalStateException()
    }

    override fun getCryptoType(): Int {
        // Always 1, whatever state the object is in.
        return 1
    }

    override fun release() {
    }

    override fun apply(value: Any?): Any? {
        // Returns one value taken from the response, picked by index. Indexes 5, 9 and 13 match no
        // branch and return value unchanged. A value of the wrong type throws ClassCastException.
        return when (index) {
            0 -> (value as DeleteHighlightResponse).success
            1 -> (value as SystemStatusResponse).status
            2 -> {
                value as SecurityTwoFaDefaultInfoResponse
                // A null list of excluded countries becomes an empty list.
                val excludedCountries = value.smsExcludedCountries.orEmpty()
                val defaultConfig = value.defaultConfig
                // A null config or null default method gives an empty string.
                val defaultMethod = defaultConfig?.defaultMethod.orEmpty()
                // Methods are added in the order TOTP, SMS, EMAIL; for example hasTotp = true,
                // hasSms = false, hasEmail = true gives ["TOTP", "EMAIL"], and a null config gives
                // an empty list.
                val methods = mutableListOf<String>().apply {
                    with(value.defaultConfig) {
                        if (this?.hasTotp == true) add("TOTP")
                        if (this?.hasSms == true) add("SMS")
                        if (this?.hasEmail == true) add("EMAIL")
                    }
                }
                TwoFactorDefaults(excludedCountries, methods, defaultMethod)
            }
            3 -> (value as BlockUserResponse).success
            4 -> (value as MessagesSettingsResponse).success
            6 -> (value as GenericResponse).success
            // Ignores the input and always returns true.
            7 -> true
            19 -> {
                value as Array<*>
                // Any array whose length is not exactly 5 throws IllegalArgumentException with the
                // size in the message.
                require(value.size == 5) { "Array of size 5 expected but got ${value.size}" }
                val item0 = value[0]
                val item1 = value[1]
                val item2 = value[2]
                val item3 = value[3]
                val item4 = value[4]
                throw NullPointerException()
            }
            else -> value
        }
    }

    companion object {
        @JvmField
        val SUCCESS_MAPPER = DummyDrmHelper(0)

        @JvmField
        val STATUS_MAPPER = DummyDrmHelper(1)

        @JvmField
        val TWO_FA_MAPPER = DummyDrmHelper(2)

        @JvmField
        val BLOCK_MAPPER = DummyDrmHelper(3)

        @JvmField
        val MESSAGES_MAPPER = DummyDrmHelper(4)

        /**
         * Index 5 matches no branch in apply, so this preset returns its input unchanged;
         * TOGGLE_MAPPER (6) is the one that reads GenericResponse.success.
         */
        @JvmField
        val GENERIC_MAPPER = DummyDrmHelper(5)

        @JvmField
        val TOGGLE_MAPPER = DummyDrmHelper(6)

        @JvmField
        val SESSION_MAPPER = DummyDrmHelper(7)

        @JvmField
        val DEFAULT_CALLBACK = DefaultCallback()

        @JvmField
        val INDEX_MAPPER = DummyDrmHelper(9)

        @JvmStatic
        fun protocolsToStrings(protocols: List<HttpProtocol>): List<String> {
            // Filters out HTTP_1_0 first, then turns each remaining protocol into a string with
            // toString, keeping their order.
            return protocols.filter { it != HttpProtocol.HTTP_1_0 }.map { it.toString() }
        }

        /**
         * Writes each protocol name except HTTP/1.0, prefixed by its length, into a byte array.
         */
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<HttpProtocol>): ByteArray {
            // Each name is written as one byte holding its character count, then the name in
            // UTF-8. So a name of 8 ASCII characters takes 9 bytes, and an empty input list gives
            // an empty array.
            val data = DataBuffer()
            protocolsToStrings(protocols).forEach { protocol ->
                data.writeByte(protocol.length)
                data.writeUtf8(protocol)
            }
            // Reads back all bytes written so far, so the result holds every encoded name in
            // order.
            return data.readByteArray(data.size)
        }

        @JvmStatic
        fun isDalvikVm(): Boolean {
            // A missing java.vm.name property gives null here, which makes the result false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        @JvmStatic
        fun parseProtocolList(json: String?): List<String> {
            // A null input is never parsed and gives an empty list.
            if (json == null) {
                return emptyList()
            }
            val listType = object : TypeToken<ArrayList<String?>?>() {}.getType()
            // Malformed JSON makes Gson throw instead of returning a list.
            return GsonBuilder().create().fromJson(json, listType)
        }
    }
}
