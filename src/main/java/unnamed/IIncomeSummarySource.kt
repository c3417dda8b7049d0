package unnamed

/**
 * Where the income summary comes from (ServiceFactory calls it IncomeRepository).
 */
class IIncomeSummarySource(@JvmField val walletComponent: WalletComponent)
