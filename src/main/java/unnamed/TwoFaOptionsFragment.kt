package unnamed

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.menuoptions.SettingsMenuOptionsViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.TwoFaOptionActionsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.TwoFaMethodBody
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TwoFaOptionsFragment :
    ShimmerListFragment<FragmentSettingsMenuOptionsBinding, SettingsMenuOptionsViewState>(FragmentSettingsMenuOptionsBinding::inflate),
    StringEventListener, GeneratedComponentHolder {

    // What @AndroidEntryPoint gives the screen: the view models come from the DI graph.
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any? {
        val manager = componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        return manager.generatedComponent()
    }

    /**
     * Used for 2FA actions. baseViewModel is a separate SettingsMenuOptionsViewModel from
     * createViewModel, which is why it is cast below.
     */
    private val actionsViewModel: TwoFaOptionActionsViewModel by viewModels()
    /**
     * Read on first use. It is null when no argument was given, and then onResume skips
     * openSection.
     */
    private val screenKey by lazy { arguments?.getString(AuthNavArgs.screenKey) }
    private lateinit var menuOptionsListAdapter: ViewHolderAdapter
    private var rootBinding: FragmentSettingsMenuOptionsBinding? = null
    var menuOptions: List<List<MenuItemType>> = emptyList()

    override fun createAdapter(): AdapterSupertype = menuOptionsListAdapter

    /**
     * Only valid while the view binding exists. It throws if read outside that window.
     */
    override fun getRecyclerView(): RecyclerView = rootBinding?.menuOptionsList!!

    /**
     * Scoped to this fragment's store. Every cast of baseViewModel to SettingsMenuOptionsViewModel
     * depends on this type.
     */
    override fun createViewModel(): BaseViewModel<SettingsMenuOptionsViewState> {
        return ViewModelProvider.create(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[SettingsMenuOptionsViewModel::class]
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun bindContent(binding: FragmentSettingsMenuOptionsBinding, savedInstanceState: Bundle?) {
        rootBinding = binding
        binding.backButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // adapter throws until this runs, because menuOptionsListAdapter is lateinit.
        menuOptionsListAdapter = ViewHolderAdapter(
            activity!!.layoutInflater, 10, false
        )
    }

    override fun updateView(binding: FragmentSettingsMenuOptionsBinding, item: SettingsMenuOptionsViewState) {
        binding.apply {
            menuOptionsListAdapter.submitList(item.menuOptions)
            toolbarTitle.text = item.menuTitle
            menuScreenDescription.setVisible(item.menuDescription.isNotEmpty())
            menuScreenDescription.text = item.menuDescription
            // Posting MenuRefreshEvent(false) clears the flag, so the same state does not trigger
            // another refresh on the next bind.
            if (item.needsRefresh) {
                refreshMenuOptions()
                (viewModel as SettingsMenuOptionsViewModel).updateState(MenuRefreshEvent(false))
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Only a fragment opened with the "TwoFactorAuth" key refreshes when it is shown again.
        if (!hidden && screenKey == "TwoFactorAuth") {
            refreshMenuOptions()
        }
    }

    override fun onStart() {
        super.onStart()
        screenKey?.let {
            (viewModel as SettingsMenuOptionsViewModel).openSection(it) { _, _ -> refreshMenuOptions() }
        }
        (viewModel as SettingsMenuOptionsViewModel).items.observe(viewLifecycleOwner) {
            refreshMenuOptions()
        }
    }

    override fun onStop() {
        super.onStop()
        (viewModel as SettingsMenuOptionsViewModel).items.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (viewModel as SettingsMenuOptionsViewModel).items.removeObservers(this@TwoFaOptionsFragment)
    }

    override fun onEvent(type: MenuItemType, value: String) {
        when (type) {
            /* comes in with TwoFaOptionDialogFragment (left out: no pick reaches onEvent: the security.options sheet opens only from showMoreOptionsMenu, whose caller ToggleInvoker no file creates (the section's rows carry no more button); the sheet needs a generic BaseBottomSheetDialogFragment and TwoFaOptionDialogBinding, in no file, and the 2FA actions below name members of another view model version: settingsHost.repository.api.twoFaMethod, strings.openSection)
            MenuItemType.CHANGE_PHONE_NUMBER_OPTION -> {
                // value holds the method key for the sheet. The callback reloads the list after
                // the sheet reports back.
                val bottomSheet = TwoFaOptionDialogFragment()
                val bundle = Bundle()
                bundle.putString("TwoFaMethodKey", value)
                bottomSheet.arguments = bundle
                bottomSheet.callback = {
                    refreshMenuOptions()
                }
                bottomSheet.show(childFragmentManager, "TwoFaOptionActionsBottomSheet")
            }

            MenuItemType.REPLACE_APP_OPTION -> {
                // The method name is sent in lower case and the response is reduced to Unit.
                // onError does nothing, so a failed request leaves the list unchanged.
                viewModel.subscribeWithCallbacks(
                    viewModel.settingsHost.repository.api.twoFaMethod(
                        TwoFaMethodBody(
                            value.lowercase()
                        )
                    ).map { },
                    onNext = {
                        refreshMenuOptions()
                    },
                    onError = {})
            }

            // Removal passes an empty list. Making an option the default passes the current
            // menuOptions.
            MenuItemType.REMOVE_OPTION -> {
                viewModel.strings.openSection(
                    value,
                    emptyList()
                ) {
                    refreshMenuOptions()
                }
            }

            MenuItemType.MAKE_DEFAULT_OPTION -> {
                viewModel.strings.openSection(value, menuOptions) { refreshMenuOptions() }
            }
            */

            else -> {}
        }
    }

    fun refreshMenuOptions() {
        val model = viewModel as SettingsMenuOptionsViewModel
        // Both callbacks are empty, so this fragment does nothing with the result or with an
        // error.
        model.subscribeWithCallbacks(
            model.settingsSource.api.service.getTwoFaDefaultInfo()
                .map { it },
            { },
            { })
    }

    /**
     * Builds two groups: state- and key-specific actions, then Remove. A disabled "SMS" option
     * gives [[MAKE_DEFAULT, CHANGE_PHONE_NUMBER], [REMOVE]]. An enabled option with another key
     * gives [[], [REMOVE]].
     */
    fun showMoreOptionsMenu(option: MenuOptionModel, isEnabled: Boolean) {
        val keyName = option.id
        val make = mutableListOf<MenuItemType>()
        if (!isEnabled) {
            make.add(MenuItemType.MAKE_DEFAULT_OPTION)
        }
        if (keyName == "SMS") {
            make.add(MenuItemType.CHANGE_PHONE_NUMBER_OPTION)
        } else if (keyName == "TOTP") {
            make.add(MenuItemType.REPLACE_APP_OPTION)
        }
        val menu =
            MoreOptionsMenu(keyName, listOf(make, listOf(MenuItemType.REMOVE_OPTION)))
        val moreOptionsFragment = MoreOptionsDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("moreOptionsMenu.key", menu)
        moreOptionsFragment.arguments = bundle
        moreOptionsFragment.show(childFragmentManager, "security.options.tag")
    }

}
