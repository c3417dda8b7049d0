/*
 * Wraps a single list whose element type is left open.
 */
package unnamed

data class GetMessagePriceRuleGroupResult(
    val groupList: ArrayList<*>
)
