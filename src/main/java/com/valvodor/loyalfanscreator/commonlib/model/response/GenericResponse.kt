/*
 * Gson maps the JSON "success" key onto the single flag of this reply.
 */
package com.valvodor.loyalfanscreator.commonlib.model.response

import com.google.gson.annotations.SerializedName

data class GenericResponse(@SerializedName("success") val success: Boolean)
