/*
 * Declares a single-method consumer of values of type T, which LatchedValue implements.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface ValueSink<T> {

   void accept(T value);
}
