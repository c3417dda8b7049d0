/*
 * Adapts a Kotlin function to an OnSuccessListener. Each success result is routed, together with
 * the callback, to one of three location-request helpers, chosen by an integer kind fixed at
 * construction.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.jvm.functions.Function1;

import unnamed.OnSuccessListener;

public final class SuccessDispatcher implements OnSuccessListener {
   public final int kind;
   public final Function1 callback;

   public SuccessDispatcher(int kind, Function1 callback) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void onSuccess(Object result) {
      int kind = this.kind;
      Function1 callback = this.callback;
      switch(kind) {
      case 0:
         FusedCurrentLocationRequest.invokeCallback(callback, result);
         return;
      case 1:
         LocationRequestHelper.invokeCallback(callback, result);
         return;
      // Any kind other than 0 or 1 ends up here and casts the callback to LastLocationCallback, so
      // a callback of another type fails with ClassCastException.
      default:
         FusedLastLocationRequest.onSuccess((LastLocationCallback) callback, result);
      }
   }
}
