/*
 * Extracts key/value pairs from a string with the regex from StringHolders.PairPattern and returns
 * them wrapped in an Outcome.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object PairParser {
    @JvmStatic
    fun parsePairs(input: String): Outcome<List<KeyValuePair>, Throwable> {
        val result = kotlin.runCatching {
            val regex = Regex(StringHolders.PairPattern.value())

            // The first two groups of each match become a KeyValuePair, and a match whose
            // destructuring throws is dropped by valueOr(null) and mapNotNull rather than failing
            // the whole list.
            regex.findAll(input).map { it.destructured }.mapNotNull { destructured ->
                OutcomeFactory.wrapResult(kotlin.runCatching {
                    val (key, value) = destructured
                    KeyValuePair(key, value)
                }).valueOr(null)
            }.toList()
        }

        return OutcomeFactory.wrapResult(result)
    }
}
