/*
 * Confirmation-dialog listener whose reaction depends on kind: kind 0 hands the confirm action to
 * a callback, kind 1 asks the media-cloud view model to delete files, and any other kind sends a
 * remove-user request for the user statistics screen's selected user.
 */
package unnamed;

import com.valvodor.loyalfanscreator.model.body.fans.RemoveUserBody;
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser;
import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel;
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel;

import kotlin.jvm.functions.Function1;

public final class EventDispatcher implements ConfirmationDialogListener {
    public final int kind;
    public final Object target;

    public EventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfirmed(ConfirmAction confirmAction) {
        // Fails on a null action before any branch runs.
        confirmAction.getClass();
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(confirmAction);
                return;
            // This branch ignores the confirm action and passes null to deleteFiles.
            case 1:
                ((MediaCloudFragment) this.target).getViewModel().deleteFiles(null);
                return;
            default:
                UserStatisticsFragment userStatisticsFragment = (UserStatisticsFragment) this.target;
                UserStatisticsViewModel userStatisticsViewModel = userStatisticsFragment.getViewModel();
                // The screen's fan (the view model's selected user, which it sets on every view).
                DisplayableUser displayableUser = userStatisticsViewModel.selectedUser;
                // With no selected user, confirming does nothing.
                if (displayableUser != null) {
                    ChartRepository chartRepository = userStatisticsViewModel.getChartRepository();
                    String uid = displayableUser.getUid();
                    uid.getClass();
                    chartRepository.getClass();
                    // The request body carries only the uid, and subscribeWithResult receives two
                    // UserRemovalCallback instances over the same view model and user, told apart
                    // by kinds 0 and 1.
                    userStatisticsViewModel.subscribeWithResult(
                            chartRepository.api.removeUser(new RemoveUserBody(uid)),
                            new UserRemovalCallback(userStatisticsViewModel, displayableUser, 0),
                            new UserRemovalCallback(userStatisticsViewModel, displayableUser, 1));
                }
                return;
        }
    }
}
