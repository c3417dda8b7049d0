/*
 * Zero-argument callback that applies a download mass action in the video store settings. Id 0
 * sends DISABLE and any other id sends ENABLE. Each path first pushes a state update into the view
 * model. It then runs the API request with the IO scheduler through BaseViewModel.execute with a
 * result handler, and returns Unit.
 */
package unnamed;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.general.VideoStoreSettingsViewModel;
import com.valvodor.loyalfanscreator.usersettingslib.model.VideoStoreDownloadMassActionType;
import com.valvodor.loyalfanscreator.usersettingslib.model.body.VideoStoreDownloadMassActionBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MassActionAction implements Function0 {
    public final int actionId;
    public final VideoStoreSettingsViewModel viewModel;

    public MassActionAction(VideoStoreSettingsViewModel videoStoreSettingsViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = videoStoreSettingsViewModel;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        VideoStoreSettingsViewModel videoStoreSettingsViewModel = this.viewModel;
        switch (actionId) {
            case 0: {
                // The DISABLE path pairs state update 14 with handler 6; the ENABLE path uses 12
                // and 3.
                videoStoreSettingsViewModel.observeViewState(new SettingsStateUpdate(14));
                VideoStoreSettingsUseCase useCase = videoStoreSettingsViewModel.settingsUseCase;
                String type = VideoStoreDownloadMassActionType.DISABLE.getType();
                // The getClass calls are null checks: each throws NullPointerException if its
                // receiver is null.
                type.getClass();
                useCase.getClass();
                VideoStoreSettingsRepository repository = useCase.repository;
                repository.getClass();
                BaseViewModel.execute(videoStoreSettingsViewModel,
                        repository.api.applyDownloadMassAction(new VideoStoreDownloadMassActionBody(type)).withSchedulers(SchedulerProvider.IO),
                        new SettingsResultHandler(videoStoreSettingsViewModel, 6), null, 4);
                return Unit.INSTANCE;
            }
            // Every id other than 0 enables downloads.
            default: {
                videoStoreSettingsViewModel.observeViewState(new SettingsStateUpdate(12));
                VideoStoreSettingsUseCase useCase = videoStoreSettingsViewModel.settingsUseCase;
                String type = VideoStoreDownloadMassActionType.ENABLE.getType();
                type.getClass();
                useCase.getClass();
                VideoStoreSettingsRepository repository = useCase.repository;
                repository.getClass();
                BaseViewModel.execute(videoStoreSettingsViewModel,
                        repository.api.applyDownloadMassAction(new VideoStoreDownloadMassActionBody(type)).withSchedulers(SchedulerProvider.IO),
                        new SettingsResultHandler(videoStoreSettingsViewModel, 3), null, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
