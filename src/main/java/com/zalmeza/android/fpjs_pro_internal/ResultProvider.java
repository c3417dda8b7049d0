/*
 * Declares a source that supplies a non-null StatusInfo through getResult.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface ResultProvider {

   @NotNull
   StatusInfo getResult();
}
