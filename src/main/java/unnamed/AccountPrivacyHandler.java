/*
 * A single Function1 callback that drives the privacy toggles of AccountPrivacyViewModel, with its
 * behaviour chosen by caseIndex. Case 0 passes a fetched PrivacySettingsResponse into view state.
 * The toggle cases (1 to 4, 11 and the default) take the current PrivacySettingsState and apply a
 * StateMutator. They then send an update body with exactly one field negated, subscribed on the IO
 * scheduler. Each toggle hands its result to a new handler whose success case (5 to 10) shows the
 * mapper's message and applies a second StateMutator.
 */
package unnamed;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.AccountPrivacyViewModel;
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateUserPrivacySettingsBody;
import com.valvodor.loyalfanscreator.usersettingslib.response.PrivacySettingsResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountPrivacyHandler implements Function1<Object, Object> {
    /**
     * Selects the branch in invoke. Values 0 to 11 have their own case, and any other value falls
     * to the default toggle.
     */
    public final int caseIndex;
    public final AccountPrivacyViewModel viewModel;

    public AccountPrivacyHandler(AccountPrivacyViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        final AccountPrivacyViewModel accountPrivacyViewModel = this.viewModel;
        // Toggle-to-success pairs are 1→7, 2→9, 3→6, 4→8, 11→5 and default→10. For example, case 2
        // applies StateMutator(7) and sends the negated hideFollowersTotal in the third body slot.
        // On success, case 9 shows the message and applies StateMutator(5).
        switch (caseIndex) {
            case 0:
                PrivacySettingsResponse privacySettingsResponse = (PrivacySettingsResponse) value;
                // getClass() only forces a null check on the cast value, so a null input throws
                // before any state is changed.
                privacySettingsResponse.getClass();
                // The response is wrapped in LambdaAdapter with tag 2 and given to updateState;
                // LambdaAdapter decides what is written into the state.
                accountPrivacyViewModel.updateState(new LambdaAdapter(privacySettingsResponse, 2));
                return Unit.INSTANCE;
            case 1:
                PrivacySettingsState state = (PrivacySettingsState) value;
                state.getClass();
                // Toggle cases mark the setting as saving first, then send the opposite of the
                // current value on the background scheduler. Argument position picks the field;
                // the others stay null.
                accountPrivacyViewModel.observeViewState(new StateMutator(4));
                BaseViewModel.subscribeWithDefaults(accountPrivacyViewModel, accountPrivacyViewModel.appComponent.api.service.updatePrivacySettings(new UpdateUserPrivacySettingsBody(!state.getAllowSensitiveContent(), null, null, null, null, null)).map(MultiCallbackHandler.PRIVACY_SETTINGS_MAPPER).subscribeOn(Schedulers.io()), new AccountPrivacyHandler(accountPrivacyViewModel, 7), null);
                return Unit.INSTANCE;
            case 2:
                PrivacySettingsState state2 = (PrivacySettingsState) value;
                state2.getClass();
                accountPrivacyViewModel.observeViewState(new StateMutator(7));
                // hideFollowersTotal sits in the third of the six body slots, and the mapped
                // result is handled by case 9.
                BaseViewModel.subscribeWithDefaults(accountPrivacyViewModel, accountPrivacyViewModel.appComponent.api.service.updatePrivacySettings(new UpdateUserPrivacySettingsBody(null, null, !state2.getHideFollowersTotal(), null, null, null)).map(MultiCallbackHandler.PRIVACY_SETTINGS_MAPPER).subscribeOn(Schedulers.io()), new AccountPrivacyHandler(accountPrivacyViewModel, 9), null);
                return Unit.INSTANCE;
            case 3:
                PrivacySettingsState state3 = (PrivacySettingsState) value;
                state3.getClass();
                accountPrivacyViewModel.observeViewState(new StateMutator(3));
                // userMention sits in the second body slot, and success is handled by case 6.
                BaseViewModel.subscribeWithDefaults(accountPrivacyViewModel, accountPrivacyViewModel.appComponent.api.service.updatePrivacySettings(new UpdateUserPrivacySettingsBody(null, !state3.getUserMention(), null, null, null, null)).map(MultiCallbackHandler.PRIVACY_SETTINGS_MAPPER).subscribeOn(Schedulers.io()), new AccountPrivacyHandler(accountPrivacyViewModel, 6), null);
                return Unit.INSTANCE;
            case 4:
                PrivacySettingsState state4 = (PrivacySettingsState) value;
                state4.getClass();
                accountPrivacyViewModel.observeViewState(new StateMutator(6));
                // allowCreatorsInteraction sits in the fifth body slot, and success is handled by
                // case 8.
                BaseViewModel.subscribeWithDefaults(accountPrivacyViewModel, accountPrivacyViewModel.appComponent.api.service.updatePrivacySettings(new UpdateUserPrivacySettingsBody(null, null, null, null, !state4.getAllowCreatorsInteraction(), null)).map(MultiCallbackHandler.PRIVACY_SETTINGS_MAPPER).subscribeOn(Schedulers.io()), new AccountPrivacyHandler(accountPrivacyViewModel, 8), null);
                return Unit.INSTANCE;
            case 5:
                ((Boolean) value).getClass();
                // The success cases only null-check the Boolean result, so whether it is true or
                // false does not change what they do.
                AppNavigator.showMessage(accountPrivacyViewModel.settingsHost, accountPrivacyViewModel.privacyMapper.message());
                accountPrivacyViewModel.observeViewState(new StateMutator(11));
                return Unit.INSTANCE;
            case 6:
                ((Boolean) value).getClass();
                AppNavigator.showMessage(accountPrivacyViewModel.settingsHost, accountPrivacyViewModel.privacyMapper.message());
                accountPrivacyViewModel.observeViewState(new StateMutator(13));
                return Unit.INSTANCE;
            case 7:
                ((Boolean) value).getClass();
                AppNavigator.showMessage(accountPrivacyViewModel.settingsHost, accountPrivacyViewModel.privacyMapper.message());
                accountPrivacyViewModel.observeViewState(new StateMutator(9));
                return Unit.INSTANCE;
            case 8:
                ((Boolean) value).getClass();
                AppNavigator.showMessage(accountPrivacyViewModel.settingsHost, accountPrivacyViewModel.privacyMapper.message());
                accountPrivacyViewModel.observeViewState(new StateMutator(12));
                return Unit.INSTANCE;
            case 9:
                ((Boolean) value).getClass();
                AppNavigator.showMessage(accountPrivacyViewModel.settingsHost, accountPrivacyViewModel.privacyMapper.message());
                accountPrivacyViewModel.observeViewState(new StateMutator(5));
                return Unit.INSTANCE;
            case 10:
                ((Boolean) value).getClass();
                AppNavigator.showMessage(accountPrivacyViewModel.settingsHost, accountPrivacyViewModel.privacyMapper.message());
                accountPrivacyViewModel.observeViewState(new StateMutator(10));
                return Unit.INSTANCE;
            case 11:
                PrivacySettingsState state5 = (PrivacySettingsState) value;
                state5.getClass();
                accountPrivacyViewModel.observeViewState(new StateMutator(2));
                // allowFriendRequests sits in the fourth body slot, and success is handled by case
                // 5.
                BaseViewModel.subscribeWithDefaults(accountPrivacyViewModel, accountPrivacyViewModel.appComponent.api.service.updatePrivacySettings(new UpdateUserPrivacySettingsBody(null, null, null, !state5.getAllowFriendRequests(), null, null)).map(MultiCallbackHandler.PRIVACY_SETTINGS_MAPPER).subscribeOn(Schedulers.io()), new AccountPrivacyHandler(accountPrivacyViewModel, 5), null);
                return Unit.INSTANCE;
            default:
                // Toggles onlyPayingSubscribersComments in the sixth body slot. Every caseIndex
                // without its own case ends up here.
                PrivacySettingsState state6 = (PrivacySettingsState) value;
                state6.getClass();
                accountPrivacyViewModel.observeViewState(new StateMutator(8));
                // Success for this toggle is handled by case 10.
                BaseViewModel.subscribeWithDefaults(accountPrivacyViewModel, accountPrivacyViewModel.appComponent.api.service.updatePrivacySettings(new UpdateUserPrivacySettingsBody(null, null, null, null, null, !state6.getOnlyPayingSubscribersComments())).map(MultiCallbackHandler.PRIVACY_SETTINGS_MAPPER).subscribeOn(Schedulers.io()), new AccountPrivacyHandler(accountPrivacyViewModel, 10), null);
                return Unit.INSTANCE;
        }
    }
}
