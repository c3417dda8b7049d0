package unnamed

/**
 * The income history's second source (ServiceFactory passes a ContextHolder); the history reads only
 * the wallet.
 */
class IIncomeRepository
