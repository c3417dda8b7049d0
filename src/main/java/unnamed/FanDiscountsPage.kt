package unnamed

/** One page of fan discounts and the page to ask for next. */
class FanDiscountsPage(val nextPageIndex: Int, val items: List<FanDiscountModel>)
