/*
 * Shows the video store discount screen. It takes NewVideoStoreDiscountViewModel from
 * ViewModelProvider and draws each NewVideoStoreDiscountViewState into two RecyclerView adapters
 * and the buttons. Clicks go to the view model or to its settingsRepository navigator. The
 * fragment passes itself to both adapters as the DiscountDeleteActionHandler, so rows call back
 * into onDeleteDiscount and onEditDiscount. The base class types the binding and state as
 * RootViewProvider and Any, so every callback casts them first.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewVideoStoreDiscountViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel
import com.valvodor.loyalfanscreator.usersettingslib.model.GlobalDiscountParams
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewVideoStoreDiscountFragment: HiltBaseFragment7<RootViewProvider, Any>(VideoStoreDiscountsBinding::inflate), DiscountDeleteActionHandler {

    /**
     * Set in onBindingCreated during onCreateView, which runs before onViewCreated subscribes to
     * states that call bindState.
     */
    private lateinit var selectedVideosAdapter: DiscountVideosAdapter
    private lateinit var discountsAdapter: DiscountsAdapter

    /**
     * ViewModelProvider(this) returns the instance already held for this fragment, if there is
     * one, instead of making a new one.
     */
    override fun createViewModel(): BaseViewModel<*> {
        return ViewModelProvider(this)[NewVideoStoreDiscountViewModel::class.java]
    }
    override fun bindState(binding: RootViewProvider, state: Any) {
        // Any other binding or state type would throw ClassCastException here.
        val binding = binding as VideoStoreDiscountsBinding
        val viewState = state as NewVideoStoreDiscountViewState

        discountsAdapter.submitList(viewState.discounts)
        selectedVideosAdapter.submitList(viewState.selectedVideos)

        binding.viewError.setVisible(viewState.discounts.isEmpty())
        binding.tvNumberOfVideos.setText(viewState.selectedVideosCount)
        // The listener is attached only on states with no selected videos; later states do not
        // remove it.
        if (viewState.selectedVideos.isEmpty()) {
            binding.btnDiscountsSelectVideos.setOnClickListener {
                (getViewModel() as NewVideoStoreDiscountViewModel).goToVideoSelection()
            }
        }

        // All three must hold. For example, two selected videos but no discounts leaves the button
        // disabled.
        binding.btnDiscountsConfirm.isEnabled = viewState.selectedVideos.isNotEmpty() && viewState.discounts.isNotEmpty() &&  viewState.confirmButtonEnabled

    }

    /**
     * The view model does not exist yet when this runs, so each click handler fetches it through
     * getViewModel() at click time.
     */
    override fun onBindingCreated(binding: RootViewProvider, savedInstanceState: Bundle?) {
        val binding = binding as VideoStoreDiscountsBinding

        binding.ivBack.setOnClickListener {
            (getViewModel() as NewVideoStoreDiscountViewModel).settingsRepository.goBack()
        }

        selectedVideosAdapter = DiscountVideosAdapter(layoutInflater, this)

        discountsAdapter = DiscountsAdapter(layoutInflater, this)

        binding.rvDiscountsVideos.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = selectedVideosAdapter
        }

        binding.rvDiscounts.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = discountsAdapter
        }

        // The view model builds the preset subscribers or followers discount, and it is saved at
        // once.
        binding.btnDiscountsSubscribers.setOnClickListener{
            val discountViewModel = getViewModel() as NewVideoStoreDiscountViewModel
            discountViewModel.saveDiscount(discountViewModel.getSubscribersDiscountModel())
        }

        binding.btnDiscountsFollowers.setOnClickListener {
            val discountViewModel = getViewModel() as NewVideoStoreDiscountViewModel
            discountViewModel.saveDiscount(discountViewModel.getFollowersDiscountModel())
        }

        binding.btnDiscountsConfirm.setOnClickListener {
            (getViewModel() as NewVideoStoreDiscountViewModel).createDiscount()
        }
    }

    override fun onDeleteDiscount(discountModel: DiscountModel) {
        val discountViewModel = getViewModel() as NewVideoStoreDiscountViewModel
        val navigator = discountViewModel.settingsRepository
        val resourceProvider = discountViewModel.videoCountFormatter
        val title = resourceProvider.context.getString(R.string.confirmation_required_text)
        val context = resourceProvider.context
        // A named discount uses its name, for example "VIP". With no name, FOLLOWER and SUBSCRIBER
        // use the localized group text, and any other type gives an empty message.
        val message = if (discountModel.discountName != null) {
            context.getString(R.string.global_discount_delete_message_text, discountModel.discountName)
        } else {
            when (discountModel.discountType) {
                "FOLLOWER" -> context.getString(
                    R.string.global_discount_delete_message_text,
                    context.getString(R.string.followers_text),
                )
                "SUBSCRIBER" -> context.getString(
                    R.string.global_discount_delete_message_text,
                    context.getString(R.string.subscribers_text),
                )
                else -> ""
            }
        }
        // deleteDiscount is not called directly; it runs only through the lambda handed to the
        // confirmation dialog.
        navigator.showConfirmationMessage(
            title,
            message,
            ConfirmAction.DELETE,
            context.getString(R.string.delete_text),
            context.getString(R.string.cancel_button),
            { _: Any? -> discountViewModel.deleteDiscount(discountModel) },
        )
    }

    override fun onEditDiscount(discountModel: DiscountModel) {
        val navigator = (getViewModel() as NewVideoStoreDiscountViewModel).settingsRepository
        // The values fall back in order: the name comes from foreignInfo, then discountName. The
        // member count comes from foreignInfo, then the model, then 0. The user name comes from
        // userName, then foreignInfo. The trailing booleans are passed as fixed values.
        navigator.openGlobalDiscount(
            GlobalDiscountParams(
                discountModel.id,
                discountModel.discountType,
                discountModel.discountPercent,
                discountModel.groupId,
                discountModel.foreignInfo?.name ?: discountModel.discountName,
                discountModel.foreignInfo?.groupMembersCount ?: discountModel.groupMembersCount ?: 0,
                discountModel.userId,
                discountModel.userName ?: discountModel.foreignInfo?.name,
                discountModel.userSlug ?: discountModel.foreignInfo?.slug,
                discountModel.foreignInfo?.userProfilePhoto?.images?.medium,
                discountModel.startDate,
                discountModel.endDate,
                false,
                true,
                true,
                true,
                false,
            ),
        )
    }
}
