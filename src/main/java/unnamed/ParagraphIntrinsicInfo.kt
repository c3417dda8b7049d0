/*
 * Pairs a paragraph's text intrinsics with its start and end indices.
 */
package unnamed

data class ParagraphIntrinsicInfo(
    val intrinsics: TextIntrinsics,
    val startIndex: Int,
    val endIndex: Int
)
