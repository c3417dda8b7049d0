/*
 * Holds a named result and its status, and turns both into a JSON object with a status-code key
 * and a value key.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject

open class BaseResponse(
    private val name: String,
    rawValue: Any?,
    private val status: StatusCode,
) {

    /**
     * JSONObject.wrap gives JSONObject.NULL for null input and null for values it cannot wrap; the
     * fallback means toJson always puts something under the value key.
     */
    private val value = JSONObject.wrap(rawValue) ?: JSONObject.NULL

    /**
     * For example, a Timeout status with the value 5 becomes an object mapping the status key to
     * -2 and the value key to 5.
     */
    fun toJson() = JSONObject(
        listOf(
            JsonKey.StatusKey.getKey() to status.statusCode,
            JsonKey.ValueKey.getKey() to value,
        ).toMap()
    )

    fun getName() = name

    /**
     * The private constructor leaves the five nested objects as the only status codes: Ok is 0,
     * and every other status is negative.
     */
    abstract class StatusCode private constructor(private val code: Int) {
        object Ok: StatusCode(0)
        object Unauthorized: StatusCode(-4)
        object Failed: StatusCode(-3)
        object Timeout: StatusCode(-2)
        object Pending: StatusCode(-1)

        val statusCode: Int
            get() = code

        companion object
    }
}
