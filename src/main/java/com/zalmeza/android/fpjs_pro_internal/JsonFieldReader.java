/*
 * Reads typed fields from a JSONObject without ever throwing. Each getter calls the matching
 * org.json accessor inside a try block, wraps the value or the caught exception in a Kotlin
 * Result, and returns the value or null. A missing key or an unconvertible value therefore both
 * come back as null. The four getters are independent and share no state.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import unnamed.FailureResult2;

public final class JsonFieldReader {

   @Nullable
   public static final Integer getIntOrNull(@NotNull JSONObject $this$getIntOrNull, @NotNull String key) {
      Object result;
      try {
         Result.Companion companion = Result.Companion;
         result = Result.constructor_impl($this$getIntOrNull.getInt(key));
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         result = Result.constructor_impl(ResultKt.createFailure(e));
      }
      // A caught exception is stored as a failure object, so the instanceof check on
      // FailureResult2 separates it from a real value. For example, calling getInt on a key
      // holding "abc" throws JSONException, and this getter then yields null.
      return (Integer) (result instanceof FailureResult2 ? null : result);
   }

   @Nullable
   public static final String getStringOrNull(@NotNull JSONObject $this$getStringOrNull, @NotNull String key) {
      Object fallback = null;
      Object result;
      try {
         Result.Companion companion = Result.Companion;
         // Uses get rather than getString, so a present non-string value such as a number gives
         // null instead of being turned into text.
         Object raw = $this$getStringOrNull.get(key);
         result = Result.constructor_impl(raw instanceof String ? (String) raw : null);
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         result = Result.constructor_impl(ResultKt.createFailure(e));
      }
      // The fallback is always null, so a failure and a non-string value look the same to the
      // caller.
      return (String) (!(result instanceof FailureResult2) ? result : fallback);
   }

   @Nullable
   public static final Long getLongOrNull(@NotNull JSONObject $this$getLongOrNull, @NotNull String key) {
      Object result;
      try {
         Result.Companion companion = Result.Companion;
         result = Result.constructor_impl($this$getLongOrNull.getLong(key));
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         result = Result.constructor_impl(ResultKt.createFailure(e));
      }
      return (Long) (result instanceof FailureResult2 ? null : result);
   }

   @Nullable
   public static final Boolean getBooleanOrNull(@NotNull JSONObject $this$getBooleanOrNull, @NotNull String key) {
      Object result;
      try {
         Result.Companion companion = Result.Companion;
         result = Result.constructor_impl($this$getBooleanOrNull.getBoolean(key));
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         result = Result.constructor_impl(ResultKt.createFailure(e));
      }
      return (Boolean) (result instanceof FailureResult2 ? null : result);
   }
}
