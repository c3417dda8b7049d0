package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.generalsettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.userlib.model.User
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.FanRepository
import unnamed.GeneralSettingsState
import unnamed.SubscriptionApi
import unnamed.UserSettingsDispatcher
import unnamed.UserSettingsNavigator

class UserGeneralSettingsViewModel(
    private val userRepository: FanRepository,
    private val navigator: UserSettingsNavigator,
    @JvmField val dispatcher: UserSettingsDispatcher
) : BaseViewModel<GeneralSettingsState>() {

    /**
     * Title and subtitle start null rather than empty, and loading starts true; showProfile fills
     * the header from the signed-in user.
     */
    override fun createInitialState(): GeneralSettingsState {
        return GeneralSettingsState().apply {
            title = null
            subtitle = null
            loading = true
            query = ""
        }
    }

    override fun onStart() {
        launchRequest(fetchCurrentUser(), ::showProfile)
    }

    /** The signed-in user's stored row (ServiceFactory hands the subscription api in as the navigator's api). */
    fun fetchCurrentUser(): Single<User> =
        (navigator.api as SubscriptionApi).observeProfile().firstOrError().subscribeOn(Schedulers.io())

    fun showProfile(user: User) {
        observeViewState {
            profileImageUrl = user.profilePhoto?.images?.small
            userName = user.name
            displayName = user.name
            subtitle = "@${user.slug}"
            loading = false
        }
    }
}
