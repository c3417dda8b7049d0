/*
 * Fragment that shows a chat section: it puts a GoLiveChatFragment into a tab container and lists
 * private room members in a horizontal strip. The view model belongs to the activity, so the
 * member data is shared with other fragments of that activity. The adapter is built in
 * onViewCreated, which runs before onStart first uses it. Observers and the adapter's payload are
 * set in onStart and cleared in onStop, so list updates arrive only while the fragment is started.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoLiveChatSectionFragment : Fragment() {

    /**
     * activityViewModels hands every fragment of the same activity the same GoLiveViewModel
     * instance.
     */
    private val viewModel by activityViewModels<GoLiveViewModel>()
    private lateinit var binding: ChatSectionBinding
    private lateinit var membersAdapter: TransactionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChatSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // When state is restored, savedInstanceState is not null, so the child fragment is not
        // replaced a second time.
        if (savedInstanceState == null) {

            replaceChildFragment()
        }

        with(binding.privateUsersRecyclerView) {

            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            membersAdapter = TransactionsAdapter(context = requireContext(), viewType = 2)
            adapter = membersAdapter
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.roomMembers.observe(this) {

        }
        // The private room's members fill the strip.
        viewModel.privateMembers.observe(this) {
            membersAdapter.submitList(it)
        }
        membersAdapter.payload = this
    }

    override fun onStop() {
        super.onStop()
        // The observers are tied to the fragment's lifecycle rather than its view, and each
        // onStart adds new lambdas, so they are removed here to stop them piling up when the
        // fragment starts again.
        viewModel.roomMembers.removeObservers(this)
        viewModel.privateMembers.removeObservers(this)
        // Clears the payload so the adapter stops holding a reference to the fragment once it has
        // stopped.
        membersAdapter.payload = null
    }

    private fun replaceChildFragment() = with(binding) {

        // The keyboard is hidden before the child fragment is swapped in.
        root.hideKeyboard()

        FragmentNavigator.replace(
            parent = this@GoLiveChatSectionFragment,
            container = R.id.chatSectionTabContainer,
            fragment = GoLiveChatFragment()
        )
    }
}
