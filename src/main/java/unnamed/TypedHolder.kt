/*
 * Acts as one RxJava Function whose behaviour is chosen by an integer type, with two untyped slots
 * whose meaning depends on that type. For type 19 it emits a block event on a socket, using the
 * user id held in primary, and passes the input through. For type 21 it turns a chart-transactions
 * response into an IncomeChartData wrapped in a Single, using primary as the date range and
 * secondary as the chart helper. Any other type returns the input unchanged. The slots must be
 * filled before apply runs and can be dropped with clear afterwards.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import com.valvodor.loyalfanscreator.data.model.response.GetUserChartTransactionsResponse
import com.valvodor.loyalfanscreator.data.model.response.IncomeResponse
import com.valvodor.loyalfanscreator.socketcomlib.events.BlockEvent
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * Multi-purpose holder; what [primary] and [secondary] hold and which members apply depends on [type].
 * Type 3: (executor, config override) of a list differ; type 7: (list query, post cache), a timeline source.
 */
class TypedHolder : Function<Any, Any> {

    /**
     * Fixed at construction and read on every apply call to choose the branch. A value with no
     * branch of its own falls through to the identity case.
     */
    @JvmField val type: Int
    /**
     * Untyped and cast on use, so a wrong object for the type fails only when apply runs, not when
     * the holder is built.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null

    constructor(type: Int, primary: Any?, secondary: Any?) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves both slots null, which suits only types whose branch does not read them. Types 19 and
     * 21 cast both slots, so those casts need the slots to be non-null.
     */
    constructor(type: Int) {
        this.type = type
    }

    // Removed cases (see /work/coord/notes-H16.txt):
    // case 17: copy of androidx.media3.extractor.metadata.emsg.EventMessageEncoder, stands twice; its creators are library
    // copies left out (SingleSegmentSampleStream = media3 EventSampleStream).
    // case 18: copy of androidx.media3.exoplayer.FormatHolder, stands twice; its creators are library copies left out
    // (DashEmsgTrackOutput = media3 PlayerEmsgHandler.PlayerTrackEmsgHandler).
    // No creator in src/main/java at all: 0, 4, 6, 8, 10, 12, 13, 14, 16, 22, 23, 24, 25, 27 and the price-update default
    // (library copies among them: ExoPlayer MediaSourceEventListener/DrmSessionEventListener, Crashlytics, Firebase
    // messaging, camera capture session, Glide request manager retriever, ConstraintLayout anchors).
    override fun apply(input: Any): Any {
        when (type) {
            19 -> {
                // After the block call answers, the block goes out on the socket too and the answer
                // is passed on (UserBlockDialogViewModel's block: its Credentials and its FlowWrapper's
                // socket, flowWrapper.upstream).
                val event = BlockEvent("", (primary as Credentials).userId, "block")
                (secondary as SocketManager).emit(BlockEvent::class.java, event, "private-block")
                return input
            }
            21 -> {
                // Casts the input, so this type may only be applied to a chart-transactions
                // response. Any other input throws ClassCastException.
                val response = input as GetUserChartTransactionsResponse
                val labels = ArrayList<String>()
                val entries = ArrayList<ChartEntry>()
                val totals = IncomeTotals()
                val shares = IncomeShares()
                val history: Map<String, Double> = response.net.history
                val period = primary as DateRangeParams
                // Starts at 100, so the bound never falls below that. Each rounded value above the
                // current bound raises it to that value plus 50. Example: values 80, 120, 160, 200
                // leave it at 100, then raise it to 170, keep it at 170, then raise it to 250.
                var maxValue = 100.0f
                // X positions run 0, 1, 2 in the order the history map yields its entries, so
                // labels and entries line up index for index.
                var xIndex = 0.0f
                for ((key, value) in history) {
                    val amount: Double = value
                    // Compares the period's two bounds. When they are equal, the history keys
                    // carry a time part and need the longer pattern; otherwise the parse would
                    // fail.
                    val singleDay = period.dateTo == period.dateFrom
                    // A single-day period reports hourly timestamps.
                    val date = LocalDate.parse(
                        key,
                        if (singleDay) DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                        else DateTimeFormatter.ofPattern("yyyy-MM-dd"),
                    )
                    // Only the date part survives parsing, so the label is the day of month plus a
                    // short English month name: day 5 of March gives "5 Mar". Hourly keys within
                    // one day therefore all get the same label.
                    labels.add(date.dayOfMonth.toString() + " " + date.month.getDisplayName(TextStyle.SHORT, Locale.US))
                    // Rounds to two decimals before converting to float. For example, 12.346
                    // becomes round(1234.6) = 1235, which gives 12.35.
                    val rounded = (Math.round(amount * 100.0) / 100.0).toFloat()
                    val entry = ChartEntry()
                    entry.data = null
                    entry.y = rounded
                    entry.x = xIndex
                    entries.add(entry)
                    xIndex += 1.0f
                    if (rounded > maxValue) {
                        maxValue = rounded + 50.0f
                    }
                }
                val summary = response.net.summary
                val helper = secondary as ChartRepository
                // Each summary item fills one field of totals and one of shares, chosen by its
                // type string. Unknown types are skipped, and a repeated type overwrites the
                // earlier value. Fields with no matching item keep the defaults of IncomeTotals
                // and IncomeShares.
                for (income in summary) {
                    when (income.type) {
                        "vibration_tip" -> {
                            totals.vibrationTip = income.totalAmount
                            // Every share comes from ChartRepository.computePercent, called with
                            // the helper, the item's amount and the response's net total. Every
                            // branch below follows this same pattern.
                            shares.vibrationTip = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "premium_content" -> {
                            totals.premiumContent = income.totalAmount
                            shares.premiumContent = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "lcm_audio" -> {
                            totals.lcmAudio = income.totalAmount
                            shares.lcmAudio = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "lcm_image" -> {
                            totals.lcmImage = income.totalAmount
                            shares.lcmImage = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "lcm_video" -> {
                            totals.lcmVideo = income.totalAmount
                            shares.lcmVideo = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "shoutout" -> {
                            totals.shoutout = income.totalAmount
                            shares.shoutout = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "private" -> {
                            totals.privateSession = income.totalAmount
                            shares.privateSession = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "lcm" -> {
                            totals.lcm = income.totalAmount
                            shares.lcm = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "tip" -> {
                            totals.tip = income.totalAmount
                            shares.tip = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "lcm_gif" -> {
                            totals.lcmGif = income.totalAmount
                            shares.lcmGif = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "lcm_text" -> {
                            totals.lcmText = income.totalAmount
                            shares.lcmText = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "subscription" -> {
                            totals.subscription = income.totalAmount
                            shares.subscription = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "audio_store" -> {
                            totals.audioStore = income.totalAmount
                            shares.audioStore = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "message" -> {
                            totals.message = income.totalAmount
                            shares.message = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "offline_tip" -> {
                            totals.offlineTip = income.totalAmount
                            shares.offlineTip = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "videocall" -> {
                            totals.videoCall = income.totalAmount
                            shares.videoCall = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        "clip_store" -> {
                            totals.clipStore = income.totalAmount
                            shares.clipStore = ChartRepository.computePercent(helper, income.totalAmount, response.net.total)
                        }
                        else -> {}
                    }
                }
                val numberOfTransactions = response.net.numberOfTransactions
                val total = response.net.total
                // Wraps the result in Single.just, so unlike the other branches this one returns a
                // Single rather than the plain value. maxValue here is the padded bound built
                // above, not the largest amount.
                return Single.just(IncomeChartData(labels, entries, totals, shares, maxValue, numberOfTransactions, total))
            }
            else -> {
                // Identity for every type without its own branch.
                return input
            }
        }
    }

    /**
     * Drops both references so the holder no longer keeps them alive. Apply for types 19 and 21
     * must not run after this, because their casts need non-null slots.
     */
    fun clear() {
        this.primary = null
        this.secondary = null
    }
}
