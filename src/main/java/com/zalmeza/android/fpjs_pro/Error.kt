package com.zalmeza.android.fpjs_pro

/**
 * Base of the errors a request can end with: the id of the request the server gave, when there is
 * one, and a description of what went wrong.
 */
abstract class Error(
    val requestId: String?,
    val description: String?,
)
