package com.valvodor.loyalfanscreator.goliveskeleton.model

import unnamed.CamJamViewer

/**
 * Wrapper for search results based on text
 * @param [creators] List of CamJamCreators that match the search text
 * @param [nextPage] Int containing the next page
 */
data class CamJamCreatorsResult(
    val creators: List<CamJamViewer>,
    val nextPage: Int
)
