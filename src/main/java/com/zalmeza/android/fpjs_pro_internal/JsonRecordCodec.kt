/*
 * Converts between a list of ProbeData and UTF-8 bytes holding a JSON array, with one JSON object
 * per probe. Both directions use the same ten field names from AppConfig, so the two stay in step.
 * Failures are caught and returned as an Outcome rather than thrown.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONArray

class JsonRecordCodec {
    /**
     * Each field name is fetched from AppConfig only on first use, then cached for the life of
     * this codec.
     */
    private val keyField1 by lazy { AppConfig.Key3.getKey() }
    private val keyField2 by lazy { AppConfig.Key1.getKey() }

    private val keyField3 by lazy { AppConfig.Key8.getKey() }
    private val keyField4 by lazy { AppConfig.Key6.getKey() }
    private val keyField5 by lazy { AppConfig.Key7.getKey() }
    private val keyField6 by lazy { AppConfig.Key9.getKey() }
    private val keyField7 by lazy { AppConfig.Key4.getKey() }
    private val keyField8 by lazy { AppConfig.Key2.getKey() }
    private val keyField9 by lazy { AppConfig.Key5.getKey() }
    private val keyField10 by lazy { AppConfig.Key10.getKey() }


    /**
     * Any parse error, including an array element that is not a JSON object, fails the whole
     * decode, and no partial list is returned.
     */
    fun decode(bytes: ByteArray): Outcome<List<ProbeData>, Throwable> {
        return runCatching {
            // Bytes are read as UTF-8, the same charset that encode writes.
            val jsonArray = JSONArray(bytes.toString(Charsets.UTF_8))
            (0 until jsonArray.length()).mapNotNull { jsonArray.getJSONObject(it) }.map { jsonObject ->
                ProbeData(
                    name = jsonObject.getStringOrNull(keyField1),
                    version = jsonObject.getStringOrNull(keyField2),
                    level = jsonObject.getIntOrNull(keyField3),
                    endTime = jsonObject.getLongOrNull(keyField4),
                    duration = jsonObject.getLongOrNull(keyField5),
                    startTime = jsonObject.getLongOrNull(keyField6),
                    elapsed = jsonObject.getLongOrNull(keyField7),
                    timeout = jsonObject.getLongOrNull(keyField8),
                    lastSeen = jsonObject.getLongOrNull(keyField10),
                ).apply {
                    // Keep the default code when the key is absent
                    code = jsonObject.getIntOrNull(keyField9) ?: code
                }
            }
        }.toOutcome()
    }

    /**
     * Writes each probe's fields, including code, under the same keys that decode reads.
     */
    fun encode(probes: List<ProbeData>): Outcome<ByteArray, Throwable> {
        return runCatching {
            val jsonArray = JSONArray(probes.map {
                mapOf(
                    keyField1 to it.name,
                    keyField2 to it.version,
                    keyField3 to it.level,
                    keyField4 to it.endTime,
                    keyField5 to it.duration,
                    keyField6 to it.startTime,
                    keyField7 to it.elapsed,
                    keyField8 to it.timeout,
                    keyField9 to it.code,
                    keyField10 to it.lastSeen,
                )
            })
            // An exception thrown here or while building the array becomes the failure value of
            // the Outcome.
            jsonArray.toString().toByteArray(Charsets.UTF_8)
        }.toOutcome()
    }
}
