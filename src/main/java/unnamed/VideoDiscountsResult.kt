package unnamed

import java.util.ArrayList

/**
 * Holds the list of discounts as a mutable ArrayList.
 */
data class VideoDiscountsResult(
    val data: ArrayList<EffectiveCustomDiscountModel>
)
