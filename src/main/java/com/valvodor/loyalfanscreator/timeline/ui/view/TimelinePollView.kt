/*
 * Compound view that inflates a poll layout, checks that its three child views exist, and shows a
 * poll's vote count, days left and options list. The constructor wires the RecyclerView to
 * PollOptionsAdapter. Each bindPoll call then overwrites the texts, the visibility, and the
 * adapter's vote total, listeners and options, so one view can be reused for another poll.
 */
package com.valvodor.loyalfanscreator.timeline.ui.view

import androidx.viewbinding.ViewBindings
import android.view.View

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.PostPoll
import java.time.LocalDateTime
import java.time.ZoneOffset
import unnamed.AppLogger
import unnamed.ErrorReporter2
import unnamed.LabeledRowBinding
import unnamed.PollClickListener
import unnamed.PollOptionsAdapter
import unnamed.ViewUtils2

class TimelinePollView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val binding: LabeledRowBinding
    private val adapter: PollOptionsAdapter

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout's own root, not
        // this LinearLayout, becomes the binding root below.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_timeline_poll_view, this, false)
        addView(view)

        // id of the first required child view that could not be found
        var missingId = R.id.pollDaysLeft
        // The lookups are chained. Each later view is searched only if the one before was found,
        // and missingId moves forward just before each lookup, so it ends on the first view that
        // is absent.
        val pollDaysLeft = ViewBindings.findChildViewById<View>(view, R.id.pollDaysLeft) as AppCompatTextView?
        val pollOptionsList = if (pollDaysLeft != null) {
            missingId = R.id.pollOptionsList
            ViewBindings.findChildViewById<View>(view, R.id.pollOptionsList) as RecyclerView?
        } else {
            null
        }
        val pollVotes = if (pollOptionsList != null) {
            missingId = R.id.pollVotes
            ViewBindings.findChildViewById<View>(view, R.id.pollVotes) as AppCompatTextView?
        } else {
            null
        }
        if (pollDaysLeft == null || pollOptionsList == null || pollVotes == null) {
            // For example, a layout that has pollDaysLeft and pollOptionsList but lacks pollVotes
            // puts the resource name of pollVotes into this message.
            ErrorReporter2.throwNullPointer(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        binding = LabeledRowBinding(view as LinearLayout, pollDaysLeft, pollOptionsList, pollVotes, 11)

        adapter = PollOptionsAdapter(context)

        (binding.options as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding.options as RecyclerView).adapter = adapter
    }

    fun bindPoll(
        poll: PostPoll,
        isInteractable: Boolean,
        onVote: ((selectedOptionId: Int) -> Unit)? = null,
        onVoteChanged: ((optionId: Int) -> Unit)? = null
    ) {
        val daysLeftView = binding.daysLeft as AppCompatTextView
        val votesView = binding.votes as AppCompatTextView

        // Poll [x] votes
        ViewUtils2.setVisible(votesView, poll.totalVotes > 0)
        // Exactly one vote uses the singular string, and every other count uses the formatted
        // plural. A zero count still sets text, but the view was hidden above.
        votesView.text = if (poll.totalVotes == 1) {
            context.getString(R.string.post_poll_one_vote)
        } else {
            context.getString(R.string.post_poll_votes, poll.totalVotes.toString())
        }

        // show days left if the poll expires
        ViewUtils2.setVisible(daysLeftView, !poll.expired && poll.expireAt != null)
        poll.expireAt?.let { expireAt ->
            val daysLeft = try {
                val endMillis = expireAt.date.toInstant(ZoneOffset.UTC).toEpochMilli()
                // Both times are read as UTC and divided with integer division, which truncates
                // toward zero. For example, 36 hours left gives 1 and 23 hours gives 0, while a
                // past date gives zero or a negative count.
                val startMillis = LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli()

                // milliseconds per day
                ((endMillis - startMillis) / 86_400_000L).toInt()
            } catch (arithmeticException: ArithmeticException) {
                // toEpochMilli throws ArithmeticException when the instant overflows a long of
                // milliseconds. The count then falls back to DEFAULT_INDEX, which is 0.
                AppLogger.logException(arithmeticException)
                DEFAULT_INDEX
            }

            // [x] days left
            daysLeftView.text = if (daysLeft == 1) {
                context.getString(R.string.post_poll_one_day_left)
            } else {
                context.getString(R.string.post_poll_days_left, daysLeft.toString())
            }
        }

        // The vote total is set before the options are replaced, and notifyDataSetChanged then
        // rebinds every row, so all rows are drawn against the new total.
        adapter.totalVotes = poll.totalVotes
        adapter.clickListener = PollClickListener(poll, isInteractable, onVote, 4)
        adapter.selectionListener = onVoteChanged

        adapter.updateOptions(poll.pollOptions)
        adapter.notifyDataSetChanged()
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
