/*
 * Builds a response for the app's signing certificates, tagged with ConfigA's endpoint. When the
 * flags are not shown, it carries no value and the Loading callback. Otherwise each certificate is
 * written as its length followed by its bytes, and the whole stream is Base64-encoded without line
 * wraps. The wrapped result then picks either DefaultConfig with that string or Error with null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.ByteOrder

class CertificateResponse private constructor(apkCertificateHash: String?, callback: BaseResponse.Callback) : BaseResponse<String>(
    AppConfig.ConfigA.getEndpoint(),
    apkCertificateHash, callback
) {
    companion object {
        fun certificateHash(
            checks: CertificateInfo,
            block: CollectionFlags
        ): CertificateResponse =
            when {
                block.shown.not() -> {
                    CertificateResponse(null, BaseResponse.Callback.Loading)
                }

                else -> {
                    // Each certificate is written as its little-endian length followed by its encoded bytes.
                    // A null array fails the block, so the response carries the Error callback.
                    val result = runCatching {
                        // A null certificates list throws here, and runCatching turns that into a
                        // failure.
                        val byteList = checks.certificates!!.map { it.encoded }
                        val chunks = mutableListOf<ByteArray>()

                        for (bytes in byteList) {
                            // Example: a 700-byte certificate gets the prefix bytes BC 02 00 00
                            // before its own bytes.
                            val lengthBuffer = ByteBuffer.allocate(4)
                                .order(ByteOrder.LITTLE_ENDIAN)
                                .putInt(bytes.size)

                            chunks.add(lengthBuffer.array())
                            chunks.add(bytes)
                        }

                        // The buffer is sized exactly to the chunks, so array() has no spare
                        // bytes. An empty certificate list yields an empty string.
                        val totalSize = chunks.sumOf { it.size }
                        val byteArr = ByteBuffer.allocate(totalSize)

                        for (chunk in chunks) {
                            byteArr.put(chunk)
                        }

                        Base64.encodeToString(byteArr.array(), Base64.NO_WRAP)
                    }

                    when (val checksResult: Outcome<String, Throwable> = DeviceChecks.wrapResult(result)) {
                        is Success -> CertificateResponse(checksResult.value, BaseResponse.Callback.DefaultConfig)
                        is Failure<Throwable> -> CertificateResponse(null, BaseResponse.Callback.Error)
                    }
                }
            }

    }
}
