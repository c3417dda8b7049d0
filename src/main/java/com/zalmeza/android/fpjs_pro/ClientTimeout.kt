package com.zalmeza.android.fpjs_pro

/**
 * The request did not end within the time the caller allowed.
 */
class ClientTimeout(requestId: String? = null, description: String? = null) : Error(requestId, description)
