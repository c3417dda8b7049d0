/*
 * Builds the fundraising section of a post composer: it inflates a layout, shows a draggable,
 * editable list of threshold options in a RecyclerView and lets the user pick a numeric target.
 * This view owns the options list and the target. The adapter reports row events back through
 * (event ordinal, data) lambdas, and the pickers report back through callbacks. Each change is
 * written to the list, renumbered where order or membership changed, and then pushed to the
 * adapter. createdFundraising hands the current target and list to the caller.
 */
package com.valvodor.loyalfanscreator.ui.view.timeline

import Ca.OptionsDragCallback
import aa.FundraisingListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import b4.CreatePostBinding
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.post.CreateFundraising
import com.valvodor.loyalfanscreator.model.view.post.FundraisingOption
import h9.FundraisingOptionsAdapter
import h9.Refreshable

class CreatePostFundraisingView(
    context: Context,
    attrs: AttributeSet?
): LinearLayout(
    context,
    attrs,
    0
), Refreshable {

    companion object {
        /**
         * Initial value shown by both target pickers; it is never stored in target itself.
         */
        private const val DEFAULT_VALUE = 0
    }

    var listener: FundraisingListener? = null
    /**
     * Never reassigned and only mutated in place, so the list passed out through
     * createdFundraising is the same instance this view keeps editing.
     */
    val options: ArrayList<FundraisingOption> = arrayListOf()

    /**
     * -1.0 means no target has been picked yet; the adapter and listener receive it as it is.
     */
    var target: Double = -1.0

    val selectedTarget: Double
        get() = target

    private val binding: CreatePostBinding
    private val optionsAdapter: FundraisingOptionsAdapter

    // Only a visible section yields a fundraising
    val createdFundraising: CreateFundraising?
        get() {
            if (!com.bumptech.glide.d_2.n(this)) return null
            return CreateFundraising(
                target = target,
                options = options,
            )
        }

    init {
        // Only ordinal 0 is handled, and the listener gets the target truncated to Int, e.g. 12.7
        // becomes 12 and an unset -1.0 becomes -1; other ordinals do nothing.
        val onUpdateTarget : (Int, Any?) -> Unit = { eventTypeOrdinal, _ ->
            when(eventTypeOrdinal) {
                0 -> { listener?.onFundraisingNewCreated(target.toInt()) }
            }
        }

        val onOptionInteraction: (Int, Any?) -> Unit = { eventTypeOrdinal, data ->
            when(eventTypeOrdinal) {
                0 -> { // OnDelete
                    (data as FundraisingOption).let {
                        // remove matches by equals, so the first option equal to data goes; if
                        // nothing matches, the list is still renumbered and refreshed.
                        options.remove(data)
                        // Once deleted, update the order number props
                        renumberOptions()
                        // Update View
                        refreshOptionsAdapter()
                    }
                }

                1 -> { // OnEdit
                    (data as FundraisingEditData).let {
                        // Out-of-range positions are dropped without touching the list or
                        // refreshing the adapter.
                        if (it.position < 0 || it.position >= options.size)
                            return@let

                        // Partial edit: a blank title or a threshold of zero or less keeps the
                        // stored value, so an edit with title "Goal" and threshold 0 changes only
                        // the title. There is no renumbering because the order is unchanged.
                        options[it.position] = options[it.position].copy(
                            title = if(it.title.isBlank()) options[it.position].title else it.title.trim(),
                            thresholdValue = if(it.threshold <= 0) options[it.position].thresholdValue else it.threshold
                        )
                        // Update view
                        refreshOptionsAdapter()
                    }
                }
            }
        }

        // Inflated with attachToRoot false and added by hand so that the returned view is the
        // inflated root, which is what the binding needs.
        LayoutInflater.from(context).inflate(R.layout.merge_create_post_fundraising, this, false).also { view ->
            addView(view)
            binding = CreatePostBinding.bind(view)
        }

        optionsAdapter = FundraisingOptionsAdapter(context, onOptionInteraction, onUpdateTarget)

        binding.optionsRecyclerView.run {
            val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            layoutManager = manager
            adapter = optionsAdapter
        }

        // The drag callback receives both the adapter and this view as its Refreshable.
        ItemTouchHelper(OptionsDragCallback(optionsAdapter, this)).apply {
            attachToRecyclerView(binding.optionsRecyclerView)
        }

        // This path stores the target and refreshes the list and adapter, but it leaves the
        // settings label text as it was.
        binding.settingsIcon.setOnClickListener {
            FundraisingListener.showFundraisingTargetPicker(context, context.getString(R.string.fundraising_first_threshold_picking), DEFAULT_VALUE) { newTarget ->
                target = newTarget
                refresh()
            }
        }

        // Add new item
        binding.addOptionButton.setOnClickListener {
            // The title doubles as a temporary optionId until renumberOptions replaces it with the
            // positional id.
            FundraisingListener.showAddFundraisingOptionBottomSheet(context) { newOptionTitle, thresholdValue ->
                options.add(
                    FundraisingOption(
                        optionId = newOptionTitle,
                        title = newOptionTitle,
                        thresholdValue = thresholdValue
                    )
                )
                // Once added, update the order number props
                renumberOptions()
                // Update View
                refreshOptionsAdapter()
            }
        }

        // This path updates only the label; the adapter sees the new target on the next
        // refreshOptionsAdapter.
        binding.settingsText.setOnClickListener {
            FundraisingListener.showFundraisingTargetPicker(context, context.getString(R.string.fundraising_target_picking), DEFAULT_VALUE) { newTarget ->
                setNewTarget(newTarget)
            }
        }
    }

    override fun refresh() {
        renumberOptions()
        refreshOptionsAdapter()
    }

    private fun updateTargetLabel() {
        // The Double target is passed as the format argument of the string resource.
        binding.settingsText.text = context.getString(R.string.fundraising_target, target)
    }

    /**
     * This rebuilds every option from its list position and overwrites optionId; a blank title
     * gets a generic numbered label. For example, the third option gets "fundraising_option_3",
     * keeping the title passed in on add. Clear and addAll keep the same list instance that
     * createdFundraising returns.
     */
    private fun renumberOptions() {
        options.mapIndexed { index, pollOption ->
            val sortId = (index + 1)
            pollOption.copy(
                optionId = "fundraising_option_$sortId",
                title = if (pollOption.title.isNullOrBlank()) context.getString(R.string.option_0, sortId.toString()) else pollOption.title
            )
        }.let {
            options.clear()
            options.addAll(it)
        }
    }

    private fun refreshOptionsAdapter() {
        // Set before submit so the adapter already holds the current target when the list arrives.
        optionsAdapter.target = target
        // notifyDataSetChanged runs from the completion lambda given to submit.
        optionsAdapter.submit(options){
            optionsAdapter.notifyDataSetChanged()
        }
        // Show the add button only while below the option limit
        com.bumptech.glide.d_2.t(binding.addOptionButton, options.size < 5)
    }

    /**
     * Public setter used from outside; like the label path, it leaves the adapter's target until
     * the next refresh.
     */
    fun setNewTarget(newTarget: Double){
        target = newTarget
        updateTargetLabel()
    }

}
