/*
 * Typed key-value config: each setter returns a nullable NGSError, while each getter returns a
 * non-null value and has no error channel.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

interface IConfig {
    fun set(key: String, value: Int): NGSError?
    fun set(key: String, value: Float): NGSError?
    fun set(key: String, value: Double): NGSError?
    fun set(key: String, value: String): NGSError?
    fun getInt(key: String): Int
    fun getFloat(key: String): Float
    fun getDouble(key: String): Double
    fun getString(key: String): String
}
