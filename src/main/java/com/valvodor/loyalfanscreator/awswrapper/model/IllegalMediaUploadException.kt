/*
 * Exception for a rejected media upload that keeps its message.
 */
package com.valvodor.loyalfanscreator.awswrapper.model

class IllegalMediaUploadException(override val message: String) : Exception(message)
