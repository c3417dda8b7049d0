/*
 * Adapts a failure callback: onFailure passes the exception and stored ValueSink to one of three
 * onRequestFailed handlers picked by kind, 0 for FusedLastLocationRequest, 1 for
 * FusedCurrentLocationRequest, anything else for FusedFailedRequest. Both fields are fixed at
 * construction.
 */
package com.zalmeza.android.fpjs_pro_internal;

import unnamed.FailureListener;

public final class ErrorDispatcher implements FailureListener{
    public ErrorDispatcher(ValueSink listener, int i)
    {
        this.kind = i;
       this.listener = listener;
    }

    @Override
    public final void onFailure(Exception exception){
        switch (kind){
            case 0:
                FusedLastLocationRequest.onRequestFailed(listener, exception);
                break;
            case 1:
                FusedCurrentLocationRequest.onRequestFailed(listener, exception);
                break;
            default:
                FusedFailedRequest.onRequestFailed(listener, exception);
                break;
        }
    }

    public final int kind;
    public final ValueSink listener;
}
