package unnamed

/**
 * Where the income history comes from: source is the wallet's WalletComponent.
 */
class MultiWalletSource(@JvmField val source: Any)
