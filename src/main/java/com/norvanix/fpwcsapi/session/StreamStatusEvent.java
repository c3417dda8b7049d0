package com.norvanix.fpwcsapi.session;

import com.norvanix.fpwcsapi.bean.StreamStatus;

/**
 * Told of each status change of a stream.
 */
public interface StreamStatusEvent {
    void onStreamStatus(Stream stream, StreamStatus status);
}
