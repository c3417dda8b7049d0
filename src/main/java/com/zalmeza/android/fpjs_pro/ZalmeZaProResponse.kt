package com.zalmeza.android.fpjs_pro

/**
 * What a successful identification request returns: the id of the request and the visitor id the
 * server computed from the collected signals.
 */
data class ZalmeZaProResponse(
    val requestId: String,
    val visitorId: String,
)
