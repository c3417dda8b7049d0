package unnamed

/** One point of a fan's transactions chart. */
class ChartTransactionValue
