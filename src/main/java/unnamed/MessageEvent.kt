package unnamed

/** What the subscription discount offer dialog sends its view model (UserSubscriptionDiscountOfferViewModel). */
interface MessageEvent
