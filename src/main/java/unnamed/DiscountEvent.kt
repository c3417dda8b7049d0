package unnamed

/** An event of the fans screens (discounts, blocking, groups, messages to a fan), sent from their views to their view models. */
interface DiscountEvent
