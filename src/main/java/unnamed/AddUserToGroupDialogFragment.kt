/*
 * Shows a bottom sheet of groups so the user named by the required "UserUid.key" argument can be
 * placed into groups. On view creation it resets the GroupsViewModel paging state and starts the
 * first fetch. It also seeds the groups the user already belongs to and sets up the RecyclerView
 * with a paging scroll listener and a loading skeleton. From onStart to onStop it observes the
 * view model's LiveData: lists and selections go to TeamAdapter, the loading flag toggles the
 * skeleton, messages become toasts, and a successful update closes the sheet.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.viewmodel.fans.GroupsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.collections.emptyList

@AndroidEntryPoint
class AddUserToGroupDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set in onAttach from the activity first, then the parent fragment; it stays null if neither
     * implements AddUserToGroupCallback.
     */
    private var callback: AddUserToGroupCallback? = null
    private val viewModel: GroupsViewModel by viewModels()
    private lateinit var binding: DialogAddUserToGroupBinding
    private lateinit var userUid: String
    /**
     * Assigned in onViewCreated; the loading observer in onStart relies on it, which works because
     * onStart runs after onViewCreated.
     */
    private lateinit var skeleton: MessageLoadingSkeleton
    private lateinit var userGroupsAdapter: TeamAdapter

    private var listAttached: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The onAttach() callback is where you should ensure that the activity hosting the
        // fragment implements the callback interface.
        if (context is AddUserToGroupCallback) {
            // The activity implements the listener! Make it our number one choice.
            callback = context
        } else if (parentFragment is AddUserToGroupCallback) {
            // If not on the Activity, maybe it's the parent Fragment.
            callback = parentFragment as AddUserToGroupCallback
        } else {
            // If neither is the case, log a message because the dialog is in a "listener-less" state.
            logger.log("AddUserToGroupDialogFragment should be displayed inside an activity/fragment that implements AddUserToGroupCallback : $context")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAddUserToGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Observers use the fragment as owner and are removed in onStop, so each onStart registers
        // one fresh set instead of stacking duplicates.
        viewModel.groupsList.observe(this) { result ->
            result?.let {
                // Only the second element of the result pair is shown in the list.
                userGroupsAdapter.submitList(it.second)
            }
        }
        viewModel.selectedGroup.observe(this) { selectedGroup ->
            selectedGroup?.let {
                userGroupsAdapter.updateClickedGroup(it)
            }
        }

        viewModel.detailsUpdateResponse.observe(this) { booleanResult ->
            booleanResult?.let {
                // Only a Success carrying true closes the sheet; an error or a false result leaves
                // it open. dismissAllowingStateLoss lets it close even after state has been saved.
                if (it is ApiResult.Success && it.data) {
                    dismissAllowingStateLoss()
                }
            }
        }

        viewModel.loading.observe(this) { showLoading ->
            if (showLoading) {
                skeleton.run()
            } else {
                skeleton.hide()
            }
        }

        viewModel.failureMessage.observe(this) {
            context?.toastError(it)
        }

        viewModel.successMessage.observe(this) {
            context?.toastSuccess(it)
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.loading.removeObservers(this)
        viewModel.failureMessage.removeObservers(this)
        viewModel.successMessage.removeObservers(this)
        viewModel.groupsList.removeObservers(this)
        viewModel.detailsUpdateResponse.removeObservers(this)
        viewModel.selectedGroup.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Resets to page 1 with an empty list and paging re-enabled before fetching, so each new
        // view starts from the first page instead of appending to earlier results.
        viewModel.run {
            setLoading(true)
            setPage(1)
            setGroupsList(emptyList())
            setCanLoadMore(true)
            getGroupsList()
        }

        // The uid is required: a missing arguments bundle or missing key makes !! throw a
        // NullPointerException.
        userUid = arguments?.getString("UserUid.key")!!
        // Missing arguments and a missing key both fall back to an empty list, so the view model
        // is always seeded with a list, never null.
        val includedGroups = arguments?.let {
            // Get the list of groups the user is already in
            BundleCompat.getParcelableArrayList(it, "UserGroupsIncludedIn.key", ClickedGroup::class.java)
                ?: emptyList()
        } ?: emptyList()
        viewModel.addToIncludedGroupsList(includedGroups.toList())

        binding.closeButton.setOnClickListener { dismiss() }

        userGroupsAdapter = TeamAdapter(requireContext(), this)
        binding.groupsList.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            listAttached = true
            // The layout manager is assigned first because its current value is passed into the
            // scroll listener here.
            it.addOnScrollListener(PagingScrollListener(this, it.layoutManager))

            it.adapter = userGroupsAdapter
            // Shows 25 placeholder rows of the notification loading layout over the list while
            // loading.
            skeleton = it.applySkeleton(
                R.layout.list_item_notification_loading,
                25
            )

            skeleton.showShimmer(true)
            skeleton.shimmerDurationInMillis(750L)
            skeleton.angle(300f)
        }

        binding.createGroup.setOnClickListener {
            // Shown through the child fragment manager, so the create dialog belongs to this
            // sheet.
            CreateGroupDialogFragment().show(childFragmentManager, null)
        }
    }
}
