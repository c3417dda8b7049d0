/*
 * Builds the screen for setting up a subscription campaign. onCreateView inflates the layout,
 * checks that every expected child view exists and wraps the views in a LayoutHolder.
 * onViewCreated then attaches numbered click listeners and a text watcher that all refer back to
 * this fragment. The campaign lives in the view model: onStart observes it and onStop drops the
 * observer. The picker callbacks updateDaysFree and updateDiscount copy the current campaign with
 * one field changed, write it back and let the view model recheck whether submitting is allowed.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableSubscriptionCampaignData
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCreateCampaignViewModel
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class CreateCampaignFragment : HiltBaseFragment4<TimelineCreateCampaignViewModel>(), FieldSelectionCallback {

    /**
     * Assigned only when onCreateView finds every view; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutHolder
    /**
     * Set by updateDaysFree: true after a zero value, false after any other.
     */
    var highlighted = false

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // framework adds the view itself.
        val rootView: View = inflater.inflate(R.layout.create_subscription_campaign_layout, container, false)
        var view: View = rootView
        // Every lookup follows one rule: the layout must contain each of these IDs, including
        // those not passed to LayoutHolder. The first missing one is reported with its resource
        // name and onCreateView returns null, so binding stays unassigned and the fragment has no
        // view.
        val cancelButton = ViewBindings.findChildViewById<View>(view, R.id.cancelButton) as AppCompatTextView?
        if (cancelButton == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.cancelButton)}")
            return null
        }
        val closeButton = ViewBindings.findChildViewById<View>(view, R.id.closeButton) as AppCompatImageButton?
        if (closeButton == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.closeButton)}")
            return null
        }
        val daysFree = ViewBindings.findChildViewById<View>(view, R.id.daysFree) as AppCompatTextView?
        if (daysFree == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.daysFree)}")
            return null
        }
        val daysFreeLayout = ViewBindings.findChildViewById<View>(view, R.id.daysFreeLayout) as LinearLayout?
        if (daysFreeLayout == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.daysFreeLayout)}")
            return null
        }
        val daysFreeValue = ViewBindings.findChildViewById<View>(view, R.id.daysFreeValue) as AppCompatTextView?
        if (daysFreeValue == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.daysFreeValue)}")
            return null
        }
        val discount = ViewBindings.findChildViewById<View>(view, R.id.discount) as AppCompatTextView?
        if (discount == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.discount)}")
            return null
        }
        val discountLayout = ViewBindings.findChildViewById<View>(view, R.id.discountLayout) as LinearLayout?
        if (discountLayout == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.discountLayout)}")
            return null
        }
        val discountValue = ViewBindings.findChildViewById<View>(view, R.id.discountValue) as AppCompatTextView?
        if (discountValue == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.discountValue)}")
            return null
        }
        val expiration = ViewBindings.findChildViewById<View>(view, R.id.expiration) as AppCompatTextView?
        if (expiration == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.expiration)}")
            return null
        }
        val expirationLayout = ViewBindings.findChildViewById<View>(view, R.id.expirationLayout) as LinearLayout?
        if (expirationLayout == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.expirationLayout)}")
            return null
        }
        val expirationValue = ViewBindings.findChildViewById<View>(view, R.id.expirationValue) as AppCompatTextView?
        if (expirationValue == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.expirationValue)}")
            return null
        }
        val expiredSubscribersCheckbox = ViewBindings.findChildViewById<View>(view, R.id.expiredSubscribersCheckbox) as MaterialCheckBox?
        if (expiredSubscribersCheckbox == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.expiredSubscribersCheckbox)}")
            return null
        }
        val message = ViewBindings.findChildViewById<View>(view, R.id.message) as AppCompatTextView?
        if (message == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.message)}")
            return null
        }
        val messageInput = ViewBindings.findChildViewById<View>(view, R.id.messageInput) as TextInputEditText?
        if (messageInput == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.messageInput)}")
            return null
        }
        val messageLayout = ViewBindings.findChildViewById<View>(view, R.id.messageLayout) as TextInputLayout?
        if (messageLayout == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.messageLayout)}")
            return null
        }
        val numberOffers = ViewBindings.findChildViewById<View>(view, R.id.numberOffers) as AppCompatTextView?
        if (numberOffers == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.numberOffers)}")
            return null
        }
        val numberOffersLayout = ViewBindings.findChildViewById<View>(view, R.id.numberOffersLayout) as LinearLayout?
        if (numberOffersLayout == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.numberOffersLayout)}")
            return null
        }
        val numberOffersValue = ViewBindings.findChildViewById<View>(view, R.id.numberOffersValue) as AppCompatTextView?
        if (numberOffersValue == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.numberOffersValue)}")
            return null
        }
        val privateInvitationCheckbox = ViewBindings.findChildViewById<View>(view, R.id.privateInvitationCheckbox) as MaterialCheckBox?
        if (privateInvitationCheckbox == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.privateInvitationCheckbox)}")
            return null
        }
        val sectionTitle = ViewBindings.findChildViewById<View>(view, R.id.sectionTitle) as AppCompatTextView?
        if (sectionTitle == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.sectionTitle)}")
            return null
        }
        val startCampaign = ViewBindings.findChildViewById<View>(view, R.id.startCampaign) as AppCompatTextView?
        if (startCampaign == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.startCampaign)}")
            return null
        }
        // The layout's root must be a ScrollView; any other root makes this cast throw
        // ClassCastException.
        val scrollView = rootView as ScrollView
        // The arguments are positional, so their order must match LayoutHolder's constructor.
        binding = LayoutHolder(scrollView, cancelButton, closeButton, daysFreeLayout, daysFreeValue, discountLayout, discountValue, expirationLayout, expirationValue, expiredSubscribersCheckbox, messageInput, numberOffersLayout, numberOffersValue, privateInvitationCheckbox, startCampaign)
        return scrollView
    }

    override fun onStart() {
        super.onStart()
        // LiveData delivers its current value to a newly active observer, so each start re-renders
        // the latest campaign. The observer is bound to this fragment's lifecycle, not to its
        // view's.
        viewModel.campaign.observe(this, ObserverAdapter(18, SwitchLambda(this, 10)))
    }

    override fun onStop() {
        super.onStop()
        // Removes every observer registered with this fragment as owner, so the observe call in
        // the next onStart never stacks a second one.
        viewModel.campaign.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no "privateCampaign.key" entry, the value defaults to false.
        val privateCampaign = arguments?.getBoolean("privateCampaign.key") ?: false
        val badgeView = binding.badgeView as MaterialCheckBox
        // A private campaign forces the checkbox on and disables it so it cannot be cleared;
        // otherwise its checked and enabled states are left as the layout set them.
        if (privateCampaign) {
            badgeView.isChecked = true
            badgeView.isEnabled = false
        }

        (binding.avatar as AppCompatImageButton).setOnClickListener(CreateCampaignClickListener(this@CreateCampaignFragment, 0))
        // Each view gets a CreateCampaignClickListener with its own index, 0 to 6 across this
        // method, and the text watcher uses 7.
        binding.title.setOnClickListener(CreateCampaignClickListener(this@CreateCampaignFragment, 1))
        (binding.footerView as LinearLayout).setOnClickListener(CreateCampaignClickListener(this@CreateCampaignFragment, 2))
        (binding.image as LinearLayout).setOnClickListener(CreateCampaignClickListener(this@CreateCampaignFragment, 3))
        (binding.icon as LinearLayout).setOnClickListener(CreateCampaignClickListener(this@CreateCampaignFragment, 4))
        (binding.contentView as LinearLayout).setOnClickListener(CreateCampaignClickListener(this@CreateCampaignFragment, 5))
        (binding.actionView as TextInputEditText).addTextChangedListener(
            MultiTextWatcher(
                this@CreateCampaignFragment,
                7
            )
        )
        (binding.closeView as AppCompatTextView).setOnClickListener(CreateCampaignClickListener(this@CreateCampaignFragment, 6))
    }

    override fun getScreenName(): String {
        return "TimelineCreateCampaignFragment"
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so repeated calls return the
     * same instance while the fragment lives, including across configuration changes.
     */
    override fun createViewModel(): BaseLFViewModel {
        return ViewModelProvider(this).get(
            TimelineCreateCampaignViewModel::class.java
        )
    }

    /**
     * The discount picker's value: a zero ("free") is stored as a 100% discount and highlights the
     * days-free row, whose picker then opens. For example, 0 stores 100 with the primary text
     * colour, while 7 stores 7 with the secondary colour.
     */
    fun updateDaysFree(daysFree: Int, label: String) {
        // caption gets the label, while subtitle only has its colour changed here. updateDiscount
        // sets subtitle's text, so subtitle can show one method's text in the other's colour.
        binding.caption.text = label
        if (daysFree == 0) {
            highlighted = true
            val color = ContextCompat.getColor(requireContext(), R.color.app_text_color)
            binding.subtitle.setTextColor(color)
        } else {
            highlighted = false
            val color = ContextCompat.getColor(requireContext(), R.color.app_text_color_secondary)
            binding.subtitle.setTextColor(color)
        }
        val requestedDaysFree: Int
        // For daysFree 3 this stores 3; for 0 it stores 100, the same zero case that set the
        // highlight above.
        if (daysFree == 0) {
            requestedDaysFree = 100
        } else {
            requestedDaysFree = daysFree
        }
        viewModel.run {
        // If no campaign value is loaded yet, the copy is null and null is written to
        // mutableCampaign.
        val existingCampaign: DisplayableSubscriptionCampaignData? = campaign.value
        val updatedCampaign: DisplayableSubscriptionCampaignData? = existingCampaign?.copy(discount = requestedDaysFree)
        mutableCampaign.value = updatedCampaign
        // Runs after the new campaign has been written.
        updateSubmitEnabled()
        }
    }

    /**
     * The days-free picker's value, stored as the campaign's duration exactly as given.
     */
    fun updateDiscount(discount: Int, label: String) {
        // Only the label is shown: unlike updateDaysFree, no value is mapped and no highlight
        // changes, so 0 is stored as duration 0.
        binding.subtitle.text = label
        viewModel.run {
        val existingCampaign: DisplayableSubscriptionCampaignData? = campaign.value
        // The same null rule as in updateDaysFree applies: with no loaded campaign, null is
        // written back.
        val updatedCampaign: DisplayableSubscriptionCampaignData? = existingCampaign?.copy(duration = discount)
        mutableCampaign.value = updatedCampaign
        updateSubmitEnabled()
        }
    }

    fun showNumberOffersPicker(position: Int) {
        // A new dialog is created on every call, with the same tag each time.
        val dialog = CampaignOffersDialog()
        val arguments = Bundle()
        // The position tells the dialog which field it is choosing for. The dialog is this
        // fragment's child, so that it finds this fragment as its FieldSelectionCallback.
        arguments.putInt("cfsdf.fieldSelectionType.key", position)
        dialog.arguments = arguments
        val fragmentManager = childFragmentManager
        // show commits a transaction on the child fragment manager, so the dialog belongs to this
        // fragment and goes away with it.
        dialog.show(fragmentManager, "choose.campaign.number.offers.tag")
    }
}
