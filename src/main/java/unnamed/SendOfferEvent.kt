package unnamed

/** Send the offer; confirmed once the user accepted replacing the fan's current discount. */
data class SendOfferEvent(val confirmed: Boolean) : MessageEvent
