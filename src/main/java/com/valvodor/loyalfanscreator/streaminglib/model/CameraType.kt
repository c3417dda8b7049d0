/*
 * Enum with two camera choices: BACK and FRONT.
 */
package com.valvodor.loyalfanscreator.streaminglib.model

enum class CameraType {
    BACK,
    FRONT
}
