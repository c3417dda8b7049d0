/*
 * Declares a holder pairing a string key with an integer-or-Throwable Outcome.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface ResultHolder {

    @NotNull
    String getKey();

    @NotNull
    Outcome<Integer, Throwable> getResult();
}
