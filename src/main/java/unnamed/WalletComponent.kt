package unnamed

/**
 * The wallet's endpoints: payouts and the income summary.
 */
class WalletComponent(@JvmField val api: FundsApi)
