/*
 * One page of release forms, plus the next page number to request.
 */
package com.valvodor.loyalfanscreator.releaseformslib.model

data class ReleaseFormsResult(
    val forms: List<ReleaseFormModel> = emptyList(),
    val nextPage: Int
)
