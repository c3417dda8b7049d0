package unnamed

/**
 * Saves a conversation's message prices.
 */
class PriceUpdateUseCase
