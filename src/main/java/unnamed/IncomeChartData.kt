package unnamed

/** One point of the income chart: x is the point's index, y the amount; data is spare. */
class ChartEntry {
    var data: Any? = null
    var x: Float = 0f
    var y: Float = 0f
}

/** A member's income total per income type over the chart's period. */
class IncomeTotals {
    var vibrationTip = 0.0
    var premiumContent = 0.0
    var lcmAudio = 0.0
    var lcmImage = 0.0
    var lcmVideo = 0.0
    var shoutout = 0.0
    var privateSession = 0.0
    var lcm = 0.0
    var tip = 0.0
    var lcmGif = 0.0
    var lcmText = 0.0
    var subscription = 0.0
    var audioStore = 0.0
    var message = 0.0
    var offlineTip = 0.0
    var videoCall = 0.0
    var clipStore = 0.0
}

/** Each income type's share of the net total, in whole percent. */
class IncomeShares {
    var vibrationTip = 0
    var premiumContent = 0
    var lcmAudio = 0
    var lcmImage = 0
    var lcmVideo = 0
    var shoutout = 0
    var privateSession = 0
    var lcm = 0
    var tip = 0
    var lcmGif = 0
    var lcmText = 0
    var subscription = 0
    var audioStore = 0
    var message = 0
    var offlineTip = 0
    var videoCall = 0
    var clipStore = 0
}

/** A member's income chart: one label per entry, the totals and shares, the axis maximum and the net figures. */
data class IncomeChartData(
    val labels: List<String>,
    val entries: List<ChartEntry>,
    val totals: IncomeTotals,
    val shares: IncomeShares,
    val maxValue: Float,
    val numberOfTransactions: Int,
    val total: Double,
)
