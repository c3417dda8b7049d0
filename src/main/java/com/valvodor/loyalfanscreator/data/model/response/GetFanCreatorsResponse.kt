/*
 * Gson reads creators as Subscriber entries from list, with NoTokenPageMeta paging data under the
 * pagination key; the creators list is nullable.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.google.gson.annotations.SerializedName

data class GetFanCreatorsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("list") val creators: List<Subscriber>?,
    @SerializedName("pagination") val pagination: NoTokenPageMeta
)
