package unnamed;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.BlockedRegionsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One callback for several view model events. mode picks the behaviour and p1's type: a
 * RegionsBlockStatus for 0, a Throwable for 2 and above.
 */
public final class BlockedRegionsHandler implements Function1 {
    public final int mode;
    public final BlockedRegionsViewModel viewModel;

    public BlockedRegionsHandler(BlockedRegionsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0: {
                RegionsBlockStatus result = (RegionsBlockStatus) p1;
                ArrayList<CountryBlockModel> regions = result.getCountries();
                int count = result.getNumberOfRegionsBlocked();
                // Every country can be chosen; the count is the number of blocked regions.
                ArrayList list = new ArrayList<>(regions);
                viewModel.updateState(state -> {
                    state.setAvailableRegions(list);
                    state.setSelectedCount(count);
                    return Unit.INSTANCE;
                });
                // Keep blocked regions; countries with states keep only their blocked states.
                ArrayList selectedRegions = new ArrayList<>();
                for (CountryBlockModel region : regions) {
                    // A country with states is judged only by its states, and its own blocked
                    // flag is ignored: states A (blocked) and B (not) give the country holding A
                    // alone. If no state is blocked, the country is dropped.
                    if (!region.getStates().isEmpty()) {
                        ArrayList<StateBlockItemModel> selectedChildren = new ArrayList<>();
                        for (StateBlockItemModel child : region.getStates()) {
                            if (child.isBlocked()) {
                                selectedChildren.add(child);
                            }
                        }
                        if (!selectedChildren.isEmpty()) {
                            selectedRegions.add(new CountryBlockModel(region.getCountryCode(), region.getCountryName(), selectedChildren, region.getBlocked()));
                        }
                        continue;
                    }
                    // Countries without states are kept by their own blocked flag.
                    if (region.getBlocked()) {
                        selectedRegions.add(region);
                    }
                }
                viewModel.updateState(state -> {
                    state.setBlockedRegions(selectedRegions);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }
            case 1: {
                // Modes 1 and 3 behave the same and only reload.
                viewModel.reload();
                return Unit.INSTANCE;
            }
            case 2: {
                AppNavigator settingsHost;
                String title;
                BlockedRegionsMapper regionMapper;
                String message;
                String okText;
                Throwable error = (Throwable) p1;
                settingsHost = viewModel.settingsHost;
                regionMapper = viewModel.regionMapper;
                title = regionMapper.context.getString(com.valvodor.loyalfanscreator.R.string.alert_dialog_title);
                message = viewModel.regionsCache.getErrorMessage(error);
                okText = regionMapper.context.getString(com.valvodor.loyalfanscreator.R.string.ok_button);
                // Differs from the default branch only in the LazyInitializer2 argument, which is
                // 3 here and 5 there.
                settingsHost.showAlertDialog(title, message, okText, "", new LazyInitializer2(3));
                return Unit.INSTANCE;
            }
            case 3: {
                viewModel.reload();
                return Unit.INSTANCE;
            }
            default: {
                AppNavigator settingsHost;
                String title;
                BlockedRegionsMapper regionMapper;
                String message;
                String okText;
                Throwable error = (Throwable) p1;
                settingsHost = viewModel.settingsHost;
                regionMapper = viewModel.regionMapper;
                title = regionMapper.context.getString(com.valvodor.loyalfanscreator.R.string.alert_dialog_title);
                message = viewModel.regionsCache.getErrorMessage(error);
                okText = regionMapper.context.getString(com.valvodor.loyalfanscreator.R.string.ok_button);
                settingsHost.showAlertDialog(title, message, okText, "", new LazyInitializer2(5));
                return Unit.INSTANCE;
            }
        }
    }
}
