/*
 * Builds the poll section of a post composer: a draggable, editable list of options in a
 * RecyclerView plus a multi-choice limit chosen in a picker. Row events come back from the adapter
 * as (event ordinal, data) lambdas. Adds and deletes replace options with a fresh list, renumber
 * every title and resubmit the whole list to the adapter. The add button hides once twenty options
 * exist. createdPoll hands the current options and limit to the caller.
 */
package com.valvodor.loyalfanscreator.ui.view.timeline

import Ca.OptionsDragCallback
import aa.PollListener
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import b4.CreatePostBinding
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.post.CreatePoll
import com.valvodor.loyalfanscreator.model.view.post.PollOption
import h9.PollOptionsAdapter
import h9.Refreshable

class CreatePostPollView(
    context: Context,
    attrs: AttributeSet?
): LinearLayout(
    context,
    attrs,
    0
), Refreshable {

    companion object {
        /**
         * Initial value shown by both limit pickers.
         */
        private const val DEFAULT_VALUE = 0
    }

    var listener: PollListener? = null
    /**
     * Reassigned to a new ArrayList on every add or renumber, so a list reference taken earlier is
     * detached after the next add, delete or refresh.
     */
    var options: ArrayList<PollOption> = arrayListOf()

    /**
     * Default multi-choice limit; 0 is labelled as no limit by updateLimitLabel.
     */
    private var limit: Int = 5
    private val binding: CreatePostBinding
    private val optionsAdapter: PollOptionsAdapter

    // Only a visible section yields a poll
    val createdPoll: CreatePoll?
        get() {
            if (!com.bumptech.glide.d_2.n(this)) return null
            return CreatePoll(options, limit)
        }

    init {
        val onOptionInteraction: (Int, Any?) -> Unit = { eventTypeOrdinal, data ->
            when(eventTypeOrdinal) {
                0 -> { // OnDelete
                    (data as PollOption).let {
                        // remove matches by equals, and the following renumber builds a fresh
                        // list.
                        options.remove(data)
                        // Once deleted, update the order number props
                        renumberOptions()
                        // Update View
                        refreshOptionsAdapter()
                    }
                }

                1 -> { // OnEdit
                    (data as PollOptionEditData).let {
                        if (it.position < 0 || it.position >= options.size) return@let

                        // A blank title keeps the old one, and the title is not trimmed here,
                        // unlike on add. The image path changes only for a non-empty uri, so a
                        // null uri keeps the current image.
                        options[it.position] = options[it.position].copy(
                            title = if(it.title.isBlank()) options[it.position].title else it.title,
                            imagePath = if(it.imgUri?.isNotEmpty() == true) it.imgUri else options[it.position].imagePath
                        )
                        // Update view
                        refreshOptionsAdapter()
                    }
                }
            }
        }

        // Both ordinal and payload are ignored; any change just resubmits the list.
        val onOptionsChanged: (Int, Any?) -> Unit = { _, _ ->
            refreshOptionsAdapter()
        }

        LayoutInflater.from(context).inflate(R.layout.merge_create_post_poll, this, false).also { view ->
            addView(view)
            binding = CreatePostBinding.bind(view)
        }

        optionsAdapter = PollOptionsAdapter(context, onOptionInteraction, onOptionsChanged)

        binding.optionsRecyclerView.run {
            val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            layoutManager = manager
            adapter = optionsAdapter
        }

        ItemTouchHelper(OptionsDragCallback(optionsAdapter, this)).apply {
            attachToRecyclerView(binding.optionsRecyclerView)
        }

        binding.settingsIcon.setOnClickListener {
            // This path stores the limit and refreshes the list, but it does not rewrite the
            // label.
            PollListener.showPollDurationPicker(context, context.getString(R.string.multi_choice), DEFAULT_VALUE) { newLimit ->
                limit = newLimit
                refresh()
            }
        }

        // Add new item
        binding.addOptionButton.setOnClickListener {
            // The title is trimmed, and the list is copied before the add, so earlier references
            // do not see the new option.
            PollListener.showAddPollOptionBottomSheet(context) { newOptionTitle ->
                options = ArrayList(options).apply { add(PollOption(title = newOptionTitle.trim())) }
                // Once added, update the order number props
                renumberOptions()
                // Update View
                refreshOptionsAdapter()
            }
        }

        binding.settingsText.setOnClickListener {
            // This path updates only the label; both pickers show the same multi_choice prompt.
            PollListener.showPollDurationPicker(context, context.getString(R.string.multi_choice), DEFAULT_VALUE) { newLimit ->
                setNewLimit(newLimit)
            }
        }
    }

    override fun refresh() {
        renumberOptions()
        refreshOptionsAdapter()
    }

    private fun renumberOptions() {
        // Every title is overwritten with the numbered option_0 string, whatever was typed or
        // edited. For example, after the first of three options is deleted, the remaining two get
        // the numbers 1 and 2.
        options.mapIndexed { index, post ->
            post.copy(
                title = context.getString(R.string.option_0, (index + 1).toString()))
        }.also {
            options = ArrayList(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshOptionsAdapter() {
        // Each refresh rebinds every row, which is why the NotifyDataSetChanged lint check is
        // suppressed.
        optionsAdapter.submit(options)
        optionsAdapter.notifyDataSetChanged()
        // Show the add button only while below the option limit
        com.bumptech.glide.d_2.t(binding.addOptionButton, options.size < 20)
    }

    private fun updateLimitLabel() {
        // 0 and 1 get fixed strings, and any other value, negatives included, is formatted in. For
        // example, 3 gives choose_option_x with "3".
        val limitStatement = when (limit) {
             0 -> context.getString(R.string.no_limit)
            1 -> context.getString(R.string.choose_option_1)
            else -> context.getString(R.string.choose_option_x, limit.toString())
        }
        binding.settingsText.text = limitStatement
    }

    /**
     * Public setter; it updates the label but leaves the adapter and list as they are.
     */
    fun setNewLimit(newLimit: Int){
        limit = newLimit
        updateLimitLabel()
    }

}
