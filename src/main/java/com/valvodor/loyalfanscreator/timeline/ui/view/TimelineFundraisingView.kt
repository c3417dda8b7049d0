/*
 * Shows a fundraising summary: the amount raised, a target-reached label, a progress bar, the
 * target amount and a horizontal list of options. The layout is inflated during construction, then
 * the init block attaches the options adapter. bindFundraising fills every part from one
 * PostFundraising.
 */
package com.valvodor.loyalfanscreator.timeline.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.PostFundraising
import unnamed.ErrorReporter2
import unnamed.FragmentPostDetailsBinding
import unnamed.TimelineAdapter2
import unnamed.setVisible

class TimelineFundraisingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    private val adapter = run {
        TimelineAdapter2(context, 0)
    }

    private val binding = run {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_timeline_fundraising_view, this, false
        )
        addView(view)
        FragmentPostDetailsBinding(
            view as LinearLayout,
            view.requireChild(R.id.optionsList),
            view.requireChild(R.id.pollOptionProgressBar),
            view.requireChild(R.id.raisedTextView),
            view.requireChild(R.id.targetReachedTextView),
            view.requireChild(R.id.targetTextView),
            9
        )
    }

    private fun<T: View> View.requireChild(id: Int): T {
        return ViewBindings.findChildViewById(this, id) ?: ErrorReporter2.report(
            "Missing required view with ID: ${resources.getResourceName(id)}"
        )
    }

    fun bindFundraising(fundraising: PostFundraising) {
        val raised = fundraising.raised
        // The raised amount shows only when it lies strictly between 0 and the target, and the
        // reached label only at or above the target. So a null or zero amount shows neither, and
        // the two never show together.
        val showRaised = raised != null && raised > 0 && raised < fundraising.target
        binding.raisedTextView.setVisible(showRaised)

        val showTarget = raised != null && raised >= fundraising.target
        binding.targetReachedTextView.setVisible(showTarget)

        // The percent of target is truncated, so 250 of 1000 gives 25. Above the target it passes
        // 100, and the bar clamps it to its max.
        binding.pollOptionProgressBar.progress = if (raised != null) {
            (raised / fundraising.target * 100).toInt()

        } else 0

        // Uses the default locale, so 1000 shows as $1000.00 or with a comma separator. A null
        // raised formats as null, but the raised view is hidden in that case.
        val targetString = String.format("$%.2f", fundraising.target)

        binding.targetTextView.text = targetString

        binding.raisedTextView.text = String.format("$%.2f", raised)

        // notifyDataSetChanged asks for every row to be rebound.
        adapter.submitList(fundraising.options)
        adapter.notifyDataSetChanged()
    }

    init {
        binding.optionsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.optionsList.adapter = adapter
    }
}
