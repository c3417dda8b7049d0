/*
 * Declares two long readings, a timestamp and an elapsed time, both named in milliseconds;
 * implementations choose their sources.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface TimeProvider {

    long getTimestampMillis();


    long getElapsedMillis();
}
