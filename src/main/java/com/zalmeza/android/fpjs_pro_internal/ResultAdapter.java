/*
 * Declares a generic way to extract a V from an Outcome whose error type is E.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface ResultAdapter<E> {

    <V> V unwrap(@NotNull Outcome<? extends V, ? extends E> result);

}
