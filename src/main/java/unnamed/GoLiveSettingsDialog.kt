/*
 * A bottom sheet that shows and edits the live-stream settings, backed by GoLiveSettingsViewModel.
 * In onCreate it reads a GoLiveRoomSettings from the arguments, seeds the view model's settings
 * LiveData from it and from stored preferences, then requests prices and passes the response to
 * the view model together with those settings. onCreateView checks that every required view exists
 * and builds the binding. onViewCreated then wires the switches, the price row and the topic field
 * so each change goes to the view model. onStart and onStop attach and detach the two observers,
 * so view-model updates reach the sheet only while it is started.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveRoomSettings
import com.valvodor.loyalfanscreator.usersettingslib.response.StreamSettingsResponse
import com.valvodor.loyalfanscreator.viewmodel.live.GoLiveSettingsViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

@AndroidEntryPoint
class GoLiveSettingsDialog : BaseBottomSheetDialogFragment(), GeneratedComponentHolder {

    companion object {
        /**
         * Argument key for the GoLiveRoomSettings parcelable. If the caller leaves it out,
         * onCreate neither seeds state nor requests prices.
         */
        private const val EXTRA_SETTINGS = "goLiveSettings.key"
    }

    // What @AndroidEntryPoint gives the sheet: its view model comes from the DI graph.
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    /**
     * Wraps the default factory through Hilt, so `by viewModels()` below builds the view model
     * with its injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Creates the FragmentComponentManager on the first call, caches it in the volatile field and
     * reuses it on later calls.
     */
    override fun generatedComponent(): Any? {
        val manager = componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        return manager.generatedComponent()
    }

    /**
     * Scoped to this fragment and created through defaultViewModelProviderFactory above.
     */
    private val viewModel: GoLiveSettingsViewModel by viewModels()

    /**
     * Assigned only at the end of onCreateView, after every lookup succeeds. Reading it earlier,
     * or after a lookup failed, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AudioSettingsBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast assumes the base class creates a BottomSheetDialog. Any other Dialog type
        // throws ClassCastException here.
        dialog.setOnShowListener(DialogShowListener(dialog as BottomSheetDialog, 2))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate because DialogFragment applies the style when it creates the
        // dialog, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // If there are no arguments or the key is absent, settings is null and both the state
        // seeding and the price request are skipped.
        val settings = arguments?.getParcelableCompat(EXTRA_SETTINGS, GoLiveRoomSettings::class.java)
        if (settings != null) {
            val model = viewModel
            val preferences = model.chatSettingsMapper.preferences
            // Local switches come from preferences, the rest from the room settings; the price is not known yet
            model.settingsLiveData.value = GoLiveSettingsState(
                preferences.getBoolean(".goLiveMirrorVideo.key", false),
                preferences.getBoolean(".goLiveAutoAcceptPrivate.key", false),
                -1.0,
                settings.muteNonPayers,
                settings.muteNonTippers,
                settings.muteByAudience,
                settings.currentChatTopic,
            )
            // The request starts only after settingsLiveData holds the seeded state, so
            // onPriceLoaded finds a value to update. A result of any type other than
            // StreamSettingsResponse fails the cast.
            model.subscribeWithSuccess(model.roomRepo.api.service.getPrices()) { result ->
                model.onPriceLoaded(result as StreamSettingsResponse, settings)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.dialog_go_live_settings, container, false)
        // The first missing id ends onCreateView with missingId's null. The sheet then has no
        // content view and binding stays unset. Titles and descriptions are checked even though
        // only some are kept, so the layout must contain all of them.
        val acceptPrivateDescription = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.acceptPrivateDescription) ?: return missingId(rootView, R.id.acceptPrivateDescription)
        val acceptPrivateSwitch = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.acceptPrivateSwitch) ?: return missingId(rootView, R.id.acceptPrivateSwitch)
        val acceptPrivateTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.acceptPrivateTitle) ?: return missingId(rootView, R.id.acceptPrivateTitle)
        val generalSettingsTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.generalSettingsTitle) ?: return missingId(rootView, R.id.generalSettingsTitle)
        val goLiveChatTopic = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.goLiveChatTopic) ?: return missingId(rootView, R.id.goLiveChatTopic)
        val goLiveChatTopicLayout = ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.goLiveChatTopicLayout) ?: return missingId(rootView, R.id.goLiveChatTopicLayout)
        val mirrorSwitch = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.mirrorSwitch) ?: return missingId(rootView, R.id.mirrorSwitch)
        val muteByAudienceDescription = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.muteByAudienceDescription) ?: return missingId(rootView, R.id.muteByAudienceDescription)
        val muteByAudienceSwitch = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.muteByAudienceSwitch) ?: return missingId(rootView, R.id.muteByAudienceSwitch)
        val muteByAudienceTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.muteByAudienceTitle) ?: return missingId(rootView, R.id.muteByAudienceTitle)
        val muteNonPayersDescription = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.muteNonPayersDescription) ?: return missingId(rootView, R.id.muteNonPayersDescription)
        val muteNonPayersSwitch = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.muteNonPayersSwitch) ?: return missingId(rootView, R.id.muteNonPayersSwitch)
        val muteNonPayersTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.muteNonPayersTitle) ?: return missingId(rootView, R.id.muteNonPayersTitle)
        val muteNonTippersDescription = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.muteNonTippersDescription) ?: return missingId(rootView, R.id.muteNonTippersDescription)
        val muteNonTippersSwitch = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.muteNonTippersSwitch) ?: return missingId(rootView, R.id.muteNonTippersSwitch)
        val muteNonTippersTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.muteNonTippersTitle) ?: return missingId(rootView, R.id.muteNonTippersTitle)
        val pricePrivateLayout = ViewBindings.findChildViewById<View>(rootView, R.id.pricePrivateLayout) ?: return missingId(rootView, R.id.pricePrivateLayout)
        // The price row is an included layout with its own binding; that binding is stored in
        // place of the raw view.
        val priceRow = AudioSettingsRowBinding.bind(pricePrivateLayout)
        val priceTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.priceTitle) ?: return missingId(rootView, R.id.priceTitle)
        val privatePriceTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.privatePriceTitle) ?: return missingId(rootView, R.id.privatePriceTitle)
        val settingsChatSaveTopic = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.settingsChatSaveTopic) ?: return missingId(rootView, R.id.settingsChatSaveTopic)
        // These four views are only checked for presence and are not kept.
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.settingsMirrorDescription) ?: return missingId(rootView, R.id.settingsMirrorDescription)
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.settingsMirrorTitle) ?: return missingId(rootView, R.id.settingsMirrorTitle)
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.settingsTitle) ?: return missingId(rootView, R.id.settingsTitle)
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.usersTitle) ?: return missingId(rootView, R.id.usersTitle)
        // The layout's root must be a NestedScrollView, otherwise this cast throws.
        val root = rootView as NestedScrollView
        binding = AudioSettingsBinding(
            root,
            acceptPrivateSwitch,
            goLiveChatTopic,
            mirrorSwitch,
            muteByAudienceSwitch,
            muteNonPayersSwitch,
            muteNonTippersSwitch,
            priceRow,
            priceTitle,
            privatePriceTitle,
            settingsChatSaveTopic
        )
        return root
    }

    /**
     * Logs the resource name of the missing id and returns null so the caller can return it
     * directly. getResourceName throws Resources.NotFoundException for an id it does not know.
     */
    private fun missingId(rootView: View, viewId: Int): View? {
        ErrorReporter.logMessage("Missing required view with ID: ${rootView.resources.getResourceName(viewId)}")
        return null
    }

    /**
     * Enables save only for non-empty topic text: "" disables it, while " " (length 1) enables it.
     */
    fun updateSaveButtonState() {
        val length = binding.goLiveChatTopic.text.toString().length
        if (length == 0) {
            binding.settingsChatSaveTopic.isEnabled = false
            return
        }
        binding.settingsChatSaveTopic.isEnabled = true
    }

    override fun onStart() {
        super.onStart()
        // Both observers use the fragment as lifecycle owner; mode 1 receives settings and mode 0
        // receives save events. Adding them here and removing them in onStop keeps exactly one of
        // each per start.
        viewModel.settingsLiveDataView.observe(this, Observer(AudioSettingsObserver(this, 1)))
        viewModel.saveEventsView.observe(this, Observer(AudioSettingsObserver(this, 0)))
    }

    override fun onStop() {
        super.onStop()
        // removeObservers(this) drops every observer registered with this owner, which matches
        // what onStart added.
        viewModel.settingsLiveDataView.removeObservers(this)
        viewModel.saveEventsView.removeObservers(this)
    }

    /**
     * This relies on binding having been set in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val content = binding.pricePrivateLayout
        content.run {
            val saveTopicButton = binding.settingsChatSaveTopic
            // The price input starts hidden, and each tap on the row's root toggles it between
            // GONE and VISIBLE.
            priceLayout.visibility = View.GONE
            priceLabel.visibility = View.VISIBLE
            saveTopicButton.visibility = View.VISIBLE
            rootView.setOnClickListener {
                priceLayout.visibility = if (priceLayout.visibility == View.GONE) View.VISIBLE else View.GONE
            }
            // Each edit to the topic re-evaluates whether the save button is enabled.
            binding.goLiveChatTopic.addTextChangedCallback {
                updateSaveButtonState()
            }
            // Sends the current text. While the text is empty the button is disabled, and a
            // disabled view receives no clicks.
            saveTopicButton.setOnClickListener {
                viewModel.updateChatTopic(binding.goLiveChatTopic.text.toString())
            }
        }
        // Tapping the detail text clears the price input.
        content.detailText.setOnClickListener {
            content.priceTextInput.setText("")
        }
        // Returning true consumes the editor action, so the keyboard is hidden and the IME's
        // default handling does not run.
        content.priceTextInput.setOnEditorActionListener { _, _, _ ->
            content.priceTextInput.hideKeyboard()
            true
        }
        // Each switch forwards its new state to its own view-model setter. Payers maps to
        // updateMuteNonHolders and audience maps to updateMuteByHolders.
        binding.mirrorSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateIsMirrored(isChecked)
        }
        binding.acceptPrivateSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateAutoAcceptPrivate(isChecked)
        }
        binding.muteNonPayersSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateMuteNonHolders(isChecked)
        }
        binding.muteNonTippersSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateMuteNonTippers(isChecked)
        }
        binding.muteByAudienceSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateMuteByHolders(isChecked)
        }
    }
}
