package unnamed

/** A fan's new subscription discount offer, sent (DiscountOfferCollector's callback). */
data class OfferEvent(val fanId: String, val offer: DiscountSummary2) : DiscountEvent
