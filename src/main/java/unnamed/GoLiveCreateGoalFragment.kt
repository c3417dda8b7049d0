package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom-sheet editor for the goal held in the activity-scoped GoLiveViewModel. Every field edit
 * is written straight back to vm.goal, so other screens sharing that view model see changes as
 * they are typed.
 */
class GoLiveCreateGoalFragment : BottomSheetDialogFragment() {

    lateinit var binding: FragmentGoLiveCreateGoalBinding
    private val vm by activityViewModels<GoLiveViewModel>()
    /**
     * Number of goal levels currently shown. Level 2 is visible when this is above 1 and level 3
     * when it is above 2.
     */
    private var stepIndex = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGoLiveCreateGoalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the observer added in onStart, should it still be registered (it removes
        // itself once it has filled the fields).
        vm.goal.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.resetButton.setOnClickListener {
            // Keeps the goal's other fields through copy but cuts the items down to one empty
            // level, so levels 2 and 3 are hidden. A null vm.goal stays null.
            vm.goal.value = vm.goal.value?.copy(
                text = null,
                items = listOf(LiveGoalItem()),
                minTip = 0
            )
            stepIndex = 1
            binding.goalLevel2Layout.isVisible = false
            binding.goalLevel3Layout.isVisible = false
            // The fields left shown are emptied as the goal's are; their callbacks write the same.
            binding.goal1Description.setText("")
            binding.goal1Price.setText("")
            binding.goalMinTipPrice.setText("")
        }
        binding.cancelButton.setOnClickListener {
            stepIndex = 1
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            vm.sendGoal()
            dismiss()
        }
        binding.addLevelButton.setOnClickListener {
            stepIndex++
            // A goal cut down by reset holds fewer items than the levels shown: the new level gets
            // an empty item for its fields to fill, and its fields, hidden since the reset, are
            // emptied to match it.
            val added = (vm.goal.value?.items?.size ?: stepIndex) < stepIndex
            vm.goal.value = vm.goal.value?.modify {
                if (items.size < stepIndex) items = items + LiveGoalItem()
            }
            if (added) when (stepIndex) {
                2 -> { binding.goal2Description.setText(""); binding.goal2Price.setText("") }
                3 -> { binding.goal3Description.setText(""); binding.goal3Price.setText("") }
            }
            binding.goalLevel2Layout.isVisible = stepIndex > 1
            binding.goalLevel3Layout.isVisible = stepIndex > 2
        }
        binding.clearGoalLevel2Button.setOnClickListener {
            stepIndex = 1
            binding.goalLevel2Layout.isVisible = false
            binding.goalLevel3Layout.isVisible = false
        }
        binding.clearGoalLevel3Button.setOnClickListener {
            stepIndex = 2
            binding.goalLevel3Layout.isVisible = false
        }
        binding.goal1Description.addTextChangedCallback {
            vm.goal.value = vm.goal.value?.modify {
                items[0].text = it
            }
        }
        binding.goal1Price.addTextChangedCallback {
            vm.goal.value = vm.goal.value?.modify {
                // Input that does not parse stores 0, e.g. "abc" becomes 0f and "12.5" becomes
                // 12.5f.
                items[0].price = it.toFloatOrNull() ?: 0f
            }
        }
        binding.goal2Description.addTextChangedCallback {
            vm.goal.value = vm.goal.value?.modify {
                items[1].text = it
            }
        }
        binding.goal2Price.addTextChangedCallback {
            vm.goal.value = vm.goal.value?.modify {
                items[1].price = it.toFloatOrNull() ?: .0f
            }
        }
        binding.goal3Description.addTextChangedCallback {
            vm.goal.value = vm.goal.value?.modify {
                items[2].text = it
            }
        }
        binding.goal3Price.addTextChangedCallback {
            vm.goal.value = vm.goal.value?.modify {
                items[2].price = it.toFloatOrNull() ?: 0f
            }
        }
        binding.goalMinTipPrice.addTextChangedCallback {
            vm.goal.value = vm.goal.value?.modify {
                // Only whole numbers parse, so "7.5" is stored as 0.
                minTip = it.toIntOrNull() ?: 0
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Stretches the sheet to full height and opens it expanded. Skipping the collapsed state
        // means a downward drag dismisses it instead of stopping halfway.
        dialog.setOnShowListener {
            (dialog as? BottomSheetDialog)?.let { dialog ->
                dialog.findViewById<ViewGroup?>(com.google.android.material.R.id.design_bottom_sheet)?.let { layout ->
                    layout.layoutParams.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    dialog.behavior.skipCollapsed = true
                    dialog.behavior.isFitToContents = false
                }
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // A missing argument or missing arguments bundle means a new goal is being created, so the
        // fields are not prefilled.
        val isEdit = arguments?.getBoolean("editGoal.key", false) ?: false
        if (isEdit) {
            // When editing, fill the fields from the current goal
            vm.goal.observe(this) {
                // stepIndex ends equal to items.size, e.g. two items give 2, which shows level 2
                // and hides level 3. Items past the third still count toward stepIndex but fill no
                // field.
                it.items.forEachIndexed { index, item ->
                    stepIndex = index + 1
                    when (index + 1) {
                        1 -> {
                            binding.goal1Description.setText(item.text)
                            // Shows Float.toString output, so a price of 5f appears as "5.0".
                            binding.goal1Price.setText(item.price.toString())
                        }

                        2 -> {
                            binding.goal2Description.setText(item.text)
                            binding.goal2Price.setText(item.price.toString())
                        }

                        3 -> {
                            binding.goal3Description.setText(item.text)
                            binding.goal3Price.setText(item.price.toString())
                        }
                    }
                }
                binding.goalMinTipPrice.setText("${it.minTip}")
                binding.goalLevel2Layout.isVisible = stepIndex > 1
                binding.goalLevel3Layout.isVisible = stepIndex > 2
                // Filled once a start: each setText above runs its field's callback, which writes
                // the goal back, so staying registered would re-run this fill without end.
                vm.goal.removeObservers(this)
            }
        }
    }

}
