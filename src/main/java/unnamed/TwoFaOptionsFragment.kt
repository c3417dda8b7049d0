package unnamed

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.menuoptions.SettingsMenuOptionsViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.TwoFaOptionActionsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.TwoFaMethodBody
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TwoFaOptionsFragment :
    HiltBaseFragment7<FragmentBinding, SettingsMenuOptionsViewState>(FragmentBinding::inflate),
    StringEventListener {

    /**
     * Used for 2FA actions. baseViewModel is a separate SettingsMenuOptionsViewModel from
     * createViewModel, which is why it is cast below.
     */
    private val viewModel: TwoFaOptionActionsViewModel by viewModels()
    /**
     * Read on first use. It is null when no argument was given, and then onResume skips
     * openSection.
     */
    private val screenKey by lazy { arguments?.getString(AuthNavArgs.screenKey) }
    private lateinit var menuOptionsListAdapter: MenuOptionsAdapter
    var menuOptions: List<List<MenuItemType>> = emptyList()

    override val adapter: RecyclerAdapterBase
        get() = menuOptionsListAdapter

    /**
     * Only valid while the view binding exists. It throws if read outside that window.
     */
    override val recyclerView: RecyclerView
        get() = rootBinding?.list!!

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

    override fun onViewCreated(binding: FragmentBinding, savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener { refreshMenuOptions() }
        // adapter throws until this runs, because menuOptionsListAdapter is lateinit.
        menuOptionsListAdapter = MenuOptionsAdapter(
            activity!!, 10, false
        )
    }

    override fun onBind(binding: FragmentBinding, item: SettingsMenuOptionsViewState) {
        binding.apply {
            menuOptionsListAdapter.submitList(item.menuOptions)
            description.text = item.menuTitle
            title.setVisible(item.menuDescription.isNotEmpty())
            title.text = item.menuDescription
            // Posting MenuRefreshEvent(false) clears the flag, so the same state does not trigger
            // another refresh on the next bind.
            if (item.needsRefresh) {
                refreshMenuOptions()
                (baseViewModel as SettingsMenuOptionsViewModel).update(MenuRefreshEvent(false))
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Only a fragment opened with the "TwoFactorAuth" key refreshes when it is shown again.
        if (!hidden && screenKey == "TwoFactorAuth") {
            refreshMenuOptions()
        }
    }

    override fun onResume() {
        super.onResume()
        screenKey?.let {
            (baseViewModel as SettingsMenuOptionsViewModel).openSection(it) { refreshMenuOptions() }
        }
        (baseViewModel as SettingsMenuOptionsViewModel).events.observe(viewLifecycleOwner) {
            refreshMenuOptions()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (baseViewModel as SettingsMenuOptionsViewModel).events.removeObservers(this@TwoFaOptionsFragment)
    }

    override fun onEvent(type: MenuItemType, value: String) {
        when (type) {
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

            else -> {}
        }
    }

    fun refreshMenuOptions() {
        val model = baseViewModel as SettingsMenuOptionsViewModel
        // Both callbacks are empty, so this fragment does nothing with the result or with an
        // error.
        model.subscribeWithCallbacks(
            model.settingsSource.repository.api.settings()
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
            MoreOptionsMenu(option = keyName, menuItems = listOf(make, listOf(MenuItemType.REMOVE_OPTION)))
        val moreOptionsFragment = MoreOptionsDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("moreOptionsMenu.key", menu)
        moreOptionsFragment.arguments = bundle
        moreOptionsFragment.show(childFragmentManager, "security.options.tag")
    }

}
