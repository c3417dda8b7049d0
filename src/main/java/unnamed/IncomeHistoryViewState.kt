package unnamed

/**
 * The income history: the creator's payouts, newest first as the backend sends them.
 */
data class IncomeHistoryViewState(var incomeHistory: List<PaymentRecord> = emptyList())
