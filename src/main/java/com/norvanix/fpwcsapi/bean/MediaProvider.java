package com.norvanix.fpwcsapi.bean;

/**
 * Media transport of a call or stream.
 */
public enum MediaProvider {
    WebRTC
}
