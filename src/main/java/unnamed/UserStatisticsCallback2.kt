/*
 * Routes each value handed to a statistics screen's callback into one of six branches, chosen by
 * the constructor's kind, and all of them act on the same fragment. Kind 0 takes a
 * DisplayableUserStats and fills the whole statistics view: totals, online bars, dated info rows,
 * a transactions line chart, a paged transactions list and a styled friend-type badge. Kind 1
 * opens post details for a PostModel. Kind 2 fills the header from a DisplayableUser. Kinds 3, 4
 * and any other value pass the user to the click, remove and block handlers on statsHelper.
 * Branches read fragment.binding and call requireContext, so invoke must run while the fragment is
 * attached.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.fans.DisplayableUserStats
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser
import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel
import java.time.format.TextStyle
import java.util.Locale

/**
 * Implements the one-argument function type, so an instance can be passed wherever a (Any) -> Unit
 * is expected. Kind picks the branch, and fragment is the only state it touches.
 */
class UserStatisticsCallback2(
    val fragment: UserStatisticsFragment,
    val kind: Int,
) : (Any) -> Unit {
    /**
     * The item is cast with as to the type its branch expects, so a value of the wrong type for
     * the kind throws ClassCastException before any view is changed.
     */
    override fun invoke(item: Any) {
        when (kind) {
            0 -> {
                item as DisplayableUserStats
                // totalSpent is the only argument given to the time_spent_value format.
                fragment.binding.timeSpent.text = fragment.formatString(
                    arrayOf(
                        item.totalSpent
                    ), R.string.time_spent_value
                )

                // The AM and PM bar rows are filled by the same static helper from separate value
                // lists, so each row is updated independently of the other.
                UserStatisticsFragment.updateProgressBars(
                    fragment.binding.onlineAmBars,
                    item.usuallyOnlineAMValues
                )
                UserStatisticsFragment.updateProgressBars(
                    fragment.binding.onlinePmBars,
                    item.usuallyOnlinePMValues
                )

                // Hands the whole item to the fragment before the info rows, chart, list and badge
                // are bound below.
                fragment.bindStatistics(item)

                // Each info row follows one pattern: visibility comes from whether its value is
                // present, and label, icon and value are written only when it is, so a row hidden
                // for null keeps whatever text it held before.
                ViewUtils.setVisible(
                    fragment.binding.joinedSince.container as LinearLayout,
                    item.joinedSinceDate != null
                )
                // Dates print as day, full US month name, then year; day 5 of March passes 5 and
                // "March" followed by the year to user_statistics_date_format.
                item.joinedSinceDate?.let { joinedSinceDate ->
                    (fragment.binding.joinedSince.label as AppCompatTextView).text =
                        fragment.getString(R.string.joined_since_text)
                    (fragment.binding.joinedSince.icon as AppCompatImageView).setImageResource(R.drawable.ic_user_solid)
                    (fragment.binding.joinedSince.value as AppCompatTextView).text = fragment.formatString(
                        arrayOf(
                            joinedSinceDate.dayOfMonth,
                            joinedSinceDate.month.getDisplayName(TextStyle.FULL, Locale.US),
                            joinedSinceDate.year
                        ), R.string.user_statistics_date_format
                    )
                }
                // Same row pattern as joined-since, with the loyal icon and the following-since
                // label.
                ViewUtils.setVisible(
                    fragment.binding.followingSince.container as LinearLayout,
                    item.followingSinceDate != null
                )
                item.followingSinceDate?.let { followingSinceDate ->
                    (fragment.binding.followingSince.label as AppCompatTextView).text =
                        fragment.getString(R.string.following_since_text)
                    (fragment.binding.followingSince.icon as AppCompatImageView).setImageResource(R.drawable.ic_loyal)
                    (fragment.binding.followingSince.value as AppCompatTextView).text = fragment.formatString(
                        arrayOf(
                            followingSinceDate.dayOfMonth,
                            followingSinceDate.month.getDisplayName(TextStyle.FULL, Locale.US),
                            followingSinceDate.year
                        ), R.string.user_statistics_date_format
                    )
                }
                ViewUtils.setVisible(
                    fragment.binding.subscribedSince.container as LinearLayout,
                    item.subscribedSinceDate != null
                )
                item.subscribedSinceDate?.let { subscribedSinceDate ->
                    (fragment.binding.subscribedSince.label as AppCompatTextView).text =
                        fragment.getString(R.string.subscribed_since_text)
                    (fragment.binding.subscribedSince.icon as AppCompatImageView).setImageResource(R.drawable.ic_membership_white)
                    (fragment.binding.subscribedSince.value as AppCompatTextView).text = fragment.formatString(
                        arrayOf(
                            subscribedSinceDate.dayOfMonth,
                            subscribedSinceDate.month.getDisplayName(TextStyle.FULL, Locale.US),
                            subscribedSinceDate.year
                        ), R.string.user_statistics_date_format
                    )
                }
                ViewUtils.setVisible(
                    fragment.binding.subscribedUntil.container as LinearLayout,
                    item.subscribedUntilDate != null
                )
                // The subscribed-since, subscribed-until and subscription-price rows all use the
                // same membership icon, so only the label tells them apart.
                item.subscribedUntilDate?.let { subscribedUntilDate ->
                    (fragment.binding.subscribedUntil.label as AppCompatTextView).text =
                        fragment.getString(R.string.subscribed_until_text)
                    (fragment.binding.subscribedUntil.icon as AppCompatImageView).setImageResource(R.drawable.ic_membership_white)
                    (fragment.binding.subscribedUntil.value as AppCompatTextView).text = fragment.formatString(
                        arrayOf(
                            subscribedUntilDate.dayOfMonth,
                            subscribedUntilDate.month.getDisplayName(TextStyle.FULL, Locale.US),
                            subscribedUntilDate.year
                        ), R.string.user_statistics_date_format
                    )
                }
                // The price row is hidden for null and for exactly 0.0; with 0.0 the let block
                // below still runs and writes the value text, but the row stays hidden.
                ViewUtils.setVisible(
                    fragment.binding.subscriptionPrice.container as LinearLayout,
                    item.subscriptionPrice != null && item.subscriptionPrice != 0.0
                )
                // The price is the single argument of message_price_tag_text, so 4.99 is passed as
                // 4.99 and the resource decides how it reads.
                item.subscriptionPrice?.let { subscriptionPrice ->
                    (fragment.binding.subscriptionPrice.label as AppCompatTextView).text =
                        fragment.getString(R.string.subscription_price)
                    (fragment.binding.subscriptionPrice.icon as AppCompatImageView).setImageResource(R.drawable.ic_membership_white)
                    (fragment.binding.subscriptionPrice.value as AppCompatTextView).text = fragment.formatString(
                        arrayOf(
                            subscriptionPrice
                        ), R.string.message_price_tag_text
                    )
                }
                // A null group list maps to false through the elvis and an empty one through
                // isNotEmpty, so the row shows only with at least one group.
                ViewUtils.setVisible(
                    fragment.binding.groups.container as LinearLayout,
                    item.groupsIncludedIn?.isNotEmpty() ?: false
                )
                // The fold joins names with newlines, so groups A, B, C give "A\nB\nC". The first
                // name has no leading newline because the accumulator starts empty. An empty first
                // name leaves it empty, so the next name is also written without one. No icon is
                // set on this row.
                item.groupsIncludedIn?.let { groups ->
                    val namesString = groups.fold("") { acc: String, group ->
                        if (acc.isEmpty()) group.name else "$acc\n${group.name}"
                    }
                    (fragment.binding.groups.label as AppCompatTextView).text =
                        fragment.getString(R.string.member_of_text)
                    (fragment.binding.groups.value as AppCompatTextView).text =
                        namesString
                }

                // The transaction interval feeds both date buttons. These use SHORT month names,
                // so March shows as "Mar" instead of the full name used in the info rows.
                val dateInterval = item.transactionsDateInterval
                val typedArray = dateInterval.startDate
                fragment.binding.startDateText.text =
                    fragment.formatString(
                        arrayOf(
                            typedArray.dayOfMonth,
                            typedArray.month.getDisplayName(
                                TextStyle.SHORT, Locale.US
                            ),
                            typedArray.year
                        ),
                        R.string.user_statistics_date_format
                    )
                // The listener gets the start date, the whole interval and index 0. The end button
                // passes index 1 with the end date, so one listener class serves both buttons.
                fragment.binding.startDateButton.setOnClickListener(
                    DateRangeClickListener(
                        typedArray,
                        dateInterval,
                        fragment,
                        0
                    )
                )
                val typedArray2 = dateInterval.endDate
                fragment.binding.endDateText.text =
                    fragment.formatString(
                        arrayOf(
                            typedArray2.dayOfMonth,
                            typedArray2.month.getDisplayName(
                                TextStyle.SHORT, Locale.US
                            ),
                            typedArray2.year
                        ),
                        R.string.user_statistics_date_format
                    )
                fragment.binding.endDateButton.setOnClickListener(
                    DateRangeClickListener(
                        typedArray2,
                        dateInterval,
                        fragment,
                        1
                    )
                )
                // Display density turns the dp widths below into pixels; for example, 450 dp at
                // density 2.0 becomes 900 px.
                val density = fragment.resources.displayMetrics.density
                // With no chart points, this block is skipped and the chart keeps its current
                // width.
                if (item.chartTransactionsValues.isNotEmpty()) {
                    val bottomSchemeReversed = item.chartTransactionsValues
                    fragment.binding.chart.layoutParams =
                        fragment.binding.chart.layoutParams.apply {
                            // The ranges overlap at 30 and when takes the first match. So 0 to 30
                            // points get 450 dp, 31 to 90 get 700 dp, and more than 90 get 900 dp.
                            this.width = when (bottomSchemeReversed.size) {
                                in 0..30 -> 450 * density
                                in 30..90 -> 700 * density
                                else -> 900 * density
                            }.toInt()
                        }
                }

                val callerView = item.chartTransactionsValues
                // Builds the single line dataset field by field. Several values set here are
                // replaced further down before the data is attached: colors, mode, highlight
                // indicators, drawValues, circle drawing, circleRadius and lineWidth. The last
                // value written is the one in effect.
                val bottomSchemeReversed = LineDataSetConfig()
                bottomSchemeReversed.colors = null
                bottomSchemeReversed.valueColors = null
                bottomSchemeReversed.label = "DataSet"
                bottomSchemeReversed.axisDependency = vna.LEFT
                bottomSchemeReversed.isVisible = true
                bottomSchemeReversed.form = v25.DEFAULT
                bottomSchemeReversed.formLineWidth = Float.NaN
                bottomSchemeReversed.formSize = Float.NaN
                bottomSchemeReversed.drawValues = true
                bottomSchemeReversed.drawIcons = true
                bottomSchemeReversed.valueFormatter = bg5()
                bottomSchemeReversed.valueTextSize = 17f
                bottomSchemeReversed.isDrawFilled = true

                // colors and valueColors go from null to fresh lists here so add can be called on
                // them. The light blue added to colors is cleared again at the later line-color
                // step.
                bottomSchemeReversed.colors = ArrayList()
                val valueColors = ArrayList<Int>()
                bottomSchemeReversed.valueColors = valueColors
                bottomSchemeReversed.colors.add(Color.rgb(140, 234, 255))
                valueColors.add(Color.BLACK)

                bottomSchemeReversed.label = "Transactions"

                // The bounds are seeded inverted, max at -Float.MAX_VALUE and min at
                // Float.MAX_VALUE, so the first entry compared replaces both ends. With no entries
                // they stay at these seeds.
                bottomSchemeReversed.yMax = -Float.MAX_VALUE
                bottomSchemeReversed.yMin = Float.MAX_VALUE
                bottomSchemeReversed.xMax = -Float.MAX_VALUE
                bottomSchemeReversed.xMin = Float.MAX_VALUE

                bottomSchemeReversed.values = callerView
                if (callerView == null) {
                    bottomSchemeReversed.values = ArrayList()
                }

                // calculate minimum and maximum x and y value
                val values = bottomSchemeReversed.values
                if (values != null && !values.isEmpty()) {
                    bottomSchemeReversed.yMax = -Float.MAX_VALUE
                    bottomSchemeReversed.yMin = Float.MAX_VALUE
                    bottomSchemeReversed.xMax = -Float.MAX_VALUE
                    bottomSchemeReversed.xMin = Float.MAX_VALUE
                    // Null entries are skipped. Each entry's W is compared against xMin and xMax,
                    // and its e against yMin and yMax. Entries with W,e of (0,5), (1,2) and (2,9)
                    // end with xMin 0, xMax 2, yMin 2 and yMax 9.
                    for (entry in values) {
                        if (entry == null) {
                            continue
                        }
                        val entryX = entry.W
                        if (entryX < bottomSchemeReversed.xMin) {
                            bottomSchemeReversed.xMin = entryX
                        }
                        if (entryX > bottomSchemeReversed.xMax) {
                            bottomSchemeReversed.xMax = entryX
                        }
                        val entryY = entry.e
                        if (entryY < bottomSchemeReversed.yMin) {
                            bottomSchemeReversed.yMin = entryY
                        }
                        if (entryY > bottomSchemeReversed.yMax) {
                            bottomSchemeReversed.yMax = entryY
                        }
                    }
                }

                // isDrawFilled was enabled above, so this orange is the area fill under the line.
                bottomSchemeReversed.fillColor = Color.rgb(255, 187, 115)

                bottomSchemeReversed.isDrawVerticalHighlightIndicator = true
                bottomSchemeReversed.isDrawHorizontalHighlightIndicator = true

                // lineWidth is written twice, and the DensityUtil.dp(0.5f) result on the next line
                // is the one kept.
                bottomSchemeReversed.lineWidth = 0.5f
                bottomSchemeReversed.lineWidth = DensityUtil.dp(0.5f)
                Color.rgb(140, 234, 255)

                // This radius is later replaced by DensityUtil.dp(1.5f), and circle drawing is
                // switched off further down.
                bottomSchemeReversed.circleRadius = 2.5f
                bottomSchemeReversed.mode = LineMode.LINEAR
                bottomSchemeReversed.circleColors = null
                bottomSchemeReversed.circleHoleColor = Color.WHITE

                bottomSchemeReversed.barWidth = 8f
                bottomSchemeReversed.barSpace = 4f
                bottomSchemeReversed.highLightAlpha = 0.2f
                bottomSchemeReversed.drawCircles = true
                bottomSchemeReversed.drawCircleHole = true
                bottomSchemeReversed.circleColors =
                    ArrayList<Int>().apply {
                        clear()
                        add(Color.rgb(140, 234, 255))
                    }

                // Fields a through h are seeded in alternating -Float.MAX_VALUE and
                // Float.MAX_VALUE pairs, the same inverted pattern as the dataset bounds. Then i
                // gets a list holding the one dataset before a() is called. The list holds the
                // dataset object itself, so the changes made to it below still reach the chart
                // when lineData is attached.
                val lineData = p45()
                lineData.a = -Float.MAX_VALUE
                lineData.b = Float.MAX_VALUE
                lineData.c = -Float.MAX_VALUE
                lineData.d = Float.MAX_VALUE
                lineData.e = -Float.MAX_VALUE
                lineData.f = Float.MAX_VALUE
                lineData.g = -Float.MAX_VALUE
                lineData.h = Float.MAX_VALUE
                lineData.i = arrayListOf(bottomSchemeReversed)
                lineData.a()

                // callback is the chart view, callback2 is the Y maximum from the item, and
                // callback3 is the optional list of X labels.
                val callback = fragment.binding.chart
                val callback2 =
                    item.chartTransactionsMaxValue
                val callback3 = item.chartTransactionsDates

                callback.legend.isEnabled = false
                callback.description.isEnabled = false

                // Pins the Y axis to 0 up to chartTransactionsMaxValue. The maximum is set first;
                // then the minimum is set to 0 and axisRange is recomputed from the stored
                // maximum. A maximum of 250 therefore ends with a range of 250, whatever the
                // earlier minimum was.
                val axisLeft = callback.getAxisLeft()
                axisLeft.isCustomMaxValueSet = true
                axisLeft.customMaxValue = callback2
                axisLeft.axisRange = Math.abs(
                    callback2 - axisLeft.customMinValue
                )

                val axisLeft2 = callback.getAxisLeft()
                axisLeft2.isCustomMinValueSet = true
                axisLeft2.customMinValue = 0f
                axisLeft2.axisRange = Math.abs(
                    axisLeft2.customMaxValue - 0f
                )

                val xAxis = callback.xAxis
                xAxis.cursor = VerticalAnchor.BOTTOM

                // Labels default to an empty array with count 0. When chartTransactionsDates is
                // present, its entries become the labels and its size the count, so 7 dates give 7
                // labels.
                val labelFormatter =
                    StringAxisFormatter()
                labelFormatter.labels = arrayOf<String>()
                labelFormatter.labelCount = 0
                callback3?.let { xAxis2 ->
                    labelFormatter.labels =
                        xAxis2.toTypedArray()
                    labelFormatter.labelCount = xAxis2.size
                }

                xAxis.formatter = labelFormatter

                // The X axis takes the app text color while its line itself is not drawn; the 15
                // dp top and bottom padding follows.
                xAxis.axisColor =
                    ContextCompat.getColor(fragment.requireContext(), R.color.app_text_color)
                xAxis.drawAxis = false

                xAxis.paddingTop = DensityUtil.dp(15f)
                xAxis.paddingBottom = DensityUtil.dp(15f)

                // The final line mode is cubic bezier, overriding the LINEAR set above.
                bottomSchemeReversed.mode = LineMode.CUBIC_BEZIER

                // Replaces the light blue line color with fan_green_bg_color. The null check makes
                // sure clear and add always have a list to work on.
                val paintColorToCheckAgainst = ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.fan_green_bg_color
                )
                if (bottomSchemeReversed.colors == null) {
                    bottomSchemeReversed.colors = ArrayList()
                }
                bottomSchemeReversed.colors.clear()
                bottomSchemeReversed.colors.add(paintColorToCheckAgainst)

                // Turns off the highlight lines, value labels, circles and circle holes that were
                // enabled earlier in the setup.
                bottomSchemeReversed.isDrawHorizontalHighlightIndicator =
                    false
                bottomSchemeReversed.isDrawVerticalHighlightIndicator = false
                bottomSchemeReversed.drawValues = false
                bottomSchemeReversed.drawCircleHole = false
                bottomSchemeReversed.drawCircles = false
                bottomSchemeReversed.circleRadius =
                    DensityUtil.dp(1.5f)

                // A new ChartMarker is created on every kind-0 call and replaces the previous one.
                callback.marker = ChartMarker(fragment.requireContext())
                // set data
                callback.data = lineData
                // Two ObjectAnimators move the phaseX and phaseY properties of callback.p0 from 0
                // to 1 over 1500 ms, with the same interpolator, and start together. Only the
                // phaseY animator registers updateListener. Because both share start and duration,
                // its ticks span the whole animation.
                val animator = callback.p0
                val type = Interpolators.defaultInterpolator
                val ofFloat = ObjectAnimator.ofFloat(animator, "phaseX", *floatArrayOf(0f, 1f))
                ofFloat.interpolator = type
                ofFloat.duration = 1500
                val ofFloat2 = ObjectAnimator.ofFloat(animator, "phaseY", *floatArrayOf(0f, 1f))
                ofFloat2.interpolator = type
                ofFloat2.duration = 1500
                ofFloat2.addUpdateListener(animator.updateListener)
                ofFloat.start()
                ofFloat2.start()
                // Extra bottom and right offsets leave room around the plot for the padded X
                // labels and the wide chart's last point.
                callback.extraBottomOffset = 20f
                callback.setExtraRightOffset(40f)

                // Only the left axis is shown, formatted by DollarValueFormatter and drawn in the
                // app text color.
                callback.axisRight.isEnabled = false
                callback.axisLeft.formatter = DollarValueFormatter()
                callback.axisLeft.axisColor = ContextCompat.getColor(
                    fragment.requireContext(), R.color.app_text_color
                )

                // invalidate runs last, so the redraw sees the data, axes, marker and offsets
                // already set.
                callback.invalidate()

                // An empty history hides the list without submitting, so the adapter keeps its
                // previous rows while hidden. Otherwise a copy made by toList is submitted, never
                // the item's own list.
                if (item.transactionsHistoryList.isNotEmpty()) {
                    fragment.binding.transactionsList.setVisibility(View.VISIBLE)
                    fragment.transactionsAdapter.submitList(item.transactionsHistoryList.toList())
                } else {
                    fragment.binding.transactionsList.setVisibility(View.GONE)
                }
                // Pagination is shown only when both page numbers are present. If either is null,
                // the block is skipped and the layout keeps its earlier visibility. With current 1
                // and last 3, next is enabled and previous disabled; with 3 of 3, only previous is
                // enabled.
                if (item.transactionsHistoryCurrentPage != null && item.transactionsHistoryLastPage != null) {
                    fragment.binding.paginationLayout.setVisibility(View.VISIBLE)
                    fragment.binding.nextPageButton.setEnabled(
                        item.transactionsHistoryCurrentPage!!
                            < item.transactionsHistoryLastPage!!
                    )
                    // The shared click listener gets index 1 for next here and 2 for previous
                    // below.
                    fragment.binding.nextPageButton.setOnClickListener(
                        UserStatisticsClickListener(fragment, 1)
                    )
                    fragment.binding.previousPageButton.setEnabled(
                        item.transactionsHistoryCurrentPage!!
                            > 1
                    )
                    fragment.binding.previousPageButton.setOnClickListener(
                        UserStatisticsClickListener(fragment, 2)
                    )
                    // Both page numbers go in as strings, current first, to
                    // transactions_page_number.
                    fragment.binding.pageNumberText.setText(
                        fragment.formatString(
                            arrayOf(
                                item.transactionsHistoryCurrentPage.toString(),
                                item.transactionsHistoryLastPage.toString()
                            ), R.string.transactions_page_number
                        )
                    )
                }
                // Status text checks FOLLOWER, FAN, CREATOR, EXPIRED and CANCELED in turn by their
                // type values. Any other friendType falls through to subscriber_status.
                fragment.binding.friendTypeText.setText(
                    fragment.binding.root.context
                        .getString(
                            if (item.friendType == FriendType2.FOLLOWER.type) R.string.follower_status else if (item.friendType == FriendType2.FAN.type) R.string.fan_status else if (item.friendType == FriendType2.CREATOR.type) R.string.creator_status else if (item.friendType == FriendType2.EXPIRED.type) R.string.subscriber_expired_status else if (item.friendType == FriendType2.CANCELED.type) R.string.subscriber_canceled_status else R.string.subscriber_status,
                        )
                )

                // Badge styling follows the same types. CANCELED and EXPIRED get a dark gray
                // background, CREATOR and FAN get black, and FOLLOWER gets red_lf with
                // app_text_color_over_primary for icon and text. Every named type uses ic_loyal,
                // and all but FOLLOWER tint icon and text white.
                if (item.friendType == FriendType2.CANCELED.type) {
                    fragment.binding.friendTypeIcon.setImageResource(R.drawable.ic_loyal)
                    fragment.binding.friendTypeIcon.setColorFilter(
                        ContextCompat.getColor(fragment.requireContext(), R.color.white),
                    )
                    fragment.binding.friendTypeBackground.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            fragment.requireContext(),
                            R.color.dark_gray_lf,
                        )
                    )
                    fragment.binding.friendTypeText.setTextColor(fragment.requireContext().getColor(R.color.white))
                } else if (item.friendType == FriendType2.EXPIRED.type) {
                    fragment.binding.friendTypeIcon.setImageResource(R.drawable.ic_loyal)
                    fragment.binding.friendTypeIcon.setColorFilter(
                        ContextCompat.getColor(fragment.requireContext(), R.color.white),
                    )
                    fragment.binding.friendTypeBackground.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            fragment.requireContext(),
                            R.color.dark_gray_lf,
                        )
                    )
                    fragment.binding.friendTypeText.setTextColor(fragment.requireContext().getColor(R.color.white))
                } else if (
                    item.friendType == FriendType2.CREATOR.type
                ) {
                    fragment.binding.friendTypeIcon.setImageResource(R.drawable.ic_loyal)
                    fragment.binding.friendTypeIcon.setColorFilter(
                        ContextCompat.getColor(fragment.requireContext(), R.color.white),
                    )
                    fragment.binding.friendTypeBackground.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            fragment.requireContext(),
                            R.color.black,
                        )
                    )
                    fragment.binding.friendTypeText.setTextColor(fragment.requireContext().getColor(R.color.white))
                } else if (
                    item.friendType == FriendType2.FAN.type
                ) {
                    fragment.binding.friendTypeIcon.setImageResource(R.drawable.ic_loyal)
                    fragment.binding.friendTypeIcon.setColorFilter(
                        ContextCompat.getColor(fragment.requireContext(), R.color.white),
                    )
                    fragment.binding.friendTypeBackground.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            fragment.requireContext(),
                            R.color.black,
                        )
                    )
                    fragment.binding.friendTypeText.setTextColor(fragment.requireContext().getColor(R.color.white))
                } else if (
                    item.friendType == FriendType2.FOLLOWER.type
                ) {
                    fragment.binding.friendTypeIcon.setImageResource(R.drawable.ic_loyal)
                    fragment.binding.friendTypeIcon.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.app_text_color_over_primary,
                        ),
                    )
                    fragment.binding.friendTypeBackground.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            fragment.requireContext(),
                            R.color.red_lf,
                        )
                    )
                    fragment.binding.friendTypeText.setTextColor(fragment.requireContext().getColor(
                        R.color.app_text_color_over_primary)
                    )
                } else {
                    // The default branch pairs with the subscriber_status text chosen above and is
                    // the only one using the small membership icon.
                    fragment.binding.friendTypeIcon.setImageResource(R.drawable.ic_membership_small)
                    fragment.binding.friendTypeIcon.setColorFilter(
                        ContextCompat.getColor(fragment.requireContext(), R.color.white),
                    )
                    fragment.binding.friendTypeBackground.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            fragment.requireContext(),
                            R.color.fan_subscriber_bg_color,
                        )
                    )
                    fragment.binding.friendTypeText.setTextColor(fragment.requireContext().getColor(R.color.white))
                }
                // The stats card's click listener is replaced on every kind-0 call with one
                // holding the item just bound.
                fragment.binding.statsCard.setOnClickListener(SwitchClickListener(16, item, fragment))
            }
            else -> when (kind) {
                1 -> {
                    item as PostModel

                    // The details fragment gets the post as a parcelable, a null comment id and
                    // false for the video-store flag.
                    val container = PostDetailsFragment()
                    container.arguments = Bundle().apply {
                        putParcelable(".timelinePost.key", item)
                        putString(".timelineCommentId.key", null)
                        putBoolean(".isVideoStorePost.key", false)
                    }
                    // Navigation goes through FragmentNavigator with the fixed tag
                    // "PostDetailsFragmentTag".
                    FragmentNavigator.navigate(
                        fragment,
                        container,
                        "PostDetailsFragmentTag",
                    )
                }

                2 -> {
                    item as DisplayableUser
                    // The header shows the user's picture and name; both flags passed to
                    // updateProfile are false.
                    fragment.binding.profilePicture
                        .updateProfile(
                            item.profileImageUrl,
                            item.name,
                            false,
                            false
                        )
                    fragment.binding.nameText.text = item.name
                    // Block indicator and icon share visibility with hasAnyBlock. Their images are
                    // set only when blocked; for users without a block the views are just hidden.
                    ViewUtils.setVisible(fragment.binding.blockIndicator, item.hasAnyBlock)
                    ViewUtils.setVisible(fragment.binding.blockIcon, item.hasAnyBlock)
                    if (item.hasAnyBlock) {
                        fragment.binding.blockIndicator.setImageResource(R.drawable.ic_ellipse_red)
                        fragment.binding.blockIcon.setImageResource(R.drawable.ic_block_solid)
                    }
                }

                3 -> {
                    item as DisplayableUser

                    // statsHelper is nullable, and when it is null the click is dropped.
                    fragment.statsHelper?.onUserClicked(item)
                }

                4 -> {
                    item as DisplayableUser

                    // The removal still refreshes userCollection when statsHelper is null. The
                    // viewModel cast throws if the fragment's viewModel is not a
                    // UserStatisticsViewModel.
                    fragment.statsHelper?.onUserRemoved(item)
                    (fragment.viewModel as UserStatisticsViewModel).userCollection.refresh()
                }

                else -> {
                    // Every kind other than 0 to 4 lands here and is handled as a block request.
                    item as DisplayableUser

                    fragment.statsHelper?.onUserBlocked(item)
                }
            }
        }
    }
}
