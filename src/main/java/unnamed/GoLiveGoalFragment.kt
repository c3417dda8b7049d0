package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel

/**
 * Shows goal progress. The view model is scoped to the activity, so goal state and events are
 * shared with other fragments of that activity.
 */
class GoLiveGoalFragment : BaseHiltFragment2(2), GoalReachedCallback {

    override val viewModel: GoLiveViewModel by activityViewModels()

    lateinit var binding: FragmentGoLiveGoalBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) =
            inflater.inflate(
                    R.layout.fragment_go_live_goal,
                    container,
                    false
            ).also {
                // The binding is set here, before onViewCreated and the observers read it.
                binding = FragmentGoLiveGoalBinding.bind(it)
            }

    override fun onStart() {
        super.onStart()

        // Observers are added with this fragment as owner in onStart and all removed in onStop, so
        // updates arrive only while started and repeated starts don't stack observers.
        viewModel.tipGoalState.observe(this, ObserverAdapter(11, GoLiveGoalObserver(this, 0)))
        viewModel.goalLevelReached.observe(this, ObserverAdapter(11, GoLiveGoalObserver(this, 2)))
        /* another version's goal values (goalLiveData, goalLiveData2, eventChannel): this version's view model holds the goal as tipGoalState and goalLevelReached, observed above, and no file holds GoLiveErrorEvent.ErrorUsd
        viewModel.goalLiveData.observe(this, GoalObserver())
        viewModel.goalLiveData2.observe(this, GoalObserver2())
        viewModel.eventChannel.observe(this, EventObserver())
        */
    }

    override fun onStop() {
        super.onStop()
        viewModel.tipGoalState.removeObservers(this)
        viewModel.goalLevelReached.removeObservers(this)
        /*
        viewModel.goalLiveData.removeObservers(this)
        viewModel.goalLiveData2.removeObservers(this)
        viewModel.eventChannel.removeObservers(this)
        */
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no goal set the create-goal sheet opens, else the goal's details (ClickDispatcher3 kind 27).
        binding.setGoalLayout.setOnClickListener(ClickDispatcher3(this, 27))
    }

    /* another version's goal observers and goal sheet (GoLiveGoalModel, Event, EldGoLiveGoalModal stand in no file);
       GoLiveGoalObserver observes this version's goal
    private inner class GoalObserver : Observer<GoLiveGoalModel?> {

        /**
         * Null values are ignored, so the last shown goal stays on screen.
         */
        override fun onChanged(value: GoLiveGoalModel?) {
            if (value != null) {
                binding.goalProgress.setData(value)
            }
        }
    }

    private inner class GoalObserver2 : Observer<GoLiveGoalModel?> {

        override fun onChanged(value: GoLiveGoalModel?) {
            if (value != null) {
                binding.goalProgress.setData(value)
            }
        }
    }


    private inner class EventObserver : Observer<Event?> {
        override fun onChanged(value: Event?) {
            // Only ErrorUsd produces a message; other events are ignored.
            if (value?.peekContent() == GoLiveErrorEvent.ErrorUsd) {
                val sadMessage = GoLiveErrorEvent.ErrorUsd.error
                binding.goalProgress.showSadMessage(getString(sadMessage))
            }
        }
    }

    private fun setGoalStart() {
        EldGoLiveGoalModal.createNewGoal()
                .show(childFragmentManager, EldGoLiveGoalModal.TAG)
    }
    */
}
