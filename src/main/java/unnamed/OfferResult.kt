package unnamed

/** How the subscription discount offer dialog ended (DiscountOfferAction): sent, or dismissed (false). */
data class OfferResult(val sent: Boolean)
