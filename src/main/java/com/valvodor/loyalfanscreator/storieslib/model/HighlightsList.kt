/*
 * Plain holder of a nextPage number and highlights, with no Gson key annotations.
 */
package com.valvodor.loyalfanscreator.storieslib.model

data class HighlightsList(
    val nextPage: Int,
    val highlights: List<HighlightResponse>
) {
    companion object {
        val EMPTY = HighlightsList(0, emptyList())
    }
}
