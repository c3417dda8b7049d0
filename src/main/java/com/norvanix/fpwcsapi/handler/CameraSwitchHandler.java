package com.norvanix.fpwcsapi.handler;

/**
 * Result of a camera switch.
 */
public interface CameraSwitchHandler {
    void onCameraSwitchDone(boolean isFrontCamera);

    void onCameraSwitchError(String message);
}
