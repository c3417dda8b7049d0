package unnamed

/**
 * Makes the price options the message-price screen offers.
 */
class PriceOptionsFactory
