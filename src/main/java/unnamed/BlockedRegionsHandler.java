package unnamed;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.BlockedRegionsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One callback for several view model events. mode picks the behaviour and p1's type: a
 * RegionsResult for 0, a Throwable for 2 and above.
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
                RegionsResult result = (RegionsResult) p1;
                ArrayList regions = result.regions;
                int count = result.count;
                // The same list instance goes to both the reducer and the count update.
                ArrayList list = new ArrayList<>();
                int i = 0;
                viewModel.reduce(new RegionsStateReducer(regions, list, 0));
                viewModel.emit(new RegionsCountUpdate(count, list));
                // Keep selected regions; regions with children keep only their selected children.
                ArrayList selectedRegions = new ArrayList<>();
                int size = regions.size();
                while (i < size) {
                    Object item = regions.get(i);
                    i++;
                    RegionItem region = (RegionItem) item;
                    // A region with children is judged only by its children, and its own selected
                    // flag is ignored. Regions with children A (selected) and B (not) come out
                    // holding only A. If no child is selected, the region is dropped.
                    if (!region.children.isEmpty()) {
                        ArrayList selectedChildren = new ArrayList<>();
                        for (SubRegionItem child : (List<SubRegionItem>) region.children) {
                            if (child.selected) {
                                selectedChildren.add(child);
                            }
                        }
                        if (!selectedChildren.isEmpty()) {
                            selectedRegions.add(RegionItem.withChildren(region, selectedChildren));
                        }
                        continue;
                    }
                    // Regions without children are kept by their own selected flag.
                    if (region.selected) {
                        selectedRegions.add(region);
                    }
                }
                viewModel.emit(new ListUpdate(1, selectedRegions));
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
                RegionsResources regionMapper;
                String message;
                String okText;
                Throwable error = (Throwable) p1;
                settingsHost = viewModel.settingsHost;
                regionMapper = viewModel.regionMapper;
                title = regionMapper.context.getString(com.valvodor.loyalfanscreator.R.string.alert_dialog_title);
                message = viewModel.regionsCache.errorMessage(error);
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
                RegionsResources regionMapper;
                String message;
                String okText;
                Throwable error = (Throwable) p1;
                settingsHost = viewModel.settingsHost;
                regionMapper = viewModel.regionMapper;
                title = regionMapper.context.getString(com.valvodor.loyalfanscreator.R.string.alert_dialog_title);
                message = viewModel.regionsCache.errorMessage(error);
                okText = regionMapper.context.getString(com.valvodor.loyalfanscreator.R.string.ok_button);
                settingsHost.showAlertDialog(title, message, okText, "", new LazyInitializer2(5));
                return Unit.INSTANCE;
            }
        }
    }
}
