package com.norvanix.fpwcsapi.session;

import com.norvanix.fpwcsapi.bean.CallStatus;

/**
 * Told of each status change of a call.
 */
public interface CallStatusEvent {
    void onCallStatus(Call call, CallStatus status);
}
