package com.zalmeza.android.fpjs_pro_internal

/**
 * Sealed base for holders that return a value of type T from get.
 */
sealed class ValueHolder<T> {
    abstract fun get(): T
}
