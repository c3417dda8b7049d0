/*
 * A Hilt fragment that lets the user choose the followers for a mass message. onBindingCreated
 * wires the search input, both lists and the add button to the view model. Checkbox toggles reach
 * the view model through onItemCheckedChanged, and bindState redraws the loading view, the empty
 * message, both lists and the title. Tapping add sends the chosen list back under
 * ARG_SELECTED_FOLLOWERS and pops this fragment.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower
import com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MassMessageMembersFragment :
    HiltBaseFragment7<MassMessageMembersBinding, MassMessageMembersState>(MassMessageMembersBinding::inflate),
    MmFollowerListener {

    /**
     * Assigned in onBindingCreated, so getAdapter or bindState before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var followersAdapter: ColorAdapter
    // The strip of chosen fans: the mass message screen's chosen-fan rows (ItemTypeResolver is another version).
    lateinit var selectedFollowersAdapter: SendOptionsAdapter
    /**
     * Runs on the main looper; onDestroyView clears anything still queued on it.
     */
    val handler = Handler(Looper.getMainLooper())

    fun getAdapter(): AdapterSupertype {
        return followersAdapter
    }

    override fun createViewModel(): BaseViewModel<MassMessageMembersState> =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[MassMessageMembersViewModel::class]

    override fun onBindingCreated(binding: MassMessageMembersBinding, savedInstanceState: Bundle?) {
        // Tapping add members hands the chosen fans back to the mass message screen and closes this one.
        binding.addMembersButton.setOnClickListener {
            // Copies the chosen list into a new ArrayList at tap time, so later state changes do
            // not alter the result.
            val chosen = ArrayList((viewModel as MassMessageMembersViewModel).viewState.selectedFollowers)
            // The same key names both the result request and the bundle entry, and the receiving
            // screen must listen under it.
            parentFragmentManager.setFragmentResult(ARG_SELECTED_FOLLOWERS, bundleOf(ARG_SELECTED_FOLLOWERS to chosen))
            parentFragmentManager.popBackStack()
        }
        // Must come before getAdapter below, which reads this lateinit field.
        followersAdapter = ColorAdapter(layoutInflater, this, 10)
        getRecyclerView().layoutManager = createLayoutManager()
        getRecyclerView().adapter = getAdapter()
        selectedFollowersAdapter = SendOptionsAdapter(requireContext(), this, 1)
        binding.selectedList.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = selectedFollowersAdapter
        }
        // The !! throws if the search container has no searchInput. Each edit sends the whole
        // current text to searchFollowers.
        binding.searchContainer.findViewById<EditText>(R.id.searchInput)!!.addTextChangedCallback {
            (viewModel as MassMessageMembersViewModel).searchFollowers(it.toString())
        }
    }

    override fun onItemCheckedChanged(follower: DisplayableMmFollower, checked: Boolean) {
        (viewModel as MassMessageMembersViewModel).onFollowerChecked(follower, checked)
    }

    override fun bindState(binding: MassMessageMembersBinding, state: MassMessageMembersState) {
        val emptyText = binding.emptyText
        val emptyView = binding.emptyView

        binding.loadingView.setVisible(state.isLoading)
        // The empty view shows only when there are no followers, the page is not marked empty and
        // nothing is loading. For example, empty followers with isEmptyPage=false and
        // isLoading=false shows it.
        if (state.followers.isEmpty() && state.isEmptyPage.not() && state.isLoading.not()) {
            emptyView.isVisible = true
            // The query is read from the live search field, so the message names whatever text is
            // typed now.
            val searchQuery = this.binding?.searchContainer
                ?.findViewById<TextInputEditText>(R.id.searchInput)?.text.toString()
            if (searchQuery.isEmpty()) {
                emptyText.text = getString(R.string.followers_not_found)
            } else {
                val text = getString(R.string.search_not_found).format(searchQuery)
                val ss = SpannableString(text)
                // Colors the text from the first colon to the end, the part that follows the
                // label.
                ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.app_text_color)), text.indexOf(":"), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                emptyText.text = ss
            }
        } else {
            emptyView.isGone = true
        }
        // Both lists are resubmitted on every state, and the adapters work out the changes.
        followersAdapter.submitList(state.followers)
        selectedFollowersAdapter.submitList(state.selectedFollowers)
        binding.selectedList.apply {
            // The chosen-follower strip stays hidden while nothing is chosen.
            setVisible(state.selectedFollowers.isNotEmpty())
        }
        // A missing argument becomes an empty string, so only "CUSTOM" gives the add title and
        // anything else gives the remove title.
        binding.titleView.text = when (arguments?.getString(MassMessageMembersFragment.ARG_FILTER_ID) ?: "") {
            "CUSTOM" -> getString(R.string.add_members_title)
            else -> getString(R.string.remove_members_title)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The !! holds only while the view exists, between creation and onDestroyView.
     */
    fun getRecyclerView(): RecyclerView =
        binding!!.followersList

    fun createLayoutManager() =
        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

    companion object {
        const val ARG_FILTER_ID = ".filterId.key"
        const val ARG_SELECTED_FOLLOWERS = ".selectedFollowers.key"
    }
}
