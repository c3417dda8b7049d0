package com.norvanix.fpwcsapi.bean;

/**
 * How a metrics batch is packed: plain strings or a gzip+Base64 string.
 */
public enum CompressionType {
    none,
    gzip
}
