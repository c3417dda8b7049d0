/*
 * Wraps a native config handle as a typed key-value store. Each set overload forwards to a
 * type-specific native setter that returns an NGSError or null. The getters read straight from
 * native code.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

/**
 * Key-value store backed by a native config handle.
 */
typealias Key = String

@Suppress("unused")
class Config internal constructor(handle: Long) : NGSHandle(handle), IConfig {
    /**
     * release has an empty body, so this wrapper frees nothing in native code.
     */
    override fun release() {
    }

    /**
     * The overloads share the name set and are told apart by value type. An Int argument goes to
     * setInt, not setFloat or setDouble.
     */
    override fun set(key: Key, value: String): NGSError? {
        return setString(key, value)
    }

    private external fun setString(key: String, value: String): NGSError?

    override fun set(key: Key, value: Int): NGSError? {
        return setInt(key, value)
    }

    private external fun setInt(key: String, value: Int): NGSError?

    override fun set(key: Key, value: Float): NGSError? {
        return setFloat(key, value)
    }

    private external fun setFloat(key: String, value: Float): NGSError?

    override fun set(key: Key, value: Double): NGSError? {
        return setDouble(key, value)
    }

    private external fun setDouble(key: String, value: Double): NGSError?

    override external fun getString(key: Key): String

    override external fun getInt(key: Key): Int

    override external fun getFloat(key: Key): Float

    override external fun getDouble(key: Key): Double
}
