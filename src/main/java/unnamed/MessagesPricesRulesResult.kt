package unnamed

import java.util.ArrayList

/**
 * Holds price rules and a canAddGroup flag, with equality based on both fields. For example,
 * canAddGroup true with an empty list hashes to 1231 * 31 + 1 = 38162.
 */
class MessagesPricesRulesResult(
    val priceRules: ArrayList<MessagePriceRuleModel?>,
    val canAddGroup: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagesPricesRulesResult) return false
        return canAddGroup == other.canAddGroup && priceRules == other.priceRules
    }

    override fun hashCode(): Int = canAddGroup.hashCode() * 31 + priceRules.hashCode()

    override fun toString(): String =
        "MessagesPricesRulesResult(canAddGroup=$canAddGroup, priceRules=$priceRules)"
}
