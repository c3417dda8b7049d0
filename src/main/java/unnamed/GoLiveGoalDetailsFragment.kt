/*
 * Shows goal details in a bottom sheet dialog that shares the activity-scoped GoLiveViewModel with
 * the rest of the go-live screen. The layout is inflated and bound in onCreateView and stored in
 * binding, and onViewCreated then attaches the edit and lock click handlers. The tipGoalState
 * observer is added in onStart and removed in onStop, so updates only arrive while the sheet is
 * started.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.databinding.FragmentGoLiveGoalDetailsBinding
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel

class GoLiveGoalDetailsFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set in onCreateView, so it must not be read before that call, which is why onViewCreated can
     * use it safely.
     */
    lateinit var binding: FragmentGoLiveGoalDetailsBinding
    val viewModel by activityViewModels<GoLiveViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or the custom
        // bottom sheet theme is not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedIState: Bundle?): View? = inflater.inflate(
        R.layout.fragment_go_live_goal_details,
        container,
        false
    ).let { root ->
                FragmentGoLiveGoalDetailsBinding.bind(
                    root
                )
    }.also {
                binding = it
    }.root

    override fun onStart() {
        super.onStart()
        // The fragment itself is the lifecycle owner here, and onStop removes every observer it
        // registered, so each restart begins with exactly one observer.
        viewModel.tipGoalState.observe(this, CallbackWrapper(7, SwitchLambda3(this, 12)))
    }

    override fun onStop() {
        super.onStop()
        viewModel.tipGoalState.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedIState: Bundle?) {
        binding.editGoal.setOnClickListener(GoLiveClickListener2(this,0))
        binding.lockGoal.setOnClickListener(GoLiveClickListener2(this,1))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).also {
        it.setOnShowListener(DialogShowListener2(1))
    }
}
