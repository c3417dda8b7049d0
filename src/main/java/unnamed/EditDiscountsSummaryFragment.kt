/*
 * Shows a video's discount list with back, close, save and add buttons, taking all its data from
 * EditDiscountsSummaryViewModel. Once the binding exists, the buttons and the list adapter are
 * wired, and bindState pushes each new state into the adapter and the header views. The adapter
 * calls back through DiscountDeleteActionHandler. Deleting asks for confirmation through the view
 * model's navigator, and editing opens the global discount screen with parameters gathered from
 * the discount.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.EditDiscountsSummaryViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel
import com.valvodor.loyalfanscreator.usersettingslib.model.GlobalDiscountParams
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditDiscountsSummaryFragment : HiltBaseFragment7<RootViewProvider, Any>(EditDiscountsSummaryBindingInflater.instance),
    DiscountDeleteActionHandler {
    lateinit var editDiscountsSummaryAdapter: DiscountsAdapter

    /**
     * The view model is scoped to this fragment's own store, so it lives only as long as the
     * fragment.
     */
    override fun createViewModel(): BaseViewModel<*> =
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[EditDiscountsSummaryViewModel::class]

    override fun onBindingCreated(binding: RootViewProvider, savedInstanceState: Bundle?) {
        val viewBinding = binding as EditDiscountsSummaryBinding
        // One listener class serves all four buttons, and the integer selects which action it
        // runs.
        viewBinding.backButton.setOnClickListener(EditDiscountsSummaryClickListener(this, 0))
        viewBinding.closeButton.setOnClickListener(EditDiscountsSummaryClickListener(this, 1))
        viewBinding.saveButton.setOnClickListener(EditDiscountsSummaryClickListener(this, 2))
        viewBinding.addButton.setOnClickListener(EditDiscountsSummaryClickListener(this, 3))
        // The adapter is lateinit and is assigned here, so bindState must not run before
        // onBindingCreated.
        editDiscountsSummaryAdapter = DiscountsAdapter(layoutInflater, this)
        viewBinding.discountsList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = editDiscountsSummaryAdapter
        }
    }

    override fun bindState(binding: RootViewProvider, state: Any) {
        val viewBinding = binding as EditDiscountsSummaryBinding
        val viewState = state as EditDiscountsSummaryViewState
        editDiscountsSummaryAdapter.submitList(viewState.discounts)
        ImageLoader.loadImage(viewBinding.videoImage, viewState.videoImageUrl, null)
        viewBinding.videoName.text = viewState.videoName
        viewBinding.saveButton.isEnabled = viewState.isConfirmButtonEnabled
    }

    override fun onDeleteDiscount(discount: DiscountModel) {
        val editViewModel = viewModel as EditDiscountsSummaryViewModel
        val navigator = editViewModel.appNavigator
        val resources = editViewModel.labelFormatter
        val title = resources.context.getString(R.string.delete_discount_rule_text)
        val context = resources.context
        val description = context.getString(R.string.discount_summary_delete_description)
        val actionStyle = ConfirmAction.DELETE
        val confirmText = context.getString(R.string.delete_text)
        val cancelText = context.getString(R.string.cancel_button)
        // No deletion happens here. The view model and the discount travel inside the
        // IndexedCallback handed to the confirmation dialog.
        navigator.showConfirmationMessage(
            title,
            description,
            actionStyle,
            confirmText,
            cancelText,
            IndexedCallback(12, editViewModel, discount)
        )
    }

    override fun onEditDiscount(discount: DiscountModel) {
        val navigator = (viewModel as EditDiscountsSummaryViewModel).appNavigator
        val id = discount.id
        val discountType = discount.discountType
        val discountPercent = discount.discountPercent
        val groupId = discount.groupId
        // Each field prefers a different source: name and image come first from foreignInfo, while
        // user name and slug come first from the discount itself. With no foreignInfo and a null
        // groupMembersCount, the name is discountName, the count is 0 and imageUrl is null.
        val name = discount.foreignInfo?.name ?: discount.discountName
        val groupMembersCount = discount.foreignInfo?.groupMembersCount ?: discount.groupMembersCount ?: 0
        val userId = discount.userId
        val userName = discount.userName ?: discount.foreignInfo?.name
        val userSlug = discount.userSlug ?: discount.foreignInfo?.slug
        val imageUrl = discount.foreignInfo?.userProfilePhoto?.images?.medium
        val startDate = discount.startDate
        val endDate = discount.endDate
        navigator.openGlobalDiscount(
            GlobalDiscountParams(
                id, discountType, discountPercent, groupId, name, groupMembersCount,
                userId, userName, userSlug, imageUrl, startDate, endDate,
                false, true, true, true
            )
        )
    }
}
